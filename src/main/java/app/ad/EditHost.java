package app.ad;

import android.view.ViewGroup;

import com.bravotor.lib_base.base.BaseActivity;

/**
 * Where an ad is shown: the host activity and, for splash and banner ads, the container view
 * (null when the point has none).
 */
public interface EditHost {
    BaseActivity getActivity();

    /**
     * This is null for points with no container. Only splash and banner ads use it.
     */
    ViewGroup getContainer();
}
