/*
 * Bottom dialog for picking a color, in which two picker views, a hex field and four channel
 * fields all show one color and are kept in step by updateColor. initView sets filters and
 * listeners on each control, then pushes initialColor through updateColor. Later edits in any
 * control come back through the listeners registered there, and the shared updating flag blocks
 * the nested calls that setText and setColor can fire while a sync runs. Closing writes the
 * brightness picker's color into the holder's layer config as "#AARRGGBB" and passes it to the
 * editor.
 */
package com.bravotor.windchimeswidget.ui.dialog;

import android.app.Activity;
import android.graphics.Color;
import android.text.InputFilter;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;

import com.bravotor.lib_base.base.BaseDialog;
import com.bravotor.windchimeswidget.config.bo.WidgetConfigBO;
import com.bravotor.windchimeswidget.databinding.DialogSelectColorBinding;
import com.bravotor.windchimeswidget.ui.activity.WidgetStyleEditor;
import com.bravotor.windchimeswidget.ui.component.BaseEditLayersView;
import com.bravotor.windchimeswidget.ui.component.ColorSelectCallback;
import com.bravotor.windchimeswidget.ui.component.EditLayersColorView;
import com.bravotor.windchimeswidget.ui.component.EditLayersListener;
import com.bravotor.windchimeswidget.ui.component.HexInputFilter;
import com.bravotor.windchimeswidget.ui.component.RangeInputFilter;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 颜色的选择器布局
 */
public class SelectColorDialog extends BaseDialog<DialogSelectColorBinding> {
    public final int initialColor; // 初始颜色
    /**
     * One watcher instance is shared by the R, G, B and A fields, while the hex field gets its own
     * instance with a different second argument.
     */
    public final ColorInputWatcher textWatcher = new ColorInputWatcher(this, 1);
    public final ColorSelectCallback holder;
    public final AtomicBoolean updating = new AtomicBoolean(false); // 是否正在更新

    public SelectColorDialog(Activity context, int currentColor, ColorSelectCallback holder) {
        super(context);
        this.initialColor = currentColor;
        this.holder = holder;
    }

    @Override
    public final DialogSelectColorBinding inflateBinding(LayoutInflater inflater) {
        return DialogSelectColorBinding.inflate(inflater);
    }

    @Override
    public final int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    public final void initView() {
        // 初始化颜色选择器
        binding.colorBrightness.setOnColorChangedListener(new ColorPickerListener(this, 1));
        binding.colorGradient.setOnColorChangedListener(new ColorPickerListener(this, 0));

        // 配置Hex输入
        binding.etInputColorHex.setFilters(new InputFilter[]{new HexInputFilter()});

        // 配置RGBA输入
        binding.etInputR.setFilters(new InputFilter[]{new RangeInputFilter(0, 255)});
        binding.etInputG.setFilters(new InputFilter[]{new RangeInputFilter(0, 255)});
        binding.etInputB.setFilters(new InputFilter[]{new RangeInputFilter(0, 255)});
        binding.etInputA.setFilters(new InputFilter[]{new RangeInputFilter(0, 255)});
        // Watchers are added after the filters and before updateColor(initialColor), so the
        // initial fill at the end of initView already passes through them.
        binding.etInputR.addTextChangedListener(textWatcher);
        binding.etInputG.addTextChangedListener(textWatcher);
        binding.etInputB.addTextChangedListener(textWatcher);
        binding.etInputA.addTextChangedListener(textWatcher);
        binding.etInputColorHex.addTextChangedListener(new ColorInputWatcher(this, 0));
        // 事件处理
        setOnViewClickListener(800,
                binding.ivClose
        );

        // 初始化颜色
        updateColor(initialColor);
    }

    // 更新颜色并同步所有控件
    public final void updateColor(int color) {
        // Re-entry guard: setText and setColor below can fire the watchers and picker listeners,
        // and any updateColor reached from them while updating is true returns at once instead of
        // rewriting the controls mid-sync.
        if (updating.get()) return;
        updating.set(true);

        binding.tvTitle.setTextColor(color);
        // Example: 0x80FF0000 gives hex "80FF0000", because %08X prints the int's 32 bits unsigned
        // and zero-padded, and gives channels a=128, r=255, g=0, b=0.
        String hex = String.format("%08X", color);
        String a = String.valueOf(Color.alpha(color));
        String r = String.valueOf(Color.red(color));
        String g = String.valueOf(Color.green(color));
        String b = String.valueOf(Color.blue(color));
        // Each control is written only when it differs, so the control being edited keeps its text
        // and cursor and no extra change events fire.
        if (binding.colorGradient.getSelectedColor() != color) {
            binding.colorGradient.setColor(color);
        }
        if (binding.colorBrightness.getSelectedColor() != color) {
            binding.colorBrightness.setColor(color);
        }
        if (!hex.equals(binding.etInputColorHex.getText().toString())) {
            binding.etInputColorHex.setText(hex);
        }
        if (!Objects.equals(a, binding.etInputA.getText().toString())) {
            binding.etInputA.setText(a);
        }
        if (!Objects.equals(r, binding.etInputR.getText().toString())) {
            binding.etInputR.setText(r);
        }
        if (!Objects.equals(g, binding.etInputG.getText().toString())) {
            binding.etInputG.setText(g);
        }
        if (!Objects.equals(b, binding.etInputB.getText().toString())) {
            binding.etInputB.setText(b);
        }

        updating.set(false);
    }

    @Override
    public final void onSingleClick(View v) {
        if (v == binding.ivClose) {
            if (holder != null) {
                // The result is taken from the brightness picker rather than from the hex or
                // channel fields, so it depends on updateColor having pushed field edits into that
                // picker.
                int selectedColor = binding.colorBrightness.getSelectedColor();
                // 写回图层颜色，并通知编辑页刷新
                BaseEditLayersView layersView = holder.colorView;
                WidgetConfigBO.EditLayersBO editLayers = layersView.layerConfig;
                // Stored as a one-element array in "#AARRGGBB" form, so 0x80FF0000 becomes
                // "#80FF0000".
                editLayers.setContent(new String[]{String.format("#%08X", selectedColor)});
                EditLayersListener listener = layersView.listener;
                // The listener is cast to WidgetStyleEditor, so any other listener type throws
                // ClassCastException here.
                if (listener != null) {
                    editLayers.getLayers();
                    ((WidgetStyleEditor) listener).applyColor(new int[]{selectedColor});
                }
            }
            // Reached even when holder is null, so the dialog closes on every ivClose click.
            this.dismiss();
        }
    }

}
