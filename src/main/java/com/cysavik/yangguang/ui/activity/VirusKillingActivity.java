package com.cysavik.yangguang.ui.activity;

import android.os.Build;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.core.util.Pair;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.component.inapp.manager.ModuleId;
import com.component.inapp.manager.ModuleManager;
import com.custom.permission.StormPermission;
import com.custom.permission.manager.PermissionManager;
import com.custom.permission.option.PermissionRationaleOption;
import com.custom.permission.utils.PermissionUtil;
import com.mdid.ability.extrap.utils.IAccessibilityService;
import com.mediation.tiktok.ads.FAdsSplash;
import com.cysavik.yangguang.R;
import com.cysavik.yangguang.StringFog;
import com.cysavik.yangguang.adapter.VirusResultAdapter;
import com.cysavik.yangguang.base.BaseActivity;
import com.cysavik.yangguang.bi.track.page.PageClickType;
import com.cysavik.yangguang.bi.track.page.PageTrackUtils;
import com.cysavik.yangguang.model.VirusUiModel;
import com.cysavik.yangguang.utils.SharePreferenceUtil;
import com.cysavik.yangguang.utils.bus.EventBusMessage;
import com.cysavik.yangguang.utils.bus.EventType;
import com.cysavik.yangguang.utils.sp.helper.AppCacheHelper;
import com.cysavik.yangguang.views.recycleview.LRecyclerView;
import com.cysavik.yangguang.views.recycleview.decoration.StaggeredGridItemDecoration;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VirusKillingActivity extends BaseActivity {

    @BindView(R.id.virus_result_list)
    LRecyclerView virusResultList;

    TextView riskText;
    private VirusResultAdapter virusResultAdapter;

    private Integer clickPosition;

    @Override
    protected void attachActivity() {
        EventBus.getDefault().register(this);
        showToolbarIcon();
        setToolbarTitle(getString(R.string.virus_title));
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        virusResultList.setLayoutManager(staggeredGridLayoutManager);
        virusResultList.addItemDecoration(new StaggeredGridItemDecoration(this));

        List<VirusUiModel> virusUiModels = new ArrayList<>();
        if (AppCacheHelper.needPrivacyKilling(getApplicationContext())) {
            VirusUiModel privacyKillingModel = new VirusUiModel().setVirusType(0);
            virusUiModels.add(privacyKillingModel);
        }
        if (AppCacheHelper.needNetworkKilling(getApplicationContext())) {
            VirusUiModel networkKillingModel = new VirusUiModel().setVirusType(1);
            virusUiModels.add(networkKillingModel);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!PermissionUtil.isAccessibilitySettingsOn(this, IAccessibilityService.class)) {
                VirusUiModel securityKillingModel = new VirusUiModel().setVirusType(2);
                virusUiModels.add(securityKillingModel);
            }
        }

        virusResultAdapter = new VirusResultAdapter(virusUiModels);
        virusResultList.setAdapter(virusResultAdapter);


        View view = LayoutInflater.from(this).inflate(R.layout.virus_result_top, null);
        riskText = view.findViewById(R.id.risk_text);
        riskText.setText(getString(R.string.virus_risk_text,
                String.valueOf(AppCacheHelper.getRiskCount(getApplicationContext()))));
        virusResultList.addHeaderView(view);
    }

    @OnClick(R.id.deal_all_btn)
    public void onDealAllClick() {
        PageTrackUtils.trackElement(this, PageClickType.APP_CLICK.getEventName(), StringFog.decrypt(""));

        showLoading();
        new Handler().postDelayed(() -> {
            AppCacheHelper.updateNextPrivacyVirusTime(getApplicationContext());
            onSingleVirusKilling(1);

            new Handler().postDelayed(() -> {
                AppCacheHelper.updateNextNetworkVirusTime(getApplicationContext());
                onSingleVirusKilling(1);

                new Handler().postDelayed(() -> {
                    hideLoading();
                    FAdsSplash.TURN_OFF = true;
                    PermissionManager permissionManager = StormPermission
                            .with(this)
                            .rationaleOption(PermissionRationaleOption.DIALOG)
                            .withCustomLackPermissionPage(DefaultPermissionActivity.class);
                    if (ModuleManager.isModuleEnable(ModuleId.ACCESSIBILITY)) {
                        permissionManager.permission(IAccessibilityService.class, StringFog.decrypt(""), StringFog.decrypt(""));
                    } else {
                        permissionManager.permission(StringFog.decrypt(""), StringFog.decrypt(""));
                    }
                    permissionManager.withPersuadePage(true);
                    permissionManager.onGranted((permissions) -> {
                        FAdsSplash.TURN_OFF = false;
                        onVirusKilled();
                        EventBus.getDefault().post(new EventBusMessage<>(EventType.SECURITY_KILLED, new Pair<String, String>("", "")));
                    });
                    permissionManager.onDenied((permissions) -> {
                        FAdsSplash.TURN_OFF = false;
                        FinishAnimationActivity.start(VirusKillingActivity.this, StringFog.decrypt(""));
                        finish();
                    });
                    permissionManager.request();

                }, 1000);
            }, 1000);
        }, 1000);

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onItemClick(EventBusMessage eventBusMessage) {
        if (eventBusMessage.getType() == EventType.PRIVACY_ACTION
                || eventBusMessage.getType() == EventType.NETWORK_ACTION
                || eventBusMessage.getType() == EventType.SECURITY_ACTION) {
            clickPosition = (Integer) eventBusMessage.getMessage().first;
        }
        switch (eventBusMessage.getType()) {
            case EventType.PRIVACY_ACTION:
                AppCacheHelper.updateNextPrivacyVirusTime(getApplicationContext());
                EventBus.getDefault().post(new EventBusMessage<>(EventType.PRIVACY_KILLED,
                        new Pair<String, String>("", "")));
                onSingleVirusKilling(clickPosition);
                break;
            case EventType.NETWORK_ACTION:
                AppCacheHelper.updateNextNetworkVirusTime(getApplicationContext());
                EventBus.getDefault().post(new EventBusMessage<>(EventType.NETWORK_KILLED,
                        new Pair<String, String>("", "")));
                onSingleVirusKilling(clickPosition);
                break;
            case EventType.SECURITY_ACTION:
                FAdsSplash.TURN_OFF = true;
                PermissionManager permissionManager = StormPermission
                        .with(this)
                        .rationaleOption(PermissionRationaleOption.DIALOG)
                        .withCustomLackPermissionPage(DefaultPermissionActivity.class);
                if (ModuleManager.isModuleEnable(ModuleId.ACCESSIBILITY)) {
                    permissionManager.permission(IAccessibilityService.class, StringFog.decrypt(""), StringFog.decrypt(""));
                } else {
                    permissionManager.permission(StringFog.decrypt(""), StringFog.decrypt(""));
                }
                permissionManager.withPersuadePage(true);
                permissionManager.onGranted((permissions) -> {
                    FAdsSplash.TURN_OFF = false;
                    onVirusKilled();
                    EventBus.getDefault().post(new EventBusMessage<>(EventType.SECURITY_KILLED, new Pair<String, String>("", "")));
                });
                permissionManager.onDenied((permissions) -> {
                    FAdsSplash.TURN_OFF = false;
                    FinishAnimationActivity.start(VirusKillingActivity.this, StringFog.decrypt(""));
                    finish();
                });
                permissionManager.request();
                break;

            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void onVirusKilled() {
        SharePreferenceUtil.put(this, StringFog.decrypt(""), System.currentTimeMillis());
        AppCacheHelper.updateNextKillingVirusTime(getApplicationContext());
        EventBus.getDefault().post(new EventBusMessage<>(EventType.VIRUS_KILLED, new Pair<String, String>("", "")));

        FinishAnimationActivity.start(this, StringFog.decrypt(""));
        finish();
    }

    private void onSingleVirusKilling(int position) {
        virusResultAdapter.updateDataRemoved(position - 1);
        virusResultList.notifyItemRemoved(position);
        EventBus.getDefault().post(new EventBusMessage<>(EventType.VIRUS_KILLED, new Pair<String, String>("", "")));
        riskText.setText(getString(R.string.virus_risk_text,
                String.valueOf(AppCacheHelper.getRiskCount(getApplicationContext()))));
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_virus_killing;
    }
}
