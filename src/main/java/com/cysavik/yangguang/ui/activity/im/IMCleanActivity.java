package com.cysavik.yangguang.ui.activity.im;

import android.content.Intent;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.cysavik.yangguang.R;
import com.cysavik.yangguang.StringFog;
import com.cysavik.yangguang.adapter.IMPagerAdapter;
import com.cysavik.yangguang.base.BaseActivity;

public abstract class IMCleanActivity extends BaseActivity {

    protected static final String KEY_CLEAN_TYPE = StringFog.decrypt("");
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    PagerAdapter pagerAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_im_clean;
    }

    @Override
    protected void attachActivity() {
        showToolbarIcon();

        Intent intent = getIntent();
        if (intent != null) {
            init(intent);
        }
    }

    private void init(Intent intent) {
        String cleanType = intent.getStringExtra(KEY_CLEAN_TYPE);

        tabLayout.addTab(tabLayout.newTab().setText(R.string.one_week_limit_title));
        tabLayout.addTab(tabLayout.newTab().setText(R.string.one_month_limit_title));
        tabLayout.addTab(tabLayout.newTab().setText(R.string.three_month_limit_title));
        tabLayout.addTab(tabLayout.newTab().setText(R.string.early_title));

        pagerAdapter = new IMPagerAdapter(getSupportFragmentManager(),
                tabLayout.getTabCount(), getImType(), cleanType);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setOffscreenPageLimit(pagerAdapter.getCount() > 1 ? pagerAdapter.getCount() - 1 : 1);
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    protected abstract int getImType();
}
