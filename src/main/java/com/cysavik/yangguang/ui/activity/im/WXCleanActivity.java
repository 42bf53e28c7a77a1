package com.cysavik.yangguang.ui.activity.im;

import android.content.Context;
import android.content.Intent;

import com.cysavik.yangguang.R;
import com.cysavik.yangguang.adapter.IMPagerAdapter;
import com.cysavik.yangguang.manager.WXManager;

public class WXCleanActivity extends IMCleanActivity {

    @Override
    protected int getImType() {
        return IMPagerAdapter.WX;
    }

    @Override
    protected void attachActivity() {
        setToolbarTitle(getString(R.string.wechat_title));
        super.attachActivity();
    }

    @Override
    protected void onDestroy() {
        WXManager.getInstance().remove();
        super.onDestroy();
    }

    public static void start(Context context, String cleanType) {
        Intent starter = new Intent(context, WXCleanActivity.class);
        starter.putExtra(KEY_CLEAN_TYPE, cleanType);
        context.startActivity(starter);
    }
}
