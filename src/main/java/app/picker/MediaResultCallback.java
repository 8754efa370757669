/*
 * Handles results of system picker launches for PictureSelectorSystemFragment, with kind choosing
 * how the result is read. Kinds 0 and 2 take a single Uri and build a LocalMedia with fragment.e.
 * They call i() if fragment.f returns 0 for it, and w() otherwise. Kind 1 and any other kind take
 * a List of Uri, add a LocalMedia for each to fragment.g.l0 and call i(). A null or empty result
 * always leads to w().
 */
package app.picker;

import android.net.Uri;

import androidx.activity.result.ActivityResultCallback;

import com.luck.picture.lib.PictureSelectorSystemFragment;
import com.luck.picture.lib.basic.PictureCommonFragment;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

import app.util.TextUtil;

public final class MediaResultCallback implements ActivityResultCallback {
    public final int kind;
    public final PictureSelectorSystemFragment fragment;

    public MediaResultCallback(PictureSelectorSystemFragment fragment, int i) {
        this.kind = i;
        this.fragment = fragment;
    }

    @Override
    public final void onActivityResult(Object result) {
        switch (kind) {
            case 0: {
                Uri uri = (Uri) result;
                PictureCommonFragment fragment = this.fragment;
                if (uri != null) {
                    LocalMedia media = fragment.e(uri.toString());
                    // media.b is replaced by media.c unless TextUtil.usePrimaryPath() is true, in
                    // which case it keeps its own value.
                    media.b = TextUtil.usePrimaryPath() ? media.b : media.c;
                    if (fragment.f(media, false) == 0) {
                        fragment.i();
                        return;
                    }
                    fragment.w();
                    return;
                }
                fragment.w();
                return;
            }
            case 1: {
                List list = (List) result;
                PictureCommonFragment fragment = this.fragment;
                if (list != null && list.size() != 0) {
                    // Unlike the single-Uri kinds, each entry is added to g.l0 directly without
                    // passing through f. A non-Uri element throws ClassCastException and a null
                    // one throws NullPointerException, leaving earlier items already added.
                    for (int i = 0; i < list.size(); i++) {
                        LocalMedia media = fragment.e(((Uri) list.get(i)).toString());
                        media.b = TextUtil.usePrimaryPath() ? media.b : media.c;
                        fragment.g.l0.add(media);
                    }
                    fragment.i();
                    return;
                }
                fragment.w();
                return;
            }
            case 2: {
                Uri uri = (Uri) result;
                PictureCommonFragment fragment = this.fragment;
                if (uri != null) {
                    LocalMedia media = fragment.e(uri.toString());
                    media.b = TextUtil.usePrimaryPath() ? media.b : media.c;
                    if (fragment.f(media, false) == 0) {
                        fragment.i();
                        return;
                    }
                    fragment.w();
                    return;
                }
                fragment.w();
                return;
            }
            default: {
                // Same list handling as kind 1, reached by every kind other than 0, 1 and 2.
                List list = (List) result;
                PictureCommonFragment fragment = this.fragment;
                if (list != null && list.size() != 0) {
                    for (int i = 0; i < list.size(); i++) {
                        LocalMedia media = fragment.e(((Uri) list.get(i)).toString());
                        media.b = TextUtil.usePrimaryPath() ? media.b : media.c;
                        fragment.g.l0.add(media);
                    }
                    fragment.i();
                    return;
                }
                fragment.w();
                return;
            }
        }
    }
}
