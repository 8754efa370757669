/*
 * Permission-request dialog that shows a fixed title, the caller's message and an optional list of
 * permission names. On confirm it asks the splash listener's activity to request permissions, then
 * dismisses itself. The public fields message, permissions and permissionRequester are read when
 * initView and onSingleClick run.
 */
package com.bravotor.lib_base.dialog;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;

import com.bravotor.lib_base.R;
import com.bravotor.lib_base.base.BaseDialog;
import com.bravotor.lib_base.base.SplashPermissionListener;
import com.bravotor.lib_base.config.PermissionCode;
import com.bravotor.lib_base.databinding.BaseDialogRequestPermissionsBinding;

/**
 * 权限申请弹窗
 */
public class RequestPermissionsDialog extends BaseDialog<BaseDialogRequestPermissionsBinding> {
    public String message;

    public String[] permissions;

    /**
     * When this is null, the right button does nothing at all, not even dismiss.
     */
    public SplashPermissionListener permissionRequester;

    public RequestPermissionsDialog(Activity activity) {
        super(activity);
    }

    @Override
    public final int getWidth() {
        // The dimension resource is already in pixels, and the cast drops any fraction.
        return (int) getContext().getResources().getDimension(R.dimen.base_dp_239);
    }

    @Override
    public final BaseDialogRequestPermissionsBinding inflateBinding(LayoutInflater layoutInflater) {
        return BaseDialogRequestPermissionsBinding.inflate(layoutInflater);
    }

    @Override
    public final void initView() {
        binding.tvInfoTitle.setText("权限申请");
        binding.tvInfoContent.setText(message);
        if (permissions == null || permissions.length == 0) {
            binding.tvInfoHint.setVisibility(View.GONE);
        } else {
            StringBuilder stringBuilder = new StringBuilder();
            // Each name gets its own line, so {A, B} becomes A, newline, B, newline, ending with a
            // trailing newline.
            for (String permission : permissions) {
                stringBuilder.append(permission)
                        .append("\n");
            }
            binding.tvInfoHint.setVisibility(View.VISIBLE);
            binding.tvInfoHint.setText(stringBuilder);
        }
        // Both buttons go through the listener throttled at 800 and land in onSingleClick.
        setOnViewClickListener(800, binding.btnLeft, binding.btnRight);
    }

    @Override
    public final void onSingleClick(View view) {
        if (binding.btnLeft == view) {
            dismiss();
        } else if (binding.btnRight == view) {
            if (permissionRequester == null) return;
            // Asks with a fixed rationale text and INIT_NECESSARY_CODE, then dismisses.
            permissionRequester.activity.requestPermissions("程序启动,需要开启电话权限",
                    PermissionCode.INIT_NECESSARY_CODE);
            dismiss();
        }
    }
}
