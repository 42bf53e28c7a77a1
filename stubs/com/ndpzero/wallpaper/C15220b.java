// Stand-in for the live wallpaper SDK's manager: keeps the preview settings and tells its listeners;
// it sets no wallpaper.
package com.ndpzero.wallpaper;

import android.app.Activity;
import android.app.WallpaperInfo;
import android.app.WallpaperManager;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class C15220b extends AbstractC15219a implements IWallpaperMgr {

    private final List<IWallpaperMgrListener> listeners = new ArrayList<>();
    private int previewWidth;
    private int previewHeight;
    private int previewRes;

    @Override
    public boolean isLiveWallpaperRunning() {
        try {
            Context context = (Context) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
            WallpaperInfo info = WallpaperManager.getInstance(context).getWallpaperInfo();
            return info != null && info.getPackageName().equals(context.getPackageName());
        } catch (ReflectiveOperationException e) {
            return false;
        }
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
