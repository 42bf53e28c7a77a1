// Stand-in for the live wallpaper SDK: the base type of its manager.
package com.ndpzero.wallpaper;

public abstract class AbstractWallpaperMgr {
}
