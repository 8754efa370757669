// Stand-in for PictureSelector's album popup status listener: told when the album popup opens and closes.
package com.luck.picture.lib.interfaces;

public interface OnPopupWindowStatusListener {
    void onShow();

    void onHide();
}
