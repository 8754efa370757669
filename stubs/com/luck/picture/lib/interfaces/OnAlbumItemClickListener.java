// Stand-in for PictureSelector's OnAlbumItemClickListener: told which album was tapped in the album popup.
package com.luck.picture.lib.interfaces;

import com.luck.picture.lib.entity.LocalMediaFolder;

public interface OnAlbumItemClickListener {
    void onAlbumSelected(LocalMediaFolder folder);
}
