package app.anim;

/** Enter and exit animation resources of a picker window, for its first and second transition. */
public class WindowAnimStyle {
    public int enterAnim;
    public int exitAnim;
    /**
     * These are used for the second transition; the first two fields are for the first.
     */
    public int secondEnterAnim;
    public int secondExitAnim;
}
