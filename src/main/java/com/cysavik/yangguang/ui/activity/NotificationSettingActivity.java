package com.cysavik.yangguang.ui.activity;

import android.os.Handler;
import android.os.Message;
import android.util.Pair;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.cysavik.yangguang.R;
import com.cysavik.yangguang.adapter.NotificationSettingAdapter;
import com.cysavik.yangguang.base.BaseActivity;
import com.cysavik.yangguang.model.AppFileModel;
import com.cysavik.yangguang.utils.NotificationUtil;
import com.cysavik.yangguang.views.recycleview.LRecyclerView;
import com.cysavik.yangguang.views.recycleview.decoration.LinearHeaderFooterItemDecotation;

import java.util.List;

public class NotificationSettingActivity extends BaseActivity {

    @BindView(R.id.lrv_notification_setting)
    LRecyclerView lRecyclerView;
    Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            if(msg.what == 1){
                hideLoading();
                Pair<List<AppFileModel>,List<AppFileModel>> installList =  (Pair<List<AppFileModel>,List<AppFileModel>>)msg.obj;
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(NotificationSettingActivity.this, LinearLayoutManager.VERTICAL, false);
                lRecyclerView.setLayoutManager(linearLayoutManager);
                lRecyclerView.addItemDecoration(new LinearHeaderFooterItemDecotation(NotificationSettingActivity.this,
                        LinearLayoutManager.VERTICAL, new int[]{1, 1}));
                NotificationSettingAdapter notificationSettingAdapter = new NotificationSettingAdapter(NotificationSettingActivity.this,installList);
                lRecyclerView.setAdapter(notificationSettingAdapter);

            }
        }
    };
    @Override
    protected int getLayoutId() {
        return R.layout.activity_notifiaction_setting;
    }

    @Override
    protected void attachActivity() {
        showToolbarIcon();
        setToolbarTitle(getString(R.string.notification_setting_title));
        showLoading();
        new Thread(new Runnable() {

            @Override
            public void run() {
                Pair<List<AppFileModel>, List<AppFileModel>> installList = NotificationUtil.getInstallList(NotificationSettingActivity.this);
                Message message = new Message();
                message.what = 1;
                message.obj = installList;
                handler.sendMessage(message);
            }
        }).start();
    }
}
