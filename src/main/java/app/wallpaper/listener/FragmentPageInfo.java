package app.wallpaper.listener;

/**
 * One page of MyWidgetActivity's pager: its tab title and the widget size it lists (10 to 50).
 */
public final class FragmentPageInfo {
    public final String pageTitle;
    /**
     * This is 10 to 50, the size of widget the page lists.
     */
    public final int widgetSize;

    public FragmentPageInfo(String pageTitle, int widgetSize) {
        this.pageTitle = pageTitle;
        this.widgetSize = widgetSize;
    }
}
