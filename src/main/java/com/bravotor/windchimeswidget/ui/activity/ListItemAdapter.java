package com.bravotor.windchimeswidget.ui.activity;

import java.util.List;

import adapters.ListAdapterBase;

/**
 * 列表 item 的适配器
 */
public final class ListItemAdapter extends ListAdapterBase {
    public final ThemeDetailDataCallback owner;

    /**
     * The list is passed to the base adapter as is.
     */
    public ListItemAdapter(ThemeDetailDataCallback owner, List dataList) {
        super(dataList);
        this.owner = owner;
    }
}
