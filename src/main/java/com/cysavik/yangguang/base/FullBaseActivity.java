package com.cysavik.yangguang.base;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;

import com.custom.dynamic.uicomponents.DynamicDialogFragment;
import com.cysavik.yangguang.R;
import com.cysavik.yangguang.factory.DialogFactory;

public abstract class FullBaseActivity extends AppCompatActivity {

    protected DynamicDialogFragment persuadeDialog;

    Toolbar toolbar;
    TextView toolbarTitle;
    AppCompatImageView toolbarBack;

    protected abstract int getLayoutId();

    protected abstract void attachActivity();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FullScreens.layoutUnderStatusBar(this);
        setContentView(R.layout.activity_base);
        getLayoutInflater().inflate(getLayoutId(), findViewById(R.id.base_content), true);
        ButterKnife.bind(this);
        FullScreens.padStatusBar(toolbar);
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
}
