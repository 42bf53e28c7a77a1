package com.cysavik.yangguang.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cysavik.yangguang.R;
import com.cysavik.yangguang.model.RubbishFileModel;
import com.cysavik.yangguang.model.RubbishUiModel;
import com.cysavik.yangguang.utils.bus.EventBusMessage;
import com.cysavik.yangguang.utils.bus.EventType;
import com.cysavik.yangguang.utils.file.FileUtil;
import com.cysavik.yangguang.views.recycleview.LRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class RubbishAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_GROUP = 0;
    private static final int TYPE_FILE = 1;

    private static final int GROUP_NONE = 0;
    private static final int GROUP_ALL = 1;
    private static final int GROUP_PART = 2;

    private final Context mContext;
    private final LRecyclerView mRecyclerView;
    private ArrayList<RubbishUiModel> mList;
    private final List<Object> rows = new ArrayList<>();

    public RubbishAdapter(Context context, LRecyclerView recyclerView) {
        this.mContext = context;
        this.mRecyclerView = recyclerView;
    }

    public void setList(ArrayList<RubbishUiModel> list) {
        this.mList = list;
        buildRows();
    }

    public ArrayList<RubbishUiModel> getList() {
        return mList;
    }

    private void buildRows() {
        rows.clear();
        if (mList == null) {
            return;
        }
        for (RubbishUiModel group : mList) {
            rows.add(group);
            if (group.isStatus() && group.getList() != null) {
                rows.addAll(group.getList());
            }
        }
    }

    private void refresh() {
        buildRows();
        mRecyclerView.notifyDataSetChanged();
    }

    private void onCheckChanged() {
        refresh();
        EventBus.getDefault().post(new EventBusMessage<>(EventType.RUBBISH_UI, null));
    }

    private RubbishUiModel findGroup(RubbishFileModel file) {
        for (RubbishUiModel group : mList) {
            if (group.getList() != null && group.getList().contains(file)) {
                return group;
            }
        }
        return null;
    }

    private void updateGroupType(RubbishUiModel group) {
        int checked = 0;
        for (RubbishFileModel file : group.getList()) {
            if (file.isStatus()) {
                checked++;
            }
        }
        if (checked == 0) {
            group.setType(GROUP_NONE);
        } else if (checked == group.getList().size()) {
            group.setType(GROUP_ALL);
        } else {
            group.setType(GROUP_PART);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_FILE) {
            View v = LayoutInflater.from(mContext).inflate(R.layout.item_rubbish_file, parent, false);
            return new FileViewHolder(v);
        }
        View v = LayoutInflater.from(mContext).inflate(R.layout.item_rubbish_group, parent, false);
        return new GroupViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Object row = rows.get(position);
        if (holder instanceof GroupViewHolder) {
            RubbishUiModel group = (RubbishUiModel) row;
            GroupViewHolder groupHolder = (GroupViewHolder) holder;
            groupHolder.title.setText(group.getText());
            groupHolder.size.setText(FileUtil.formatFileSize(group.getMb()));
            groupHolder.arrow.setText(group.isStatus() ? R.string.rubbish_expanded : R.string.rubbish_collapsed);
            switch (group.getType()) {
                case GROUP_ALL:
                    groupHolder.check.setImageResource(R.drawable.ic_checkbox_selected);
                    break;
                case GROUP_PART:
                    groupHolder.check.setImageResource(R.drawable.ic_checkbox_partial);
                    break;
                default:
                    groupHolder.check.setImageResource(R.drawable.ic_checkbox);
                    break;
            }
            holder.itemView.setOnClickListener(v -> {
                group.setStatus(!group.isStatus());
                refresh();
            });
            groupHolder.check.setOnClickListener(v -> {
                boolean select = group.getType() != GROUP_ALL;
                group.setType(select ? GROUP_ALL : GROUP_NONE);
                if (group.getList() != null) {
                    for (RubbishFileModel file : group.getList()) {
                        file.setStatus(select);
                    }
                }
                onCheckChanged();
            });
        } else if (holder instanceof FileViewHolder) {
            RubbishFileModel file = (RubbishFileModel) row;
            FileViewHolder fileHolder = (FileViewHolder) holder;
            fileHolder.icon.setImageDrawable(file.getIcon());
            fileHolder.name.setText(file.getName());
            fileHolder.size.setText(FileUtil.formatFileSize(file.getSize()));
            fileHolder.check.setImageResource(file.isStatus() ? R.drawable.ic_checkbox_selected : R.drawable.ic_checkbox);
            fileHolder.check.setOnClickListener(v -> {
                file.setStatus(!file.isStatus());
                RubbishUiModel group = findGroup(file);
                if (group != null) {
                    updateGroupType(group);
                }
                onCheckChanged();
            });
        }
    }

    @Override
    public int getItemCount() {
        return rows.size();
    }

    @Override
    public int getItemViewType(int position) {
        return rows.get(position) instanceof RubbishFileModel ? TYPE_FILE : TYPE_GROUP;
    }

    static class GroupViewHolder extends RecyclerView.ViewHolder {

        TextView arrow;
        TextView title;
        TextView size;
        ImageView check;

        public GroupViewHolder(@NonNull View view) {
            super(view);
            arrow = view.findViewById(R.id.rubbish_group_arrow);
            title = view.findViewById(R.id.rubbish_group_title);
            size = view.findViewById(R.id.rubbish_group_size);
            check = view.findViewById(R.id.rubbish_group_check);
        }
    }

    static class FileViewHolder extends RecyclerView.ViewHolder {

        ImageView icon;
        TextView name;
        TextView size;
        ImageView check;

        public FileViewHolder(@NonNull View view) {
            super(view);
            icon = view.findViewById(R.id.rubbish_file_icon);
            name = view.findViewById(R.id.rubbish_file_name);
            size = view.findViewById(R.id.rubbish_file_size);
            check = view.findViewById(R.id.rubbish_file_check);
        }
    }

}
