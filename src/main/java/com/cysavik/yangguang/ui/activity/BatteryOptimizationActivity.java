package com.cysavik.yangguang.ui.activity;

import android.content.Context;
import android.content.Intent;

import com.cysavik.yangguang.R;
import com.cysavik.yangguang.common.Constant;
import com.cysavik.yangguang.model.ToolUIModel;
import com.cysavik.yangguang.utils.Utils;

/**
 * 省电优化: stops the selected background apps that use power
 */
public class BatteryOptimizationActivity extends AppStopActivity {

    public BatteryOptimizationActivity() {
        super(R.string.battery_opt_title, R.string.battery_opt_save, Constant.SP_BATTERY_OPT, ToolUIModel.ClickType.BATTERY);
    }

    public static void start(Context context) {
        if (Utils.checkBatteryOpt(context)) {
            CompleteActivity.start(context, context.getString(R.string.battery_opt_title), false);
        } else {
            Intent intent = new Intent(context, BatteryOptimizationActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    @Override
    protected String getHeader() {
        return getString(R.string.battery_opt_hint);
    }
}
