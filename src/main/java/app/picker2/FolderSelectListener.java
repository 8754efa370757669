/*
 * Callback invoked with the LocalMediaFolder that was selected.
 */
package app.picker2;

import com.luck.picture.lib.entity.LocalMediaFolder;

public interface FolderSelectListener {
    void onFolderSelected(LocalMediaFolder folder);
}
