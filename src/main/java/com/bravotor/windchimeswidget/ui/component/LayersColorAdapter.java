/*
 * Binds ColorBean swatches into a color picker row where position 0 is the "none" icon, position 1
 * is a palette icon, and later positions draw the bean's colors. One color gives a solid rounded
 * square and two or more give a left-to-right linear gradient, sized 32dp square with 2dp corners;
 * a null or empty array shows a transparent image. The select border follows selectedPosition,
 * which callers set and re-notify themselves.
 */
package com.bravotor.windchimeswidget.ui.component;

import android.graphics.drawable.GradientDrawable;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bravotor.windchimeswidget.R;

// 复用于 渐变色选择和 颜色选择 布局
public final class LayersColorAdapter extends BaseQuickAdapter<ColorBean, BaseViewHolder> {
    public int selectedPosition;

    public LayersColorAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(BaseViewHolder holder, ColorBean item) {
        LinearLayout flLayerBox = holder.findView(R.id.flBoxLayer);
        // 根据选择状态更改背景样式
        if (flLayerBox != null) {
            if (holder.getAbsoluteAdapterPosition() == selectedPosition) {
                flLayerBox.setBackgroundResource(R.drawable.bg_layers_select_border);
            } else {
                flLayerBox.setBackgroundResource(R.drawable.bg_transparent);
            }
        }

        // Positions 0 and 1 ignore the item, so their ColorBean content does not matter.
        if (holder.getAbsoluteAdapterPosition() == 0) {
            holder.setImageResource(R.id.ivLayerImage, R.drawable.icon_adapter_layers_not_select);
        } else if (holder.getAbsoluteAdapterPosition() == 1) {
            holder.setImageResource(R.id.ivLayerImage, R.drawable.icon_color_palette);
        } else {
            if (item.colors == null || item.colors.length == 0) {
                holder.setImageResource(R.id.ivLayerImage, R.drawable.bg_transparent);
                return;
            }
            // 创建一个GradientDrawable对象
            GradientDrawable gradientDrawable = new GradientDrawable();
            // 设置渐变的样式
            gradientDrawable.setShape(GradientDrawable.RECTANGLE);
            gradientDrawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
            // A single color is applied with setColor because a gradient needs at least two stops.
            if (item.colors.length == 1) {
                gradientDrawable.setColor(item.colors[0]);
            } else {
                gradientDrawable.setColors(item.colors);
            }
            gradientDrawable.setCornerRadius(getContext().getResources().getDimension(com.bravotor.lib_base.R.dimen.base_dp_2));
            gradientDrawable.setOrientation(GradientDrawable.Orientation.LEFT_RIGHT);
            // Giving the drawable an intrinsic size lets the ImageView measure it; without one a
            // GradientDrawable reports no intrinsic size.
            gradientDrawable.setSize((int) getContext().getResources().getDimension(com.bravotor.lib_base.R.dimen.base_dp_32), (int) getContext().getResources().getDimension(com.bravotor.lib_base.R.dimen.base_dp_32));
            holder.setImageDrawable(R.id.ivLayerImage, gradientDrawable);
        }
    }
}
