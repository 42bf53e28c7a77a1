package com.cysavik.yangguang.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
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
import androidx.recyclerview.widget.RecyclerView;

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

public class More4weekFragment extends BaseFragment {

    @BindView(R.id.lrv_app)
    LRecyclerView mRecyclerView;
    @BindView(R.id.tv_no)
    TextView mNoApp;
    @BindView(R.id.ll_layout)
    LinearLayout mLayout;

    @BindView(R.id.iv_all)
    ImageView mICheckBox;
    @BindView(R.id.tv_total)
    TextView mTotalApp;

    More4weekAdapter mAdapter;
    List<AppFileModel> allList = new ArrayList<>();//超过四周未使用的app
    List<AppFileModel> searchList = new ArrayList<>();//搜索的app
    List<AppFileModel> uninstallList = new ArrayList<>();
    boolean selectAll = false;

    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1 && isAdded()) {
                hideLoading();
                List<AppFileModel> appList = (List<AppFileModel>) msg.obj;
                if (appList != null && appList.size() > 0) {
                    //当获取的App list数量大于0时才做以下处理
                    allList = appList;
                    mAdapter = new More4weekAdapter();
                    mAdapter.setList(appList);
                    mRecyclerView.setAdapter(mAdapter);
                    mRecyclerView.setOnItemClickListener(new OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, final int position) {
                            List<AppFileModel> appFileModelList = mAdapter.getList();
                            if (appFileModelList != null && appFileModelList.size() > 0) {
                                boolean isSelected = appFileModelList.get(position).isSelect();
                                appFileModelList.get(position).setSelect(!isSelected);
                                mRecyclerView.notifyDataSetChanged();
                                mICheckBox.setImageResource(isAll() ? R.drawable.ic_checkbox_selected : R.drawable.ic_checkbox);
                            }
                        }
                    });
                    mTotalApp.setText(appList.size() + getString(R.string.app_manager_num));
                    mLayout.setVisibility(View.VISIBLE);
                    mNoApp.setVisibility(View.GONE);
                } else {
                    //App list数量为空时
                    mLayout.setVisibility(View.GONE);
                    mNoApp.setVisibility(View.VISIBLE);
                }
            }
        }
    };

    private boolean isAll() {
        List<AppFileModel> appFileModelList = mAdapter.getList();
        if (appFileModelList != null && appFileModelList.size() > 0) {
            for (AppFileModel model : appFileModelList) {
                if (!model.isSelect()) {
                    return false;
                }
            }
            return true;
        } else {
            return false;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_allapp;

    }

    @Override
    protected void attachFragment() {
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.addItemDecoration(new LinearHeaderFooterItemDecotation(getActivity(), RecyclerView.VERTICAL, new int[]{1, 1}));
        showLoading();
        new Thread(new Runnable() {
            @Override
            public void run() {
                ArrayList<AppFileModel> appList = AppListUtil.getMore4weekUsedList(getActivity());
                Message message = new Message();
                message.what = 1;
                message.obj = appList;
                handler.sendMessage(message);

            }
        }).start();
    }

    @OnClick(R.id.ll_check)
    public void selectClick() {
        List<AppFileModel> appFileModelList = mAdapter.getList();
        if (appFileModelList != null && appFileModelList.size() > 0) {
            selectAll = !isAll();
            mICheckBox.setImageResource(selectAll ? R.drawable.ic_checkbox_selected : R.drawable.ic_checkbox);
            for (AppFileModel model : appFileModelList) {
                model.setSelect(selectAll);
                mRecyclerView.notifyDataSetChanged();
            }
        }
    }

    @OnClick(R.id.rl_bottom)
    public void uninstall() {
        PageTrackUtils.trackElement(requireActivity(), PageClickType.APP_CLICK.getEventName(), StringFog.decrypt(""));
        uninstallList = mAdapter.getList();
        if (uninstallList != null && uninstallList.size() > 0) {
            for (AppFileModel model : uninstallList) {
                if (model.isSelect()) {
                    try {
                        Uri packageURI = Uri.fromParts(StringFog.decrypt(""), model.getPkg(), null);
                        Intent uninstallIntent = new Intent(
                                StringFog.decrypt(""), packageURI);
                        startActivity(uninstallIntent);
                    } catch (Exception ignored) {
                    }
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventBusMessage message) {
        if (message.getType() == EventType.SEARCH) {
            Pair pair = message.getMessage();
            int type = (int) pair.first;
            String searchData = (String) pair.second;
            switch (type) {
                case 0:
                    //搜索
                    searchList.clear();
                    if (allList != null && allList.size() > 0) {
                        for (int i = 0; i < allList.size(); i++) {
                            AppFileModel model = allList.get(i);
                            if (model.getName().startsWith(searchData)) {
                                searchList.add(model);
                            }
                        }
                        mAdapter.setList(searchList);
                        mAdapter.notifyDataSetChanged();
                        mRecyclerView.notifyDataSetChanged();
                        mTotalApp.setText(searchList.size() + getString(R.string.app_manager_num));
                    }
                    break;
            }
        }

        if (message.getType() == EventType.APP_UNINSTALL) {
            if (uninstallList.size() == 0) {
                return;
            }
            for (int i = 0; i < uninstallList.size(); i++) {
                AppFileModel model = uninstallList.get(i);
                if (model.isSelect()) {
                    if (isUninstallApp(getActivity(), model.getPkg())) {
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

    private boolean isUninstallApp(Context context, String pkg) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(pkg, 0);
            if (info != null) {
                return false;
            } else {
                return true;
            }
        } catch (PackageManager.NameNotFoundException e) {
            return true;
        }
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

}
