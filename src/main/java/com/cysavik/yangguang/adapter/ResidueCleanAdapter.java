package com.cysavik.yangguang.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cysavik.yangguang.R;
import com.cysavik.yangguang.model.ResidueModel;
import com.cysavik.yangguang.utils.file.FileUtil;

import java.util.List;

public class ResidueCleanAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface ItemClickListener {
        void onClickListener(View view, int position);
    }

    private List<ResidueModel> mList;
    private boolean scanning = true;
    private ItemClickListener itemClickListener;

    public ResidueCleanAdapter(List<ResidueModel> data) {
        this.mList = data;
    }

    public List<ResidueModel> getList() {
        return mList;
    }

    public void setList(List<ResidueModel> list, boolean scanning) {
        this.mList = list;
        this.scanning = scanning;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(ItemClickListener listener) {
        this.itemClickListener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_residue_clean, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ResidueModel model = mList.get(position);
        if (holder instanceof ViewHolder) {
            ((ViewHolder) holder).title.setText(model.getTitleRes());
            ((ViewHolder) holder).progress.setVisibility(scanning ? View.VISIBLE : View.GONE);
            ((ViewHolder) holder).size.setVisibility(scanning ? View.GONE : View.VISIBLE);
            ((ViewHolder) holder).size.setText(FileUtil.formatFileSize(model.getSize()));
            ((ViewHolder) holder).check.setImageResource(model.getChecked() ? R.drawable.ic_checkbox_selected : R.drawable.ic_checkbox);
            holder.itemView.setOnClickListener(v -> {
                if (itemClickListener != null) {
                    itemClickListener.onClickListener(v, holder.getAdapterPosition());
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        TextView title;
        ProgressBar progress;
        TextView size;
        ImageView check;

        public ViewHolder(@NonNull View view) {
            super(view);
            title = view.findViewById(R.id.residue_title);
            progress = view.findViewById(R.id.residue_progress);
            size = view.findViewById(R.id.residue_size);
            check = view.findViewById(R.id.residue_check);
        }
    }

}
