/*
 * Lists the parts of a theme that can be applied, each row showing a name and a button. An enabled
 * item gets a primary capsule button with a label chosen from keywords in its name. A disabled
 * item gets a white capsule reading 设置成功 and is switched off. Each bound button then gets a
 * ThemeSetClickListener holding this adapter, the holder and the button.
 */
package com.bravotor.windchimeswidget.ui.adapter;

import android.graphics.Color;
import android.util.Log;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.view.inputmethod.ViewCallbackRouter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bravotor.windchimeswidget.R;
import com.bravotor.windchimeswidget.data.net.api.ThemeSetData;

import app.wallpaper.listener.ThemeSetClickListener;

public class ThemeSetAdapter extends BaseQuickAdapter<ThemeSetData, BaseViewHolder> {

    public ViewCallbackRouter inputHelper;

    public ThemeSetAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, ThemeSetData item) {
        TextView setTv = (TextView) holder.findView(R.id.setTv);
        Button setBt = (Button) holder.findView(R.id.setBt);
        if (setBt != null) {
            // Logs the enable state of each item as it is bound.
            Log.d("OpenShortcutsDialog---", "onSuccess--adapter: " + item.isEnable());
            if (item.isEnable()) {
                //需要设置样式
                setBt.setBackgroundResource(R.drawable.bg_button_primary_capsule);
                setBt.setTextColor(this.getContext().getResources().getColor(R.color.white));
                String setName = item.getSetName();
                // The keywords are tested in order, so a name holding more than one takes the
                // first match: "壁纸组件" gives "设置壁纸", and a name with none keeps "设置". getSetName
                // must not return null here.
                String btText = "设置";
                if (setName.contains("壁纸")) {
                    btText = "设置壁纸";
                } else if (setName.contains("组件")) {
                    btText = "添加组件";
                } else if (setName.contains("图标")) {
                    btText = "应用图标";
                }
                holder.setText(R.id.setBt, btText);
                // The button is set back to enabled because a reused holder may still carry the
                // disabled state of an earlier item.
                setBt.setEnabled(true);
            } else {
                setBt.setBackgroundResource(R.drawable.bg_button_white_capsule);
                setBt.setTextColor(Color.parseColor("#4B5563"));
                holder.setText(R.id.setBt, "设置成功");
                setBt.setEnabled(false);

            }
        }

        // The row name is set whenever setTv exists, whatever the item's state.
        if (setTv != null) {
            setTv.setText(item.getSetName());
        }

        ThemeSetClickListener l = new ThemeSetClickListener(this, holder, setBt);
        // setBt is used here without the null check above, so the layout must contain it.
        setBt.setOnClickListener(l);
    }

}
