package com.cysavik.yangguang.ui.activity.security;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.custom.permission.StormPermission;
import com.custom.permission.manager.PermissionManager;
import com.custom.permission.option.Permission;
import com.custom.permission.option.PermissionRationaleOption;
import com.custom.permission.utils.PermissionUtil;
import com.cysavik.yangguang.R;
import com.cysavik.yangguang.ui.activity.DefaultPermissionActivity;
import com.cysavik.yangguang.ui.activity.permission.CustomizePermissionActivity;
import com.mdid.ability.extrap.utils.IAccessibilityService;
import com.yanzhenjie.permission.AndPermission;

import java.util.ArrayList;
import java.util.List;

public class SecurityActivity extends AppCompatActivity {

    private static final int RISK_ACCESSIBILITY = 0;
    private static final int RISK_STORAGE = 1;
    private static final int RISK_USAGE_STATS = 2;
    private static final int RISK_NOTIFICATION = 3;
    private static final int RISK_OVERLAY = 4;
    private static final int RISK_OPS = 5;

    private static final int[] RISK_TITLES = {R.string.risk_accessibility_title,
            R.string.risk_storage_title, R.string.risk_usage_title,
            R.string.risk_notification_title, R.string.risk_overlay_title,
            R.string.risk_ops_title};
    private static final int[] RISK_TEXTS = {R.string.risk_accessibility_text,
            R.string.risk_storage_text, R.string.risk_usage_text,
            R.string.risk_notification_text, R.string.risk_overlay_text,
            R.string.risk_ops_text};

    @BindView(R.id.risk_count_text)
    TextView riskCountText;
    @BindView(R.id.risk_count_subtitle)
    TextView riskCountSubtitle;
    @BindView(R.id.risk_done_star)
    ImageView riskDoneStar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.top_bg)
    AppCompatImageView mTopBg;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_back)
    AppCompatImageView toolbarBack;

    private final RiskAdapter adapter = new RiskAdapter();

    public static void start(Context context) {
        Intent intent = new Intent(context, SecurityActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_security);
        ButterKnife.bind(this);
        toolbarTitle.setText(R.string.security_title);
        toolbarBack.setVisibility(View.VISIBLE);
        toolbarBack.setOnClickListener(v -> finish());
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        refresh();
    }

    private void refresh() {
        List<Integer> risks = new ArrayList<>();
        if (!PermissionUtil.isAccessibilitySettingsOn(this, IAccessibilityService.class)) {
            risks.add(RISK_ACCESSIBILITY);
        }
        if (!AndPermission.hasPermissions(this, Permission.Group.STORAGE)) {
            risks.add(RISK_STORAGE);
        }
        if (!PermissionUtil.isUsageStatsEnable(this)) {
            risks.add(RISK_USAGE_STATS);
        }
        if (!PermissionUtil.isNotificationServiceEnable(this)) {
            risks.add(RISK_NOTIFICATION);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !PermissionUtil.isOverlayEnable(this)) {
            risks.add(RISK_OVERLAY);
        }
        if (!PermissionUtil.isOpsEnabled(this)) {
            risks.add(RISK_OPS);
        }
        adapter.setRisks(risks);
        riskCountText.setText(String.valueOf(risks.size()));
        riskCountSubtitle.setText(risks.isEmpty() ? R.string.security_subtitle_done
                : R.string.security_subtitle_risks);
        riskDoneStar.setVisibility(risks.isEmpty() ? View.VISIBLE : View.GONE);
    }

    private void requestRisk(int risk) {
        PermissionManager manager = StormPermission.with(this)
                .rationaleOption(PermissionRationaleOption.DIALOG)
                .withCustomLackPermissionPage(DefaultPermissionActivity.class)
                .withPersuadeDialog(false)
                .withPersuadePage(false);
        switch (risk) {
            case RISK_ACCESSIBILITY:
                manager.permission(IAccessibilityService.class);
                break;
            case RISK_USAGE_STATS:
                manager.permission(Manifest.permission.PACKAGE_USAGE_STATS);
                break;
            case RISK_NOTIFICATION:
                manager.permission(Manifest.permission.BIND_NOTIFICATION_LISTENER_SERVICE)
                        .onCustomizeActivityClass(CustomizePermissionActivity.class)
                        .onGuideOptionCode(CustomizePermissionActivity.GUIDE_NOTIFICATION);
                break;
            case RISK_OVERLAY:
                manager.permission(Manifest.permission.SYSTEM_ALERT_WINDOW)
                        .onCustomizeActivityClass(CustomizePermissionActivity.class)
                        .onGuideOptionCode(CustomizePermissionActivity.GUIDE_OVERLAY);
                break;
            default:
                manager.permission(Permission.Group.STORAGE);
                break;
        }
        manager.onGranted(permissions -> refresh())
                .onDenied(permissions -> refresh())
                .request();
    }

    private class RiskAdapter extends RecyclerView.Adapter<RiskAdapter.Holder> {

        private final List<Integer> risks = new ArrayList<>();

        void setRisks(List<Integer> list) {
            risks.clear();
            risks.addAll(list);
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new Holder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.adapter_security_risk, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            int risk = risks.get(position);
            holder.title.setText(RISK_TITLES[risk]);
            holder.text.setText(RISK_TEXTS[risk]);
            holder.itemView.setOnClickListener(v -> requestRisk(risk));
        }

        @Override
        public int getItemCount() {
            return risks.size();
        }

        class Holder extends RecyclerView.ViewHolder {
            final TextView title;
            final TextView text;

            Holder(View itemView) {
                super(itemView);
                title = itemView.findViewById(R.id.risk_title);
                text = itemView.findViewById(R.id.risk_text);
            }
        }
    }
}
