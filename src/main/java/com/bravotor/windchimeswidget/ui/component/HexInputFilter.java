/*
 * Accepts only hexadecimal digits: returning an empty string drops an insertion, and returning
 * null keeps it as typed.
 */
package com.bravotor.windchimeswidget.ui.component;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class HexInputFilter implements InputFilter {
    @Override
    public CharSequence filter(final CharSequence source, final int start, final int end,
                               final Spanned dest, final int dstart, final int dend) {
        // 定义正则表达式
        Pattern pattern = Pattern.compile("^[0-9A-Fa-f]{0,8}$");
        // Only the inserted text is tested, so the 0 to 8 length applies to each insertion, not to
        // the whole field.
        Matcher matcher = pattern.matcher(source.toString());

        // 检查输入是否匹配正则表达式
        if (!matcher.matches()) {
            return "";  // 如果不匹配，返回空字符串，阻止输入
        }

        return null;  // 允许输入
    }
}
