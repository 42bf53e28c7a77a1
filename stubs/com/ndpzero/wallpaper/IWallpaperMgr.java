// Stand-in for the live wallpaper SDK: the manager's interface.
package com.ndpzero.wallpaper;

import android.app.Activity;

public interface IWallpaperMgr {

    boolean isLiveWallpaperRunning();

    void setPreviewSize(int width, int height);

    void setPreviewRes(int resId);

    void startSetWallPage(Activity activity);

    void addListener(IWallpaperMgrListener listener);
}
