package com.cysavik.yangguang.ui.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.util.Pair;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.custom.dynamic.uicomponents.DialogMessageBuilder;
import com.cysavik.yangguang.R;
import com.cysavik.yangguang.StringFog;
import com.cysavik.yangguang.adapter.AppResetAdapter;
import com.cysavik.yangguang.base.BaseFragment;
import com.cysavik.yangguang.factory.DialogFactory;
import com.cysavik.yangguang.model.AppFileModel;
import com.cysavik.yangguang.utils.AppListUtil;
import com.cysavik.yangguang.utils.bus.EventBusMessage;
import com.cysavik.yangguang.utils.bus.EventType;
import com.cysavik.yangguang.utils.file.FileUtil;
import com.cysavik.yangguang.views.recycleview.LRecyclerView;
import com.cysavik.yangguang.views.recycleview.OnItemClickListener;
import com.cysavik.yangguang.views.recycleview.decoration.LinearHeaderFooterItemDecotation;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AppResetFragment extends BaseFragment {

    private static final String TAG = AppResetFragment.class.getSimpleName();

    List<AppFileModel> allList = new ArrayList<>();
    List<AppFileModel> searchList = new ArrayList<>();
    @BindView(R.id.ll_layout)
    LinearLayout mLayout;
    @BindView(R.id.tv_no)
    TextView mNoApp;
    @BindView(R.id.tv_total)
    TextView mTotalApp;
    @BindView(R.id.lrv_app)
    LRecyclerView mRecyclerView;
    //适配器
    AppResetAdapter mAdapter;
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                hideLoading();
                List<AppFileModel> list = (List<AppFileModel>)msg.obj;
                if (list != null && list.size() > 0) {
                    allList = list;
                    mAdapter = new AppResetAdapter();
                    mAdapter.setList(list);       //显示重置的App
                    mRecyclerView.setAdapter(mAdapter);
                    mRecyclerView.setOnItemClickListener(new OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, int position) {
                            List<AppFileModel> list = mAdapter.getList();
                            if (list != null && list.size() > 0) {
                                AppFileModel model = list.get(position);
                                //查看App信息
                                showAppInfo(model);
                            }

                        }
                    });
                    //FragmentActivity当前不为null 显示App重置列表
                    if (getActivity() != null) {
                        mTotalApp.setText(list.size() + getString(R.string.app_manager_num));
                        mLayout.setVisibility(View.VISIBLE);            //App数量有时,显示列表
                        mNoApp.setVisibility(View.GONE);
                    }
                } else {
                    mLayout.setVisibility(View.GONE);            //App数量为空时,隐藏列表
                    mNoApp.setVisibility(View.VISIBLE);
                }
            }
        }
    };

    private void showAppInfo(AppFileModel model) {
        SimpleDateFormat sdf = new SimpleDateFormat(StringFog.decrypt(""));
        DialogFactory.createAppInfoDialog(requireActivity(),
                model.getName(),
                DialogMessageBuilder.create()
                        .addMessage(StringFog.decrypt("") + FileUtil.formatFileSize(
                                model.getData()).replace(StringFog.decrypt(""), "")
                                + StringFog.decrypt("") + FileUtil.formatFileSize(model.getCache()).replace(StringFog.decrypt(""), "")
                                + StringFog.decrypt("") + sdf.format(new Date(model.getRecentUse()))
                                + StringFog.decrypt("") + sdf.format(new Date(model.getFirstInstall()))
                                + StringFog.decrypt(""))
                , option -> {
                    switch (option) {
                        case POSITIVE:
                            try {
                                Uri uri = Uri.fromParts(StringFog.decrypt(""), model.getPkg(), null);
                                Intent intent = new Intent(
                                        StringFog.decrypt(""),
                                        uri);
                                startActivity(intent);
                            } catch (Exception e) {
                                Log.e(TAG, "");
                            }
                            break;
                        default:
                            break;
                    }
                }).show(getParentFragmentManager(), StringFog.decrypt(""));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_reset;
    }

    @Override
    protected void attachFragment() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.addItemDecoration(new LinearHeaderFooterItemDecotation(getActivity(), LinearLayoutManager.VERTICAL, new int[]{1, 1}));
        showLoading();      //显示加载布局
        new Thread(new Runnable() {
            @Override
            public void run() {
                List<AppFileModel> list = AppListUtil.getAllUsedList(getActivity());
                Message message = new Message();
                message.what = 1;
                message.obj = list;
                handler.sendMessage(message);
            }
        }).start();
    }

    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventBusMessage event) {
        if (event.getType() == EventType.SEARCH) {
            Pair pair = (Pair)event.getMessage();
            int type = (int)pair.first;     //获取是哪个页面搜索
            String key = (String)pair.second;       //获取搜索关键字
            if (type == 1) {
                searchList.clear();     //清空数据
                if (allList != null && allList.size() > 0) {
                    for (int i = 0; i < allList.size(); i++) {
                        AppFileModel model = allList.get(i);
                        if (model.getName().startsWith(key)) {
                            searchList.add(model);
                        }
                    }
                    mAdapter.setList(searchList);
                    mAdapter.notifyDataSetChanged();
                    mRecyclerView.notifyDataSetChanged();
                    mTotalApp.setText(searchList.size() + getString(R.string.app_manager_num));
                }
            }
        }
    }
}
