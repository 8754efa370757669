/*
 * Adds a horizontal font picker to the layer panel. It copies every FontVO from the shared
 * FontsUtilsHolder.fontsUtils map into a DownloadImageLayerAdapter, with no item selected, and
 * clicks are routed with code 18. updateItemValue lets outside code push download progress into
 * matching rows and refresh only those rows.
 */
package com.bravotor.windchimeswidget.ui.component;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bravotor.windchimeswidget.R;
import com.bravotor.lib_base.base.BaseActivity;
import com.bravotor.windchimeswidget.config.bo.WidgetConfigBO;
import com.bravotor.windchimeswidget.utils.FontVO;
import com.bravotor.windchimeswidget.utils.FontsUtils;
import com.bravotor.windchimeswidget.utils.FontsUtilsHolder;

import java.util.ArrayList;
import java.util.Objects;

public class EditLayersFontView
extends BaseEditLayersView {
    public DownloadImageLayerAdapter fontAdapter;
    public RecyclerView fontList;
    public static final int DEFAULT_INDEX = 0;

    public EditLayersFontView(@NonNull BaseActivity context, WidgetConfigBO config, WidgetConfigBO.EditLayersBO layerConfig, EditLayersListener listener) {
        super(context, config, layerConfig, listener);
    }

    @Override
    public final void initContent() {
        final FontsUtils fontsUtils = FontsUtilsHolder.fontsUtils;
        // The list order follows the map's iteration order, and the list is a snapshot taken at
        // build time.
        final ArrayList<FontVO> items = new ArrayList<FontVO>(fontsUtils.fonts.values());
        fontList = new RecyclerView(this.getContext());
        // 0 is LinearLayoutManager.HORIZONTAL.
        fontList.setLayoutManager(new LinearLayoutManager(getContext(), 0, false));
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, -2);
        params.topMargin = (int) this.getResources().getDimension(com.bravotor.lib_base.R.dimen.base_dp_9);
        params.leftMargin = (int) this.getResources().getDimension(com.bravotor.lib_base.R.dimen.base_dp_14);
        params.rightMargin = (int) this.getResources().getDimension(com.bravotor.lib_base.R.dimen.base_dp_14);
        fontList.setLayoutParams(params);
        this.addView(fontList);
        fontAdapter = new DownloadImageLayerAdapter(R.layout.adapter_layer_image);
        fontAdapter.selectedPosition = -1;
        fontList.setAdapter(fontAdapter);
        fontAdapter.setList(items);
        fontAdapter.setOnItemClickListener(new androidx.core.view.inputmethod.ViewCallbackRouter(this, 18));
    }

    /**
     * Scans every item without stopping at the first match, so all fonts sharing a link get the
     * same progress. Only changed rows are redrawn. Objects.equals lets a null link match fonts
     * whose obsLink is also null.
     */
    public final void updateItemValue(int value, String link) {
        int i = 0;
        while (i < this.fontAdapter.getData().size()) {
            final FontVO fontVO = (FontVO) this.fontAdapter.getData().get(i);
            if (Objects.equals(fontVO.obsLink, link)) {
                fontVO.downloadProgress = value;
                this.fontAdapter.notifyItemChanged(i);
            }
            ++i;
        }
    }
}
