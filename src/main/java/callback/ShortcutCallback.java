package callback;

/**
 * Told by OpenShortcutsDialog once the theme's icon shortcuts were added, so the caller can mark
 * the icon item as used; callers with nothing to update keep the empty default.
 */
public interface ShortcutCallback {
    /**
     * This is called after the shortcuts are added. By default it does nothing.
     */
    default void updateButtonState() {
    }
}
