package app.ui;

import com.bravotor.lib_base.R;

/**
 * ~~~~~对话框样式id存档~~~~~
 */
public interface DialogIds {

    /**
     * 从底部弹出的对话框动画
     */
    int BOTTOM_ANIM_STYLE = R.style.base_BottomAnimStyle;
}
