/*
 * A two-button message dialog with a title, a content line and left and right buttons, whose
 * colors and backgrounds come from the BaseGeneralInfoDialog style. The constructor hands that
 * style to BaseDialog. onStyleApplied copies the style's attributes into the public fields, and
 * initView pushes those fields onto the views that inflateBinding located. Callers then set the
 * texts through the setters and register a right-button callback. onSingleClick matches the
 * clicked view against the two buttons and calls the matching callback, passing the dialog so the
 * callback can dismiss it.
 */
package com.bravotor.lib_base.dialog;

import android.app.Activity;
import android.content.res.TypedArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.StyleRes;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravotor.lib_base.R;
import com.bravotor.lib_base.base.BaseDialog;
import com.bravotor.lib_base.databinding.BaseDialogGeneralInfoBinding;

/**
 * 完全自定义的对话框（用法如下）
 * GeneralInfoDialog generalInfoDialog = new GeneralInfoDialog(BaseActivity.this);
 * generalInfoDialog.setTitle("清空缓存 ");
 * generalInfoDialog.setContent("确定清空缓存吗？");
 * generalInfoDialog.setRightText("取消");
 * 如果只有一个选择就隐藏左边
 * generalInfoDialog.hideLeftButton();
 * generalInfoDialog.setRightClickListener((dialog, v) -> {
 * dialog.dismiss();
 * });
 * generalInfoDialog.show();
 */
public class GeneralInfoDialog extends BaseDialog<BaseDialogGeneralInfoBinding> {
    /**
     * Fallback for color attributes the style leaves out; as an ARGB int, 0 is fully transparent,
     * so an unset text color draws nothing visible.
     */
    public static final int DEFAULT_VALUE = 0;
    /**
     * No setter assigns this here, so callers set the field directly; onSingleClick skips the call
     * while it is null.
     */
    public GeneralInfoDialogCallback leftClickListener;
    /**
     * 右边按钮的点击监听
     */
    public GeneralInfoDialogCallback rightClickListener;

    /**
     * Filled by onStyleApplied, like the other drawable fields below, and left as base_transparent
     * when the style omits the attribute.
     */
    @DrawableRes
    public int dialogBgRes;

    @DrawableRes
    public int btnLeftBgRes;

    @DrawableRes
    public int btnRightBgRes;

    @ColorInt
    public int titleColor;

    @ColorInt
    public int contentColor;

    @ColorInt
    public int btnLeftColor;

    @ColorInt
    public int btnRightColor;

    /**
     * Always uses the BaseGeneralInfoDialog style, which is the source of the attributes
     * onStyleApplied reads.
     */
    public GeneralInfoDialog(Activity activity) {
        super(activity, R.style.BaseGeneralInfoDialog);
    }

    @Override
    public final int getWidth() {
        // getDimension returns a float in pixels for the current density and the cast drops the
        // fraction; for example, a 239dp resource at density 2.75 gives 657.25, returned as 657.
        return (int) this.getContext().getResources().getDimension(R.dimen.base_dp_239);
    }

