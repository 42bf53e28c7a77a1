package com.cysavik.yangguang.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cysavik.yangguang.R;
import com.cysavik.yangguang.model.AppFileModel;

import java.util.List;

/**
 * Apps with their icon and name, and a check box when they can be selected.
 */
public class AppCheckAdapter extends RecyclerView.Adapter<AppCheckAdapter.ViewHolder> {

    private final List<AppFileModel> mList;
    private final boolean mCheckable;
    private final Runnable mOnCheckChanged;

    public AppCheckAdapter(List<AppFileModel> list, boolean checkable, Runnable onCheckChanged) {
        this.mList = list;
        this.mCheckable = checkable;
        this.mOnCheckChanged = onCheckChanged;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_app_check, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        AppFileModel model = mList.get(position);
        holder.icon.setImageDrawable(model.getIcon());
        holder.name.setText(model.getName());
        holder.check.setVisibility(mCheckable ? View.VISIBLE : View.GONE);
        holder.check.setChecked(model.isSelect());
        if (mCheckable) {
            holder.itemView.setOnClickListener(v -> {
                model.setSelect(!model.isSelect());
                holder.check.setChecked(model.isSelect());
                if (mOnCheckChanged != null) {
                    mOnCheckChanged.run();
                }
            });
        } else {
            holder.itemView.setOnClickListener(null);
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView icon;
        final TextView name;
        final CheckBox check;

        ViewHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.iv_app_icon);
            name = itemView.findViewById(R.id.tv_app_name);
            check = itemView.findViewById(R.id.cb_app_check);
        }
    }
}
