package com.cysavik.yangguang.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.track.bi.Bi;
import com.track.bi.BiEventModel;
import com.cysavik.yangguang.R;
import com.cysavik.yangguang.StringFog;
import com.cysavik.yangguang.base.BaseActivity;
import com.cysavik.yangguang.bi.track.EventType;
import com.cysavik.yangguang.bi.track.model.PageBrowseEventModel;
import com.cysavik.yangguang.bi.track.page.PageClickType;
import com.cysavik.yangguang.bi.track.page.PageTrackUtils;
import com.cysavik.yangguang.utils.PolicyUtil;

public class SettingActivity extends BaseActivity {

    @BindView(R.id.agreement)
    TextView agreement;
    @BindView(R.id.policy)
    TextView privacy;
    @BindView(R.id.rights)
    TextView rights;
    @BindView(R.id.update_layout)
    RelativeLayout updateLayout;
    @BindView(R.id.update)
    TextView update;
    @BindView(R.id.version)
    TextView version;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    protected void attachActivity() {
        showToolbarIcon();
        setToolbarTitle(getString(R.string.me_setting));
        version.setText(String.format(StringFog.decrypt(""), StringFog.decrypt("")));
        trackPageBrowseBiEvent();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        trackPageBrowseBiEvent();
    }

    @OnClick({R.id.agreement, R.id.policy, R.id.rights, R.id.update_layout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.agreement:
                WebViewActivity.start(SettingActivity.this,
                        PolicyUtil.getUser(SettingActivity.this), StringFog.decrypt(""));
                break;
            case R.id.policy:
                WebViewActivity.start(SettingActivity.this,
                        PolicyUtil.getPrivacy(SettingActivity.this), StringFog.decrypt(""));
                break;
            case R.id.rights:
                WebViewActivity.start(SettingActivity.this,
                        PolicyUtil.getRight(SettingActivity.this), StringFog.decrypt(""));
                break;
            case R.id.update_layout:
                trackUpgradeClickBiEvent();
                break;
            default:
                break;
        }
    }

    /**
     * 页面浏览事件埋点
     */
    private void trackPageBrowseBiEvent() {
        BiEventModel pageBrowseEvent = new BiEventModel();
        PageBrowseEventModel pageBrowseEventModel = new PageBrowseEventModel();
        pageBrowseEventModel.setPageBrowseName(SettingActivity.class.getName());
        pageBrowseEvent.setEventName(EventType.PAGE_BROWSE.getEventName());
        pageBrowseEvent.setPropertiesObject(pageBrowseEventModel);
        Bi.track(pageBrowseEvent);
    }

    /**
     * 升级点击事件埋点
     */
    private void trackUpgradeClickBiEvent() {
        PageTrackUtils.trackElement(this, PageClickType.APP_CLICK.getEventName(),
                StringFog.decrypt(""));
    }
}
