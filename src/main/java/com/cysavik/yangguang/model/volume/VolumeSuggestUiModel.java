package com.cysavik.yangguang.model.volume;

public class VolumeSuggestUiModel implements VolumeUiModel {

    private final int iconRes;
    private final String name;
    private final int suggestVolume;

    public VolumeSuggestUiModel(int iconRes, String name, int suggestVolume, int index) {
        this.iconRes = iconRes;
        this.name = name;
        this.suggestVolume = suggestVolume;
    }

    public int getIconRes() {
        return iconRes;
    }

    public String getName() {
        return name;
    }

    public int getSuggestVolume() {
        return suggestVolume;
    }
}
