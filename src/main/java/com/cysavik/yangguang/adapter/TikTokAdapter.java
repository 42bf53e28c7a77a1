package com.cysavik.yangguang.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cysavik.yangguang.R;
import com.cysavik.yangguang.model.TikTokUIModel;

import java.util.List;

public class TikTokAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int STATUS_DONE = 1;

    private List<TikTokUIModel> mList;
    private Context mContext;

    public TikTokAdapter(Context context) {
        this.mContext = context;
    }

    public void setList(List<TikTokUIModel> list) {
        this.mList = list;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.item_tiktok, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        TikTokUIModel model = mList.get(position);
        if (holder instanceof ViewHolder) {
            boolean done = model.getStatus() == STATUS_DONE;
            ((ViewHolder) holder).text.setText(model.getText());
            ((ViewHolder) holder).mb.setText(model.getMb());
            ((ViewHolder) holder).progress.setVisibility(done ? View.GONE : View.VISIBLE);
            ((ViewHolder) holder).done.setVisibility(done ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        TextView text;
        TextView mb;
        ProgressBar progress;
        ImageView done;

        public ViewHolder(@NonNull View view) {
            super(view);
            text = view.findViewById(R.id.tiktok_text);
            mb = view.findViewById(R.id.tiktok_mb);
            progress = view.findViewById(R.id.tiktok_progress);
            done = view.findViewById(R.id.tiktok_done);
        }
    }

}
