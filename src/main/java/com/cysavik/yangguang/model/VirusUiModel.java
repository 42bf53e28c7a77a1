package com.cysavik.yangguang.model;

public class VirusUiModel {

    private int virusType;

    public int getVirusType() {
        return virusType;
    }

    public VirusUiModel setVirusType(int virusType) {
        this.virusType = virusType;
        return this;
    }
}
