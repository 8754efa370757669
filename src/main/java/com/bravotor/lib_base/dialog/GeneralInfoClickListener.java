/*
 * Click listener that passes every tap on a view to its GeneralInfoDialog's throttled click
 * handler, with a throttle value of 800.
 */
package com.bravotor.lib_base.dialog;

import android.view.View;

public final class GeneralInfoClickListener implements View.OnClickListener {

    public final int type;
    public final GeneralInfoDialog dialog;

    public  GeneralInfoClickListener(GeneralInfoDialog generalInfoDialog, int type) {
        this.type = type;
        this.dialog = generalInfoDialog;
    }

    @Override
    public final void onClick(View view) {
        GeneralInfoDialog gid = this.dialog;
        gid.handleThrottledClick(800, view);
    }
}
