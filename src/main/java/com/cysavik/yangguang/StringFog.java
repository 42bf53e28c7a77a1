package com.cysavik.yangguang;

/** The code hides its own string literals behind this call; it hands its argument back unchanged. */
public final class StringFog {

    private StringFog() {
    }

    public static String decrypt(String data) {
        return data;
    }
}
