// Stand-in for the live wallpaper SDK's factory: hands out its single manager.
package com.ndpzero.wallpaper;

public class WallpaperFactory {

    private static WallpaperFactory instance;

    private final WallpaperMgr manager = new WallpaperMgr();

    public static synchronized WallpaperFactory getInstance() {
        if (instance == null) {
            instance = new WallpaperFactory();
        }
        return instance;
    }

    public Object getImplClass(Class<?> type) {
        return type.isInstance(manager) ? manager : null;
    }
}
