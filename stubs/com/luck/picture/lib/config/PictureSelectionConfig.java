// Stand-in for PictureSelector's PictureSelectionConfig: the options the app sets before picking images.
package com.luck.picture.lib.config;

import com.luck.picture.lib.engine.CropEngine;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.entity.LocalMediaFolder;

public class PictureSelectionConfig {
    /** 1 = single pick (a tap returns at once), 2 = multiple picks confirmed with a button. */
    public int selectionMode = 2;
    public int maxSelectNum = 9;
    public int minSelectNum = 1;
    /** false leaves image/webp files out of the query. */
    public boolean enableWebp = true;
    /** When set (and enableCrop is on), each picked image is handed to it before the result is delivered. */
    public CropEngine cropEngine;
    /** false skips the crop engine: the picked images are delivered as they are. */
    public boolean enableCrop = true;
    /** When set, the picker's grid and the album list's covers load through it (else through Glide). */
    public ImageEngine imageEngine;
    /** A camera cell at the head of the grid; this stand-in has no camera, so it shows none either way. */
    public boolean displayCamera = true;
    /**
     * Kept as the app sets them for its own photo screen (SelectPhotoActivity), which draws its own
     * grid, preview and check marks; the stand-in's loader and album list do not read them.
     */
    public boolean enablePreview, enableClick, isMultiSelect, isCompress, isOriginalAllowed;
    /** The album the app's own picker screen shows; kept here by the app. */
    public LocalMediaFolder currentFolder;
}
