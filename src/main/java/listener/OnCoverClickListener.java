package listener;

/**
 * Click callback for the full-screen theme cover list; ThemeCoverFullAdapter.setListener takes
 * one and, as the adapter stands, ignores it.
 */
public interface OnCoverClickListener {
}
