package com.cysavik.yangguang.model;

public class CleanUpUiModel {

    private String fileName;
    private String filePath;
    private long fileSize;
    private boolean selected;

    public CleanUpUiModel(String fileName, String filePath, long fileSize, long lastModified, boolean selected) {
        this.fileName = fileName;
        this.filePath = filePath;
        this.fileSize = fileSize;
        this.selected = selected;
    }

    public String getFileName() {
        return fileName;
    }

    public String getFilePath() {
        return filePath;
    }

    public long getFileSize() {
        return fileSize;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
