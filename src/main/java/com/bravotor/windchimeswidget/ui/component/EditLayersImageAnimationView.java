/*
 * Adds a horizontal picker of frame animations to the layer panel. Index 0 is an empty bean. Then,
 * for each name in the layer's content list that resolves to an ImageAnimation property with frame
 * URLs, a bean is added holding its name, URLs, delay and a ready AnimationDrawable. The item
 * whose name equals the layer's first content entry is marked selected. Clicks are routed with
 * code 20.
 */
package com.bravotor.windchimeswidget.ui.component;

import android.graphics.drawable.AnimationDrawable;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bravotor.windchimeswidget.R;
import com.bravotor.lib_base.base.BaseActivity;
import com.bravotor.windchimeswidget.config.ImageAnimationVO;
import com.bravotor.windchimeswidget.config.ParamTypeEnum;
import com.bravotor.windchimeswidget.config.bo.WidgetConfigBO;
import com.bravotor.windchimeswidget.utils.CalendarWidgetUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class EditLayersImageAnimationView
extends BaseEditLayersView {
    /**
     * Raw list holding an empty LayersImageAnimationBean first, then one bean per valid animation.
     */
    public ArrayList items;
    public AnimationLayerAdapter adapter;

    public EditLayersImageAnimationView(@NonNull BaseActivity context, WidgetConfigBO config, WidgetConfigBO.EditLayersBO layerConfig, EditLayersListener listener) {
        super(context, config, layerConfig, listener);
    }

    @Override
    public final void initContent() {
        final RecyclerView mAlbumAnimationListView = new RecyclerView(this.getContext());
        mAlbumAnimationListView.setLayoutManager(new LinearLayoutManager(this.getContext(), 0, false));
        final LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -2);
        layoutParams.topMargin = (int)this.getResources().getDimension(com.bravotor.lib_base.R.dimen.base_dp_9);
        layoutParams.leftMargin = (int)this.getResources().getDimension(com.bravotor.lib_base.R.dimen.base_dp_14);
        layoutParams.rightMargin = (int)this.getResources().getDimension(com.bravotor.lib_base.R.dimen.base_dp_14);
        mAlbumAnimationListView.setLayoutParams((ViewGroup.LayoutParams)layoutParams);
        this.addView(mAlbumAnimationListView);
        final AnimationLayerAdapter mAlbumAnimationImageLayerAdapter = new AnimationLayerAdapter(R.layout.adapter_layer_image_animation);
        mAlbumAnimationImageLayerAdapter.selectedPosition = -1;
        // Unselected and selected items get different paddings, 1dp and 3dp, taken from the base
        // dimensions.
        mAlbumAnimationImageLayerAdapter.normalPadding = (int)this.getContext().getResources().getDimension(com.bravotor.lib_base.R.dimen.base_dp_1);
        mAlbumAnimationImageLayerAdapter.selectedPadding = (int)this.getContext().getResources().getDimension(com.bravotor.lib_base.R.dimen.base_dp_3);
        mAlbumAnimationListView.setAdapter(this.adapter = mAlbumAnimationImageLayerAdapter);
        this.items = new ArrayList();
        // The content list must not be null, or the loop below throws.
        final List<String> ratioImagePlacements = this.layerConfig.getContentList();
        // The empty bean fills position 0, so real animations start at 1. Because of it,
        // items.size() - 1 after an add is that bean's adapter position.
        this.items.add(0, new LayersImageAnimationBean());

        for (int i = 0; i < ratioImagePlacements.size(); ++i) {
            final String ratioImagePlacement = ratioImagePlacements.get(i);
            final WidgetConfigBO.PropertiesBO keyValue = CalendarWidgetUtils.resolveProperty(ratioImagePlacement, this.config.getProperties());
            // Names that don't resolve, or that resolve to another type, are skipped without
            // leaving a gap.
            if (keyValue != null && keyValue.getType() == ParamTypeEnum.ImageAnimation) {
                final ImageAnimationVO animationVO = (ImageAnimationVO) keyValue.getData();
                final String[] urls = animationVO.getUrls();
                if (urls != null) {
                    // A frame drawable is built for each valid entry while the list is being set
                    // up.
                    final AnimationDrawable frameAnimation = CalendarWidgetUtils.createFrameAnimation(
                            this.getContext(), urls, animationVO.getDelay());
                    String s = "";
                    // When there is no stored content, s stays empty and no item gets selected by
                    // name.
                    if (this.layerConfig.getContent() != null && this.layerConfig.getContent().length > 0) {
                        s = this.layerConfig.getContent()[0];
                    }
                    final LayersImageAnimationBean bean = new LayersImageAnimationBean();
                    bean.name = ratioImagePlacement;
                    bean.urls = urls;
                    bean.delay = animationVO.getDelay();
                    bean.animationDrawable = frameAnimation;
                    this.items.add(bean);
                    // Example: content list a and b, both valid, with stored content b, gives
                    // items empty, a, b and selectedPosition 2. If a name repeats, the last match
                    // wins.
                    if (Objects.equals(ratioImagePlacement, s)) {
                        this.adapter.selectedPosition = this.items.size() - 1;
                    }
                }
            }
        }
        // selectedPosition is set before the data is handed over, so the first bind already shows
        // the selection.
        this.adapter.setNewInstance(this.items);
        this.adapter.setOnItemClickListener(new androidx.core.view.inputmethod.ViewCallbackRouter(this, 20));
    }
}
