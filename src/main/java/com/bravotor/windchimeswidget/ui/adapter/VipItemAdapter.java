/*
 * Renders membership plan cards. The row at adapter position 0 is drawn as a featured card, with a
 * wider box, larger text and a pink gradient price; every other row uses a compact style with a
 * flat grey price. Selection is one index, selectedPosition. convert compares it with each
 * holder's absolute position to pick the selected or unselected background, and getSelectedItem
 * maps it back to the data list. The class never refreshes rows itself, so code that changes
 * selectedPosition must rebind the affected rows.
 */
package com.bravotor.windchimeswidget.ui.adapter;

import logging.AppLogger;

import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bravotor.lib_base.component.GradientTextView;
import com.bravotor.lib_base.data.net.api.GetVipItemsV2Api;
import com.bravotor.windchimeswidget.R;

import org.jetbrains.annotations.NotNull;

import java.text.DecimalFormat;
import java.text.Format;

public class VipItemAdapter extends BaseQuickAdapter<GetVipItemsV2Api.GetVipItemsBean.DataDTO, BaseViewHolder> {

    /**
     * A value of -1 means nothing is selected. It never equals a holder's position, so every card
     * starts unselected.
     */
    public int selectedPosition = -1;
    public VipItemAdapter() {
        super(R.layout.adapter_vip_item);
    }

    @Override
    public final void convert(@NotNull BaseViewHolder helper, GetVipItemsV2Api.GetVipItemsBean.DataDTO dataDTO) {
        LinearLayoutCompat rootLayout = helper.findView(R.id.adapterRootBox);
        TextView tvVipItemTitle = helper.findView(R.id.tvVipItemTitle);
        GradientTextView tvPrice = helper.findView(R.id.tvPrice);
        TextView tvContent = helper.findView(R.id.tvContent);


        // Both branches write width, three text sizes and the price colours. A holder reused
        // between position 0 and a later position is therefore fully reset.
        if (helper.getAbsoluteAdapterPosition() == 0){
            tvContent.setText(dataDTO.getPublicityText() != null ? dataDTO.getPublicityText() : "");

            ViewGroup.LayoutParams params = rootLayout.getLayoutParams();
            params.width = (int) getContext().getResources().getDimension(com.bravotor.lib_base.R.dimen.base_dp_160);
            rootLayout.setLayoutParams(params);
            // getDimension already returns pixels, so sizes are set in COMPLEX_UNIT_PX. Passing
            // the same numbers as sp would scale them a second time.
            tvVipItemTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX,getContext().getResources().getDimension(com.bravotor.lib_base.R.dimen.base_sp_14));
            tvPrice.setTextSize(TypedValue.COMPLEX_UNIT_PX,getContext().getResources().getDimension(com.bravotor.lib_base.R.dimen.base_sp_26));
            tvContent.setTextSize(TypedValue.COMPLEX_UNIT_PX,getContext().getResources().getDimension(com.bravotor.lib_base.R.dimen.base_sp_12));
            tvPrice.setGradientColors(Color.parseColor("#FFFB8383"), Color.parseColor("#FFFE5196"), 0);

        }else {
            tvContent.setText(dataDTO.getPublicityText() != null ? dataDTO.getPublicityText() : "");

            ViewGroup.LayoutParams params = rootLayout.getLayoutParams();
            params.width = (int) getContext().getResources().getDimension(com.bravotor.lib_base.R.dimen.base_dp_111);
            rootLayout.setLayoutParams(params);
            tvVipItemTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX,getContext().getResources().getDimension(com.bravotor.lib_base.R.dimen.base_sp_12));
            tvPrice.setTextSize(TypedValue.COMPLEX_UNIT_PX,getContext().getResources().getDimension(com.bravotor.lib_base.R.dimen.base_sp_20));
            tvContent.setTextSize(TypedValue.COMPLEX_UNIT_PX,getContext().getResources().getDimension(com.bravotor.lib_base.R.dimen.base_sp_10));
            // Giving the same colour for both ends of the gradient makes the price a flat grey.
            tvPrice.setGradientColors(Color.parseColor("#FF4B5563"), Color.parseColor("#FF4B5563"), 0);

        }
        // The holder's position is compared, not the item. After an insert or removal before the
        // selection, the index may point at a different plan until selectedPosition is updated.
        if (selectedPosition == helper.getAbsoluteAdapterPosition()) { //当前选中状态
            helper.setBackgroundResource(R.id.adapterRootBox, R.drawable.bg_adapter_vip_select);
        } else {
            helper.setBackgroundResource(R.id.adapterRootBox, R.drawable.bg_adapter_vip_unselect);
        }


        // The pattern "#.##" keeps at most two decimals and drops trailing zeros. For example,
        // 19.0 becomes "19" and 19.50 becomes "19.5".
        Format df = new DecimalFormat("#.##");

        // An empty or null corner mark hides the badge, so a recycled row does not show a stale
        // mark.
        if (TextUtils.isEmpty(dataDTO.getCornerMark())){
            helper.setVisible(R.id.tvCornerMark,false);
        }else {
            helper.setVisible(R.id.tvCornerMark,true);
            helper.setText(R.id.tvCornerMark,dataDTO.getCornerMark());
        }
        //会员类型名称
        helper.setText(R.id.tvVipItemTitle,dataDTO.getMembershipName());
        //现在的价格显示金额
        String showPrice = df.format(dataDTO.getShowPrice());
        //原价
        String originPrice = df.format(dataDTO.getOriginPrice());
        // The check passes only when both formatted strings contain ".0", which under "#.##" means
        // a fraction from .01 to .09. For example, show 19.05 and origin 29.08 give "19.05" and
        // "29.08", and only then is showPrice passed through AppLogger.dropEnd with 3 and 0.
        if (showPrice.contains(".0") && originPrice.contains(".0")){
            showPrice = AppLogger.dropEnd(showPrice,3,0);
        }
        // The full-width yen sign is prepended to whichever string the step above left.
        helper.setText(R.id.tvPrice,"￥"+showPrice);
    }


    /**
     * Returns null while nothing is selected (-1), or when the index is past the end of the data.
     * For example, selectedPosition 3 after the list shrank to two items gives null.
     */
    @Nullable
    public final GetVipItemsV2Api.GetVipItemsBean.DataDTO getSelectedItem() {
        int selectPosition = this.selectedPosition;
        return selectPosition>=0&&selectPosition<getItemCount() ? getData().get(selectPosition) :  null;
    }

}
