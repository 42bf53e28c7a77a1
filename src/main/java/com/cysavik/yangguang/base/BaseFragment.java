package com.cysavik.yangguang.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.wang.avi.AVLoadingIndicatorView;

public abstract class BaseFragment extends Fragment {

    private FrameLayout rootView;
    private AVLoadingIndicatorView loadingView;

    protected abstract int getLayoutId();

    protected abstract void attachFragment();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = new FrameLayout(inflater.getContext());
            inflater.inflate(getLayoutId(), rootView, true);
            loadingView = new AVLoadingIndicatorView(inflater.getContext(), null);
            loadingView.setVisibility(View.GONE);
            rootView.addView(loadingView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
            ButterKnife.bind(this, rootView);
            attachFragment();
        } else if (rootView.getParent() != null) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
        return rootView;
    }

    protected void showLoading() {
        loadingView.show();
    }

    protected void hideLoading() {
        loadingView.hide();
    }

    protected void startActivity(Class<? extends Activity> cls) {
        startActivity(new Intent(requireContext(), cls));
    }
}
