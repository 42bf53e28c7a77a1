package com.cysavik.yangguang.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.util.Pair;

import butterknife.BindView;
import butterknife.OnClick;

import com.mediation.tiktok.ads.FAdsInterstitialFull;
import com.mediation.tiktok.ads.FAdsInterstitialFullListener;
import com.cysavik.yangguang.R;
import com.cysavik.yangguang.StringFog;
import com.cysavik.yangguang.base.BaseActivity;
import com.cysavik.yangguang.bi.track.page.PageClickType;
import com.cysavik.yangguang.bi.track.page.PageTrackUtils;
import com.cysavik.yangguang.utils.SharePreferenceUtil;
import com.cysavik.yangguang.utils.bus.EventBusMessage;
import com.cysavik.yangguang.utils.bus.EventType;
import com.cysavik.yangguang.views.button.RoundButton;
import com.cysavik.yangguang.views.progress.RHorizontalProgressBar;

import java.text.DecimalFormat;
import java.util.Random;

import org.greenrobot.eventbus.EventBus;

public class WifiSpeedStateResultActivity extends BaseActivity {
    public final static String KEY_PING = StringFog.decrypt("");
    public final static String KEY_DOWNLOAD = StringFog.decrypt("");
    public final static String KEY_UPLOAD = StringFog.decrypt("");
    @BindView(R.id.iv_video_speed_icon)
    ImageView ivVideoSpeedIcon;
    @BindView(R.id.tv_video_speed_result_title)
    TextView tvVideoSpeedResultTitle;
    @BindView(R.id.tv_video_speed_result_value)
    TextView tvVideoSpeedResultValue;
    @BindView(R.id.pb_video_speed_result)
    RHorizontalProgressBar pbVideoSpeedResult;
    @BindView(R.id.tv_video_speed_result_content)
    TextView tvVideoSpeedResultContent;
    @BindView(R.id.btn_video_delay_speed_up)
    RoundButton btnVideoDelaySpeedUp;

    @BindView(R.id.wifi_speed_total_delay)
    TextView wifiSpeedTotalDelay;
    @BindView(R.id.wifi_speed_result_title)
    TextView wifiSpeedResultTitle;
    @BindView(R.id.wifi_speed_result_value)
    TextView wifiSpeedResultValue;
    @BindView(R.id.wifi_speed_result_content)
    TextView wifiSpeedResultContent;
    @BindView(R.id.btn_game_delay_speed_up)
    RoundButton btnStartSpeedup;

