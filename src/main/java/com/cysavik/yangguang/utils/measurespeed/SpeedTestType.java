package com.cysavik.yangguang.utils.measurespeed;

public enum SpeedTestType {
    PING(0),
    DOWNLOAD(1),
    UPLOAD(2);

    private final int id;

    SpeedTestType(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }
}
