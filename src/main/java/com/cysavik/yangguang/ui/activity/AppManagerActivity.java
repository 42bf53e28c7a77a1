package com.cysavik.yangguang.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.core.util.Pair;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.cysavik.yangguang.R;
import com.cysavik.yangguang.base.BaseActivity;
import com.cysavik.yangguang.ui.fragment.AllAppFragment;
import com.cysavik.yangguang.ui.fragment.AppResetFragment;
import com.cysavik.yangguang.ui.fragment.More4weekFragment;
import com.cysavik.yangguang.utils.bus.EventBusMessage;
import com.cysavik.yangguang.utils.bus.EventType;
import com.google.android.material.tabs.TabLayout;

import org.greenrobot.eventbus.EventBus;

public class AppManagerActivity extends BaseActivity {

    private static final int[] PAGE_TITLES = {R.string.app_manager_tab_unused,
            R.string.app_manager_tab_reset, R.string.app_manager_tab_all};

    private ViewPager viewPager;

    public static void start(Context context) {
        Intent intent = new Intent(context, AppManagerActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_app_manager;
    }

    @Override
    protected void attachActivity() {
        showToolbarIcon();
        setToolbarTitle(getString(R.string.tool_app_name));
        viewPager = findViewById(R.id.view_pager);
        TabLayout tabLayout = findViewById(R.id.tab_layout);
        EditText searchText = findViewById(R.id.app_manager_search);

        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                switch (position) {
                    case 0:
                        return new More4weekFragment();
                    case 1:
                        return new AppResetFragment();
                    default:
                        return new AllAppFragment();
                }
            }

            @Override
            public int getCount() {
                return PAGE_TITLES.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return getString(PAGE_TITLES[position]);
            }
        });
        viewPager.setOffscreenPageLimit(PAGE_TITLES.length - 1);
        tabLayout.setupWithViewPager(viewPager);

        searchText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                EventBus.getDefault().post(new EventBusMessage<>(EventType.SEARCH,
                        new Pair<>(viewPager.getCurrentItem(), s.toString())));
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        EventBus.getDefault().post(new EventBusMessage<>(EventType.APP_UNINSTALL, null));
    }
}
