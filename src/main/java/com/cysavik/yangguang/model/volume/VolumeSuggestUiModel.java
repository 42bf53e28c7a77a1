package com.cysavik.yangguang.model.volume;

public class VolumeSuggestUiModel implements VolumeUiModel {

    private final int iconRes;
    private final String name;
    private final int suggestVolume;
    private final int index;

    public VolumeSuggestUiModel(int iconRes, String name, int suggestVolume, int index) {
        this.iconRes = iconRes;
        this.name = name;
        this.suggestVolume = suggestVolume;
        this.index = index;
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

    public int getIndex() {
        return index;
    }
}
