package com.cysavik.yangguang.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

import com.cysavik.yangguang.R;
import com.cysavik.yangguang.common.Constant;
import com.cysavik.yangguang.model.ToolUIModel;
import com.cysavik.yangguang.utils.Utils;

/**
 * CPU降温: shows the battery temperature and stops the selected background apps
 */
public class CPUCoolActivity extends AppStopActivity {

    public CPUCoolActivity() {
        super(R.string.cpu_title, R.string.cpu_cool, Constant.SP_CPU_COOL, ToolUIModel.ClickType.CPU_COOLING);
    }

    public static void start(Context context) {
        if (Utils.checkCpuCool(context)) {
            CompleteActivity.start(context, context.getString(R.string.cpu_title), false);
        } else {
            Intent intent = new Intent(context, CPUCoolActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    @Override
    protected String getHeader() {
        return getString(R.string.cpu_temperature, batteryTemperature());
    }

    private int batteryTemperature() {
        Intent battery = registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        if (battery == null) {
            return 0;
        }
        return battery.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0) / 10;
    }
}
