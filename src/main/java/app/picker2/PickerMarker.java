/*
 * Empty marker interface that declares no methods at all.
 */
package app.picker2;

public interface PickerMarker {
}
