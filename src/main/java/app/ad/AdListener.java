package app.ad;

import com.bravotor.lib_base.base.BaseActivity;
import com.bytedance.sdk.openadsdk.TTFeedAd;

import java.util.List;

import app.picker2.ListCallback;

/**
 * Events of one ad request (also named AdCallback); each has an empty default, so an
 * implementer overrides only what it needs. Feed results arrive through onListLoaded: an empty
 * list is a failure.
 */
public interface AdListener extends ListCallback {
    default void onAdShow() {
    }

    default void onAdClose() {
    }

    default void onAdVisibilityChanged(boolean visible) {
    }

    default void onFeedAdLoadSuccess(List<TTFeedAd> feedAds) {
    }

    default void onFail() {
    }

    default void goToNextPage(BaseActivity activity, Class payActivityClass) {
    }

    @Override
    default void onListLoaded(List resultList) {
        // Null and empty both count as a failure. An implementer gets onFail and never an empty
        // list.
        if (resultList == null || resultList.isEmpty()) onFail();
        else onFeedAdLoadSuccess(resultList);
    }
}
