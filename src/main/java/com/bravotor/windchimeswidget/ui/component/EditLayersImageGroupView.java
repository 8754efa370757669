/*
 * Builds the editor section for a group of images: a title row with a "count/max" label, then a
 * horizontal list of images taken from the layer's content properties. refreshEmptySlot keeps one
 * blank placeholder row at index 0 while fewer images than layers are set. saveSelectedImages
 * writes the non-blank paths back into properties named SelectGroupImg_<title>_<i>, one per layer.
 * It then replaces the layer content with those names and reports them to the listener. The images
 * list is what the adapter is given, and refreshEmptySlot edits it in place before notifying the
 * adapter.
 */
package com.bravotor.windchimeswidget.ui.component;

import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bravotor.windchimeswidget.R;
import com.bravotor.lib_base.base.BaseActivity;
import com.bravotor.windchimeswidget.config.ParamTypeEnum;
import com.bravotor.windchimeswidget.config.bo.WidgetConfigBO;
import com.bravotor.windchimeswidget.utils.CalendarWidgetUtils;

import java.util.ArrayList;
import java.util.List;

public class EditLayersImageGroupView extends BaseEditLayersView {
    /**
     * Adapter for the horizontal list; its data is set from images by setNewInstance in
     * initContent.
     */
    public LayersImageGroupAdapter imageAdapter;

    /**
     * Label beside the title showing "count/max"; created in initTitle and written only by
     * refreshEmptySlot, so initTitle must already have run when refreshEmptySlot is called.
     */
    public TextView countView;

    /**
     * Rows shown in the list, including any blank placeholder row that refreshEmptySlot inserts at
     * index 0.
     */
    public ArrayList<LayersImageGroupBean> images;

    /**
     * Number of usable Image properties found in initContent; refreshEmptySlot compares it with
     * the number of layers.
     */
    public int imageCount;

    public EditLayersImageGroupView(BaseActivity activity, WidgetConfigBO config, WidgetConfigBO.EditLayersBO layerConfig, EditLayersListener listener) {
        super(activity, config, layerConfig, listener);
    }

