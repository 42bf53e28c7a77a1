package com.cysavik.yangguang.bi.track;

import java.util.Locale;

public enum EventType {
    APP_ALIVE,
    FUNCTION,
    CLICK_ACTION,
    PAGE_APP,
    PAGE_BROWSE;

    public String getEventName() {
        return name().toLowerCase(Locale.ROOT);
    }
}
