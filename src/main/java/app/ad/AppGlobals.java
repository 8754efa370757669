package app.ad;

public abstract class AppGlobals {
  /**
   * One shared tracker; its listener list is static in any case.
   */
  public static final ActivityTracker tracker = new ActivityTracker();
}
