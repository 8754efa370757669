/*
 * Callback that receives a loaded result list as a raw List.
 */
package app.picker2;

import java.util.List;

public interface ListCallback {
  void onListLoaded(List resultList);
}
