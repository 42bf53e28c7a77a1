package com.cysavik.yangguang.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cysavik.yangguang.R;
import com.cysavik.yangguang.model.AppFileModel;
import com.cysavik.yangguang.utils.file.FileUtil;

import java.util.List;

public class AppResetAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<AppFileModel> mList;

    public void setList(List<AppFileModel> list) {
        this.mList = list;
    }

    public List<AppFileModel> getList() {
        return mList;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_app_reset, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        AppFileModel appFileModel = mList.get(position);
        if (holder instanceof ViewHolder) {
            ((ViewHolder) holder).icon.setImageDrawable(appFileModel.getIcon());
            ((ViewHolder) holder).name.setText(appFileModel.getName());
            ((ViewHolder) holder).size.setText(holder.itemView.getContext().getString(R.string.app_reset_size,
                    FileUtil.formatFileSize(appFileModel.getData()),
                    FileUtil.formatFileSize(appFileModel.getCache())));
            ((ViewHolder) holder).select.setImageResource(appFileModel.isSelect() ? R.drawable.ic_checkbox_selected : R.drawable.ic_checkbox);
        }
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        ImageView icon;
        TextView name;
        TextView size;
        ImageView select;

        public ViewHolder(@NonNull View view) {
            super(view);
            icon = view.findViewById(R.id.app_reset_icon);
            name = view.findViewById(R.id.app_reset_name);
            size = view.findViewById(R.id.app_reset_size);
            select = view.findViewById(R.id.app_reset_select);
        }
    }

}
