// Stand-in for the analytics SDK: writes each event to the log instead of sending it.
package com.track.bi;

import android.util.Log;

import com.google.gson.Gson;

public final class Bi {

    private static final String TAG = "Bi";
    private static final Gson GSON = new Gson();

    private Bi() {
    }

    public static void track(BiEventModel<?> model) {
        Log.i(TAG, model.eventName + " " + GSON.toJson(model.propertiesObject));
    }

    public static void track(BiEventModel<?> model, BiPlatform platform) {
        Log.i(TAG, platform + " " + model.eventName + " " + GSON.toJson(model.propertiesObject));
    }
}
