package com.bravotor.windchimeswidget.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.core.view.inputmethod.ViewCallbackRouter;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.hutool.core.util.RandomUtil;

import com.bravotor.lib_base.base.BaseActivity;
import com.bravotor.windchimeswidget.databinding.ActivityEditTodoListBinding;
import com.bravotor.windchimeswidget.ui.adapter.EditTodoItemAdapter;
import com.bravotor.windchimeswidget.ui.dialog.InputTextDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import com.gyf.immersionbar.ImmersionBar;

/**
 * TodoList编辑页
 */
public class EditTodoListActivity extends BaseActivity<ActivityEditTodoListBinding> {

    @Override
    public void onClick(View v) {

    }

    public static final int DEFAULT_MODE = 0;

    /**
     * Todo 项列表适配器
     */
    public EditTodoItemAdapter todoAdapter;

    @Override
    public final ActivityEditTodoListBinding inflateBinding(LayoutInflater layoutInflater) {
        return ActivityEditTodoListBinding.inflate(layoutInflater);
    }

    @Override
    public final String getPageHint() {
        return "组件编辑-TodoList编辑页";
    }

    @Override
    public final String getPageKey() {
        return this.getClass().getSimpleName();
    }

    @Override
    public final void initImmersionBar() {
        ImmersionBar bar = ImmersionBar.with(this);
        bar.navigationBarDarkIcon(true);
        bar.statusBarDarkFont(true);
        bar.transparentNavigationBar();
        bar.titleBar(binding.navTitle);
        bar.init();
    }

    /**
     * Recommendation pool of ten entries. loadRandomTodos draws eight of them without repeats, so
     * the pool must keep at least eight entries or a draw hits an empty list.
     */
    public final String[] defaultTodoTexts = {
            "今天要加油鸭\uD83D\uDCAA",
            "多喜乐,常安宁\uD83C\uDF43",
            "大吉大利\uD83C\uDF4A",
            "今天也是元气满满的一天\uD83C\uDF1E",
            "保持温柔\uD83C\uDF39",
            "Du bist mein Augenstern",
            "期待惊喜✨",
            "I have always been with you",
            "早睡早起\uD83C\uDF19",
            "多喝热水☕"
    };

    /**
     * Parallel palettes: the same index picks a tag's background and its matching text colour, so
     * both arrays must keep the same length, four here.
     */
    public final int[] tagBackgroundColors = {Color.parseColor("#F5E7F4"), Color.parseColor("#EAEBFD"), Color.parseColor("#FCF3E4"), Color.parseColor("#E7F8FF")};
    public final int[] tagTextColors = {Color.parseColor("#C671C2"), Color.parseColor("#787BE2"), Color.parseColor("#ECA661"), Color.parseColor("#43BEE7")};

    @Override
    public final void initView() {
        Intent intent;
        String todoTitle = null;
        ArrayList todoList = null;

        intent = getIntent();
        if (intent != null) {
            todoTitle = intent.getStringExtra("todoTitle");
            // The cast accepts only an ArrayList. Any other Serializable in this extra throws
            // ClassCastException.
            todoList = (ArrayList) intent.getSerializableExtra("todoList");
        }
        if (todoList == null) {
            todoList = new ArrayList<>();
        }
        if (TextUtils.isEmpty(todoTitle)) {
            todoTitle = "TodoList";
        }
        binding.navTitle.getTitleText().setText(todoTitle);
        binding.tvTodoListTitle.setText(todoTitle);
        // Cancelled is the default, so leaving by the back icon or system back reports no change.
        // Only the save button sets RESULT_OK.
        setResult(Activity.RESULT_CANCELED);

        // LoadRandomTodos
        loadRandomTodos();
        // A tapped recommendation fills the first empty todo slot.
        binding.idFlowlayout.setOnTagClickListener(new EditTodoListCallback(this));

        // The adapter owns the editable items, and save later reads them back from it with
        // getData().
        todoAdapter = new EditTodoItemAdapter();
        todoAdapter.setList(todoList);
        binding.rcvTodoList.setLayoutManager(new LinearLayoutManager(this));
        binding.rcvTodoList.setAdapter(todoAdapter);
        todoAdapter.setOnItemChildClickListener(new EditTodoListCallback(this));

        // Registers the four views with the base click helper, passing 800 as its interval
        // argument. Their taps are handled in onSingleClick.
        setOnViewClickListener(800, binding.llRefreshItems, binding.ivEditTodoListTitle, binding.btnSaveList, binding.navTitle.getLeftIcon());
    }

    /**
     * 随机挑选8个推荐Todo，显示到标签流布局中
     */
    public final void loadRandomTodos() {
        int todoSize = 8;
        List<TodoRecommendBean> todoRecommendList = new ArrayList<>();
        List<String> itemTodoTextList = Arrays.asList(defaultTodoTexts);
        // The copy matters: Arrays.asList is fixed-size, so remove would throw
        // UnsupportedOperationException. Each call also copies afresh, so every refresh draws
        // again from all ten texts.
        List<String> remainingItemTodoTextList = new ArrayList<>(itemTodoTextList);
        for (int i = 0; i < todoSize; i++) {
            // The upper bound is exclusive and shrinks by one per draw, from ten on the first pass
            // to three on the eighth.
            int randomIndex = RandomUtil.randomInt(remainingItemTodoTextList.size());
            String randomTodo = remainingItemTodoTextList.remove(randomIndex);
            // Colours cycle through the four palette slots, for example i = 5 gives 5 % 4 = 1, the
            // second pair.
            int index = i % tagBackgroundColors.length;
            int bgColor = tagBackgroundColors[index];
            int color = tagTextColors[index];
            TodoRecommendBean bean = new TodoRecommendBean();
            bean.content = randomTodo;
            bean.solidColor = bgColor;
            bean.strokeColor = color;
            todoRecommendList.add(bean);
        }
        // Each refresh installs a new adapter, replacing the previous eight tags entirely.
        TodoSelectionState selectionAdapter = new TodoSelectionState(this, todoRecommendList);
        binding.idFlowlayout.setAdapter(selectionAdapter);
    }

    @Override
    public void onSingleClick(View v) {
        super.onSingleClick(v);

        // Finishing here keeps the cancelled result set in initView.
        if (v == binding.navTitle.getLeftIcon()) {
            finish();
        } else if (v == binding.btnSaveList) {
            Intent intent = new Intent();
            List todoList = todoAdapter.getData();
            // Copies the items into an ArrayList snapshot, because putExtra needs a Serializable
            // value.
            ArrayList arrayList = new ArrayList<>(todoList);
            intent.putExtra("resultTodoList", arrayList);
            // The title is read back from the header text, so whatever it currently shows is what
            // gets returned.
            intent.putExtra("resultTodoTitle", binding.tvTodoListTitle.getText().toString());
            setResult(Activity.RESULT_OK, intent);
            finish();
        } else if (v == binding.llRefreshItems) {
            loadRandomTodos();
        } else if (v == binding.ivEditTodoListTitle) {
            String nowTitle = binding.tvTodoListTitle.getText().toString();
            EditTodoListCallback callback = new EditTodoListCallback(this);
            ViewCallbackRouter viewCallbackRouter = new ViewCallbackRouter(callback, 11);
            InputTextDialog dialog = new InputTextDialog(this);
            // Guards against a null title so the dialog always starts from a string.
            dialog.initialText = nowTitle == null ? "" : nowTitle;
            dialog.listener = viewCallbackRouter;
            dialog.show();
        }
    }
}
