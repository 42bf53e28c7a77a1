package com.cysavik.yangguang.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.util.Pair;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.cysavik.yangguang.R;
import com.cysavik.yangguang.adapter.NotificationAdapter;
import com.cysavik.yangguang.base.BaseActivity;
import com.cysavik.yangguang.common.Constant;
import com.cysavik.yangguang.db.NotificationHelper;
import com.cysavik.yangguang.model.NotificationUIModel;
import com.cysavik.yangguang.model.ToolUIModel;
import com.cysavik.yangguang.utils.NotificationUtil;
import com.cysavik.yangguang.utils.SharePreferenceUtil;
import com.cysavik.yangguang.utils.Utils;
import com.cysavik.yangguang.utils.bus.EventBusMessage;
import com.cysavik.yangguang.utils.bus.EventType;
import com.cysavik.yangguang.views.recycleview.LRecyclerView;
import com.cysavik.yangguang.views.recycleview.decoration.LinearHeaderFooterItemDecotation;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 通知栏清理
 */
public class NotificationActivity extends BaseActivity {

    @BindView(R.id.ll_no_permission)
    LinearLayout mNoPermissionLayout;
    @BindView(R.id.ll_no_data)
    LinearLayout mNoDataLayout;
    @BindView(R.id.ll_permission)
    LinearLayout mPermissionLayout;
    @BindView(R.id.lrv_notification)
    LRecyclerView lRecyclerView;

    private NotificationHelper notificationHelper;
    private NotificationAdapter notificationAdapter;

    public static void start(Context context) {
        if (Utils.checkNotification(context)) {
            CompleteActivity.start(context, context.getString(R.string.notification_clean_title), false);
        } else {
            Intent intent = new Intent(context, NotificationActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_notification;
    }

    @Override
    protected void attachActivity() {
        showToolbarIcon();
        setToolbarTitle(getString(R.string.notification_clean_title));
        addWhiteListEntry();

        notificationHelper = new NotificationHelper(this);
        notificationAdapter = new NotificationAdapter(this);
        lRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        lRecyclerView.addItemDecoration(new LinearHeaderFooterItemDecotation(this, LinearLayoutManager.VERTICAL, new int[]{1, 1}));
    }

    private void addWhiteListEntry() {
        TextView whiteList = new TextView(this);
        whiteList.setText(R.string.notification_white_list);
        whiteList.setTextColor(ContextCompat.getColor(this, R.color.white));
        whiteList.setGravity(Gravity.CENTER_VERTICAL);
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        whiteList.setPadding(padding, 0, padding, 0);
        whiteList.setOnClickListener(v -> startActivity(new Intent(this, NotificationSettingActivity.class)));
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.addView(whiteList, new Toolbar.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT, Gravity.END | Gravity.CENTER_VERTICAL));
    }

    @Override
    protected void onResume() {
        super.onResume();
        refresh();
    }

    private void refresh() {
        if (!NotificationUtil.isNotificationListenerServiceEnabled(this)) {
            showLayout(mNoPermissionLayout);
            return;
        }
        List<NotificationUIModel> list = notificationHelper.query();
        if (list.isEmpty()) {
            showLayout(mNoDataLayout);
            return;
        }
        showLayout(mPermissionLayout);
        notificationAdapter.setList(list);
        if (lRecyclerView.getAdapter() == null) {
            lRecyclerView.setAdapter(notificationAdapter);
        } else {
            lRecyclerView.notifyDataSetChanged();
        }
    }

    private void showLayout(View layout) {
        mNoPermissionLayout.setVisibility(layout == mNoPermissionLayout ? View.VISIBLE : View.GONE);
        mNoDataLayout.setVisibility(layout == mNoDataLayout ? View.VISIBLE : View.GONE);
        mPermissionLayout.setVisibility(layout == mPermissionLayout ? View.VISIBLE : View.GONE);
    }

    @OnClick(R.id.request_permission)
    void requestPermission() {
        startActivity(new Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS));
    }

    @OnClick(R.id.btn_clear_notification)
    void clearNotification() {
        SharePreferenceUtil.put(this, Constant.SP_NOTIFICATION, System.currentTimeMillis());
        EventBus.getDefault().post(new EventBusMessage<>(EventType.TOOL_DAILY_FINISH, new Pair<>(ToolUIModel.ClickType.NOTIFY, 0)));
        EventBus.getDefault().post(new EventBusMessage<>(EventType.TOOL_NOTIFICATION_BUBBLE, null));
        startActivity(new Intent(this, NotificationAnimationActivity.class));
        finish();
    }
}
