/*
 * Fetches the quick-start app list from the server and stores it in the local database. The static
 * getLaunchAppList binds the request to the application lifecycle, so no screen closing cancels
 * it. A successful, non-empty list is written through the launch-app helper. Nothing is returned,
 * so callers see the result only through the database.
 */
package com.bravotor.windchimeswidget.data.net.api;

import android.util.Log;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.hjq.http.EasyHttp;
import com.hjq.http.config.IRequestApi;
import com.hjq.http.lifecycle.ApplicationLifecycle;
import com.hjq.http.lifecycle.HttpLifecycleManager;
import com.hjq.http.listener.OnHttpListener;
import com.hjq.http.request.GetRequest;
import com.bravotor.windchimeswidget.data.db.MyAppDatabase;
import com.bravotor.windchimeswidget.data.db.xdo.AppQuickStartVO;

import java.util.List;

import lombok.EqualsAndHashCode;
import lombok.ToString;

@EqualsAndHashCode
@ToString
public class GetLaunchAppListApi implements IRequestApi {

    @Override
    public  @NonNull
    String getApi() {
        return "/app/common/listQuickStart";
    }


    public static void getLaunchAppList() {
        GetLaunchAppListApi launchAppList = new GetLaunchAppListApi();
        HttpLifecycleManager.register(ApplicationLifecycle.getInstance());
        // Cancelling by the same tag first drops any still-pending earlier call, so repeated calls
        // leave only one request in flight.
        EasyHttp.cancelByTag("TAG_GET_LAUNCH_APP_LIST");
        GetRequest getRequest = EasyHttp.get(ApplicationLifecycle.getInstance())
                .delay(0)
                .tag("TAG_GET_LAUNCH_APP_LIST")
                .api(launchAppList);

        getRequest.request(new OnHttpListener<BaseRespVO<List<AppQuickStartVO>>>() {

            @Override
            public void onHttpSuccess(@NonNull BaseRespVO<List<AppQuickStartVO>> result, boolean fromCache) {
                // Defers to the interface default, which routes cached and fresh replies alike to
                // the one-argument method below.
                OnHttpListener.super.onHttpSuccess(result, fromCache);
            }

            @Override
            public void onHttpSuccess(@NonNull BaseRespVO<List<AppQuickStartVO>> result) {
                // Only replace the stored list when the server returned a non-empty one
                if (result.getCode().equals(200) && result.getData() != null && !result.getData().isEmpty()) {
                    Log.d("GetLaunchAppListApi", "onHttpSuccess: "+new Gson().toJson(result));
                    // Swaps the stored list for the server's whole list.
                    MyAppDatabase.getInstance().getLaunchAppHelper().replaceAllUsers(result.getData());
                }
            }

            // Errors are swallowed, and the stored list is left as it was.
            @Override
            public void onHttpFail(@NonNull Throwable throwable) {

            }

        });
    }

}
