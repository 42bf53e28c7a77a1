package com.cysavik.yangguang.common.utils;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

public class Throttler {

    public static final long DURATION_SHORT = 120L;
    public static final long DURATION_MEDIUM = 200L;
    public static final long DURATION_LONG = 500L;
    public static final long DURATION_BI_LONG = 3000L;
    public static final long DURATION_TEMP_VIRUS_LONG = 4000L;

    @Target({ ElementType.FIELD, ElementType.PARAMETER })
    @Retention(RetentionPolicy.SOURCE)
    public @interface DurationDef {
    }

    private long lastEvent = 0;
    private long lastBiEvent = 0;
    private long intervalDuration = DURATION_LONG;

    public Throttler() {
    }

    public Throttler(@DurationDef long duration) {
        intervalDuration = duration;
    }

    public boolean isEventTooFrequent() {
        if (lastEvent == 0) {
            this.lastEvent = System.currentTimeMillis();
            return false;
        } else {
            long duration = System.currentTimeMillis() - this.lastEvent;
            if (duration >= intervalDuration) {
                this.lastEvent = System.currentTimeMillis();
                return false;
            }
            return true;
        }
    }

    public boolean isBiTooFrequent() {
        if (lastBiEvent == 0) {
            this.lastBiEvent = System.currentTimeMillis();
            return false;
        } else {
            long duration = System.currentTimeMillis() - this.lastBiEvent;
            if (duration >= DURATION_BI_LONG) {
                this.lastBiEvent = System.currentTimeMillis();
                return false;
            }
            return true;
        }
    }
}
