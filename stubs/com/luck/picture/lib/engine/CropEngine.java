// Stand-in for PictureSelector's CropEngine: the app's hook that crops one picked image from srcUri into destUri.
package com.luck.picture.lib.engine;

import android.net.Uri;

import com.luck.picture.lib.basic.PictureCommonFragment;

public interface CropEngine {
    /** Must end with a crop result sent to fragment.onActivityResult (UCrop.start does this). */
    void onStartCrop(PictureCommonFragment fragment, Uri srcUri, Uri destUri);
}
