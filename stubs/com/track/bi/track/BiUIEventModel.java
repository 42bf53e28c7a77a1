// Stand-in for the analytics SDK's page stay event: writes it to the log instead of sending it.
package com.track.bi.track;

import android.util.Log;

import com.google.gson.Gson;

import java.util.LinkedHashMap;
import java.util.Map;

public class BiUIEventModel {

    private static final String TAG = "Bi";

    public static void track(String pageName, String activityName, float stayTime, String action) {
        Map<String, Object> properties = new LinkedHashMap<>();
        properties.put("page_name", pageName);
        properties.put("activity_name", activityName);
        properties.put("stay_time", stayTime);
        Log.i(TAG, action + " " + new Gson().toJson(properties));
    }
}
