/*
 * Tells the splash activity held by the VestConfigCallback that it is ready, after logging an
 * offline-mode message.
 */
package com.bravotor.lib_base.base;

import android.util.Log;

public final class SplashOfflineTask implements Runnable{

        public final VestConfigCallback initHelper;

        public SplashOfflineTask(VestConfigCallback initHelper) {
            this.initHelper = initHelper;
        }

        @Override
        public final void run() {
            Log.e("测试跳转首页", "测试跳转首页 initVestConfig isNetworkOfflineMode");
            this.initHelper.activity.onSplashReady();
        }
}
