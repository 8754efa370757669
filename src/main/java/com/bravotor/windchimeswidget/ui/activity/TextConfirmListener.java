/*
 * Single-method callback through which a confirmed piece of input text is passed back.
 */
package com.bravotor.windchimeswidget.ui.activity;

public interface TextConfirmListener {
    // 接收输入的文本
    void onTextConfirmed(String text);
}
