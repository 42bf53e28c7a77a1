package com.cysavik.yangguang.bi.track.page;

import java.util.Locale;

public enum PageClickType {
    APP_CLICK;

    public String getEventName() {
        return name().toLowerCase(Locale.ROOT);
    }
}
