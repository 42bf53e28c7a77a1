package com.cysavik.yangguang.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.util.Pair;
import androidx.recyclerview.widget.RecyclerView;

import com.cysavik.yangguang.R;
import com.cysavik.yangguang.common.Constant;
import com.cysavik.yangguang.model.ToolChestUIModel;
import com.cysavik.yangguang.model.ToolUIModel;
import com.cysavik.yangguang.utils.DateUtilsKt;
import com.cysavik.yangguang.utils.SharePreferenceUtil;
import com.cysavik.yangguang.utils.bus.EventBusMessage;
import com.cysavik.yangguang.utils.bus.EventType;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ToolChestAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_TITLE = 0;
    private static final int TYPE_TOOL = 1;

    private final Context mContext;
    private final List<Object> rows = new ArrayList<>();

    public ToolChestAdapter(Context context) {
        this.mContext = context;
    }

    public void setList(List<ToolChestUIModel> list) {
        rows.clear();
        for (ToolChestUIModel section : list) {
            rows.add(section);
            rows.addAll(section.getTools());
        }
        reset();
    }

    public void reset() {
        for (Object row : rows) {
            if (row instanceof ToolUIModel) {
                ToolUIModel tool = (ToolUIModel) row;
                tool.setDone(isDoneToday(mContext, tool.getType()));
            }
        }
        notifyDataSetChanged();
    }

    public boolean isFinishAll(Context context) {
        boolean hasTool = false;
        for (Object row : rows) {
            if (row instanceof ToolUIModel) {
                hasTool = true;
                if (!isDoneToday(context, ((ToolUIModel) row).getType())) {
                    return false;
                }
            }
        }
        return hasTool;
    }

    public void notifyByType(ToolUIModel.ClickType type, Context context) {
        SharePreferenceUtil.put(context, Constant.TOOL_DAILY_FINISH + type.name(), System.currentTimeMillis());
        for (int i = 0; i < rows.size(); i++) {
            Object row = rows.get(i);
            if (row instanceof ToolUIModel && ((ToolUIModel) row).getType() == type) {
                ((ToolUIModel) row).setDone(true);
                notifyItemChanged(i);
            }
        }
    }

    private boolean isDoneToday(Context context, ToolUIModel.ClickType type) {
        long time = (Long) SharePreferenceUtil.get(context, Constant.TOOL_DAILY_FINISH + type.name(), 0L);
        return DateUtilsKt.isToday(time);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_TITLE) {
            View v = LayoutInflater.from(mContext).inflate(R.layout.item_tool_title, parent, false);
            return new TitleViewHolder(v);
        }
        View v = LayoutInflater.from(mContext).inflate(R.layout.item_tool, parent, false);
        return new ToolViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Object row = rows.get(position);
        if (holder instanceof TitleViewHolder) {
            ((TitleViewHolder) holder).title.setText(((ToolChestUIModel) row).getTitle());
        } else if (holder instanceof ToolViewHolder) {
            ToolUIModel tool = (ToolUIModel) row;
            ToolViewHolder toolHolder = (ToolViewHolder) holder;
            toolHolder.icon.setImageResource(tool.getIconRes());
            toolHolder.name.setText(tool.getName());
            toolHolder.desc.setText(tool.getDesc());
            toolHolder.desc.setVisibility(TextUtils.isEmpty(tool.getDesc()) ? View.GONE : View.VISIBLE);
            toolHolder.tip.setText(tool.getTip());
            toolHolder.tip.setVisibility(TextUtils.isEmpty(tool.getTip()) || tool.isDone() ? View.GONE : View.VISIBLE);
            toolHolder.warning.setVisibility(tool.isShowWaringTip() && !tool.isDone() ? View.VISIBLE : View.GONE);
            toolHolder.done.setVisibility(tool.isDone() ? View.VISIBLE : View.GONE);
            holder.itemView.setOnClickListener(v -> EventBus.getDefault().post(new EventBusMessage<>(EventType.TOOL_ITEM_CLICK,
                    new Pair<>(tool.getType(), holder.getAdapterPosition()))));
        }
    }

    @Override
    public int getItemCount() {
        return rows.size();
    }

    @Override
    public int getItemViewType(int position) {
        return rows.get(position) instanceof ToolChestUIModel ? TYPE_TITLE : TYPE_TOOL;
    }

    static class TitleViewHolder extends RecyclerView.ViewHolder {

        TextView title;

        public TitleViewHolder(@NonNull View view) {
            super(view);
            title = view.findViewById(R.id.tool_section_title);
        }
    }

    static class ToolViewHolder extends RecyclerView.ViewHolder {

        ImageView icon;
        TextView name;
        ImageView warning;
        TextView desc;
        TextView tip;
        TextView done;

        public ToolViewHolder(@NonNull View view) {
            super(view);
            icon = view.findViewById(R.id.tool_icon);
            name = view.findViewById(R.id.tool_name);
            warning = view.findViewById(R.id.tool_warning);
            desc = view.findViewById(R.id.tool_desc);
            tip = view.findViewById(R.id.tool_tip);
            done = view.findViewById(R.id.tool_done);
        }
    }

}
