package com.cysavik.yangguang.model.volume;

public interface VolumeUiModel {
}
