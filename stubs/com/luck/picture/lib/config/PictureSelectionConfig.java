// Stand-in for PictureSelector's PictureSelectionConfig: the options the app sets before picking images.
package com.luck.picture.lib.config;

import com.luck.picture.lib.engine.CropEngine;
import com.luck.picture.lib.entity.LocalMediaFolder;

public class PictureSelectionConfig {
    /** 1 = single pick (a tap returns at once), 2 = multiple picks confirmed with a button. */
    public int selectionMode = 2;
    public int maxSelectNum = 9;
    public int minSelectNum = 1;
    /** false leaves image/webp files out of the query. */
    public boolean enableWebp = true;
    /** When set, each picked image is handed to it before the result is delivered. */
    public CropEngine cropEngine;
    /** The album the app's own picker screen shows; kept here by the app. */
    public LocalMediaFolder currentFolder;
}
