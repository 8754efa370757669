// Stand-in for PictureSelector's LocalMedia: one image found in MediaStore.Images, plus the file a crop wrote.
package com.luck.picture.lib.entity;

public class LocalMedia {
    private final String path;
    private final String realPath;
    private final String mimeType;
    private final int width;
    private final int height;
    private final long size;
    private String cutPath;

    public LocalMedia(String path, String realPath, String mimeType, int width, int height, long size) {
        this.path = path;
        this.realPath = realPath;
        this.mimeType = mimeType;
        this.width = width;
        this.height = height;
        this.size = size;
    }

    /** The image's content:// URI as a string. */
    public String getPath() { return path; }

    /** The cropped copy if there is one, else the image's file path. */
    public String getAvailablePath() { return cutPath != null ? cutPath : realPath; }

    public void setCutPath(String cutPath) { this.cutPath = cutPath; }

    public String getMimeType() { return mimeType; }

    public int getWidth() { return width; }

    public int getHeight() { return height; }

    public long getSize() { return size; }
}
