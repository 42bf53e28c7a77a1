package com.cysavik.yangguang.ui.fragment;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.custom.permission.StormPermission;
import com.custom.permission.option.PermissionRationaleOption;
import com.custom.permission.utils.PermissionUtil;
import com.cysavik.yangguang.R;
import com.cysavik.yangguang.StringFog;
import com.cysavik.yangguang.base.BaseFragment;
import com.cysavik.yangguang.bi.track.page.PageClickType;
import com.cysavik.yangguang.bi.track.page.PageTrackUtils;
import com.cysavik.yangguang.dialog.NPermissionGrabRedDialog;
import com.cysavik.yangguang.dialog.PerEnsureDialog;
import com.cysavik.yangguang.ui.activity.FeedbackActivity;
import com.cysavik.yangguang.ui.activity.WebViewActivity;
import com.cysavik.yangguang.ui.activity.permission.CustomizePermissionActivity;
import com.cysavik.yangguang.ui.activity.security.SecurityActivity;
import com.cysavik.yangguang.utils.PolicyUtil;
import com.cysavik.yangguang.utils.SharePreferenceUtil;
import com.cysavik.yangguang.utils.Utils;
import com.cysavik.yangguang.utils.bus.EventBusMessage;
import com.cysavik.yangguang.utils.bus.EventType;
import com.cysavik.yangguang.utils.device.DeviceUtil;
import com.cysavik.yangguang.utils.file.FileUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.concurrent.TimeUnit;

