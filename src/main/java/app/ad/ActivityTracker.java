/*
 * Follows activity lifecycles to detect app start, return to the foreground, moving to the
 * background, and close. A map keyed by class name plus hex identity hash marks the first creation
 * and the last destruction. resumedActivity and foregroundActivity tell moves between activities
 * apart from moves to or from the background. Every callback that touches this state locks on the
 * static listeners list of weak references and skips null or cleared entries.
 */
package app.ad;

import b6.AdManager;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import androidx.collection.ArrayMap;

import com.bravotor.lib_base.config.ReportOperateTypeEnum;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;

public final class ActivityTracker implements Application.ActivityLifecycleCallbacks {
  /**
   * Entries are WeakReference objects to ActivityResumeListener instances, and the list also
   * serves as the lock for all tracker state.
   */
  public static final ArrayList listeners = new ArrayList();
  public final ArrayMap<String, Activity> activities = new ArrayMap<>();
  public Activity resumedActivity;
  public Activity foregroundActivity;

  public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    synchronized (listeners) {
      // An empty map means no activity is alive, so this creation starts the app; the start is
      // logged once per live listener.
      if (activities.isEmpty()) {
        Iterator iterator = listeners.iterator();
        while (iterator.hasNext()) {
          WeakReference reference = (WeakReference) iterator.next();
          if (reference == null || (ActivityResumeListener) reference.get() == null) continue;
          Log.i("BaseActivity", "生命周期："
                  + "onApplicationCreate");
        }
      }
      // For example, class com.a.Main with hash 0x1f3c gives the key com.a.Main1f3c.
      // onActivityDestroyed rebuilds this same key to remove the entry.
      String key = activity.getClass().getName() + Integer.toHexString(activity.hashCode());
      activities.put(key, activity);
      resumedActivity = activity;
    }
  }

  public final void onActivityStarted(Activity activity) {
    // ignore
  }

  public final void onActivityResumed(Activity activity) {
    synchronized (listeners) {
      // This is true on a cold start (create A, then resume A) and on a return from the
      // background. After A starts B, foregroundActivity is still A, so B's resume notifies no
      // one.
      if (resumedActivity == activity && foregroundActivity == null) {
        Iterator iterator = listeners.iterator();
        while (iterator.hasNext()) {
          WeakReference reference = (WeakReference) iterator.next();
          if (reference == null) continue;
          ActivityResumeListener listener = (ActivityResumeListener) reference.get();
          if (listener == null) continue;
          listener.onResumed(activity);
        }
      }
      resumedActivity = activity;
      foregroundActivity = activity;
    }
  }

  public final void onActivityPaused(Activity activity) {
    // ignore
  }

  public final void onActivityStopped(Activity activity) {
    synchronized (listeners) {
      // Stopping A after B has resumed leaves B as the foreground activity, so navigation inside
      // the app never counts as going to the background.
      if (foregroundActivity == activity) {
        foregroundActivity = null;
      }
      if (foregroundActivity == null) {
        Iterator iterator = listeners.iterator();
        while (iterator.hasNext()) {
          WeakReference reference = (WeakReference) iterator.next();
          if (reference == null || (ActivityResumeListener) reference.get() == null) continue;
          Log.i("BaseActivity", "生命周期："
                  + "onApplicationBackground");
          // The ad-showing flag and the last show event id are reset once per live listener.
          AdManager manager = AdManager.INSTANCE;
          manager.adShowing.set(false);
          manager.lastShowEventId = "";
        }
      }
    }
  }

  public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {
  }

  public final void onActivityDestroyed(Activity activity) {
    synchronized (listeners) {
      String key = activity.getClass().getName() + Integer.toHexString(activity.hashCode());
      activities.remove(key);
      if (resumedActivity == activity) {
        resumedActivity = null;
      }
      // The last activity is gone, so one AppClose growth event is reported per live listener.
      if (activities.isEmpty()) {
        Iterator iterator = listeners.iterator();
        while (iterator.hasNext()) {
          WeakReference reference = (WeakReference) iterator.next();
          if (reference == null || (ActivityResumeListener) reference.get() == null) continue;
          Log.i("BaseActivity", "生命周期："
                  + "onApplicationDestroy");
          // 记录APP退出日志事件
          ReportOperateTypeEnum rote = ReportOperateTypeEnum.AppClose;
          AdManager.reportGrowthEvent(rote, rote.name(), "退出应用");
        }
      }
    }
  }
}
