/*
 * Handles the phone-login response for PhoneCodeLoginDialog. A reply with code 200 stores the
 * returned token, refreshes the screen that opened the dialog through the dialog's loginCallback,
 * and dismisses the dialog. Any other code shows the server message and leaves the dialog open so
 * the user can try again. A failed request is only logged, and the dialog stays as it was.
 */
package com.bravotor.lib_base.dialog;

import android.util.Log;

import androidx.annotation.NonNull;

import app.ad.ToastUtil;

import com.hjq.http.listener.OnHttpListener;
import com.bravotor.lib_base.base.BaseMainActivity;
import com.bravotor.lib_base.base.BaseVipPayActivity;
import com.bravotor.lib_base.base.MinePreLoginListener;
import com.bravotor.lib_base.base.MineTokenListener;
import com.bravotor.lib_base.base.OneClickLoginListener;
import com.bravotor.lib_base.base.PhoneCodeLoginCallback;
import com.bravotor.lib_base.base.PreLoginListener;
import com.bravotor.lib_base.base.VerifyTokenListener;
import com.bravotor.lib_base.base.VipPayTokenListener;
import com.bravotor.lib_base.config.MyBaseConfig;
import com.bravotor.lib_base.data.net.api.PostPhoneLoginApi;
import com.bravotor.windchimeswidget.ui.activity.MainActivity;
import com.bravotor.windchimeswidget.ui.activity.VipPayActivity;
import com.bravotor.windchimeswidget.ui.fragment.MineFragment;

import java.util.Objects;

class PhoneLoginCallback implements OnHttpListener<PostPhoneLoginApi.PostPhoneLoginBean> {

    final private PhoneCodeLoginDialog dialog;

    public PhoneLoginCallback(PhoneCodeLoginDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onHttpSuccess(@NonNull PostPhoneLoginApi.PostPhoneLoginBean result) {
        // Objects.equals compares by value, so this also works if the code is a boxed Integer, and
        // a null code goes to the message branch.
        if (Objects.equals(result.getCode(), 200)) {
            // The token is saved before any screen is asked to refresh below.
            MyBaseConfig.setUserToken(result.getToken());
            Log.d("PhoneCodeLoginDialog", "onPhoneLoginConfig 接口请求成功：" + result.getCode());
            PhoneCodeLoginCallback loginCallback = dialog.loginCallback;
            if (loginCallback != null) {
                // notify whichever screen opened the dialog that the login state changed
                switch (loginCallback.kind) {
                    // kind and target must agree: each case casts target to a fixed type, so a
                    // mismatched pair throws ClassCastException here. Cases 0 to 2 refresh the
                    // main activity's VIP status, 3 to 5 reload the mine fragment's user info, and
                    // 6, 7 and default refresh the VIP pay activity.
                    case 0:
                        BaseMainActivity.refreshVipStatus((MainActivity) loginCallback.target, 1);
                        break;
                    case 1:
                        BaseMainActivity.refreshVipStatus(((PreLoginListener) loginCallback.target).activity, 1);
                        break;
                    case 2:
                        BaseMainActivity.refreshVipStatus(((OneClickLoginListener) loginCallback.target).activity, 1);
                        break;
                    case 3:
                        ((MineFragment) loginCallback.target).fetchUserInfo(1);
                        break;
                    case 4:
                        ((MinePreLoginListener) loginCallback.target).fragment.fetchUserInfo(1);
                        break;
                    case 5:
                        ((MineTokenListener) loginCallback.target).fragment.fetchUserInfo(1);
                        break;
                    case 6:
                        BaseVipPayActivity.refreshUserInfo((VipPayActivity) loginCallback.target, 1);
                        break;
                    case 7:
                        BaseVipPayActivity.refreshUserInfo(((VipPayTokenListener) loginCallback.target).activity, 1);
                        break;
                    // Any kind outside 0 to 7 lands here, so target must then be a
                    // VerifyTokenListener.
                    default:
                        BaseVipPayActivity.refreshUserInfo(((VerifyTokenListener) loginCallback.target).activity, 1);
                        break;
                }
            }
            // Dismissed only on success, and only after the opening screen has been notified.
            dialog.dismiss();
        } else {
            ToastUtil.show(result.getMsg());
        }
    }

    @Override
    public void onHttpFail(@NonNull Throwable throwable) {
        // Only logs; canRequestCode and the entered values are left unchanged, so tapping login
        // again resends the same request.
        logging.AppLogger.logFailure(throwable,
                new StringBuilder("onPhoneLoginConfig 接口请求失败："),
                "PhoneCodeLoginDialog");
    }
}
