package listener;

/**
 * Fixed span sizes of the widget lists on a 12-column grid; kind names the list. Widgets up to
 * 3 cells wide take half a row, 4-wide ones (4×2, 4×4, 4×6 and the 5×5 slot) the whole row.
 * Kinds 5 and 6: MyWidgetListFragment's small (10, 20) and large (30, 40, 50) sizes;
 * 7 to 15: the launcher pickers SelectWidget11, 12, 21, 22, 33, 42, 44, 46 and 55.
 */
public final class GridSpanLookup implements SpanSizeProvider {
    public final int kind;

    public GridSpanLookup(int kind) {
        this.kind = kind;
    }

    @Override
    public int getSpanSize(int position) {
        // Half of a 12-span row is 6. Only kinds 5 and 7 to 11 get it, and every other kind takes
        // the full 12. Position is ignored, so all items of one list share a span.
        switch (this.kind) {
            case 5:
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
                return 6;
            default:
                return 12;
        }
    }
}
