package com.cysavik.yangguang.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.util.Pair;
import androidx.recyclerview.widget.RecyclerView;

import com.cysavik.yangguang.R;
import com.cysavik.yangguang.model.VirusUiModel;
import com.cysavik.yangguang.utils.bus.EventBusMessage;
import com.cysavik.yangguang.utils.bus.EventType;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class VirusResultAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_PRIVACY = 0;
    private static final int TYPE_NETWORK = 1;

    private final List<VirusUiModel> mData;

    public VirusResultAdapter(List<VirusUiModel> data) {
        this.mData = data;
    }

    public void updateDataRemoved(int index) {
        if (index >= 0 && index < mData.size()) {
            mData.remove(index);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_virus_result, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        VirusUiModel model = mData.get(position);
        if (holder instanceof ViewHolder) {
            int eventType;
            switch (model.getVirusType()) {
                case TYPE_PRIVACY:
                    ((ViewHolder) holder).title.setText(R.string.virus_privacy_title);
                    ((ViewHolder) holder).text.setText(R.string.virus_privacy_text);
                    eventType = EventType.PRIVACY_ACTION;
                    break;
                case TYPE_NETWORK:
                    ((ViewHolder) holder).title.setText(R.string.virus_network_title);
                    ((ViewHolder) holder).text.setText(R.string.virus_network_text);
                    eventType = EventType.NETWORK_ACTION;
                    break;
                default:
                    ((ViewHolder) holder).title.setText(R.string.virus_security_title);
                    ((ViewHolder) holder).text.setText(R.string.virus_security_text);
                    eventType = EventType.SECURITY_ACTION;
                    break;
            }
            ((ViewHolder) holder).button.setOnClickListener(v -> EventBus.getDefault().post(new EventBusMessage<>(eventType,
                    new Pair<>(holder.getAbsoluteAdapterPosition(), model.getVirusType()))));
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        TextView title;
        TextView text;
        Button button;

        public ViewHolder(@NonNull View view) {
            super(view);
            title = view.findViewById(R.id.virus_result_title);
            text = view.findViewById(R.id.virus_result_text);
            button = view.findViewById(R.id.virus_result_button);
        }
    }

}
