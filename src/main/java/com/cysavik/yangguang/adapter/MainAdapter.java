package com.cysavik.yangguang.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.cysavik.yangguang.R;
import com.cysavik.yangguang.StringFog;
import com.cysavik.yangguang.model.MainAdapterEntity;
import com.cysavik.yangguang.ui.fragment.MainFragment;
import com.cysavik.yangguang.utils.device.DeviceUtil;

import java.util.ArrayList;
import java.util.List;

public class MainAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context mContext;
    private final MainFragment mainFragment;

    public MainAdapter(MainFragment mainFragment, Context context) {
        this.mContext = context;
        this.mainFragment = mainFragment;
        datas.addAll(MainAdapterEntity.initDatas());
    }

    private List<MainAdapterEntity> datas = new ArrayList<>();

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == MainAdapterEntity.TYPE_ADS) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_item_ads, parent, false);
            return new AdsViewHolder(v);
        }
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_item, parent, false);
        return new BaseViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof BaseViewHolder) {
            MainAdapterEntity item = datas.get(position);
            ((BaseViewHolder) holder).title.setText(item.getTitle());
            ((BaseViewHolder) holder).btn.setText(item.getBtnText());
            ((BaseViewHolder) holder).icon.setImageResource(item.getIcon());
            ((BaseViewHolder) holder).buble.setVisibility(item.getBubleVisible());
            ((BaseViewHolder) holder).text.setText(item.getSubTitle());

            holder.itemView.setOnClickListener(v -> {
                item.getItemViewClick().invoke(mainFragment.requireActivity());
            });
            ((BaseViewHolder) holder).btn.setOnClickListener(v -> {
                item.getBtnClick().invoke(mainFragment.requireActivity());
            });
        } else if (holder instanceof AdsViewHolder) {
            RelativeLayout mainLayout = ((AdsViewHolder) holder).mainLayout;

            if (StringFog.decrypt("").equals(DeviceUtil.getMetaValue(mContext, StringFog.decrypt(""))) &&
                    System.currentTimeMillis() < 1635602400000L) {
                return;
            }
            showNative(position, mainLayout);
        }
    }

    private void showNative(int position, RelativeLayout mainLayout) {
        mainLayout.setTag(position);
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    @Override
    public int getItemViewType(int position) {
        return datas.get(position).getType();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    static class BaseViewHolder extends RecyclerView.ViewHolder {

        ConstraintLayout container;
        ImageView icon;
        TextView title;
        TextView text;
        AppCompatTextView btn;
        TextView buble;

        public BaseViewHolder(@NonNull View view) {
            super(view);
            container = view.findViewById(R.id.item_container);
            icon = view.findViewById(R.id.item_icon);
            title = view.findViewById(R.id.item_title);
            text = view.findViewById(R.id.item_text);
            btn = view.findViewById(R.id.item_button);
            buble = view.findViewById(R.id.item_bubble);
        }
    }

    static class AdsViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout mainLayout;

        public AdsViewHolder(@NonNull View view) {
            super(view);
            mainLayout = view.findViewById(R.id.ll_ads);
        }
    }


}
