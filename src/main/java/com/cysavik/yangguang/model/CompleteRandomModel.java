package com.cysavik.yangguang.model;

public class CompleteRandomModel {

    private final int titleRes;
    private final int textRes;
    private final int iconRes;
    private final String activityName;

    public CompleteRandomModel(int titleRes, int textRes, int iconRes, String activityName) {
        this.titleRes = titleRes;
        this.textRes = textRes;
        this.iconRes = iconRes;
        this.activityName = activityName;
    }

    public int getTitleRes() {
        return titleRes;
    }

    public int getTextRes() {
        return textRes;
    }

    public int getIconRes() {
        return iconRes;
    }

    public String getActivityName() {
        return activityName;
    }
}
