/*
 * Holds the process-wide ActivityTracker and a singleton instance as static fields.
 */
package app.ad;

public final class AppGlobals {
  public static final AppGlobals INSTANCE = new AppGlobals();

  public static final ActivityTracker tracker = new ActivityTracker();
}
