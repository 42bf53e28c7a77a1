package com.cysavik.yangguang.adapter;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.util.Pair;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.cysavik.yangguang.R;
import com.cysavik.yangguang.model.DeepCleanUiModel;
import com.cysavik.yangguang.utils.bus.EventBusMessage;
import com.cysavik.yangguang.utils.bus.EventType;
import com.cysavik.yangguang.utils.file.FileUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class DeepCleanAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context mContext;
    private final List<DeepCleanUiModel> mData;

    public DeepCleanAdapter(Context context, List<DeepCleanUiModel> data) {
        this.mContext = context;
        this.mData = data;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_deep_clean, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        DeepCleanUiModel model = mData.get(position);
        if (holder instanceof ViewHolder) {
            ((ViewHolder) holder).title.setText(model.getTitle());
            ((ViewHolder) holder).size.setText(FileUtil.formatFileSize(model.getSize()));
            Glide.with(mContext)
                    .load(model.getPreviewPath())
                    .placeholder(new ColorDrawable(ContextCompat.getColor(mContext, R.color.standard_color_glide_place_holder)))
                    .error(ContextCompat.getDrawable(mContext, R.drawable.ic_image_load_error))
                    .centerCrop()
                    .into(((ViewHolder) holder).preview);
            holder.itemView.setOnClickListener(v -> EventBus.getDefault().post(new EventBusMessage<>(EventType.IM_ITEM_ACTION,
                    new Pair<>(holder.getAdapterPosition(), model.getTitle()))));
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        TextView title;
        TextView size;
        ImageView preview;

        public ViewHolder(@NonNull View view) {
            super(view);
            title = view.findViewById(R.id.deep_clean_item_title);
            size = view.findViewById(R.id.deep_clean_item_size);
            preview = view.findViewById(R.id.deep_clean_item_preview);
        }
    }

}
