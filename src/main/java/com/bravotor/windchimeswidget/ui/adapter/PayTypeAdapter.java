/*
 * Lists payment channels, showing a title per pay type and a check icon on the row at
 * selectedPosition.
 */
package com.bravotor.windchimeswidget.ui.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bravotor.lib_base.data.net.api.GetVipItemsV2Api;
import com.bravotor.windchimeswidget.R;

public class PayTypeAdapter extends BaseQuickAdapter<GetVipItemsV2Api.GetVipItemsBean.DataDTO.PayChannelListDTO, BaseViewHolder>  {

    /**
     * -1 means no row is selected. The caller changes it and must notify the adapter before the
     * icons update, since convert compares it with each holder's position.
     */
    public int selectedPosition = -1;

    public PayTypeAdapter() {
        super(R.layout.adapter_pay_type);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, GetVipItemsV2Api.GetVipItemsBean.DataDTO.PayChannelListDTO item) {
        //支付方式类型
        if (item.getPayType() == 1) {
            // Pay type 1 shows 微信 and type 2 shows 支付宝. Any other type leaves the title as the
            // layout or a recycled holder had it.
            holder.setText(R.id.tvPayTypeTitle, "微信");
        } else if (item.getPayType() == 2) {
            holder.setText(R.id.tvPayTypeTitle, "支付宝");
        }

        if (holder.getAbsoluteAdapterPosition() == selectedPosition) {
            holder.setImageResource(R.id.ivPayTypeCheck, R.drawable.icon_pay_type_select);
        } else {
            holder.setImageResource(R.id.ivPayTypeCheck, R.drawable.icon_pay_type_unselect);
        }
    }
}
