// Stand-in for the live wallpaper SDK's manager: keeps the preview settings and tells its listeners;
// it sets no wallpaper.
package com.ndpzero.wallpaper;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public class WallpaperMgr extends AbstractWallpaperMgr implements IWallpaperMgr {

    private final List<IWallpaperMgrListener> listeners = new ArrayList<>();
    private int previewWidth;
    private int previewHeight;
    private int previewRes;

    /** This stand-in never sets its wallpaper, so it is never running. */
    @Override
    public boolean isLiveWallpaperRunning() {
        return false;
    }

    @Override
    public void setPreviewSize(int width, int height) {
        previewWidth = width;
        previewHeight = height;
    }

    @Override
    public void setPreviewRes(int resId) {
        previewRes = resId;
    }

    @Override
    public void startSetWallPage(Activity activity) {
        for (IWallpaperMgrListener listener : listeners) {
            listener.onJump(activity);
        }
    }

    @Override
    public void addListener(IWallpaperMgrListener listener) {
        listeners.add(listener);
    }

    public void destroy() {
        listeners.clear();
    }
}
