/*
 * Opens the category screen when an item in the top category strip is tapped, passing that
 * category's id and name as intent extras.
 */
package com.bravotor.windchimeswidget.ui.fragment;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.bravotor.windchimeswidget.data.net.api.GetWidgetClassifyConfig;
import com.bravotor.windchimeswidget.ui.activity.WidgetClassifyActivity;

import com.chad.library.adapter.base.listener.OnItemClickListener;

public final class WidgetClassifyClickListener implements OnItemClickListener {
    public final WidgetFragment fragment;

    public WidgetClassifyClickListener(WidgetFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        WidgetFragment widgetFragment = this.fragment;
        // The item is read from the fragment's topClassifyAdapter, not from the adapter passed in,
        // so this listener only works when attached to that adapter, and the position must be
        // inside its data.
        GetWidgetClassifyConfig.GetWidgetClassifyConfigDTO.TopListDTO item = (GetWidgetClassifyConfig.GetWidgetClassifyConfigDTO.TopListDTO) widgetFragment.topClassifyAdapter.getData().get(position);
        // A null entry in the adapter data is skipped and nothing opens.
        if (item == null) {
            return;
        }
        Intent intent = new Intent(widgetFragment.getContext(), WidgetClassifyActivity.class);
        intent.putExtra("classifyId", item.getId());
        intent.putExtra("classifyName", item.getName());
        widgetFragment.startActivity(intent);
    }
}
