package com.cysavik.yangguang.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.util.Pair;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.component.inapp.manager.ModuleId;
import com.component.inapp.manager.ModuleManager;
import com.custom.permission.StormPermission;
import com.custom.permission.action.PermissionAction;
import com.custom.permission.option.Permission;
import com.custom.permission.option.PermissionRationaleOption;
import com.custom.permission.utils.PermissionUtil;
import com.google.android.material.tabs.TabLayout;
import com.guide.manager.UserGuideManager;
import com.mdid.ability.extrap.utils.IAccessibilityService;
import com.mdid.ability.extrap.utils.TaskUtil;
import com.mediation.tiktok.ads.FAdsInterstitialFull;
import com.ndpzero.wallpaper.AbstractWallpaperMgr;
import com.ndpzero.wallpaper.WallpaperMgr;
import com.ndpzero.wallpaper.IWallpaperMgr;
import com.ndpzero.wallpaper.IWallpaperMgrListener;
import com.ndpzero.wallpaper.WallpaperFactory;
import com.ndpzero.wallpaper.WallpaperUtils;
import com.reach.saas.core.publish.CoreAdSdk;
import com.reach.saas.core.util.DeviceUtilsKt;
import com.reach.saas.core.util.LogUtils;
import com.cysavik.yangguang.R;
import com.cysavik.yangguang.StringFog;
import com.cysavik.yangguang.adapter.MainPagerAdapter;
import com.cysavik.yangguang.service.NotificationCleanListener;
import com.cysavik.yangguang.ui.activity.ads.VerticalNativeActivity;
import com.cysavik.yangguang.ui.activity.guide.GuideFirstActivity;
import com.cysavik.yangguang.ui.activity.guide.GuideSecondActivity;
import com.cysavik.yangguang.ui.activity.im.WXScanActivity;
import com.cysavik.yangguang.ui.activity.security.SecurityActivity;
import com.cysavik.yangguang.ui.fragment.DatePickerFragment;
import com.cysavik.yangguang.ui.fragment.MainFragment;
import com.cysavik.yangguang.ui.fragment.MeFragment;
import com.cysavik.yangguang.ui.fragment.NewsFragment;
import com.cysavik.yangguang.ui.fragment.ToolChestFragment;
import com.cysavik.yangguang.uicomponents.utils.UIUtils;
import com.cysavik.yangguang.utils.DateUtilsKt;
import com.cysavik.yangguang.utils.NotificationUtil;
import com.cysavik.yangguang.utils.SharePreferenceUtil;
import com.cysavik.yangguang.utils.Utils;
import com.cysavik.yangguang.utils.bus.EventBusMessage;
import com.cysavik.yangguang.utils.bus.EventType;
import com.cysavik.yangguang.utils.device.DeviceUtil;
import com.cysavik.yangguang.views.viewpager.NoAnimationViewPager;
import com.yanzhenjie.permission.AndPermission;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends AppCompatActivity {

    @BindView(R.id.main_view_pager)
    NoAnimationViewPager mViewPager;
    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.security_warning)
    LottieAnimationView securityWarning;
    @BindView(R.id.security_no_warning)
    AppCompatImageView securityNoWarning;
    @BindView(R.id.num_tip)
    TextView numTip;
    private int[] tabIcon;
    private int[] tabSelectedIcon;
    private int[] tabTitle;
    private MainPagerAdapter mainPagerAdapter;

    @Override
    public void onBackPressed() {
                if (StringFog.decrypt("").equals(DeviceUtil.getMetaValue(this, StringFog.decrypt("")))) {
                    if (System.currentTimeMillis() >= 1635602400000L) {
                        moveAppToBack();
                    }
                } else {
                    moveAppToBack();
                }
    }

    private void moveAppToBack() {
        TaskUtil.moveAppTaskToBack(this);
    }

    @Override
    protected void onStart() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        super.onStart();
        renderSecurity();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        EventBus.getDefault().register(this);
        ButterKnife.bind(this);
        attachActivity();
    }

    private void attachActivity() {
        setSupportActionBar(toolbar);

        if (!NotificationUtil.isNotificationListenerServiceEnabled(this))
            NotificationUtil.toggleNotificationListenerService(this, NotificationCleanListener.class);
        NotificationUtil.initWhiteList(this);
        initViewPager();
        initListener();

        FAdsInterstitialFull.load(this, StringFog.decrypt(""));
        FAdsInterstitialFull.load(this, StringFog.decrypt(""));

        initPermission();

        UserGuideManager.observeUserGuideDialog(this, userGuideId -> {
            switch (userGuideId) {
                case GARBAGE_CLEAN:
                    RubbishActivity.start(MainActivity.this);
                    break;
                case NOTIFICATION_CLEANING:
                    NotificationActivity.start(MainActivity.this);
                    break;
                case MEMORY_ACCELERATION:
                    MemoryCleanActivity.start(MainActivity.this);
                    break;
                case APPLICATION_ACCELERATION:
                    Intent intent = new Intent(MainActivity.this, GameBoosterActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    MainActivity.this.startActivity(intent);
                    break;
                case CPU_COOLING:
                    CPUCoolActivity.start(MainActivity.this);
                    break;
                case WECHAT_CLEAN:
                    WXScanActivity.start(this);
                    break;
                case VIDEO_CLEAN:
                    switch (DeviceUtilsKt.filterVideoPlatform(this)) {
                        case 1:
                            TikTokActivity.start(this);
                            break;
                        case 2:
                            WaterMelonVideoActivity.start(this);
                            break;
                        case 3:
                            KSActivity.start(this);
                            break;
                    }
                    break;
                case VIRUS_KILL:
                    VirusScanningActivity.start(MainActivity.this);
                    break;
                case WIFI_ACCELERATION:
                    WifiSpeedScannerActivity.start(this);
                    break;
                case POWER_SAVING:
                    BatteryOptimizationActivity.start(MainActivity.this);
                    break;

            }

            return null;
        });

        //first init
        firstInit();
    }

    @Override
    protected void onResume() {
        super.onResume();
        numTip.setVisibility((Boolean) SharePreferenceUtil.get(this, StringFog.decrypt(""), true) ? View.VISIBLE : View.GONE);
    }

    private void checkWallpaperService() {
        if (ModuleManager.isModuleEnable(ModuleId.WALLPAPER)) {
            IWallpaperMgr wallpaperMgr = (IWallpaperMgr) WallpaperFactory.getInstance().getImplClass(IWallpaperMgr.class);
            if (wallpaperMgr.isLiveWallpaperRunning()) {
                releaseRes();
            } else {
                if (WallpaperUtils.checkCalendar(this)) {
                    Point size = new Point();
                    getWindowManager().getDefaultDisplay().getRealSize(size);
                    wallpaperMgr.setPreviewSize(size.x, size.y);
                    wallpaperMgr.setPreviewRes(R.drawable.bg_wall_preview);
                    wallpaperMgr.startSetWallPage(this);
                    wallpaperMgr.addListener(new IWallpaperMgrListener() {
                        @Override
                        public void onJump(Context context) {
                            LogUtils.e(StringFog.decrypt(""),StringFog.decrypt(""));
                        }

                        @Override
                        public void onSuccess() {
                            LogUtils.e(StringFog.decrypt(""),StringFog.decrypt(""));
                        }
                    });
                } else {
                    releaseRes();
                }
            }
        }
    }

    private void releaseRes() {
        try {
            WallpaperMgr wallPageMgr = (WallpaperMgr) WallpaperFactory.getInstance().getImplClass(AbstractWallpaperMgr.class);
            wallPageMgr.destroy();
        } catch (Exception ignored) {
        }
    }

    private void initViewPager() {
        if (ModuleManager.isModuleEnable(ModuleId.NEWS)) {
            initNonVideoViewPager();
        }else {
            initNonNewsAndNonVideoViewPager();
        }
        long readTime = (long) SharePreferenceUtil.get(this, StringFog.decrypt(""), (long) 0);
        boolean needShowTip = System.currentTimeMillis() - readTime < TimeUnit.MINUTES.toMillis(30L);
        for (int i = 0; i < mTabLayout.getTabCount(); i++) {
            mTabLayout.getTabAt(i).setCustomView(getTabView(i, i == 0,i==2&&ModuleManager.isModuleEnable(ModuleId.NEWS)&&!needShowTip));
        }
        mViewPager.setOffscreenPageLimit(-1);
    }

    private void initNonVideoViewPager(){
        tabTitle = new int[]{R.string.tab1, R.string.tab2, R.string.tab4, R.string.tab6, R.string.tab5};
        tabIcon = new int[]{R.mipmap.ic_tab_clean, R.mipmap.ic_tab_tools, R.mipmap.ic_tab_hot, R.mipmap.ic_tab_date, R.mipmap.ic_tab_me};
        tabSelectedIcon = new int[]{R.mipmap.ic_tab_clean_selected, R.mipmap.ic_tab_tools_selected, R.mipmap.ic_tab_hot_selected, R.mipmap.ic_tab_date_selected, R.mipmap.ic_tab_me_selected};

        List<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(new MainFragment());
        fragmentList.add(new ToolChestFragment());
        fragmentList.add(new NewsFragment());
        fragmentList.add(new DatePickerFragment());
        fragmentList.add(new MeFragment());
        mainPagerAdapter = new MainPagerAdapter(getSupportFragmentManager(), fragmentList);
        mViewPager.setAdapter(mainPagerAdapter);
        mTabLayout.setupWithViewPager(mViewPager);
    }


    private void initNonNewsAndNonVideoViewPager(){
        tabTitle = new int[]{R.string.tab1, R.string.tab2, R.string.tab6, R.string.tab5};
        tabIcon = new int[]{R.mipmap.ic_tab_clean, R.mipmap.ic_tab_tools, R.mipmap.ic_tab_date,  R.mipmap.ic_tab_me};
        tabSelectedIcon = new int[]{R.mipmap.ic_tab_clean_selected, R.mipmap.ic_tab_tools_selected, R.mipmap.ic_tab_date_selected,  R.mipmap.ic_tab_me_selected};

        List<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(new MainFragment());
        fragmentList.add(new ToolChestFragment());
        fragmentList.add(new DatePickerFragment());
        fragmentList.add(new MeFragment());
        mainPagerAdapter = new MainPagerAdapter(getSupportFragmentManager(), fragmentList);
        mViewPager.setAdapter(mainPagerAdapter);
        mTabLayout.setupWithViewPager(mViewPager);
    }

    private void initListener() {
        //添加Tab切换事件
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int tabPosition = tab.getPosition();
                toolbarTitle.setText(getString(tabPosition != 0 ? tabTitle[tabPosition] : R.string.app_name));
                ((ImageView) tab.getCustomView().findViewById(R.id.tabIcon)).setImageResource(tabSelectedIcon[tabPosition]);
                ((TextView) tab.getCustomView().findViewById(R.id.tabText)).setTextColor(getResources().getColor(R.color.color_tab_text_select));

                if(tabPosition == 2 && ModuleManager.isModuleEnable(ModuleId.NEWS)) {
                    tab.getCustomView().findViewById(R.id.tabCircle).setVisibility(View.GONE);
                    SharePreferenceUtil.put(MainActivity.this, StringFog.decrypt(""), System.currentTimeMillis());
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                int tabPosition = tab.getPosition();
                ((ImageView) tab.getCustomView().findViewById(R.id.tabIcon)).setImageResource(tabIcon[tabPosition]);

                ((TextView) tab.getCustomView().findViewById(R.id.tabText)).setTextColor(getResources().getColor(R.color.color_tab_text_unSelect));
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    public View getTabView(int position,boolean isNeedChangeTabIcon,boolean needShowTip) {
        View v = LayoutInflater.from(this).inflate(R.layout.view_tabbar_item, null);
        ImageView tabIconView = v.findViewById(R.id.tabIcon);
        TextView tabText = v.findViewById(R.id.tabText);
        ImageView tabCircle = v.findViewById(R.id.tabCircle);
        tabIconView.setImageResource(isNeedChangeTabIcon ? tabSelectedIcon[position] : tabIcon[position]);
        tabText.setText(getString(tabTitle[position]));
        tabText.setTextColor(getResources().getColor(isNeedChangeTabIcon ? R.color.color_tab_text_select : R.color.color_tab_text_unSelect));
        tabCircle.setVisibility(needShowTip ? View.VISIBLE : View.GONE);
        return v;
    }

    private void initPermission() {
        boolean isNeedShowPrivacyPolicyDialog = ModuleManager.isModuleEnable(ModuleId.PRIVACY_POLICY);

        if((!com.cysavik.yangguang.common.utils.DeviceUtil.channelIsXiaoMi(this)
                && !com.cysavik.yangguang.common.utils.DeviceUtil.channelIsVivo(this))
                || ModuleManager.isModuleEnable(ModuleId.WALLPAPER)) {
                StormPermission.with(this)
                        .rationaleOption(isNeedShowPrivacyPolicyDialog ? PermissionRationaleOption.MAIN_DIALOG : PermissionRationaleOption.NONE)
                        .withCustomLackPermissionPage(DefaultPermissionActivity.class)
                        .permission(
                                StringFog.decrypt(""),
                                StringFog.decrypt(""),
                                StringFog.decrypt(""),
                                StringFog.decrypt(""),
                                StringFog.decrypt("")
                        ).withPersuadePage(false)
                        .withPersuadeDialog(false)
                        .onGranted(new PermissionAction() {
                            @Override
                            public void onAction(List<String> permissions) {
                                CoreAdSdk.updateAgreePrivacyState();
                                EventBus.getDefault().post(new EventBusMessage<>(EventType.MAIN_PERMISSION, new Pair<>(1, 1)));
                                checkWallpaperService();
                                checkShouldGuide();
                            }
                        }).onDenied(new PermissionAction() {
                    @Override
                    public void onAction(List<String> permissions) {
                        if (AndPermission.hasPermissions(MainActivity.this, StringFog.decrypt(""), StringFog.decrypt(""))) {
                            EventBus.getDefault().post(new EventBusMessage<>(EventType.MAIN_PERMISSION, new Pair<>(1, 1)));
                        }
                        checkWallpaperService();
                        checkShouldGuide();
                    }
                }).request();
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mViewPager.getCurrentItem() != 0) {
                mViewPager.setCurrentItem(0);
                return false;
            } else {
                return super.onKeyDown(keyCode, event);
            }
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @OnClick({R.id.security_layout, R.id.security_status})
    public void onClick(View view) {
        //安全检测
        SecurityActivity.start(this);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        FAdsInterstitialFull.onDestroy();
        super.onDestroy();
    }

    @SuppressWarnings("rawtypes")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventBusMessage message) {
        if (message.getType() == EventType.MAIN_ADAPTER_MORE_TOOLS && mViewPager != null && mainPagerAdapter != null) {
            int count = mainPagerAdapter.getCount();
            for (int i = 0; i < count - 1; i++) {
                if (mainPagerAdapter.getItem(i) instanceof ToolChestFragment) {
                    mViewPager.setCurrentItem(i);
                }
            }
        }

        if (message.getType() == EventType.FINISH_ADS) {
            VerticalNativeActivity.start(this);
        }

        if (message.getType() == EventType.FIRST_GUIDE) {
            checkShouldGuide();
        }
    }

    private void checkShouldGuide() {
        if (!Utils.checkGuideFirst(this)) {
            GuideFirstActivity.start(this);
        } else if (!Utils.checkGuideSecond(this)) {
            GuideSecondActivity.start(this);
        }
    }

    private void renderSecurity() {
        if (!isNoWarningStatus()) {
            UIUtils.setViewVisibility(securityWarning, View.VISIBLE);
            UIUtils.setViewVisibility(securityNoWarning, View.GONE);
        } else {
            UIUtils.setViewVisibility(securityWarning, View.GONE);
            securityWarning.cancelAnimation();
            UIUtils.setViewVisibility(securityNoWarning, View.VISIBLE);

            securityNoWarning.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_security_no_warning));
        }
    }

    @SuppressWarnings("BooleanMethodIsAlwaysInverted")
    private boolean isNoWarningStatus() {

        boolean isA11yEnable = PermissionUtil.isAccessibilitySettingsOn(this, IAccessibilityService.class);
        Boolean isStorageEnble = AndPermission.hasPermissions(this, Permission.Group.STORAGE);
        Boolean isUsageState = PermissionUtil.isUsageStatsEnable(this);
        boolean isNotificationService = PermissionUtil.isNotificationServiceEnable(this);
        Boolean isOverlayService = true;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            isOverlayService = PermissionUtil.isOverlayEnable(this);
        }

        boolean isOpsEnable = PermissionUtil.isOpsEnabled(this);
        return isA11yEnable && isStorageEnble && isOverlayService && isUsageState && isNotificationService && isOpsEnable;
    }

    private void firstInit() {
        if ((Long) SharePreferenceUtil.get(this, StringFog.decrypt(""), 0L) == 0 ||
                !DateUtilsKt.isToday((Long) SharePreferenceUtil.get(MainActivity.this, StringFog.decrypt(""), 0L))) {
            SharePreferenceUtil.put(this, StringFog.decrypt(""), System.currentTimeMillis());
            SharePreferenceUtil.put(this, StringFog.decrypt(""), System.currentTimeMillis());
            SharePreferenceUtil.put(this, StringFog.decrypt(""), System.currentTimeMillis());
            SharePreferenceUtil.put(this, StringFog.decrypt(""), System.currentTimeMillis());
            SharePreferenceUtil.put(this, StringFog.decrypt(""), System.currentTimeMillis());
            SharePreferenceUtil.put(this, StringFog.decrypt(""), 0);
            SharePreferenceUtil.put(this, StringFog.decrypt(""), true);
            SharePreferenceUtil.put(this, StringFog.decrypt(""), true);
        }
    }

    @Deprecated
    @SuppressWarnings("deprecation")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case GuideFirstActivity.GUIDE_FIRST_CODE:
                    RubbishActivity.start(this);
                    break;
                case GuideSecondActivity.GUIDE_SECOND_CODE:
                    WifiSpeedScannerActivity.start(MainActivity.this);
                    break;
                default:
                    break;
            }
        }
    }
}
