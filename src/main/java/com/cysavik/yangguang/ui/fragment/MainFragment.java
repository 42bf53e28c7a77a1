package com.cysavik.yangguang.ui.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.custom.permission.StormPermission;
import com.custom.permission.option.PermissionRationaleOption;
import com.cysavik.yangguang.R;
import com.cysavik.yangguang.StringFog;
import com.cysavik.yangguang.adapter.MainAdapter;
import com.cysavik.yangguang.base.BaseFragment;
import com.cysavik.yangguang.bi.track.page.PageClickType;
import com.cysavik.yangguang.bi.track.page.PageTrackUtils;
import com.cysavik.yangguang.model.RubbishUiModel;
import com.cysavik.yangguang.ui.activity.CPUCoolActivity;
import com.cysavik.yangguang.ui.activity.CleanMoreActivity;
import com.cysavik.yangguang.ui.activity.CompleteActivity;
import com.cysavik.yangguang.ui.activity.DefaultPermissionActivity;
import com.cysavik.yangguang.ui.activity.MemoryCleanActivity;
import com.cysavik.yangguang.ui.activity.RubbishActivity;
import com.cysavik.yangguang.ui.activity.VirusScanningActivity;
import com.cysavik.yangguang.ui.activity.WifiSpeedScannerActivity;
import com.cysavik.yangguang.utils.SharePreferenceUtil;
import com.cysavik.yangguang.utils.Utils;
import com.cysavik.yangguang.utils.bus.EventBusMessage;
import com.cysavik.yangguang.utils.bus.EventType;
import com.cysavik.yangguang.utils.file.FileMain;
import com.cysavik.yangguang.utils.file.FileRubbish;
import com.cysavik.yangguang.utils.file.FileUtil;
import com.cysavik.yangguang.utils.sp.helper.AppCacheHelper;
import com.cysavik.yangguang.views.recycleview.LRecyclerView;
import com.yanzhenjie.permission.AndPermission;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 主页
 */
public class MainFragment extends BaseFragment {

  public static ArrayList<RubbishUiModel> mArrayList = new ArrayList<RubbishUiModel>();

  @BindView(R.id.lrv_linear)
  LRecyclerView mRecyclerView;
  MainAdapter mMainAdapter;
  AppCompatImageView mCleanImageView;
  TextView mArcSize;
  TextView mArcUnit;
  TextView mArcNoPermission;
  AppCompatTextView clearTip;
  private Button btnAction;
  private TextView txtTag;
  private boolean startAnimation = false;
  private static int SCAN_FINISH = 101;
  private static boolean isFinish = true;
  // 0 未设置
  // 1 垃圾扫描
  // 3 cpu 温度
  // 4 全面检测
  private int headerType = 0;
  private int batteryTemperature = 0;

  @Override
  protected int getLayoutId() {
    return R.layout.fragment_main;
  }

  @Override
  protected void attachFragment() {
    View decorView = requireActivity().getWindow().getDecorView();
    // 注册监听器
    EventBus.getDefault().register(this);
    requireActivity().registerReceiver(mBroadcastReceiver, new IntentFilter(StringFog.decrypt("")));
    // 动态设置布局管理器
    StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
    mRecyclerView.setLayoutManager(layoutManager);
    mMainAdapter = new MainAdapter(this, requireActivity());
    mRecyclerView.setAdapter(mMainAdapter);
    // 设置头部View
    View headerView = LayoutInflater.from(requireActivity()).inflate(R.layout.fragment_main_header, (ViewGroup) decorView, false);
    mCleanImageView = headerView.findViewById(R.id.cleanImageView);
    clearTip = headerView.findViewById(R.id.clear_tip);
    btnAction = headerView.findViewById(R.id.btn_action);
    mArcSize = headerView.findViewById(R.id.sizeTextView);
    mArcUnit = headerView.findViewById(R.id.junkUnitTextView);
    mArcNoPermission = headerView.findViewById(R.id.tv_arc_no_permission);
    txtTag = headerView.findViewById(R.id.txt_tag);
    // 添加头部
    mRecyclerView.addHeaderView(headerView);
    // 等待清理
    final TextView waitCleanTip = headerView.findViewById(R.id.tv_wait_clean);
    waitCleanTip.setVisibility((boolean) SharePreferenceUtil.get(requireContext(), StringFog.decrypt(""), true) ? View.VISIBLE : View.GONE);
    // 清理内存
    headerView.findViewById(R.id.header_item_left).setOnClickListener(v -> {
      PageTrackUtils.trackElement(requireActivity(), PageClickType.APP_CLICK.getEventName(), StringFog.decrypt(""));

      if (AppCacheHelper.needMemoryClean(requireContext())) {
        AppCacheHelper.updateHasReducedMemory(requireContext(), true);
        MemoryCleanActivity.start(requireContext());
      } else {
        AppCacheHelper.updateHasReducedMemory(requireContext(), false);
        CompleteActivity.start(requireContext(), StringFog.decrypt(""), false);
      }

      if (waitCleanTip.getVisibility() == View.VISIBLE) {
        waitCleanTip.setVisibility(View.GONE);
        SharePreferenceUtil.put(requireContext(), StringFog.decrypt(""), false);
      }
    });
    // 安全查杀
    headerView.findViewById(R.id.header_item_right).setOnClickListener(v -> {
      PageTrackUtils.trackElement(requireActivity(), PageClickType.APP_CLICK.getEventName(), StringFog.decrypt(""));
      VirusScanningActivity.start(requireContext());
    });
  }

