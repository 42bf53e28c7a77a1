package com.cysavik.yangguang.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.util.Pair;
import androidx.recyclerview.widget.RecyclerView;

import com.cysavik.yangguang.R;
import com.cysavik.yangguang.model.volume.VolumeMaxButtonUiModel;
import com.cysavik.yangguang.model.volume.VolumeSuggestUiModel;
import com.cysavik.yangguang.model.volume.VolumeUiModel;
import com.cysavik.yangguang.utils.bus.EventBusMessage;
import com.cysavik.yangguang.utils.bus.EventType;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SuggestVolumeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_SUGGEST = 0;
    private static final int TYPE_MAX_BUTTON = 1;

    private final List<VolumeUiModel> mData;

    public SuggestVolumeAdapter(List<VolumeUiModel> data) {
        this.mData = data;
    }

    public void updateVolumeButton() {
        for (int i = 0; i < mData.size(); i++) {
            if (mData.get(i) instanceof VolumeMaxButtonUiModel) {
                notifyItemChanged(i);
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_MAX_BUTTON) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_volume_max, parent, false);
            return new MaxButtonViewHolder(v);
        }
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_volume_suggest, parent, false);
        return new SuggestViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        VolumeUiModel model = mData.get(position);
        if (holder instanceof SuggestViewHolder) {
            VolumeSuggestUiModel suggestModel = (VolumeSuggestUiModel) model;
            ((SuggestViewHolder) holder).icon.setImageResource(suggestModel.getIconRes());
            ((SuggestViewHolder) holder).name.setText(suggestModel.getName());
            ((SuggestViewHolder) holder).value.setText(holder.itemView.getContext()
                    .getString(R.string.volume_suggest, suggestModel.getSuggestVolume()));
            ((SuggestViewHolder) holder).button.setOnClickListener(v -> EventBus.getDefault().post(
                    new EventBusMessage<>(EventType.VOLUME_SUGGEST_ITEM_CLICK,
                            new Pair<>(suggestModel.getIconRes(), suggestModel.getSuggestVolume()))));
        } else if (holder instanceof MaxButtonViewHolder) {
            ((MaxButtonViewHolder) holder).button.setText(((VolumeMaxButtonUiModel) model).getButtonStatus());
            ((MaxButtonViewHolder) holder).button.setOnClickListener(v -> EventBus.getDefault().post(
                    new EventBusMessage<Integer, Integer>(EventType.VOLUME_MAX_ITEM_CLICK, null)));
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @Override
    public int getItemViewType(int position) {
        return mData.get(position) instanceof VolumeMaxButtonUiModel ? TYPE_MAX_BUTTON : TYPE_SUGGEST;
    }

    static class SuggestViewHolder extends RecyclerView.ViewHolder {

        ImageView icon;
        TextView name;
        TextView value;
        Button button;

        public SuggestViewHolder(@NonNull View view) {
            super(view);
            icon = view.findViewById(R.id.volume_suggest_icon);
            name = view.findViewById(R.id.volume_suggest_name);
            value = view.findViewById(R.id.volume_suggest_value);
            button = view.findViewById(R.id.volume_suggest_button);
        }
    }

    static class MaxButtonViewHolder extends RecyclerView.ViewHolder {

        Button button;

        public MaxButtonViewHolder(@NonNull View view) {
            super(view);
            button = view.findViewById(R.id.volume_max_button);
        }
    }

}
