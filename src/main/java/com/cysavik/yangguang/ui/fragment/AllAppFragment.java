package com.cysavik.yangguang.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.util.Pair;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.cysavik.yangguang.R;
import com.cysavik.yangguang.StringFog;
import com.cysavik.yangguang.adapter.More4weekAdapter;
import com.cysavik.yangguang.base.BaseFragment;
import com.cysavik.yangguang.bi.track.page.PageClickType;
import com.cysavik.yangguang.bi.track.page.PageTrackUtils;
import com.cysavik.yangguang.model.AppFileModel;
import com.cysavik.yangguang.utils.AppListUtil;
import com.cysavik.yangguang.utils.bus.EventBusMessage;
import com.cysavik.yangguang.utils.bus.EventType;
import com.cysavik.yangguang.views.recycleview.LRecyclerView;
import com.cysavik.yangguang.views.recycleview.OnItemClickListener;
import com.cysavik.yangguang.views.recycleview.decoration.LinearHeaderFooterItemDecotation;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AllAppFragment extends BaseFragment {

    List<AppFileModel> allList = new ArrayList<>();
    List<AppFileModel> searchList = new ArrayList<>();
    List<AppFileModel> uninstallList = new ArrayList<>();
    boolean selectAll = false;
    @BindView(R.id.ll_layout)
    LinearLayout mLayout;
    @BindView(R.id.tv_no)
    TextView mNoApp;
    @BindView(R.id.tv_total)
    TextView mTotalApp;
    @BindView(R.id.lrv_app)
    LRecyclerView mRecyclerView;
    @BindView(R.id.iv_all)
    ImageView mICheckBox;
    More4weekAdapter mAdapter;

    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1 && isAdded()) {
                hideLoading();
                List<AppFileModel> list = (List<AppFileModel>)msg.obj;
                if (list != null && list.size() > 0) {
                    allList = list;
                    mAdapter = new More4weekAdapter();
                    mAdapter.setList(list);
                    mRecyclerView.setAdapter(mAdapter);
                    mRecyclerView.setOnItemClickListener(new OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, int position) {
                            List<AppFileModel> list = mAdapter.getList();
                            if (list != null && list.size() > 0) {
                                boolean select = list.get(position).isSelect();
                                list.get(position).setSelect(!select);
                                mRecyclerView.notifyDataSetChanged();
                                mICheckBox.setImageResource(isAll() ? R.drawable.ic_checkbox_selected : R.drawable.ic_checkbox);
                            }
                        }
                    });
                    mTotalApp.setText(list.size() + getString(R.string.app_manager_num));
                    mLayout.setVisibility(View.VISIBLE);
                    mNoApp.setVisibility(View.GONE);
                } else {
                    mLayout.setVisibility(View.GONE);
                    mNoApp.setVisibility(View.VISIBLE);
                }
            }
        }
    };

    private boolean isAll() {
        List<AppFileModel> list = mAdapter.getList();
        boolean result = true;
        if (list != null && list.size() > 0) {
            for (AppFileModel model : list) {
                if (!model.isSelect()) {
                    result = false;
                    break;
                }
            }
        } else {
            result = false;
        }
        return result;
    }

    @Override
    protected int getLayoutId() { return R.layout.fragment_allapp; }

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
            if (type == 2) {
                searchList.clear();
                if (allList != null && allList.size() > 0) {
                    for (int i = 0; i < allList.size(); i ++) {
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
        if (event.getType() == EventType.APP_UNINSTALL) {
            if (uninstallList.size() == 0) return;
            for (int i = 0; i < uninstallList.size(); i ++) {
                AppFileModel model = uninstallList.get(i);
                if (model.isSelect()) {
                    boolean isUninstall = isUninstallApp(getActivity(), model.getPkg());
                    if (isUninstall) {
                        uninstallList.remove(model);
                        i--;
                    }
                }
            }
            mAdapter.setList(uninstallList);
            mAdapter.notifyDataSetChanged();
            mRecyclerView.notifyDataSetChanged();
            mTotalApp.setText(uninstallList.size() + getString(R.string.app_manager_num));
        }
    }

    //卸载应用
    @OnClick(R.id.uninstall)
    public void uninstall() {
        PageTrackUtils.trackElement(requireActivity(), PageClickType.APP_CLICK.getEventName(),
                StringFog.decrypt(""));
        uninstallList = mAdapter.getList();
        if (uninstallList != null && uninstallList.size() > 0) {
            for (AppFileModel model : uninstallList) {
                if (model.isSelect()) {
                    try {
                        Uri uri = Uri.fromParts(StringFog.decrypt(""), model.getPkg(), null);
                        Intent intent = new Intent(StringFog.decrypt(""), uri);
                        startActivity(intent);
                    } catch (Exception e) {

                    }
                }
            }
        }

    }

    //删除应用是否成功
    private boolean isUninstallApp(Context context, String packageName) {
        try {
            PackageManager packageManager = context.getPackageManager();
            if (packageManager.getApplicationInfo(packageName, 0) != null) {
                return false;
            }
        } catch (PackageManager.NameNotFoundException e) {
        }
        return true;
    }

    //全选和反选
    @OnClick(R.id.rl_top)
    public void selectClick() {
        List<AppFileModel> list = mAdapter.getList();
        if (list != null && list.size() > 0) {
            selectAll = !isAll();
            mICheckBox.setImageResource(selectAll ? R.drawable.ic_checkbox_selected : R.drawable.ic_checkbox);
            for (AppFileModel model : list) {
                model.setSelect(selectAll);
                mRecyclerView.notifyDataSetChanged();
            }
        }
    }
}
