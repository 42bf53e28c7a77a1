// Stand-in for the live wallpaper SDK's helper: the wallpaper page may always be offered.
package com.ndpzero.wallpaper;

import android.content.Context;

public final class WallpaperUtils {

    private WallpaperUtils() {
    }

    public static boolean checkCalendar(Context context) {
        return true;
    }
}
