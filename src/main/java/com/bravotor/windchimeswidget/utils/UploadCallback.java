package com.bravotor.windchimeswidget.utils;

/**
 * Callback passed to putImageFile and handed on to its response handler.
 */
public interface UploadCallback {
}
