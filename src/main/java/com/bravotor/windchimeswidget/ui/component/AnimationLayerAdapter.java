/*
 * Binds LayersImageAnimationBean items into layer thumbnails whose frames come from each item's
 * AnimationDrawable, and starts or stops that animation as item views enter and leave the window.
 * convert picks one of three looks: a placeholder when the item has no drawable, a select border
 * with selectedPadding when the holder's position equals selectedPosition, or a board background
 * with normalPadding otherwise. Callers set selectedPosition and both paddings directly, and these
 * are read only at bind time, so the affected rows must be re-notified after changing them.
 */
package com.bravotor.windchimeswidget.ui.component;

import android.graphics.drawable.AnimationDrawable;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bravotor.windchimeswidget.R;

import app.sla.ServiceUtils;

// 复用于 动画样式 布局
public final class AnimationLayerAdapter extends BaseQuickAdapter<LayersImageAnimationBean, BaseViewHolder> {
    /**
     * Adapter position of the highlighted item, compared with getAbsoluteAdapterPosition() in
     * convert; a value matching no row, such as -1, highlights nothing.
     */
    public int selectedPosition;

    /**
     * Padding applied to all four sides of an unselected animated item; selectedPadding below is
     * used for the selected item and for the placeholder.
     */
    public int normalPadding;
    public int selectedPadding;

    @Override
    public void onViewAttachedToWindow(BaseViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // The item is looked up at attach time because a recycled holder can come back bound to a
        // different item; a negative NO_POSITION value returns early.
        int position = holder.getAbsoluteAdapterPosition();
        if (position < 0 || position > getItemCount()) {
            return;
        }
        LayersImageAnimationBean item = getItem(position);
        if (item == null) {
            return;
        }
        // Starting here and stopping on detach means a drawable cycles frames only while its row
        // is on screen.
        if (item.animationDrawable != null) {
            ((AnimationDrawable) item.animationDrawable).start();
        }
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull BaseViewHolder holder) {
        // Stopping before calling super ends the animation before the view leaves the window.
        int position = holder.getAbsoluteAdapterPosition();
        if (position < 0 || position > getItemCount()) {
            return;
        }
        LayersImageAnimationBean item = getItem(position);
        if (item != null && item.animationDrawable != null) {
            ((AnimationDrawable) item.animationDrawable).stop();
        }
        super.onViewDetachedFromWindow(holder);
    }

    public AnimationLayerAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(BaseViewHolder holder, LayersImageAnimationBean item) {
        FrameLayout flLayerBox = holder.findView(R.id.flBoxLayer);
        ImageView ivLayerImage = holder.findView(R.id.ivLayerImage);
        if (ivLayerImage == null) {
            return;
        }
        if (item.animationDrawable == null) {
            if (flLayerBox != null) {
                flLayerBox.setPadding(selectedPadding, selectedPadding, selectedPadding, selectedPadding);
                flLayerBox.setBackgroundResource(R.drawable.bg_transparent);
            }
            ivLayerImage.setImageResource(R.drawable.icon_adapter_layers_not_select);
        } else {
            if (flLayerBox != null) {
                if (holder.getAbsoluteAdapterPosition() == selectedPosition) {
                    flLayerBox.setPadding(selectedPadding, selectedPadding, selectedPadding, selectedPadding);
                    flLayerBox.setBackgroundResource(R.drawable.bg_layers_select_border);
                } else {
                    flLayerBox.setPadding(normalPadding, normalPadding, normalPadding, normalPadding);
                    flLayerBox.setBackgroundResource(R.drawable.bg_adapter_layer_image_board);
                }
            }
            ivLayerImage.setImageDrawable(item.animationDrawable);
            // 设置圆角
            int roundedCornerDip = (int) getContext().getResources().getDimension(com.bravotor.lib_base.R.dimen.base_dp_2);
            ServiceUtils.setRoundedOutline(roundedCornerDip, ivLayerImage);
        }
    }
}
