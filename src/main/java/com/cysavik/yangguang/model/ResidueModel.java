package com.cysavik.yangguang.model;

public class ResidueModel {

    private int titleRes;
    private long size;
    private boolean checked;

    public ResidueModel(int titleRes, long size, boolean checked) {
        this.titleRes = titleRes;
        this.size = size;
        this.checked = checked;
    }

    public int getTitleRes() {
        return titleRes;
    }

    public long getSize() {
        return size;
    }

    public boolean getChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
