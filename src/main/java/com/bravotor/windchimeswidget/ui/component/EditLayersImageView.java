/*
 * Builds a horizontal, selectable list of images for one layer. Row 0 is the image named by the
 * layer's first content key. When uploads are enabled, row 1 is a user slot stored in the property
 * SelectImg_<title>. The candidate images from the content list follow. The adapter's
 * selectedPosition marks the highlighted row and picks between normal and selected padding.
 */
package com.bravotor.windchimeswidget.ui.component;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bravotor.windchimeswidget.R;
import com.bravotor.lib_base.base.BaseActivity;
import com.bravotor.windchimeswidget.config.ParamTypeEnum;
import com.bravotor.windchimeswidget.config.bo.WidgetConfigBO;
import com.bravotor.windchimeswidget.utils.CalendarWidgetUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class EditLayersImageView extends BaseEditLayersView {
    public ImageLayerAdapter imageAdapter;

    /**
     * Rows in display order: current image, optional upload slot, then candidates.
     */
    public ArrayList<LayersImageBean> images;

    public EditLayersImageView(BaseActivity activity, WidgetConfigBO config, WidgetConfigBO.EditLayersBO layerConfig, EditLayersListener listener) {
        super(activity, config, layerConfig, listener);

    }

    @Override
    public final void initContent(){
        RecyclerView imageRv = new RecyclerView(getContext());
        imageRv.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        LinearLayout.LayoutParams imageRvParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        imageRvParams.leftMargin = (int) getResources().getDimension(com.bravotor.lib_base.R.dimen.base_dp_14);
        imageRvParams.rightMargin = (int) getResources().getDimension(com.bravotor.lib_base.R.dimen.base_dp_14);
        imageRvParams.topMargin = (int) getResources().getDimension(com.bravotor.lib_base.R.dimen.base_dp_9);
        imageRv.setLayoutParams(imageRvParams);
        addView(imageRv);
        // 列表适配器
        ImageLayerAdapter adapter = new ImageLayerAdapter(R.layout.adapter_layer_image);
        // Starts with no selection; it becomes 0 once row 0 exists.
        adapter.selectedPosition = -1;
        adapter.normalPadding = (int) getContext().getResources().getDimension(com.bravotor.lib_base.R.dimen.base_dp_1);
        adapter.selectedPadding = (int) getContext().getResources().getDimension(com.bravotor.lib_base.R.dimen.base_dp_3);
        imageAdapter = adapter;
        imageRv.setAdapter(imageAdapter);

        images = new ArrayList<>();
        // Null or empty content makes the index access throw, and the catch then puts a blank row
        // 0 in place, so row 0 always exists.
        try {
            WidgetConfigBO.PropertiesBO properties = CalendarWidgetUtils.resolveProperty(layerConfig.getContent()[0], config.getProperties());
            if(properties != null && properties.getType() == ParamTypeEnum.Image) {
                images.add(0, new LayersImageBean(layerConfig.getContent()[0], (String)properties.getData()));
            } else {
                // A key that resolves to nothing or to a non-Image type still gets a row 0, with
                // blank name and data.
                images.add(0, new LayersImageBean("",""));
            }
            imageAdapter.selectedPosition = 0;
        }catch (Exception e){
            images.add(0, new LayersImageBean("",""));
            imageAdapter.selectedPosition = 0;
        }
        if(layerConfig.isUploadImgEnabled()) {
            WidgetConfigBO.PropertiesBO properties = CalendarWidgetUtils.resolveProperty("SelectImg_" + layerConfig.getTitle(), config.getProperties());
            // The upload property is created with empty data and registered in the config the
            // first time, so row 1 always has a backing property.
            if (properties == null) {
                properties = new WidgetConfigBO.PropertiesBO();
                properties.setName("SelectImg_" + layerConfig.getTitle());
                properties.setDescription("自选图片_" + layerConfig.getTitle());
                properties.setType(ParamTypeEnum.Image);
                properties.setData("");
                config.getProperties().put(properties.getName(), properties);
            }
            // Inserted at index 1 so it always sits directly after the current image.
            images.add(1, new LayersImageBean(properties.getName(), properties.getData().toString()));
        }

        List<String> select_img_ids = layerConfig.getContentList();
        // Example: row 0 named "A", upload row at 1, ids [B, A] gives B at row 2 and A at row 3,
        // with row 3 selected; ids that are not Image properties add no row.
        for (int i = 0; i < select_img_ids.size(); i++) {
            String id = select_img_ids.get(i);
            WidgetConfigBO.PropertiesBO properties = CalendarWidgetUtils.resolveProperty(id, config.getProperties());
            if(properties == null || properties.getType() != ParamTypeEnum.Image) continue;
            // The stored preset (row 0's key) is highlighted at the row it is added as.
            if(Objects.equals(id, images.get(0).name))
                imageAdapter.selectedPosition = images.size();
            images.add(new LayersImageBean(id, (String)properties.getData()));
        }
        this.imageAdapter.setNewInstance(images);

        // 监听图片点击
        imageAdapter.setOnItemClickListener(new androidx.core.view.inputmethod.ViewCallbackRouter(this, 22));
    }

}
