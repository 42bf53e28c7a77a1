package com.cysavik.yangguang.ui.activity.permission;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.OnClick;

import com.cysavik.yangguang.R;
import com.cysavik.yangguang.base.BaseActivity;
import com.cysavik.yangguang.common.Constant;
import com.cysavik.yangguang.utils.PolicyUtil;
import com.cysavik.yangguang.utils.SharePreferenceUtil;
import com.reach.saas.core.publish.CoreAdSdk;

public class ProblemActivity extends BaseActivity {

    @BindView(R.id.webView)
    WebView webView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_problem;
    }

    @Override
    protected void attachActivity() {
        showToolbarIcon();
        setToolbarTitle(getString(R.string.problem_title));
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(PolicyUtil.getPrivacy(this));
    }

    @OnClick({R.id.agreeBtn, R.id.cancelBtn})
    void onClick(View view) {
        if (view.getId() == R.id.agreeBtn) {
            SharePreferenceUtil.put(this, Constant.SP_PRIVACY_AGREE, true);
            CoreAdSdk.updateAgreePrivacyState();
            setResult(RESULT_OK);
        }
        finish();
    }

    @Override
    protected void onDestroy() {
        webView.destroy();
        super.onDestroy();
    }
}