  private void clean() {
    if (!AndPermission.hasPermissions(requireActivity(), new String[] { StringFog.decrypt(""), StringFog.decrypt("") })) {
      StormPermission.with(requireActivity()).rationaleOption(PermissionRationaleOption.DIALOG).withCustomLackPermissionPage(DefaultPermissionActivity.class).permission(StringFog.decrypt(""), StringFog.decrypt("")).withPersuadeDialog(false).withPersuadePage(true).onGranted(permissions -> {
        // 用户已经允许该权限
        updateArcLayout();
      }).request();
    } else {
      PageTrackUtils.trackElement(requireActivity(), PageClickType.APP_CLICK.getEventName(), StringFog.decrypt(""));
      if (!startAnimation) {
        RubbishActivity.start(requireActivity());
      } else {
        updateArcLayout();
      }
    }
  }

  /**
   * 更新全面检测状态UI
   */
  private void updateAllCheckUi() {
    mArcNoPermission.setVisibility(View.VISIBLE);
    mArcSize.setVisibility(View.GONE);
    mArcUnit.setVisibility(View.GONE);
    mArcNoPermission.setText(getString(R.string.cache_good));
    mCleanImageView.setImageResource(R.mipmap.all_check_ok);
    clearTip.setVisibility(View.GONE);
    txtTag.setVisibility(View.GONE);
    btnAction.setVisibility(View.GONE);
    btnAction.setText(StringFog.decrypt(""));
    btnAction.setOnClickListener(view -> {
      PageTrackUtils.trackElement(requireActivity(), PageClickType.APP_CLICK.getEventName(), StringFog.decrypt(""));
      CleanMoreActivity.Companion.startAction(requireActivity());
    });
  }

  /**
   * 更新缓存UI
   */
  private void updateRubbishUi() {
    mCleanImageView.setImageResource(R.mipmap.main_top_bg);
    clearTip.setVisibility(View.VISIBLE);
    btnAction.setVisibility(View.GONE);
    // 正在扫描时不重复开始
    if (startAnimation) {
      return;
    }
    startAnimation = true;
    mArcNoPermission.setText(StringFog.decrypt(""));
    mArcSize.setVisibility(View.VISIBLE);
    mArcUnit.setVisibility(View.VISIBLE);
    mArcSize.setText(StringFog.decrypt(""));
    mArcUnit.setText(StringFog.decrypt(""));
    isFinish = false;
    FileMain.scanner(MainFragment.this.requireActivity(), models -> {
      startAnimation = false;
      isFinish = true;
      mArrayList.clear();
      if (null != models && models.size() > 0) {
        mArrayList.addAll(models);
        String size = FileUtil.formatFileSize(models.get(0).getMb() + models.get(1).getMb() + models.get(2).getMb() + models.get(3).getMb());
        Message message = new Message();
        message.what = SCAN_FINISH;
        message.obj = size;
        handler.sendMessage(message);
      }
    });
    btnAction.setVisibility(View.VISIBLE);
    btnAction.setText(StringFog.decrypt(""));
    btnAction.setOnClickListener(view -> {
      PageTrackUtils.trackElement(requireActivity(), PageClickType.APP_CLICK.getEventName(), StringFog.decrypt(""));
      clean();
    });
  }

