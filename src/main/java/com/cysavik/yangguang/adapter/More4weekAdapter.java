package com.cysavik.yangguang.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cysavik.yangguang.R;
import com.cysavik.yangguang.StringFog;
import com.cysavik.yangguang.model.AppFileModel;
import com.cysavik.yangguang.utils.file.FileUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class More4weekAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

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
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_more4week, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        AppFileModel appFileModel = mList.get(position);
        if (holder instanceof ViewHolder) {

            ((ViewHolder) holder).icon.setImageDrawable(appFileModel.getIcon());
            ((ViewHolder) holder).title.setText(appFileModel.getName());

            SimpleDateFormat sdf = new SimpleDateFormat(StringFog.decrypt(""));
            String firstInstallDate = sdf.format(new Date(appFileModel.getFirstInstall()));
            String recentUseDate = sdf.format(new Date(appFileModel.getRecentUse()));
            ((ViewHolder) holder).first.setText(StringFog.decrypt("") + firstInstallDate);
            ((ViewHolder) holder).recent.setText(StringFog.decrypt("") + recentUseDate);

            String formatFileSize = FileUtil.formatFileSize(appFileModel.getCache() + appFileModel.getData());
            ((ViewHolder) holder).size.setText(formatFileSize.replace(StringFog.decrypt(""), ""));

            ((ViewHolder) holder).arrow.setImageResource(appFileModel.isSelect() ? R.drawable.ic_checkbox_selected : R.drawable.ic_checkbox);
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        ImageView icon;
        TextView title;
        TextView first;
        TextView recent;
        TextView size;
        ImageView arrow;

        public ViewHolder(@NonNull View view) {
            super(view);
            icon = view.findViewById(R.id.more4_icon);
            title = view.findViewById(R.id.more4_title);
            first = view.findViewById(R.id.more4_first_install);
            recent = view.findViewById(R.id.more4_recent_time);
            size = view.findViewById(R.id.tv_size);
            arrow = view.findViewById(R.id.iv_arrow);
        }
    }

}
