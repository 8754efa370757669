/*
 * Shows a retention dialog for one VIP item; the item and the VipPayActivityHolder are public
 * fields the caller sets after construction. It cannot be dismissed by touching outside. Go-to-pay
 * dismisses it, reconfigures the holder's activity for the item (pay channels, agreement text and
 * agreement check), selects the matching row in the activity's VipItemAdapter, and starts payment.
 * Close dismisses it and calls exitToSplash on the activity.
 */
package com.bravotor.windchimeswidget.ui.dialog;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravotor.lib_base.base.BaseDialog;
import com.bravotor.lib_base.data.net.api.GetVipItemsV2Api;
import com.bravotor.windchimeswidget.R;
import com.bravotor.windchimeswidget.databinding.ActivityVipPayBinding;
import com.bravotor.windchimeswidget.databinding.DialogPayRetainBinding;
import com.bravotor.windchimeswidget.ui.activity.VipPayActivity;
import com.bravotor.windchimeswidget.ui.activity.VipPayActivityHolder;
import com.bravotor.windchimeswidget.ui.adapter.VipItemAdapter;

import java.util.Objects;

import app.ui.DialogClickTarget;

public class PayRetainDialog extends BaseDialog<DialogPayRetainBinding> {

    /**
     * Must be set before the user taps; while it is null both buttons do nothing, not even
     * dismiss.
     */
    public VipPayActivityHolder listener;
    /**
     * May be null; then the activity is not reconfigured and no row is selected, yet startPay
     * still runs.
     */
    public GetVipItemsV2Api.GetVipItemsBean.DataDTO data;

    public PayRetainDialog(Activity context) {
        super(context);
    }

    @Override
    public final boolean isDismissibleOnTouchOutside() {
        return false;
    }

    @Override
    public final ViewBinding inflateBinding(LayoutInflater inflater) {
        // Required views are checked in order with id tracking the last one tried, so the
        // exception names the first missing view; only btnGotoPay and ivClose are kept.
        View view = inflater.inflate(R.layout.dialog_pay_retain, null, false);
        int id = R.id.btnGotoPay;
        ImageView btnGotoPay = (ImageView) ViewBindings.findChildViewById(view, id);
        if (btnGotoPay != null) {
            ConstraintLayout root = (ConstraintLayout) view;
            id = R.id.ivCardBg;
            if (ViewBindings.findChildViewById(view, id) != null) {
                id = R.id.ivClose;
                ImageView ivClose = (ImageView) ViewBindings.findChildViewById(view, id);
                if (ivClose != null) {
                    id = R.id.llReason1;
                    if (ViewBindings.findChildViewById(view, id) != null) {
                        id = R.id.llReason2;
                        if (ViewBindings.findChildViewById(view, id) != null) {
                            id = R.id.llReason3;
                            if (ViewBindings.findChildViewById(view, id) != null) {
                                id = R.id.llReason4;
                                if (ViewBindings.findChildViewById(view, id) != null) {
                                    id = R.id.llReasonTitle;
                                    if (ViewBindings.findChildViewById(view, id) != null) {
                                        return new DialogPayRetainBinding(root, btnGotoPay, ivClose);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void initView() {
        setOnViewClickListener(800, binding.btnGotoPay, binding.ivClose);
        // Attaches a report id and description to each button; the close button gets an empty
        // description.
        DialogClickTarget.setReportTags(binding.btnGotoPay, "PayRetainDialog_btnGotoPay", "普通支付挽留页-去支付按钮");
        DialogClickTarget.setReportTags(binding.ivClose, "PayRetainDialog_ivClose", "");
    }

    @Override
    public final void onSingleClick(View view) {
        if (binding.btnGotoPay == view) {
            if (listener != null) {
                dismiss();
                GetVipItemsV2Api.GetVipItemsBean.DataDTO data = this.data;
                VipPayActivity activity = listener.activity;
                if (data != null) {
                    // Pay channels, agreement text and agreement check all come from the retained
                    // item, and all run before startPay.
                    activity.updatePayTypes(data.getPayChannelList());
                    // The flag is true unless getMemberPayType() equals 0 under Objects.equals; a
                    // null pay type also gives true.
                    activity.setAgreementText(((ActivityVipPayBinding) activity.binding).tvVipAgreement,
                            !Objects.equals(data.getMemberPayType(), 0),
                            activity.getColor(R.color.color_FB7C92));
                    activity.updateAgreementCheck(data);
                }
                // 在列表中选中当前挽留的会员项
                VipItemAdapter adapter = activity.vipItemAdapter;
                // Scans every row and compares ids; with duplicate ids the last match wins, and
                // with no match selectedPosition keeps its old value.
                for (int i = 0; i < adapter.getItemCount(); i++) {
                    if (data != null && Objects.equals(data.getId(),
                            ((GetVipItemsV2Api.GetVipItemsBean.DataDTO) adapter.getData().get(i)).getId())) {
                        adapter.selectedPosition = i;
                    }
                }
                // A full refresh redraws both the previously selected row and the new one before
                // payment starts.
                adapter.notifyDataSetChanged();
                activity.startPay();
            }
        } else if (binding.ivClose == view) {
            if (listener != null) {
                dismiss();
                // Closing is not a plain dismiss; the activity is sent to exitToSplash as well.
                listener.activity.exitToSplash();
            }
        }
    }
}