    @BindView(R.id.tv_total_delay)
    TextView tvTotalDelay;
    @BindView(R.id.tv_router_delay)
    TextView tvRouterDelay;
    @BindView(R.id.tv_community_delay)
    TextView tvCommunityDelay;
    //ads
    @BindView(R.id.rl_wifi_speed_ads)
    RelativeLayout rlWifiSpeedAds;
    //delay_speed_up
    @BindView(R.id.wifi_speed_delay_container)
    LinearLayout wifiSpeedDelayContainer;
    //video_speed_up
    @BindView(R.id.video_speed_container)
    LinearLayout videoSpeedContainer;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_wifi_speed_result;
    }

    @Override
    protected void attachActivity() {
        showToolbarIcon();
        setToolbarTitle(getString(R.string.wifi_speed));
        btnStartSpeedup.setChangeAlphaWhenPress(true);
        getIntentParams();
        setButtonAnim();
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    private void setButtonAnim() {
        Animation scaleAnim = new ScaleAnimation(1.0f, 0.8f, 1.0f, 0.8f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnim.setDuration(500);
        scaleAnim.setRepeatCount(Animation.INFINITE);
        scaleAnim.setRepeatMode(Animation.REVERSE);
        scaleAnim.setInterpolator(new LinearInterpolator());
        btnStartSpeedup.setAnimation(scaleAnim);
        btnVideoDelaySpeedUp.setAnimation(scaleAnim);
    }

    @OnClick(R.id.btn_game_delay_speed_up)
    void startGameSpeedUpActivity() {
        PageTrackUtils.trackElement(this, PageClickType.APP_CLICK.getEventName(), StringFog.decrypt(""));
        showAd();
    }

    @OnClick(R.id.btn_video_delay_speed_up)
    void startVideoSpeedUpActivity() {
        PageTrackUtils.trackElement(this, PageClickType.APP_CLICK.getEventName(), StringFog.decrypt(""));
        showAd();
    }

    private void showAd(){
        FAdsInterstitialFull.show(this, StringFog.decrypt(""), new FAdsInterstitialFullListener() {
            @Override
            public void onInterstitialAdClosed() {
                startSpeedUp();
            }

            @Override
            public void onInterstitialAdShowFailed(String s) {
                startSpeedUp();
            }
        });
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        FAdsInterstitialFull.onDestroy();
    }

    private void startSpeedUp(){
        Intent intent = new Intent(WifiSpeedStateResultActivity.this, SpeedUpActivity.class);
        intent.putExtra(StringFog.decrypt(""), StringFog.decrypt(""));
        startActivity(intent);
        finish();
    }

    private void getIntentParams() {
        Intent intent = getIntent();
        double downloadSpeed = intent.getDoubleExtra(KEY_DOWNLOAD, 0);
        double uploadSpeed = intent.getDoubleExtra(KEY_UPLOAD, 0);
        double routerDelay = intent.getDoubleExtra(KEY_PING, 0);
        //往返延迟
        tvRouterDelay.setText((int) routerDelay + StringFog.decrypt(""));
        int communityDelay = generateCommunityDelay();
        //社区延迟
        tvCommunityDelay.setText(communityDelay + StringFog.decrypt(""));
        //总延迟 路由往返延迟 + 社区延迟
        int totalDelay = (int) (routerDelay + communityDelay);
        setDelayDate(totalDelay);
        setDownloadData(downloadSpeed, uploadSpeed);
    }

    private int generateCommunityDelay() {
        Random random = new Random();
        return (random.nextInt(20) % 6) + 15;
    }

    private void setDelayDate(int totalDelay) {
        String content;
        if (totalDelay > 100) {
            content = getString(R.string.internet_significant_delay);
            wifiSpeedResultContent.setTextColor(getResources().getColor(R.color.red));
        } else if (totalDelay > 50) {
            content = getString(R.string.internet_little_delay);
            wifiSpeedResultContent.setTextColor(getResources().getColor(R.color.red));
        } else if (totalDelay > 30) {
            content = getString(R.string.internet_no_noticeable_delay);
            wifiSpeedResultContent.setTextColor(getResources().getColor(R.color.black));
        } else if (totalDelay > 0) {
            content = getString(R.string.internet_no_delay);
        } else {
            content = getString(R.string.internet_significant_delay);
        }
        wifiSpeedResultContent.setText(content);
        tvTotalDelay.setText(totalDelay + StringFog.decrypt(""));
        wifiSpeedTotalDelay.setText(getString(R.string.internet_total_game_delay) + totalDelay + StringFog.decrypt(""));
    }

    private void setDownloadData(double downloadSpeed, double uploadSpeed) {
        String content;
        int index = -1;
        if (downloadSpeed > (1024 * 1024 * 2)) {
            index = 3;
            content = getString(R.string.wifi_state_video_blue_ray);
            tvVideoSpeedResultContent.setTextColor(getResources().getColor(R.color.black));
        } else if (downloadSpeed > (1024 * 1024)) {
            content = getString(R.string.wifi_state_video_ultra_clear);
            tvVideoSpeedResultContent.setTextColor(getResources().getColor(R.color.black));
            index = 2;
        } else if (downloadSpeed > (1024 * 512)) {
            content = getString(R.string.wifi_state_video_hd);
            tvVideoSpeedResultContent.setTextColor(getResources().getColor(R.color.black));
            index = 1;
        } else if (downloadSpeed > 0) {
            content = getString(R.string.wifi_state_video_sd);
            tvVideoSpeedResultContent.setTextColor(getResources().getColor(R.color.red));
            index = 0;
        } else {
            content = getString(R.string.video_speed_zero);
            tvVideoSpeedResultContent.setTextColor(getResources().getColor(R.color.red));
        }
        wifiSpeedResultValue.setText(formatFileSize(downloadSpeed));
        tvVideoSpeedResultValue.setText(getString(R.string.video_speed_result, formatFileSize(downloadSpeed), formatFileSize(uploadSpeed)));
        SharePreferenceUtil.put(this, StringFog.decrypt(""), (int) downloadSpeed);
        tvVideoSpeedResultContent.setText(content);
        pbVideoSpeedResult.setCurIndex(index);
    }

    /**
     * 文件大小格式化显示
     */
    private String formatFileSize(double bytes) {

        double kiloByte = bytes / 1024;//kb单位
        double MByte = kiloByte / 1024;//M单位
        double GByte = MByte / 1024;//G单位
        double TByte = GByte / 1024;//TB单位

        DecimalFormat decimalFormat = new DecimalFormat(StringFog.decrypt(""));
        if (TByte > 1) {
            return decimalFormat.format(TByte) + " ";
        } else if (GByte > 1) {
            return decimalFormat.format(GByte);
        } else if (MByte > 1) {
            return decimalFormat.format(MByte) + StringFog.decrypt("");
        } else if (kiloByte > 1) {
            return decimalFormat.format(kiloByte) + StringFog.decrypt("");
        } else {
            return decimalFormat.format(bytes);
        }
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, WifiSpeedStateResultActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        EventBus.getDefault().post(new EventBusMessage<>(EventType.FIRST_GUIDE, new Pair<>(1, 1)));
        super.onBackPressed();
    }
}
