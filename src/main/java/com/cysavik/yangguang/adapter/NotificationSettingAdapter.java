package com.cysavik.yangguang.adapter;

import android.content.Context;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cysavik.yangguang.R;
import com.cysavik.yangguang.StringFog;
import com.cysavik.yangguang.model.AppFileModel;
import com.cysavik.yangguang.views.recycleview.FixRecyclerView;
import com.cysavik.yangguang.views.recycleview.decoration.LinearHeaderFooterItemDecotation;

import java.util.List;

public class NotificationSettingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private List<AppFileModel> blackList;
    private List<AppFileModel> whiteList;

    public NotificationSettingAdapter(Context context, Pair<List<AppFileModel>, List<AppFileModel>> lists){
        this.mContext = context;
        whiteList = lists.first;
        blackList = lists.second;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_notification_setting, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (position == 0 && holder instanceof ViewHolder) {
            if (blackList != null && blackList.size() > 0) {
                ((ViewHolder) holder).title.setText(StringFog.decrypt(""));
                LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
                ((ViewHolder) holder).fixRecyclerView.setLayoutManager(layoutManager);
                ((ViewHolder) holder).fixRecyclerView.addItemDecoration(new LinearHeaderFooterItemDecotation(mContext, LinearLayoutManager.VERTICAL, new int[]{1, 1}));

                NotificationSettingInnerAdapter notificationSettingInnerAdapter = new NotificationSettingInnerAdapter(mContext);
                notificationSettingInnerAdapter.setList(blackList);
                ((ViewHolder) holder).fixRecyclerView.setAdapter(notificationSettingInnerAdapter);
                ((ViewHolder) holder).fixRecyclerView.setFocusableInTouchMode(false);
            }
        }

        if ( position == 1){
            if (whiteList != null && whiteList.size() > 0) {
                ((ViewHolder) holder).title.setText(StringFog.decrypt(""));
                LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
                ((ViewHolder) holder).fixRecyclerView.setLayoutManager(layoutManager);
                ((ViewHolder) holder).fixRecyclerView.addItemDecoration(new LinearHeaderFooterItemDecotation(mContext, LinearLayoutManager.VERTICAL, new int[]{1, 1}));

                NotificationSettingInnerAdapter notificationSettingInnerAdapter = new NotificationSettingInnerAdapter(mContext);
                notificationSettingInnerAdapter.setList(whiteList);
                ((ViewHolder) holder).fixRecyclerView.setAdapter(notificationSettingInnerAdapter);
                ((ViewHolder) holder).fixRecyclerView.setFocusableInTouchMode(false);
            }
        }
    }

    @Override
    public int getItemCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        TextView title;
        FixRecyclerView fixRecyclerView;

        public ViewHolder(@NonNull View view) {
            super(view);
            title = view.findViewById(R.id.notification_inner_title);
            fixRecyclerView = view.findViewById(R.id.frv_notification_inner);
        }
    }

}
