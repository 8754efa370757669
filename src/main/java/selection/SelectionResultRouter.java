package selection;

import com.bravotor.windchimeswidget.ui.component.EditLayersImageGroupView;
import com.bravotor.windchimeswidget.ui.component.LayersImageGroupBean;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;

import app.picker2.MediaSelectCallback;

/**
 * Picker result for an image group's empty "add" slot (ViewCallbackRouter kind 21): the first
 * picked image fills that slot, the count goes up, a new empty slot is put at the head while free
 * slots remain, and the group's images are saved into the widget config.
 */
public final class SelectionResultRouter implements MediaSelectCallback {
    public final EditLayersImageGroupView view;
    public final LayersImageGroupBean slot;
    public final int kind;
    public final boolean flag;

    public SelectionResultRouter(EditLayersImageGroupView view, LayersImageGroupBean slot, int kind, boolean flag) {
        this.view = view;
        this.slot = slot;
        this.kind = kind;
        this.flag = flag;
    }

    @Override
    public void onCancel() {
    }

    /**
     * The order matters. The path is stored before the count goes up, and the adapter redraws with
     * both. The empty slot is refreshed after the count, so it sees whether free slots remain. The
     * save comes last, so it includes the new path.
     */
    @Override
    public void onSelected(ArrayList result) {
        // A cancelled or empty pick changes nothing. Only the first selected item is used.
        if (result == null || result.isEmpty()) {
            return;
        }
        // The first item is cast without a check, so a result of another type throws here.
        slot.filePath = ((LocalMedia) result.get(0)).getAvailablePath();
        view.imageCount++;
        view.imageAdapter.notifyDataSetChanged();
        view.refreshEmptySlot();
        view.saveSelectedImages();
    }
}
