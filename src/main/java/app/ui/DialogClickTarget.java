/*
 * Throttles repeated taps on views and reports accepted taps as button-click growth events.
 * setReportTags stores a button key and name as view tags; handleThrottledClick reads them back,
 * along with the last accepted time and a repeat count kept in two more tags, and forwards only
 * clicks outside the time window to onSingleClick. The plain setOnClickListener overloads skip the
 * throttle and route clicks to onClick.
 */
package app.ui;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import b6.AdManager;

import logging.AppLogger;

import com.bravotor.lib_base.config.ReportOperateTypeEnum;

public interface DialogClickTarget extends View.OnClickListener {
    /**
     * An empty key clears all three tags to empty strings; the business-id tag is set to an empty
     * string in both branches.
     */
    static void setReportTags(ImageView imageView, String buttonKey, String buttonName) {
        if (TextUtils.isEmpty(buttonKey)) {
            imageView.setTag(359845159, "");
            imageView.setTag(359845158, "");
            imageView.setTag(359845157, "");
        } else {
            imageView.setTag(359845159, buttonKey);
            imageView.setTag(359845158, TextUtils.isEmpty(buttonName) ? "" : buttonName);
            imageView.setTag(359845157, TextUtils.isEmpty("") ? "" : "");
        }
    }

    <V extends View> V findViewById(int id);


    @Override
    default void onClick(final View view) {
    }

    default void handleThrottledClick(final int i10, View view) {
        final long nowTs = System.currentTimeMillis();
        String businessId = (String) view.getTag(359845157);
        String buttonName = (String) view.getTag(359845158);
        String buttonKey = (String) view.getTag(359845159);
        Long lastTs = (Long) view.getTag(359845155);
        Integer repeatCount = (Integer) view.getTag(359845156);
        if (businessId == null) {
            businessId = "";
        }
        if (lastTs == null) {
            lastTs = Long.valueOf(0L);
        }
        if (repeatCount == null || repeatCount.intValue() == 0) {
            repeatCount = 1;
        }
        // Example: with i10 at 500 and the last accepted click at 1000 ms, a click at 1300 is
        // dropped and only raises the repeat count, while one at 1600 is accepted; dropped clicks
        // don't move the window.
        if (nowTs - lastTs.longValue() < i10) {
            view.setTag(359845156, repeatCount.intValue() + 1);
            return;
        }
        view.setTag(359845155, nowTs);
        view.setTag(359845156, 1);
        // Without a button key nothing is reported, yet onSingleClick still runs; an empty name
        // falls back to the key.
        if (!TextUtils.isEmpty(buttonKey)) {
            String buttonNameToUse = TextUtils.isEmpty(buttonName) ? buttonKey : buttonName;
            String businessIdToUse = TextUtils.isEmpty(businessId) ? "" : businessId;
            AdManager.reportGrowthEvent(
                    ReportOperateTypeEnum.BtnClick,
                    ReportOperateTypeEnum.BtnClick.name() + "_" + buttonKey,
                    AppLogger.concat("点击按钮：", buttonNameToUse),
                    "button_key", buttonKey,
                    "button_name", buttonNameToUse,
                    "business_id", businessIdToUse
            );
        }
        onSingleClick(view);
    }

    /**
     * @param time2 相邻两次回调时间差间隔
     */
    default void setOnViewClickListener(int time2, View... views) {
        for (View view : views) {
            view.setOnClickListener(v -> {
                handleThrottledClick(time2,v );
            });
        }
    }

    default void onSingleClick(View view) {
    }

    default void setOnClickListener(int... ids) {
        for (int id : ids) {
            // Each id must resolve to a view, or the call throws.
            findViewById(id).setOnClickListener(this);
        }
    }

    default void setOnClickListener(View... views) {
        for (View view : views) {
            view.setOnClickListener(this);
        }
    }
}
