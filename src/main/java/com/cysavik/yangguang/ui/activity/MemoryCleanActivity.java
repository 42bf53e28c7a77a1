package com.cysavik.yangguang.ui.activity;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;

import com.cysavik.yangguang.R;
import com.cysavik.yangguang.common.Constant;
import com.cysavik.yangguang.utils.Utils;

/**
 * 内存加速: stops the selected running apps
 */
public class MemoryCleanActivity extends AppStopActivity {

    public MemoryCleanActivity() {
        super(R.string.ram_title, R.string.memory_clean, Constant.SP_MEMORY_CLEAN, null);
    }

    public static void start(Context context) {
        if (Utils.checkMemoryClean(context)) {
            CompleteActivity.start(context, context.getString(R.string.ram_title), false);
        } else {
            Intent intent = new Intent(context, MemoryCleanActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    @Override
    protected String getHeader() {
        return getString(R.string.memory_used, usedPercent());
    }

    private int usedPercent() {
        ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        am.getMemoryInfo(info);
        if (info.totalMem <= 0) {
            return 0;
        }
        return (int) ((info.totalMem - info.availMem) * 100 / info.totalMem);
    }
}
