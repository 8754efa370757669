package task;

import android.content.Context;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

import app.ad.PermissionDialogHelper;

import com.bravotor.lib_base.base.MineTokenListener;
import com.bravotor.lib_base.base.VipPayTokenListener;
import com.bravotor.lib_base.config.MyBaseConfig;
import com.umeng.umverify.UMVerifyHelper;

/**
 * Posts a one-click login token with the app key and verify id to Umeng's login-quality service
 * and logs the score, on its own thread. Mode 1: the mine page (MineTokenListener); mode 2: the
 * pay page (VipPayTokenListener). The main page's twin is tasks.TokenUploadRunnable mode 1.
 */
public final class TokenTask implements Runnable {
    public final Object target;
    public final String token;
    public final int mode;

    public TokenTask(Object target, String token, int mode) {
        this.target = target;
        this.token = token;
        this.mode = mode;
    }

    @Override
    public void run() {
        Context context;
        UMVerifyHelper helper;
        if (mode == 1) {
            MineTokenListener listener = (MineTokenListener) target;
            context = listener.fragment.activity;
            helper = listener.fragment.verifyHelper;
        } else {
            VipPayTokenListener listener = (VipPayTokenListener) target;
            context = listener.activity;
            helper = listener.activity.verifyHelper;
        }
        JSONObject request = new JSONObject();
        try {
            request.putOpt("token", token);
            request.putOpt("appkey", MyBaseConfig.getUmengAppKey());
            request.putOpt("verifyId", helper.getVerifyId(context));
        } catch (JSONException e) {
            return;
        }
        String score = PermissionDialogHelper.postJsonForBody(request);
        Log.d("robin", "友盟 获取登录质量分" + score);
    }
}
