// Stand-in for PictureSelector's OnQueryAllAlbumListener: receives every album found in MediaStore.Images.
package com.luck.picture.lib.interfaces;

import com.luck.picture.lib.entity.LocalMediaFolder;

import java.util.List;

public interface OnQueryAllAlbumListener {
    void onAlbumsLoaded(List<LocalMediaFolder> albums);
}
