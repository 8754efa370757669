/*
 * Supplies a BaseActivity of any type, and the result may be null.
 */
package app.ui;

import androidx.annotation.Nullable;

import com.bravotor.lib_base.base.BaseActivity;

public interface ActivityProvider {
    @Nullable
    BaseActivity<?> getActivity();
}
