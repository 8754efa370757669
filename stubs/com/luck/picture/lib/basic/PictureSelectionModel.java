// Stand-in for PictureSelector's PictureSelectionModel: holds the options of one pick request and opens the picker.
package com.luck.picture.lib.basic;

import com.luck.picture.lib.config.PictureSelectionConfig;

import app.picker2.MediaSelectCallback;

public final class PictureSelectionModel {
    public final PictureSelectionConfig config = new PictureSelectionConfig();
    private final PictureSelector selector;

    PictureSelectionModel(PictureSelector selector) {
        this.selector = selector;
    }

    /** Shows the picker over the activity; the callback gets an ArrayList of LocalMedia, or onCancel(). */
    public void forResult(MediaSelectCallback callback) {
        PictureCommonFragment fragment = new PictureCommonFragment();
        fragment.config = config;
        fragment.callback = callback;
        // Adds a fragment here; the library starts its own activity.
        selector.activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, fragment, PictureCommonFragment.TAG)
                .commitAllowingStateLoss();
    }
}
