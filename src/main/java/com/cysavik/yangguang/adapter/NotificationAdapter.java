package com.cysavik.yangguang.adapter;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cysavik.yangguang.R;
import com.cysavik.yangguang.StringFog;
import com.cysavik.yangguang.model.NotificationUIModel;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class NotificationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<NotificationUIModel> mList;
    private Context mContext;

    public void setList(List<NotificationUIModel> list) {
        this.mList = list;
    }

    public List<NotificationUIModel> getList() {
        return mList;
    }

    public NotificationAdapter(Context context){
        this.mContext = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_notification, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        NotificationUIModel notificationUIModel = mList.get(position);
        if (holder instanceof ViewHolder){

            String pkg = notificationUIModel.getPkg();
            Drawable appIcon = getAppIcon(mContext, pkg);
            ((ViewHolder) holder).icon.setImageDrawable(appIcon);
            ((ViewHolder) holder).title.setText(notificationUIModel.getTitle());
            ((ViewHolder) holder).text.setText(notificationUIModel.getText());

            SimpleDateFormat sdf = new SimpleDateFormat(StringFog.decrypt(""));
            String time = sdf.format(new Date(notificationUIModel.getTime()));
            ((ViewHolder) holder).time.setText(time);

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
            return getFallbackIcon(context, pkg);
        }
        return getFallbackIcon(context, pkg);
    }

    private Drawable getFallbackIcon(Context context, String pkg) {
        if (pkg.equals(StringFog.decrypt(""))
                || pkg.equals(StringFog.decrypt(""))) {
            return context.getResources().getDrawable(R.drawable.notification_usb);
        }
        if (pkg.equals(StringFog.decrypt(""))
                || pkg.equals(StringFog.decrypt(""))) {
            return context.getResources().getDrawable(R.drawable.notification_battery);
        }
        if (pkg.equals(StringFog.decrypt(""))) {
            return context.getResources().getDrawable(R.drawable.notification_browser);
        }
        if (pkg.equals(StringFog.decrypt(""))) {
            return context.getResources().getDrawable(R.drawable.notification_appstore);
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
        TextView text;
        TextView time;

        public ViewHolder(@NonNull View view) {
            super(view);
            icon = view.findViewById(R.id.notification_icon);
            title = view.findViewById(R.id.notification_title);
            text = view.findViewById(R.id.notification_text);
            time = view.findViewById(R.id.notification_time);
        }
    }

}
