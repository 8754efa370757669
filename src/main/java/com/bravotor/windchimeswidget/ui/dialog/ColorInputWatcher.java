/*
 * Text watcher for SelectColorDialog's colour inputs that turns the typed text into a colour after
 * each edit and pushes it to the dialog through updateColor. Mode 0 reads a hex code from the
 * edited field. Any other mode rebuilds the colour from the A, R, G and B fields together. Text
 * that fails to parse is ignored, leaving the current colour unchanged.
 */
package com.bravotor.windchimeswidget.ui.dialog;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;

public final class ColorInputWatcher implements TextWatcher {

    public final SelectColorDialog dialog;
    public final int mode; // 0 for hex input, otherwise ARGB component input

    public ColorInputWatcher(SelectColorDialog dialog, int watchMode) {
        this.dialog = dialog;
        this.mode = watchMode; // 0 for hex input, otherwise ARGB component input
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // 不需要处理
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        // 不需要处理
    }

    @Override
    public final void afterTextChanged(Editable s) {
        switch (mode) {
            case 0:
                try {
                    String inputText = s.toString();
                    // Partial codes such as "FF00" are skipped until eight characters are typed;
                    // longer text is still tried, and parseColor throws, which the catch swallows.
                    if (inputText.length() >= 8) { // AARRGGBB
                        // For example, "80FF0000" becomes #80FF0000, which is red at about half
                        // alpha.
                        int colorValue = Color.parseColor("#" + inputText);
                        dialog.updateColor(colorValue);
                    }
                } catch (Exception e) {
                    // 忽略无效的颜色代码
                }
                break;
            // Reads all four fields whenever any one of them changes; an empty or non-numeric
            // field makes parseInt throw, so nothing updates until all four hold integers.
            default:
                // ARGB components
                try {
                    // ARGB_8888 格式: 0xAARRGGBB
                    int color = Color.argb(
                            Integer.parseInt(dialog.binding.etInputA.getText().toString()), // 透明度
                            Integer.parseInt(dialog.binding.etInputR.getText().toString()), // 红色
                            Integer.parseInt(dialog.binding.etInputG.getText().toString()), // 绿色
                            Integer.parseInt(dialog.binding.etInputB.getText().toString()) // 蓝色
                    );
                    dialog.updateColor(color);
                } catch (Exception e) {
                    // 忽略无效的颜色代码
                }
                break;
        }
    }
}