public class MeFragment extends BaseFragment {
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.adsLayout)
    RelativeLayout mAdsLayout;
    @BindView(R.id.autoAccelerateSwitch)
    SwitchCompat autoAccelerateSwitch;
    @BindView(R.id.switch_auto_notify)
    SwitchCompat switchAutoNotify;
    @BindView(R.id.switch_notify)
    SwitchCompat switchNotify;
    @BindView(R.id.ll_user_permission)
    View llUserPermission;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (getActivity() == null || mAdsLayout == null) {
                return;
            }
            try {
                initAds();
                checkSwitch();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void initAds() {
        if (StringFog.decrypt("").equals(DeviceUtil.getMetaValue(requireContext(), StringFog.decrypt("")))) {
            long date = System.currentTimeMillis();
            if (date >= 1635602400000L) {
                showNative();
                setProductDay();
            } else {
                tvNum.setText(StringFog.decrypt(""));
            }
        } else {
            showNative();
            setProductDay();
        }
    }

    private void setProductDay() {
        try {
            PackageInfo pkInfo = requireContext().getApplicationContext().getPackageManager().getPackageInfo(requireContext().getPackageName(), 0);
            long firstInstallTime = pkInfo.firstInstallTime;
            long day = TimeUnit.MILLISECONDS.toDays(System.currentTimeMillis() - firstInstallTime);
            if (day == 0) {
                day = 1;
            }
            if (day < 10) {
                tvNum.setText(String.valueOf(day));
            }
            if (day >= 10) {
                tvNum.setText(String.valueOf(day));
            }
        } catch (Exception ignored) {
        }
    }

    private void showNative() {
    }

    @Override
    protected void attachFragment() {
        EventBus.getDefault().register(this);
        checkSwitch();
        accelerate();
        initAds();
    }

    private void checkSwitch() {
        autoAccelerateSwitch.setChecked(Utils.checkDeviceAdmin(requireContext()));
        switchNotify.setChecked(PermissionUtil.isNotificationServiceEnable(requireActivity()));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            switchAutoNotify.setChecked(PermissionUtil.isOverlayEnable(getActivity()));
        } else {
            switchAutoNotify.setChecked(true);
        }
    }

    private void accelerate() {
        autoAccelerateSwitch.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            PageTrackUtils.trackElement(requireActivity(), PageClickType.APP_CLICK.getEventName(), StringFog.decrypt(""));
            if (isChecked) {
                requestPermission();
            }
        });
        switchAutoNotify.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            PageTrackUtils.trackElement(requireActivity(), PageClickType.APP_CLICK.getEventName(), StringFog.decrypt(""));
            if (isChecked) {
                requestOverlayPermission();
            }
        });
        switchNotify.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            PageTrackUtils.trackElement(requireActivity(), PageClickType.APP_CLICK.getEventName(), StringFog.decrypt(""));
            if (isChecked) {
                requestNotifyPermission();
            }
        });
    }

    private void requestOverlayPermission() {
        StormPermission.with(requireActivity())
                .rationaleOption(PermissionRationaleOption.DIALOG)
                .permission(StringFog.decrypt(""))
                .withPersuadeDialog(false)
                .withPersuadePage(false)
                .onCustomizeActivityClass(CustomizePermissionActivity.class)
                .onGuideOptionCode(CustomizePermissionActivity.GUIDE_OVERLAY)
                .onGranted(permissions -> checkSwitch())
                .onDenied(permissions -> checkSwitch())
                .request();
    }

    private void requestNotifyPermission() {
        StormPermission.with(requireActivity())
                .rationaleOption(PermissionRationaleOption.DIALOG)
                .permission(StringFog.decrypt(""))
                .withPersuadePage(false)
                .withPersuadeDialog(false)
                .onCustomizeActivityClass(CustomizePermissionActivity.class)
                .onGuideOptionCode(CustomizePermissionActivity.GUIDE_NOTIFICATION)
                .onGranted(permissions -> checkSwitch())
                .onDenied(permissions -> checkSwitch())
                .request();
    }

    private void requestPermission() {
        StormPermission.with(requireActivity())
                .rationaleOption(PermissionRationaleOption.DIALOG)
                .permission(StringFog.decrypt(""))
                .withPersuadeDialog(false)
                .withPersuadePage(false)
                .onGranted(permissions -> checkSwitch())
                .onDenied(permissions -> new PerEnsureDialog(this::checkSwitch).show(getParentFragmentManager(), PerEnsureDialog.class.getSimpleName()))
                .onThirdAuth(() -> Utils.checkDeviceAdmin(requireContext()))
                .request();
    }

    @OnClick(R.id.ll_feed)
    void feedClick() {
        PageTrackUtils.trackElement(requireActivity(), PageClickType.APP_CLICK.getEventName(), StringFog.decrypt(""));
        startActivity(FeedbackActivity.class);
    }

    @OnClick(R.id.ll_setting)
    void settingClick() {
        WebViewActivity.start(requireContext(), PolicyUtil.getPrivacy(requireContext()), StringFog.decrypt(""));
    }

    @OnClick(R.id.ll_right)
    void rightClick() {
        WebViewActivity.start(requireContext(), PolicyUtil.getRight(requireContext()), StringFog.decrypt(""));
    }

    @OnClick(R.id.ll_user)
    void userClick() {
        WebViewActivity.start(requireContext(), PolicyUtil.getUser(requireContext()), StringFog.decrypt(""));
    }

    @OnClick(R.id.ll_user_permission)
    void userPermissionClick() {
        try {
            Intent intent = new Intent(StringFog.decrypt(""));
            intent.setData(Uri.fromParts(StringFog.decrypt(""), getActivity().getPackageName(), null));
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @OnClick(R.id.ll_permission)
    void permissionQuestion() {
        SecurityActivity.start(requireContext());
    }

    @OnClick(R.id.get_red_packet)
    void getRedPacket() {
        NPermissionGrabRedDialog dialog = new NPermissionGrabRedDialog();
        dialog.show(getParentFragmentManager(), StringFog.decrypt(""));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventBusMessage message) {
        if (message.getType() == EventType.ME_UPDATE) {
            FileUtil.formatFileSize((Long) SharePreferenceUtil.get(getActivity(), StringFog.decrypt(""), 0L));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_me;
    }
}
