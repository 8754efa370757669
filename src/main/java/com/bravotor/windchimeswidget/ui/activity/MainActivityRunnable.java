/*
 * A single Runnable type whose mode picks the task run against MainActivity: 0 loads fonts, 1
 * shows the ad_widget_5 ad, 2 shows the ad_widget_2 ad, and any other value animates the free-ad
 * banner. Each ad path passes a MainRootProvider and a MainAdListener built with the same index, 0
 * for the widget ad and 1 for the hot-start ad.
 */
package com.bravotor.windchimeswidget.ui.activity;

import android.animation.ObjectAnimator;
import android.util.Log;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import b6.AdManager;
import com.bravotor.lib_base.config.MyBaseConfig;
import com.bravotor.windchimeswidget.databinding.ActivityMainBinding;
import com.bravotor.windchimeswidget.utils.FontsUtilsHolder;

public final class MainActivityRunnable implements Runnable {
	public final int mode;
	public final MainActivity activity;

	public MainActivityRunnable(MainActivity activity, int mode) {
		this.mode = mode;
		this.activity = activity;
	}

	@Override
	public void run() {
		switch (mode) {
			case 0:
				initFonts();
				break;
			case 1:
				showWidgetAd();
				break;
			case 2:
				showSplashAd();
				break;
			default:
				animateBottomBar();
				break;
		}
	}

	private void showSplashAd() {
		Log.e("BaseMainActivity", "Main页面 生命周期 热启动 开屏广告");
		AdManager.INSTANCE.showAd("ad_widget_2",
			new MainRootProvider(activity, 1),
			new MainAdListener(activity, 1)
		);
	}

	final void initFonts() {
		FontsUtilsHolder.fontsUtils.initFonts(activity);
	}

	final void showWidgetAd() {
		AdManager.INSTANCE.showAd("ad_widget_5",
			new MainRootProvider(activity, 0),
			new MainAdListener(activity, 0)
		);
	}

	final void animateBottomBar() {
		ActivityMainBinding binding = (ActivityMainBinding) activity.binding;
		// The banner slides only when the current page is not 3 and the user is not VIP. Otherwise
		// it is hidden at once without animation.
		if (activity.currentPage != 3 && !MyBaseConfig.isVipUser()) {
			// Animates from the banner's current translationY to the activity's bottomTranslationY
			// over 500 ms and slows toward the end. MainAnimatorListener with index 1 receives the
			// animation events.
			ObjectAnimator animator = ObjectAnimator.ofFloat(binding.ivIndexFreeAdBanner, "translationY",
				binding.ivIndexFreeAdBanner.getTranslationY(), activity.bottomTranslationY);
			animator.setDuration(500);
			DecelerateInterpolator interpolator = new DecelerateInterpolator();
			animator.setInterpolator(interpolator);
			animator.addListener(new MainAnimatorListener(activity, 1));
			animator.start();
		} else {
			binding.ivIndexFreeAdBanner.setVisibility(View.GONE);
		}
	}
}
