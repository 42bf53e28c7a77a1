package com.cysavik.yangguang.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cysavik.yangguang.R;
import com.cysavik.yangguang.base.BaseActivity;
import com.cysavik.yangguang.model.CompleteRandomModel;
import com.cysavik.yangguang.ui.activity.im.WXScanActivity;
import com.cysavik.yangguang.utils.Utils;
import com.cysavik.yangguang.utils.bus.EventBusMessage;
import com.cysavik.yangguang.utils.bus.EventType;

import org.greenrobot.eventbus.EventBus;

/**
 * The done screen of a feature: its name, that it is done, and the next feature to try.
 */
public class CompleteActivity extends BaseActivity {

    private static final String EXTRA_TYPE = "type";
    private static final String EXTRA_CLEANED = "cleaned";
    private static final String EXTRA_COUNT = "count";

    /**
     * @param type the feature's name, shown as the title
     */
    public static void start(Context context, String type) {
        start(context, type, true);
    }

    /**
     * @param type    the feature's name, shown as the title
     * @param cleaned true when the feature has just run, false when it ran a short time ago
     *                and is skipped; only a feature that has just run shows the finish ad
     */
    public static void start(Context context, String type, boolean cleaned) {
        Intent intent = new Intent(context, CompleteActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(EXTRA_TYPE, type);
        intent.putExtra(EXTRA_CLEANED, cleaned);
        context.startActivity(intent);
    }

    public static void startWithFinish(Activity activity, String type) {
        start(activity, type, true);
        activity.finish();
    }

    /**
     * The residue clean's end: how many items it cleaned.
     */
    public static void startWithFinish(Activity activity, int count) {
        Intent intent = new Intent(activity, CompleteActivity.class);
        intent.putExtra(EXTRA_TYPE, activity.getString(R.string.residuerubbish_title));
        intent.putExtra(EXTRA_CLEANED, true);
        intent.putExtra(EXTRA_COUNT, count);
        activity.startActivity(intent);
        activity.finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_complete;
    }

    @Override
    protected void attachActivity() {
        showToolbarIcon(R.drawable.ic_close);
        setToolbarTitle("");

        Intent intent = getIntent();
        boolean cleaned = intent.getBooleanExtra(EXTRA_CLEANED, true);
        int count = intent.getIntExtra(EXTRA_COUNT, -1);

        TextView title = findViewById(R.id.tv_complete_title);
        TextView text = findViewById(R.id.tv_complete_text);
        title.setText(intent.getStringExtra(EXTRA_TYPE));
        if (count >= 0) {
            text.setText(getString(R.string.complete_count, count));
        } else {
            text.setText(cleaned ? R.string.complete_done : R.string.complete_recent);
        }

        showNextFeature();

        if (cleaned) {
            EventBus.getDefault().post(new EventBusMessage<>(EventType.FINISH_ADS, null));
        }
    }

    private void showNextFeature() {
        CompleteRandomModel model;
        do {
            model = Utils.randomNextFeatures(this);
        } while (model == null);

        ImageView icon = findViewById(R.id.iv_complete_next_icon);
        TextView title = findViewById(R.id.tv_complete_next_title);
        TextView text = findViewById(R.id.tv_complete_next_text);
        icon.setImageResource(model.getIconRes());
        title.setText(model.getTitleRes());
        text.setText(model.getTextRes());

        final String activityName = model.getActivityName();
        View.OnClickListener listener = v -> startFeature(activityName);
        findViewById(R.id.ll_complete_next).setOnClickListener(listener);
        findViewById(R.id.btn_complete_next).setOnClickListener(listener);
    }

    private void startFeature(String activityName) {
        if (MemoryCleanActivity.class.getSimpleName().equals(activityName)) {
            MemoryCleanActivity.start(this);
        } else if (RubbishActivity.class.getSimpleName().equals(activityName)) {
            RubbishActivity.start(this);
        } else if (WXScanActivity.class.getSimpleName().equals(activityName)) {
            WXScanActivity.start(this);
        } else if (CPUCoolActivity.class.getSimpleName().equals(activityName)) {
            CPUCoolActivity.start(this);
        } else if (NotificationActivity.class.getSimpleName().equals(activityName)) {
            NotificationActivity.start(this);
        } else if (BatteryOptimizationActivity.class.getSimpleName().equals(activityName)) {
            BatteryOptimizationActivity.start(this);
        } else if (VirusScanningActivity.class.getSimpleName().equals(activityName)) {
            VirusScanningActivity.start(this);
        } else if (GameBoosterActivity.class.getSimpleName().equals(activityName)) {
            startActivity(new Intent(this, GameBoosterActivity.class));
        }
    }
}
