package com.bravotor.windchimeswidget.utils;

import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Callback passed to putImageFile and handed on to its response handler: the upload item's
 * progress bar, hidden when the upload ends, and the text that then shows the file's address.
 */
public class UploadCallback {
    public final ProgressBar progressBar;
    public final TextView resultText;
    public final int kind;

    public UploadCallback(ProgressBar progressBar, TextView resultText, int kind) {
        this.progressBar = progressBar;
        this.resultText = resultText;
        this.kind = kind;
    }
}
