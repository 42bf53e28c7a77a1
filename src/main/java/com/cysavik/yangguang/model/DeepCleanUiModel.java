package com.cysavik.yangguang.model;

public class DeepCleanUiModel {

    private final String previewPath;
    private final String title;
    private final long size;

    public DeepCleanUiModel(String previewPath, String title, long size) {
        this.previewPath = previewPath;
        this.title = title;
        this.size = size;
    }

    public String getPreviewPath() {
        return previewPath;
    }

    public String getTitle() {
        return title;
    }

    public long getSize() {
        return size;
    }
}
