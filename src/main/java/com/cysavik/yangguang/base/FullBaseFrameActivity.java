package com.cysavik.yangguang.base;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.ButterKnife;

import com.custom.dynamic.uicomponents.DynamicDialogFragment;
import com.cysavik.yangguang.R;
import com.cysavik.yangguang.factory.DialogFactory;
import com.wang.avi.AVLoadingIndicatorView;

public abstract class FullBaseFrameActivity extends AppCompatActivity {

    private DynamicDialogFragment persuadeDialog;

    private TextView toolbarTitle;
    private AppCompatImageView toolbarBack;
    private AVLoadingIndicatorView loadingView;

    protected abstract int getLayoutId();

    protected abstract void attachActivity();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FullScreens.layoutUnderStatusBar(this);
        setContentView(R.layout.activity_base);
        getLayoutInflater().inflate(getLayoutId(), findViewById(R.id.base_content), true);
        FullScreens.padStatusBar(findViewById(R.id.toolbar));
        toolbarTitle = findViewById(R.id.toolbar_title);
        toolbarBack = findViewById(R.id.toolbar_back);
        loadingView = findViewById(R.id.base_loading);
        toolbarBack.setOnClickListener(v -> onToolbarClick());
        ButterKnife.bind(this);
        attachActivity();
    }

    protected void showToolbarIcon() {
        toolbarBack.setVisibility(View.VISIBLE);
    }

    protected void setToolbarTitle(String title) {
        toolbarTitle.setText(title);
    }

    protected void onToolbarClick() {
        finish();
    }

    protected void showPersuadeDialog() {
        persuadeDialog = DialogFactory.createPersuadeDialog(this, R.string.persuade_dialog_title,
                R.string.persuade_dialog_text, R.string.persuade_dialog_positive, R.string.persuade_dialog_negative, null);
        persuadeDialog.show(getSupportFragmentManager(), getClass().getSimpleName());
    }

    protected void dismissPersuadeDialog() {
        if (persuadeDialog != null && persuadeDialog.isAdded()) {
            persuadeDialog.dismissAllowingStateLoss();
        }
        persuadeDialog = null;
    }

    protected void showLoading() {
        loadingView.show();
    }

    protected void hideLoading() {
        loadingView.hide();
    }
}
