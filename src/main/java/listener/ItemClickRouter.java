package listener;

import android.view.View;

import com.bravotor.windchimeswidget.data.db.xdo.WidgetConfigDO;
import com.bravotor.windchimeswidget.ui.activity.select_widget.BaseSelectWidgetActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

/**
 * Item click of the widget pickers: kind tells which picker (0 2*1, 1 2*2, 2 3*3, 3 4*2, 4 4*4,
 * 5 4*6, 6 5*5); each one saves the tapped record as the widget's config.
 */
public final class ItemClickRouter implements OnItemClickListener {

    public final BaseSelectWidgetActivity activity;
    public final int kind;

    public ItemClickRouter(BaseSelectWidgetActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // The adapter is the picker's list adapter, so the position indexes its records.
        activity.saveWidgetConfig((WidgetConfigDO) adapter.getData().get(position));
    }
}
