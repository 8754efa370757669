/*
 * Single-method callback that hands a SmartRefreshLayout to onRefresh.
 */
package refresh;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public interface RefreshListener {
    void onRefresh(SmartRefreshLayout refreshLayout);
}
