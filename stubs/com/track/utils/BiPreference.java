// Stand-in for the analytics SDK's preferences: takes the values; nothing here reads them back.
package com.track.utils;

public final class BiPreference {

    private BiPreference() {
    }

    public static void pushBoolean(String key, boolean value) {
    }
}
