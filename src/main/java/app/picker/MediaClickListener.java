/*
 * One click listener class serves two picker screens, with the constructor that ran choosing kind.
 * Kind 0 wraps a preview fragment and calls its i() when the g.l0 list is non-empty. Kind 1 wraps
 * a media grid holder and passes the item and its selected state to the owning fragment's f. When
 * f returns 0 it plays the modal-in animation and an optional scale pulse. For any result other
 * than -1 it calls holder.d with holder.b(media).
 */
package app.picker;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import app.holder.MediaItemListener;
import app.identifier.ServerEnvironmentConfig;

import com.luck.picture.lib.PictureSelectorFragment;
import com.luck.picture.lib.PictureSelectorPreviewFragment;
import com.luck.picture.lib.R;
import com.luck.picture.lib.adapter.holder.BaseRecyclerMediaHolder;
import com.luck.picture.lib.basic.PictureCommonFragment;
import com.luck.picture.lib.entity.LocalMedia;

public final class MediaClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object payload;

    public MediaClickListener(BaseRecyclerMediaHolder holder, int index, LocalMedia media) {
        this.kind = 1;
        this.target = holder;
        this.payload = media;
    }

    /**
     * config must be non-null, because onClick calls getClass on it and that throws
     * NullPointerException for null.
     */
    public MediaClickListener(PictureSelectorPreviewFragment fragment, ServerEnvironmentConfig config) {
        this.kind = 0;
        this.target = fragment;
        this.payload = config;
    }

    @Override
    public final void onClick(View view) {
        int i = 0;
        Object payload = this.payload;
        Object target = this.target;
        switch (kind) {
            case 0: {
                ((ServerEnvironmentConfig) payload).getClass();
                PictureCommonFragment fragment = (PictureSelectorPreviewFragment) target;
                // i becomes 1 when fragment.g.l0 holds at least one entry, so an empty list makes
                // the click do nothing.
                i = fragment.g.l0.size() > 0 ? 1 : 0;
                fragment.g.getClass();
                if (i != 0) {
                    fragment.i();
                }
                return;
            }
            default: {
                BaseRecyclerMediaHolder holder = (BaseRecyclerMediaHolder) target;
                MediaItemListener listener = holder.k;
                if (listener != null) {
                    View itemView = holder.c;
                    MediaHolderCallback callback = (MediaHolderCallback) listener;
                    // The selection state is read before f runs, so f receives the state the cell
                    // had at click time.
                    boolean selected = itemView.isSelected();
                    PictureSelectorFragment fragment = callback.fragment;
                    LocalMedia media = (LocalMedia) payload;
                    int result = fragment.f(media, selected);
                    if (result == 0) {
                        fragment.g.getClass();
                        Animation animation = AnimationUtils.loadAnimation(fragment.getContext(), R.anim.ps_anim_modal_in);
                        // The animation length goes into the static PictureSelectorFragment.B,
                        // shared by all fragment instances.
                        PictureSelectorFragment.B = (int) animation.getDuration();
                        itemView.startAnimation(animation);
                    }
                    // Result -1 skips the holder update below; 0 may add the pulse first, and any
                    // other value goes straight to the update.
                    if (result != -1) {
                        if (result == 0) {
                            if (holder.f.Z) {
                                ImageView imageView = holder.b_3;
                                // Scales the image up by 5% and back over 250 ms at a constant
                                // rate, only when holder.f.Z is true.
                                AnimatorSet set = new AnimatorSet();
                                set.playTogether(
                                        ObjectAnimator.ofFloat(imageView, "scaleX", 1.0f, 1.05f, 1.0f),
                                        ObjectAnimator.ofFloat(imageView, "scaleY", 1.0f, 1.05f, 1.0f)
                                );
                                set.setDuration(250L);
                                set.setInterpolator(new LinearInterpolator());
                                set.start();
                            }
                        } else if (result == 1 && holder.f.Z) {
                        }
                        holder.d(holder.b(media));
                    }
                }
                return;
            }
        }
    }
}
