// Stand-in for PictureSelector's LocalMediaFolder: one MediaStore bucket (album) and its images, newest first.
package com.luck.picture.lib.entity;

import java.util.ArrayList;

public class LocalMediaFolder {
    private final String folderName;
    private final ArrayList<LocalMedia> data = new ArrayList<>();

    public LocalMediaFolder(String folderName) {
        this.folderName = folderName;
    }

    public String getFolderName() { return folderName; }

    public ArrayList<LocalMedia> getData() { return data; }
}
