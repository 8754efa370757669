/*
 * Callback reporting either cancellation or a raw ArrayList of selected results.
 */
package app.picker2;

import java.util.ArrayList;

public interface MediaSelectCallback {
    void onCancel();

    void onSelected(ArrayList result);
}