    @Override
    public final void initTitle(){
        // Horizontal row holding the bold title and the count label; it is added to this view
        // before its children are built.
        LinearLayout titleLl = new LinearLayout(getContext());
        LinearLayout.LayoutParams llParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        llParams.gravity = Gravity.BOTTOM;
        llParams.leftMargin = (int) getResources().getDimension(com.bravotor.lib_base.R.dimen.base_dp_14);
        llParams.rightMargin = (int) getResources().getDimension(com.bravotor.lib_base.R.dimen.base_dp_14);
        llParams.topMargin = (int) getResources().getDimension(com.bravotor.lib_base.R.dimen.base_dp_13);
        titleLl.setLayoutParams(llParams);
        addView(titleLl);
        titleLl.setOrientation(LinearLayout.HORIZONTAL);
        // 标题
        TextView titleTv = new TextView(getContext());
        titleTv.setText(layerConfig.getTitle());
        titleTv.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        titleTv.setTextColor(getResources().getColor(com.bravotor.lib_base.R.color.base_color_333333));
        titleTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(com.bravotor.lib_base.R.dimen.base_sp_12));
        titleTv.setTypeface(Typeface.DEFAULT_BOLD);
        titleLl.addView(titleTv);
        // 图片数量
        countView = new TextView(getContext());
        LinearLayout.LayoutParams countParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        countParams.leftMargin = (int) getResources().getDimension(com.bravotor.lib_base.R.dimen.base_dp_9);
        countView.setLayoutParams(countParams);
        countView.setTextColor(getResources().getColor(com.bravotor.lib_base.R.color.base_color_808080));
        countView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(com.bravotor.lib_base.R.dimen.base_sp_12));
        titleLl.addView(countView);
    }

    @Override
    public final void initContent(){
        RecyclerView imageRv = new RecyclerView(getContext());
        imageRv.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        LinearLayout.LayoutParams imageRvParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        imageRvParams.leftMargin = (int) getResources().getDimension(com.bravotor.lib_base.R.dimen.base_dp_14);
        imageRvParams.rightMargin = (int) getResources().getDimension(com.bravotor.lib_base.R.dimen.base_dp_14);
        imageRvParams.topMargin = (int) getResources().getDimension(com.bravotor.lib_base.R.dimen.base_dp_5);
        imageRv.setLayoutParams(imageRvParams);
        addView(imageRv);
        // 列表适配器
        LayersImageGroupAdapter adapter = new LayersImageGroupAdapter(R.layout.adapter_layer_image_group);
        getContext().getResources().getDimension(com.bravotor.lib_base.R.dimen.base_dp_1);
        getContext().getResources().getDimension(com.bravotor.lib_base.R.dimen.base_dp_3);
        imageAdapter = adapter;
        imageRv.setAdapter(imageAdapter);

        // The list and the counter are rebuilt from the config on each call, so the count always
        // matches the rows added below.
        images = new ArrayList<>();
        imageCount=0;
        for (String key : layerConfig.getContent()) {
            WidgetConfigBO.PropertiesBO properties = CalendarWidgetUtils.resolveProperty(key, config.getProperties());
            // Keys that resolve to nothing, to a non-Image type or to empty data are skipped; four
            // keys with one blank image give three rows and imageCount 3.
            if(properties != null && properties.getType() == ParamTypeEnum.Image && !TextUtils.isEmpty((String)properties.getData())) {
                images.add(new LayersImageGroupBean((String)properties.getData()));
                imageCount++;
            }
        }
        this.imageAdapter.setNewInstance(images);
        // Runs after the adapter has its data, because the placeholder is inserted into that same
        // list.
        refreshEmptySlot();

        // 监听图片点击
        imageAdapter.setOnItemClickListener(new androidx.core.view.inputmethod.ViewCallbackRouter(this, 21));
    }

    // 刷新空槽位
    public final void refreshEmptySlot() {
        // With 2 images and 3 layers the label reads "2/3" and a placeholder is needed; with 3 of
        // 3 nothing is inserted.
        int maxSlot = layerConfig.getLayers().length;
        countView.setText(imageCount + "/" + maxSlot);
        if(imageCount<maxSlot){
            // An empty list always gets a placeholder.
            if(imageAdapter.getItemCount() == 0){
                this.images.add(0, new LayersImageGroupBean(""));
                imageAdapter.notifyDataSetChanged();
            }else{
                LayersImageGroupBean image = this.imageAdapter.getData().get(0);
                // A blank path in row 0 means a placeholder is already there, so a second one is
                // not added; a null row 0 also adds nothing.
                if (image!=null&&!TextUtils.isEmpty(image.filePath)) {
                    this.images.add(0, new LayersImageGroupBean(""));
                    imageAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    // 保存当前选中的图片
    public final void saveSelectedImages() {
        List<String> currentContent = new ArrayList<>();
        List<String> contentList = new ArrayList<>();

        // Placeholder rows are dropped, and the real paths keep their list order.
        for (LayersImageGroupBean value : imageAdapter.getData()) {
            if(TextUtils.isEmpty(value.filePath)){
                continue;
            }
            contentList.add(value.filePath);
        }

        // Exactly one property is written per layer index, whatever the number of paths.
        for (int i = 0; i < layerConfig.getLayers().length; i++) {
            WidgetConfigBO.PropertiesBO properties = CalendarWidgetUtils.resolveProperty("SelectGroupImg_" + layerConfig.getTitle() + "_" + i, config.getProperties());
            // A missing property is created with empty data and put into the config map under its
            // name, so later lookups find it.
            if (properties == null) {
                properties = new WidgetConfigBO.PropertiesBO();
                properties.setName("SelectGroupImg_" + layerConfig.getTitle() + "_" + i);
                properties.setDescription("自选图片_" + layerConfig.getTitle() + "_" + i);
                properties.setType(ParamTypeEnum.Image);
                properties.setData("");
                config.getProperties().put(properties.getName(), properties);
            }
            // With 3 layers and paths [a, b], slots 0 and 1 get a and b and slot 2 gets ""; paths
            // beyond the layer count are not saved.
            if(i<contentList.size()) {
                properties.setData(contentList.get(i));
            }else{
                properties.setData("");
            }
            currentContent.add(properties.getName());
        }
        // Content becomes exactly one property name per layer, in index order.
        layerConfig.setContent(currentContent.toArray(new String[0]));
        // The listener is optional; without it the config is still updated.
        if (listener != null) listener.setContentsByIds(layerConfig.getLayers(), layerConfig.getContent());
    }
}