  /**
   * 更新CPU降温UI
   */
  private void updateCpuCoolUI() {
    mCleanImageView.setImageResource(R.mipmap.main_top_bg);
    clearTip.setVisibility(View.GONE);
    btnAction.setVisibility(View.VISIBLE);
    btnAction.setText(StringFog.decrypt(""));
    btnAction.setOnClickListener(view -> {
      PageTrackUtils.trackElement(requireActivity(), PageClickType.APP_CLICK.getEventName(), StringFog.decrypt(""));
      CPUCoolActivity.start(requireActivity());
    });
    mArcNoPermission.setText(StringFog.decrypt(""));
    mArcSize.setVisibility(View.VISIBLE);
    mArcUnit.setVisibility(View.VISIBLE);
    mArcSize.setText(String.valueOf(batteryTemperature));
    mArcUnit.setText(StringFog.decrypt(""));
  }

  /**
   * 更新wifi网速UI
   */
  private void updateWifiSpeedUi() {
    mCleanImageView.setImageResource(R.mipmap.wifi_speed_ok);
    btnAction.setVisibility(View.VISIBLE);
    clearTip.setVisibility(View.GONE);
    btnAction.setText(StringFog.decrypt(""));
    btnAction.setOnClickListener(view -> {
      PageTrackUtils.trackElement(requireActivity(), PageClickType.APP_CLICK.getEventName(), StringFog.decrypt(""));
      WifiSpeedScannerActivity.start(requireActivity());
    });
    mArcNoPermission.setText(StringFog.decrypt(""));
    mArcSize.setVisibility(View.GONE);
    mArcUnit.setVisibility(View.GONE);
  }

  private void updateArcLayout() {
    if (AndPermission.hasPermissions(this, StringFog.decrypt(""), StringFog.decrypt(""))) {
      if (!Utils.checkRubbish(requireActivity())) { // 缓存扫描
        if (headerType != 1) {
          headerType = 1;
          updateRubbishUi();
        }
      } else if (!Utils.checkCpuCool(requireActivity())) { // cpu 扫描
        if (headerType != 3) {
          headerType = 3;
          updateCpuCoolUI();
        }
      } else {// 全面检测
        if (headerType != 4) {
          headerType = 4;
          updateAllCheckUi();
        }
      }
    } else {
      mArcNoPermission.setVisibility(View.VISIBLE);
      mArcSize.setVisibility(View.GONE);
      mArcUnit.setVisibility(View.GONE);
      mArcNoPermission.setText(getString(R.string.cache_arc_text_no_permission));
    }
  }

  Handler handler = new Handler(Looper.getMainLooper()) {
    @Override
    public void handleMessage(Message msg) {
      if (msg.what == SCAN_FINISH) {
        String cacheSize = (String) msg.obj;
        mArcSize.setText(cacheSize.split(StringFog.decrypt(""))[0]);
        mArcUnit.setText(cacheSize.split(StringFog.decrypt(""))[1]);
      }
    }
  };

  @Override
  public void setUserVisibleHint(boolean isVisibleToUser) {
    super.setUserVisibleHint(isVisibleToUser);
    if (isVisibleToUser) {
      if (mRecyclerView != null) {
        try {
          mRecyclerView.notifyItemChanged(4);
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    updateArcLayout();
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEvent(EventBusMessage msg) {
    if (msg.getType() == EventType.MAIN_UPDATE) {
      updateArcLayout();
      if (null != mArrayList) {
        mArrayList.clear();
      }
    }
    // 垃圾扫描文件变化
    if (msg.getType() == EventType.PROGRESS) {
      if (isFinish) {
        return;
      }
      String cacheSize = FileUtil.formatFileSize((Long) msg.getMessage().second);
      mArcSize.setText(cacheSize.split(StringFog.decrypt(""))[0]);
      mArcUnit.setText(cacheSize.split(StringFog.decrypt(""))[1]);
    }
  }

  BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
    @Override
    public void onReceive(Context context, Intent intent) {
      int temperature = 0;
      if (intent == null) {
        return;
      }
      requireActivity();
      String action = intent.getAction();
      if ((StringFog.decrypt("")).equals(action)) {
        try {
          temperature = intent.getIntExtra(StringFog.decrypt(""), -1) / 10;
          batteryTemperature = temperature;
          if (headerType == 3) { // cpu 温度
            mArcSize.setText(String.valueOf(temperature));
          }
        } catch (Exception e) {
          return;
        }
      }
    }
  };

  @Override
  public void onDestroy() {
    super.onDestroy();
    requireActivity().unregisterReceiver(mBroadcastReceiver);
    FileRubbish.stop();
    // 反注册监听器
    EventBus.getDefault().unregister(this);
  }
}
