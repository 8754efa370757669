/*
 * Keeps an edit field's number within min..max inclusive by checking the text the field would hold
 * after each edit.
 */
package com.bravotor.windchimeswidget.ui.component;

import android.text.InputFilter;
import android.text.Spanned;

public final class RangeInputFilter implements InputFilter {
    public final int min;
    public final int max;

    public RangeInputFilter(final int min, final int max) {
        this.min = min;
        this.max = max;
    }

    @Override
    public CharSequence filter(final CharSequence source, final int start, final int end,
                               final Spanned dest, final int dstart, final int dend) {
        try {
            // 获取整个文本，包括已有内容和新的输入
            String input = dest.subSequence(0, dstart).toString() + source.subSequence(start, end) +
                    dest.subSequence(dend, dest.length());

            if (input.isEmpty()) {
                return null; // 允许空输入
            }

            // The value is truncated toward zero, so with min 0 and max 10 the text 9.9 counts as
            // 9 and is accepted. Text that is not a number, such as a lone minus sign, throws and
            // falls through to rejection.
            int inputValue = (int) Double.parseDouble(input);
            if (inputValue >= min && inputValue <= max) {
                if (input.contains(".")) {
                    // 处理小数部分: the typed piece loses its point and what follows it
                    return source.subSequence(start, end).toString().replaceAll("\\..*", "");
                }
                return null; // 允许有效的输入
            }
        } catch (NumberFormatException ignored) {
        }
        return ""; // 拒绝无效的输入
    }
}
