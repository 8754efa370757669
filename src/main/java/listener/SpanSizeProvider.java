package listener;

import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.listener.GridSpanSizeLookup;

/**
 * Grid span size by adapter position; the adapter's span lookup hands it the position only.
 */
public interface SpanSizeProvider extends GridSpanSizeLookup {

    int getSpanSize(int position);

    @Override
    default int getSpanSize(GridLayoutManager gridLayoutManager, int viewType, int position) {
        // Bridges the library's three-argument lookup by dropping the manager and viewType, so the
        // span depends on position only.
        return getSpanSize(position);
    }
}
