package com.cysavik.yangguang.ui.activity.im;

import android.content.Context;
import android.content.Intent;

import com.cysavik.yangguang.R;
import com.cysavik.yangguang.adapter.IMPagerAdapter;
import com.cysavik.yangguang.manager.QQManager;

public class QQCleanActivity extends IMCleanActivity {

    @Override
    protected int getImType() {
        return IMPagerAdapter.QQ;
    }

    @Override
    protected void attachActivity() {
        setToolbarTitle(getString(R.string.qq_title));
        super.attachActivity();
    }

    @Override
    protected void onDestroy() {
        QQManager.getInstance().remove();
        super.onDestroy();
    }

    public static void start(Context context, String cleanType) {
        Intent starter = new Intent(context, QQCleanActivity.class);
        starter.putExtra(KEY_CLEAN_TYPE, cleanType);
        context.startActivity(starter);
    }
}
