package com.cysavik.yangguang.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.cysavik.yangguang.StringFog;
import com.cysavik.yangguang.ui.fragment.cleanup.IMCleanFragment;
import com.cysavik.yangguang.ui.fragment.cleanup.QQCleanFragment;
import com.cysavik.yangguang.ui.fragment.cleanup.WXCleanFragment;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

public class IMPagerAdapter extends FragmentPagerAdapter {

    @IMTypeDef
    int imType;
    int tabCount;
    String cleanType;

    @Retention(RetentionPolicy.SOURCE)
    @Target({ElementType.FIELD, ElementType.PARAMETER, ElementType.METHOD})
    public @interface IMTypeDef {}
    public static final int WX = 0;
    public static final int QQ = 1;

    public IMPagerAdapter(FragmentManager fm, int tabCount, @IMTypeDef int imType, @NonNull String cleanType) {
        super(fm);
        this.tabCount = tabCount;
        this.imType = imType;
        this.cleanType = cleanType;
    }

    @NonNull
    @Override
    public IMCleanFragment getItem(int position) {
        switch (imType){
            case WX:
                return new WXCleanFragment(cleanType, position);
            case QQ:
                return new QQCleanFragment(cleanType, position);
            default:
                throw new IllegalArgumentException(StringFog.decrypt("") + imType + StringFog.decrypt(""));
        }
    }

    @Override
    public int getCount() {
        return tabCount;
    }
}
