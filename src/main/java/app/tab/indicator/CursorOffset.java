package app.tab.indicator;

/**
 * Mutable pair of floats, width and offset, both starting at zero.
 */
public final class CursorOffset {
    public float width = 0.0f;
    public float offset = 0.0f;
}
