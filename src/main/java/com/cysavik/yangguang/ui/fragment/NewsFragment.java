package com.cysavik.yangguang.ui.fragment;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.mediation.tiktok.view.baidu.FAdsBaiduView;
import com.track.bi.track.BiUIEventModel;
import com.wang.avi.AVLoadingIndicatorView;
import com.cysavik.yangguang.R;
import com.cysavik.yangguang.StringFog;

/**
 * 综合信息
 */
public class NewsFragment extends Fragment {
    private AVLoadingIndicatorView mLoading;
    private View mView;
    private RelativeLayout newsLayout;
    private RelativeLayout noWiFILayout;
    private TextView retry;

    long start_time = 0;
    boolean stayTiming = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        if (mView == null) {
            mView = inflater.inflate(R.layout.fragment_news, container, false);
            mLoading = mView.findViewById(R.id.fm_avi);
            newsLayout = mView.findViewById(R.id.wb_news);
            noWiFILayout = mView.findViewById(R.id.no_wifi);
            retry = mView.findViewById(R.id.new_retry);
            loadNews();
        }
        return mView;
    }

    private void loadNews() {
        if (isNetConnected(getActivity())) {
            FAdsBaiduView baiduView = new FAdsBaiduView(getActivity());
            baiduView.setExample5();
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.
                    LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.
                    MATCH_PARENT);
            newsLayout.addView(baiduView, layoutParams);
            newsLayout.setVisibility(View.VISIBLE);
            noWiFILayout.setVisibility(View.GONE);

        } else {
            newsLayout.setVisibility(View.GONE);
            noWiFILayout.setVisibility(View.VISIBLE);
            Toast.makeText(getActivity(), StringFog.decrypt(""), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (getActivity() == null) {
            return;
        }
        if (isVisibleToUser) {
            stayTiming = true;
            start_time = System.currentTimeMillis();
            BiUIEventModel.track(this.getClass().getName(), this.getActivity().getClass().getName(), 0, StringFog.decrypt(""));
        } else {
            if (!stayTiming) {
                return;
            }
            stayTiming = false;

            if (start_time == 0) {
                return;
            }

            long end_time = System.currentTimeMillis();

            float stay_time = (end_time - start_time) / 1000f;

            if (stay_time < 1000) {
                BiUIEventModel.track(this.getClass().getName(), this.getActivity().getClass().getName(), stay_time, StringFog.decrypt(""));
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        if (!stayTiming) {
            return;
        }
        stayTiming = false;
        if (start_time == 0) {
            return;
        }
        long end_time = System.currentTimeMillis();

        float stay_time = (end_time - start_time) / 1000f;

        if (stay_time < 1000) {
            BiUIEventModel.track(this.getClass().getName(), this.getActivity().getClass().getName(), stay_time, StringFog.decrypt(""));
        }
    }

    public static boolean isNetConnected(Context context) {
        ConnectivityManager mConnectivity = (ConnectivityManager) context.getSystemService(StringFog.decrypt(""));
        NetworkInfo mActiveNetInfo = mConnectivity.getActiveNetworkInfo();

        if (mActiveNetInfo == null) {
            return false;
        }
        return mActiveNetInfo.isAvailable();
    }

    protected void showLoading() {
        if (mLoading != null) {
            mLoading.show();
            mLoading.setVisibility(View.VISIBLE);
        }
    }

    protected void hideLoading() {
        if (mLoading != null) {
            mLoading.hide();
            mLoading.setVisibility(View.GONE);
        }
    }
}
