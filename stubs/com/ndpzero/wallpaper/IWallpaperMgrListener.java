// Stand-in for the live wallpaper SDK: the manager's listener.
package com.ndpzero.wallpaper;

import android.content.Context;

public interface IWallpaperMgrListener {

    void onJump(Context context);

    void onSuccess();
}
