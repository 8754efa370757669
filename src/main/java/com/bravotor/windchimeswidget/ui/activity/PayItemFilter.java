/*
 * A single Predicate whose mode chooses the kind of list item it checks: 0 defers to
 * PayRecommendListener.acceptRecommendItem for recommendation items, 1 checks VIP items, and any
 * other value checks pay channels. The argument is cast to the type for its mode, so an item of
 * the wrong type throws ClassCastException.
 */
package com.bravotor.windchimeswidget.ui.activity;

import com.bravotor.lib_base.config.MyBaseConfig;
import com.bravotor.lib_base.data.net.api.GetVipItemsV2Api;
import com.bravotor.windchimeswidget.data.net.api.GetPayRecommendApi;

import java.util.Objects;
import java.util.function.Predicate;

public final class PayItemFilter implements Predicate<Object> {
	public final int mode;

	public PayItemFilter(int mode) {
		this.mode = mode;
	}

	@Override
	public boolean test(Object t) {
		switch (mode) {
			case 0:
				return PayRecommendListener.acceptRecommendItem((GetPayRecommendApi.GetPayRecommendDTO.DataDTO.ListItemDTO) t);
			case 1:
				return acceptVipItem((GetVipItemsV2Api.GetVipItemsBean.DataDTO) t);
			default:
				return acceptPayChannel((GetVipItemsV2Api.GetVipItemsBean.DataDTO.PayChannelListDTO) t);
		}
	}

	final boolean acceptVipItem(GetVipItemsV2Api.GetVipItemsBean.DataDTO dto) {
		// In review status only items whose memberPayType equals a boxed 0 pass, so a null type
		// fails. Outside review every item passes.
		if (MyBaseConfig.isIsReviewStatus()) {
			return Objects.equals(dto.getMemberPayType(), 0);
		} else {
			return true;
		}
	}

	final boolean acceptPayChannel(GetVipItemsV2Api.GetVipItemsBean.DataDTO.PayChannelListDTO payChannelListDTO) {
		if (payChannelListDTO == null) {
			return false;
		}
		final boolean enabled = Objects.equals(payChannelListDTO.getEnabled(), Boolean.TRUE);
		if (!enabled) {
			return false;
		}
		final Integer payType = payChannelListDTO.getPayType();
		if (payType == null) {
			return false;
		}
		// A channel passes only if it is non-null, is enabled with an explicit TRUE (null counts
		// as disabled), and has pay type 1 or 2.
		return payType == 1 || payType == 2;
	}
}
