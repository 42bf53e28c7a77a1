package com.cysavik.yangguang.model.volume;

public class VolumeMaxButtonUiModel implements VolumeUiModel {

    private String buttonStatus;

    public String getButtonStatus() {
        return buttonStatus;
    }

    public void setButtonStatus(String buttonStatus) {
        this.buttonStatus = buttonStatus;
    }
}
