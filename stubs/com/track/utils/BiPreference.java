// Stand-in for the analytics SDK's preferences: keeps the values in memory.
package com.track.utils;

import java.util.HashMap;
import java.util.Map;

public final class BiPreference {

    private static final Map<String, Object> VALUES = new HashMap<>();

    private BiPreference() {
    }

    public static void pushBoolean(String key, boolean value) {
        VALUES.put(key, value);
    }
}
