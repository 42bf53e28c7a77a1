package com.cysavik.yangguang.model;

public class ToolUIModel {

    public enum ClickType {
        CLEAN, PIC_CLEAN, NOTIFY, BATTERY, VOLUME, WECHAT, QQ, TIKTOK, KS, CPU_COOLING, APP, VIRUS, WATER_MELON, LOCKER
    }

    private final String name;
    private final String desc;
    private final String tip;
    private final int iconRes;
    private final ClickType type;
    private boolean showWaringTip;
    private boolean done;

    public ToolUIModel(String name, String desc, String tip, int iconRes, ClickType type) {
        this.name = name;
        this.desc = desc;
        this.tip = tip;
        this.iconRes = iconRes;
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public String getDesc() {
        return desc;
    }

    public String getTip() {
        return tip;
    }

    public int getIconRes() {
        return iconRes;
    }

    public ClickType getType() {
        return type;
    }

    public boolean isShowWaringTip() {
        return showWaringTip;
    }

    public ToolUIModel setShowWaringTip(boolean showWaringTip) {
        this.showWaringTip = showWaringTip;
        return this;
    }

    public boolean isDone() {
        return done;
    }

    public void setDone(boolean done) {
        this.done = done;
    }
}
