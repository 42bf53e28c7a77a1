package com.cysavik.yangguang.adapter;

import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.cysavik.yangguang.R;
import com.cysavik.yangguang.model.CleanUpUiModel;
import com.cysavik.yangguang.ui.activity.ViewPreviewActivity;
import com.cysavik.yangguang.utils.file.FileUtil;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class CleanupAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final List<String> VISUAL_EXTENSIONS = Arrays.asList(
            "jpg", "jpeg", "png", "gif", "webp", "bmp", "heic", "mp4", "3gp", "mkv", "mov", "avi", "webm");

    private List<CleanUpUiModel> mData;
    private final String cleanType;

    public CleanupAdapter(List<CleanUpUiModel> data, String cleanType) {
        this.mData = data;
        this.cleanType = cleanType;
    }

    public void notifyDataSetChanged(List<CleanUpUiModel> data) {
        this.mData = data;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_cleanup, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        CleanUpUiModel model = mData.get(position);
        if (holder instanceof ViewHolder) {
            ViewHolder viewHolder = (ViewHolder) holder;
            if (isVisual(model.getFileName())) {
                viewHolder.thumbnail.setVisibility(View.VISIBLE);
                viewHolder.fileInfo.setVisibility(View.GONE);
                Glide.with(viewHolder.thumbnail)
                        .load(model.getFilePath())
                        .placeholder(new ColorDrawable(ContextCompat.getColor(holder.itemView.getContext(), R.color.standard_color_glide_place_holder)))
                        .error(ContextCompat.getDrawable(holder.itemView.getContext(), R.drawable.ic_image_load_error))
                        .centerCrop()
                        .into(viewHolder.thumbnail);
            } else {
                Glide.with(viewHolder.thumbnail).clear(viewHolder.thumbnail);
                viewHolder.thumbnail.setVisibility(View.GONE);
                viewHolder.fileInfo.setVisibility(View.VISIBLE);
                viewHolder.name.setText(model.getFileName());
                viewHolder.size.setText(FileUtil.formatFileSize(model.getFileSize()));
            }
            viewHolder.check.setImageResource(model.isSelected() ? R.drawable.ic_checkbox_selected : R.drawable.ic_checkbox);
            viewHolder.check.setOnClickListener(v -> {
                model.setSelected(!model.isSelected());
                notifyItemChanged(holder.getAdapterPosition());
            });
            holder.itemView.setOnClickListener(v ->
                    ViewPreviewActivity.start(v.getContext(), model.getFilePath(), cleanType));
        }
    }

    private boolean isVisual(String fileName) {
        int dot = fileName.lastIndexOf('.');
        if (dot < 0) {
            return true;
        }
        return VISUAL_EXTENSIONS.contains(fileName.substring(dot + 1).toLowerCase(Locale.ROOT));
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        ImageView thumbnail;
        View fileInfo;
        TextView name;
        TextView size;
        ImageView check;

        public ViewHolder(@NonNull View view) {
            super(view);
            thumbnail = view.findViewById(R.id.cleanup_thumbnail);
            fileInfo = view.findViewById(R.id.cleanup_file_info);
            name = view.findViewById(R.id.cleanup_name);
            size = view.findViewById(R.id.cleanup_size);
            check = view.findViewById(R.id.cleanup_check);
        }
    }

}
