// Stand-in for PictureSelector's entry point: PictureSelector.create(activity).openGallery() starts a request to pick images.
package com.luck.picture.lib.basic;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

public final class PictureSelector {
    final FragmentActivity activity;

    private PictureSelector(FragmentActivity activity) {
        this.activity = activity;
    }

    /** The picker opens over this activity's content, so it must be a FragmentActivity (AppCompatActivity). */
    public static PictureSelector create(Activity activity) {
        if (!(activity instanceof FragmentActivity)) {
            throw new IllegalArgumentException("PictureSelector needs a FragmentActivity, got " + activity);
        }
        return new PictureSelector((FragmentActivity) activity);
    }

    public PictureSelectionModel openGallery() {
        return new PictureSelectionModel(this);
    }
}
