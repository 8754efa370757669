// Stand-in for PictureSelector's ImageEngine: the app's hook that loads one image (a content:// URI string) into the picker's grid and album covers.
package com.luck.picture.lib.engine;

import android.content.Context;
import android.widget.ImageView;

public interface ImageEngine {
    void loadGridImage(Context context, String url, ImageView imageView);
}
