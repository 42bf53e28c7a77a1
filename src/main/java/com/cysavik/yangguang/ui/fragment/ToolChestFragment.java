package com.cysavik.yangguang.ui.fragment;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.component.inapp.manager.ModuleId;
import com.component.inapp.manager.ModuleManager;
import com.locker.app.security.applocker.ui.main.LockerMainActivity;
import com.cysavik.yangguang.R;
import com.cysavik.yangguang.StringFog;
import com.cysavik.yangguang.adapter.ToolChestAdapter;
import com.cysavik.yangguang.base.BaseFragment;
import com.cysavik.yangguang.model.ToolChestUIModel;
import com.cysavik.yangguang.model.ToolUIModel;
import com.cysavik.yangguang.model.ToolUIModel.ClickType;
import com.cysavik.yangguang.ui.activity.AppManagerActivity;
import com.cysavik.yangguang.ui.activity.BatteryOptimizationActivity;
import com.cysavik.yangguang.ui.activity.CPUCoolActivity;
import com.cysavik.yangguang.ui.activity.KSActivity;
import com.cysavik.yangguang.ui.activity.NotificationActivity;
import com.cysavik.yangguang.ui.activity.PictureScanningActivity;
import com.cysavik.yangguang.ui.activity.RubbishActivity;
import com.cysavik.yangguang.ui.activity.TikTokActivity;
import com.cysavik.yangguang.ui.activity.VirusScanningActivity;
import com.cysavik.yangguang.ui.activity.VolumeActivity;
import com.cysavik.yangguang.ui.activity.WaterMelonVideoActivity;
import com.cysavik.yangguang.ui.activity.im.QQScanActivity;
import com.cysavik.yangguang.ui.activity.im.WXScanActivity;
import com.cysavik.yangguang.utils.SharePreferenceUtil;
import com.cysavik.yangguang.utils.bus.EventBusMessage;
import com.cysavik.yangguang.utils.bus.EventType;
import com.cysavik.yangguang.views.linear.GradientTextView;
import com.cysavik.yangguang.views.recycleview.decoration.LinearItemDecoration;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ToolChestFragment extends BaseFragment {

    /**
     * 广告的index
     */
    private static final int ADS_INDEX = 2;



    @BindView(R.id.tool_entry_list)
    RecyclerView toolList;

    @BindView(R.id.bottom_state)
    GradientTextView bottomState;


    ToolChestAdapter toolChestAdapter;
    private List<ToolChestUIModel> toolChestUIModels;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tool_chest;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && toolChestAdapter != null) {
            if (ADS_INDEX < toolChestUIModels.size()) {
                try {
                    // 尝试更新广告
                    toolChestAdapter.notifyItemChanged(ADS_INDEX);
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
            }
        }
    }

    @Override
    protected void attachFragment() {
        EventBus.getDefault().register(this);
        setupData();
        setupRecyclerView();
        resolveBottomState();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (toolChestAdapter != null) {
            toolChestAdapter.reset();
        }

    }


    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onToolItemClick(EventBusMessage<ClickType, Integer> message) {
        ClickType type;
        if (message.getType() == EventType.TOOL_ITEM_CLICK) {
            type = message.getMessage().first;
            if (type != null) {
                switch (type) {
                    case CLEAN:
                        RubbishActivity.startWithOutCheck(requireContext());
                        break;
                    case PIC_CLEAN:
                        PictureScanningActivity.start(requireContext());
                        break;
                    case NOTIFY:
                        NotificationActivity.start(requireContext());
                        break;
                    case BATTERY:
                        BatteryOptimizationActivity.start(requireContext());
                        break;
                    case VOLUME:
                        VolumeActivity.start(requireContext());
                        break;
                    case WECHAT:
                        WXScanActivity.start(requireContext());
                        break;
                    case QQ:
                        QQScanActivity.start(requireContext());
                        break;
                    case TIKTOK:
                        TikTokActivity.start(requireContext());
                        break;
                    case KS:
                        KSActivity.startWithOutCheck(requireContext());
                        break;
                    case CPU_COOLING:
                        CPUCoolActivity.start(requireContext());
                        break;
                    case APP:
                        AppManagerActivity.start(requireContext());
                        break;
                    case VIRUS:
                        VirusScanningActivity.start(requireContext());
                        break;
                    case WATER_MELON:
                        WaterMelonVideoActivity.start(requireContext());
                        break;
                    case LOCKER:
                        startActivity(LockerMainActivity.newIntent(requireContext()));
                        break;
                    default:
                        throw new IllegalArgumentException(StringFog.decrypt("") + type);
                }
            }
        }
    }

    private void setupData() {
        List<ToolUIModel> privateTools = new LinkedList<>();
        privateTools.add(new ToolUIModel(getString(R.string.tool_wechat_name), "", "",
                R.mipmap.ic_tool_wechat, ClickType.WECHAT));
        privateTools.add(new ToolUIModel(getString(R.string.tool_pic_clean_name), "", "",
                R.mipmap.ic_tool_pic_clean, ClickType.PIC_CLEAN));
        if (ModuleManager.isModuleEnable(ModuleId.WALLPAPER)){
            privateTools.add(new ToolUIModel(getString(R.string.tool_notify), "", "",
                    R.mipmap.ic_tool_notify, ClickType.NOTIFY));
        }
        privateTools.add(new ToolUIModel(getString(R.string.locker_app_name),
                StringFog.decrypt(""),
                "", R.mipmap.ic_security_locker, ClickType.LOCKER));

        List<ToolUIModel> cleanTools = new LinkedList<>();
        cleanTools.add(new ToolUIModel(getString(R.string.tool_clean_name), "", "",
                R.mipmap.tools_three_rubbish_bg, ClickType.CLEAN));

        List<ToolUIModel> moreTools = new LinkedList<>();
        moreTools.add(new ToolUIModel(getString(R.string.tool_virus_name), StringFog.decrypt(""),
                StringFog.decrypt(""), R.mipmap.main_item_virus, ClickType.VIRUS)
                .setShowWaringTip(true));
        if (ModuleManager.isModuleEnable(ModuleId.SCAN_APP)) {
            moreTools.add(new ToolUIModel(getString(R.string.tool_app_name), StringFog.decrypt(""),
                    StringFog.decrypt(""), R.mipmap.ic_tool_app, ClickType.APP));
        }
        moreTools.add(new ToolUIModel(getString(R.string.tool_volume_name), StringFog.decrypt(""),
                StringFog.decrypt(""), R.mipmap.ic_tool_volume, ClickType.VOLUME));
        moreTools.add(new ToolUIModel(getString(R.string.tool_qq_name), StringFog.decrypt(""),
                StringFog.decrypt(""), R.mipmap.ic_tool_qq, ClickType.QQ));

        toolChestUIModels = new ArrayList<>();
        toolChestUIModels.add(new ToolChestUIModel(getString(R.string.main_tools_private), privateTools));
        toolChestUIModels.add(new ToolChestUIModel(getString(R.string.main_tools_clean), cleanTools));
        toolChestUIModels.add(new ToolChestUIModel(getString(R.string.main_tools_more), moreTools));
        if (toolChestAdapter != null) {
            toolChestAdapter.setList(toolChestUIModels);
        }
    }

    private void setupRecyclerView() {
        toolList.setItemAnimator(null);
        LinearLayoutManager layoutManager = new LinearLayoutManager(requireContext());
        toolList.setLayoutManager(layoutManager);
        toolList.addItemDecoration(new LinearItemDecoration(requireContext(), LinearLayoutManager.VERTICAL));
        toolChestAdapter = new ToolChestAdapter(requireContext());
        toolChestAdapter.setList(toolChestUIModels);
        toolList.setAdapter(toolChestAdapter);
    }

    private void resolveBottomState() {
        if (toolChestAdapter.isFinishAll(requireContext())) {
            bottomState.setBgColor(0xFF5CE68F);
            bottomState.setText(StringFog.decrypt(""));
        } else {
            bottomState.setBgColor(0xFFF63232);
            bottomState.setText(StringFog.decrypt(""));
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventBusMessage message) {
        if (message.getType() == EventType.TOOL_NOTIFICATION_BUBBLE) {
            SharePreferenceUtil.put(requireContext(), StringFog.decrypt(""), System.currentTimeMillis());
            setupData();
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDailyFinish(final EventBusMessage message) {
        if (message.getType() == EventType.TOOL_DAILY_FINISH) {
            ClickType type = (ClickType) message.getMessage().first;
            toolChestAdapter.notifyByType(type, requireContext());
            if (toolChestAdapter.isFinishAll(requireContext())) {
                resolveBottomState();
            }
        }
    }
}
