package com.cysavik.yangguang.adapter;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cysavik.yangguang.R;
import com.cysavik.yangguang.StringFog;
import com.cysavik.yangguang.model.AppFileModel;
import com.cysavik.yangguang.utils.SharePreferenceUtil;

import java.util.List;

import org.json.JSONArray;

public class NotificationSettingInnerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<AppFileModel> mList;
    private Context mContext;

    public void setList(List<AppFileModel> list) {
        this.mList = list;
    }

    public List<AppFileModel> getList() {
        return mList;
    }

    public NotificationSettingInnerAdapter(Context context){
        this.mContext = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_notification_setting_inner, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        AppFileModel appFileModel = mList.get(position);
        if (holder instanceof ViewHolder){
            String pkg = appFileModel.getPkg();
            Drawable appIcon = getAppIcon(mContext, pkg);
            ((ViewHolder) holder).icon.setImageDrawable(appIcon);
            ((ViewHolder) holder).title.setText(appFileModel.getName());

            boolean selected = appFileModel.isSelect();
            ((ViewHolder) holder).switch_btn.setImageResource(selected ? R.drawable.ic_switch_on : R.drawable.ic_switch_off);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        boolean newSelected = !selected;
                        appFileModel.setSelect(newSelected);
                        notifyDataSetChanged();

                        String pkgName = appFileModel.getPkg();
                        if (newSelected){
                            String notificationFilters = (String) SharePreferenceUtil.get(v.getContext(), StringFog.decrypt(""), "");
                            if (TextUtils.isEmpty(notificationFilters)) {
                                return;
                            }
                            JSONArray array = new JSONArray(notificationFilters);

                            if (array.length() <= 0) {
                                return;
                            }

                            for (int i = 0; i < array.length(); i++) {
                                if (array.get(i).equals(pkgName)) {
                                    array.remove(i--);
                                }
                            }

                            SharePreferenceUtil.put(v.getContext(), StringFog.decrypt(""), array.toString());

                            Toast.makeText(mContext, appFileModel.getName() + StringFog.decrypt(""), Toast.LENGTH_LONG).show();
                        } else {
                            String notificationFilters = (String) SharePreferenceUtil.get(v.getContext(), StringFog.decrypt(""), "");
                            JSONArray array = TextUtils.isEmpty(notificationFilters) ? new JSONArray() : new JSONArray(notificationFilters);

                            array.put(pkgName);
                            SharePreferenceUtil.put(v.getContext(), StringFog.decrypt(""), array.toString());

                            Toast.makeText(mContext, appFileModel.getName() + StringFog.decrypt(""), Toast.LENGTH_LONG).show();
                        }

                    } catch (Exception e){

                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    private Drawable getAppIcon(Context context, String pkg) {
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo packageInfo = null;
            packageInfo = pm.getPackageInfo(pkg, 0);
            if (packageInfo != null) {
                return packageInfo.applicationInfo.loadIcon(pm);
            }
        } catch (Exception e) {
            return context.getResources().getDrawable(R.mipmap.ic_launcher);
        }
        return context.getResources().getDrawable(R.mipmap.ic_launcher);
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        ImageView icon;
        TextView title;
        ImageView switch_btn;

        public ViewHolder(@NonNull View view) {
            super(view);
            icon = view.findViewById(R.id.iv_icon);
            title = view.findViewById(R.id.tv_title);
            switch_btn = view.findViewById(R.id.iv_switch);
        }
    }

}
