/*
 * Callback that receives a GeneralInfoDialog together with the view that was clicked in it.
 */
package com.bravotor.lib_base.dialog;

import android.view.View;

public interface GeneralInfoDialogCallback {
    void onInfoClick(GeneralInfoDialog dialog, View view);
}
