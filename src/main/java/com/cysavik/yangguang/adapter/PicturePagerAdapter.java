package com.cysavik.yangguang.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.cysavik.yangguang.ui.fragment.cleanup.PictureCleanFragment;

public class PicturePagerAdapter extends FragmentPagerAdapter {

    int tabCount;
    String cleanType;

    public PicturePagerAdapter(FragmentManager fm, int tabCount, @NonNull String cleanType) {
        super(fm);
        this.tabCount = tabCount;
        this.cleanType = cleanType;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return PictureCleanFragment.newInstance(cleanType, position);
    }

    @Override
    public int getCount() {
        return tabCount;
    }
}