    @Override
    public final ViewBinding inflateBinding(LayoutInflater layoutInflater) {
        // Inflated without a parent so the root comes back as-is. Each required child is then
        // looked up in turn, and id always holds the last one tried, so a miss falls through with
        // that id.
        View view = layoutInflater.inflate(R.layout.base_dialog_general_info, null, false);
        int id = R.id.btnLeft;
        TextView btnLeft = (TextView) ViewBindings.findChildViewById(view, id);
        if (btnLeft != null) {
            id = R.id.btnRight;
            TextView btnRight = (TextView) ViewBindings.findChildViewById(view, id);
            if (btnRight != null) {
                id = R.id.tvInfoContent;
                TextView tvInfoContent = (TextView) ViewBindings.findChildViewById(view, id);
                if (tvInfoContent != null) {
                    id = R.id.tvInfoTitle;
                    TextView tvInfoTitle = (TextView) ViewBindings.findChildViewById(view, id);
                    if (tvInfoTitle != null) {
                        return new BaseDialogGeneralInfoBinding((ConstraintLayout) view, btnLeft, btnRight,
                                tvInfoContent, tvInfoTitle);
                    }
                }
            }
        }
        // Reached only when a lookup returned null; for example, if btnRight is absent, id is
        // still R.id.btnRight and the message names that resource.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onStyleApplied(@StyleRes int i) {
        // Reads this dialog's attributes from style i; the array is recycled only after every read
        // is done.
        TypedArray typedArray = this.getContext().obtainStyledAttributes(i, R.styleable.base_GeneralInfoDialogAttrs);
        //对话框背景
        this.dialogBgRes = typedArray.getResourceId(R.styleable.base_GeneralInfoDialogAttrs_base_bgDialogBox, R.drawable.base_transparent);
        //标题颜色（不设置没有颜色）
        this.titleColor = typedArray.getColor(R.styleable.base_GeneralInfoDialogAttrs_base_colorTitle, DEFAULT_VALUE);
        //内容颜色（不设置没有颜色）
        this.contentColor = typedArray.getColor(R.styleable.base_GeneralInfoDialogAttrs_base_colorContent, DEFAULT_VALUE);
        //左边按钮颜色（不设置没有颜色）
        this.btnLeftColor = typedArray.getColor(R.styleable.base_GeneralInfoDialogAttrs_base_colorBtnLeft, DEFAULT_VALUE);
        //左边按钮背景色
        this.btnLeftBgRes = typedArray.getResourceId(R.styleable.base_GeneralInfoDialogAttrs_base_bgBtnLeft, R.drawable.base_transparent);
        //右边按钮颜色（不设置没有颜色）
        this.btnRightColor = typedArray.getColor(R.styleable.base_GeneralInfoDialogAttrs_base_colorBtnRight, DEFAULT_VALUE);
        //右边按钮背景色
        this.btnRightBgRes = typedArray.getResourceId(R.styleable.base_GeneralInfoDialogAttrs_base_bgBtnRight, R.drawable.base_transparent);
        //重复使用
        typedArray.recycle();
    }

    @Override
    public final void initView() {
        // Applies the values onStyleApplied stored; if those fields were still 0, backgrounds
        // would be cleared and text colors set to transparent.
        this.binding.rootView.setBackgroundResource(this.dialogBgRes);
        this.binding.tvInfoTitle.setTextColor(this.titleColor);
        this.binding.tvInfoContent.setTextColor(this.contentColor);
        this.binding.btnLeft.setTextColor(this.btnLeftColor);
        this.binding.btnRight.setTextColor(this.btnRightColor);
        this.binding.btnLeft.setBackgroundResource(this.btnLeftBgRes);
        this.binding.btnRight.setBackgroundResource(this.btnRightBgRes);
    }

    /**
     * 设置内容
     */
    public final void setContent(String content) {
        // Writes straight to the bound view, so binding must already exist; the text replaces
        // whatever the layout set.
        this.binding.tvInfoContent.setText(content);
    }

    /**
     * 显示右边的文字"取消"或"确定"
     */
    public final void setRightText(String str) {
        this.binding.btnRight.setText(str);
    }

    @Override
    public final void onSingleClick(View view) {
        // Buttons are compared by identity; any other view falls through and nothing happens.
        if (view == this.binding.btnLeft) {
            if (this.leftClickListener != null) {
                this.leftClickListener.onInfoClick(this, view);
            }
            return;
        }
        if (view == this.binding.btnRight) {
            if (this.rightClickListener != null) {
                this.rightClickListener.onInfoClick(this, view);
            }
            return;
        }
    }

    //隐藏左边按钮
    public final void hideLeftButton() {
        // GONE rather than INVISIBLE, so the right button can take the freed space in the layout.
        this.binding.btnLeft.setVisibility(View.GONE);
    }

    //右边按钮的点击监听
    public final void setRightClickListener(final GeneralInfoDialogCallback rightListener) {
        // Only btnRight gets a listener here; a second call replaces both the stored callback and
        // the attached listener.
        this.rightClickListener = rightListener;
        //重复点击监听
        this.binding.btnRight.setOnClickListener(new GeneralInfoClickListener(this, 1));
    }

    //设置提示标题
    public final void setTitle(String title) {
        this.binding.tvInfoTitle.setText(title);
    }
}
