package com.cysavik.yangguang.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import cn.jzvd.JZDataSource;
import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.bumptech.glide.Glide;
import com.cysavik.yangguang.R;
import com.cysavik.yangguang.StringFog;
import com.cysavik.yangguang.base.BaseActivity;

import java.io.File;

public class ViewPreviewActivity extends BaseActivity {

    public static final String KEY_FILE_PATH = StringFog.decrypt("");
    private static final String KEY_CLEAN_TYPE = StringFog.decrypt("");
    private String cleanType;

    @BindView(R.id.jz_video)
    JzvdStd videoView;

    @BindView(R.id.image)
    ImageView image;

    @Override
    protected void attachActivity() {
        showToolbarIcon();
        String path = getIntent().getStringExtra(KEY_FILE_PATH);
        cleanType = getIntent().getStringExtra(KEY_CLEAN_TYPE);
        if (isTargetCleanType(StringFog.decrypt("")) || isTargetCleanType(StringFog.decrypt(""))) {
            image.setVisibility(View.VISIBLE);
            Glide
                    .with(this)
                    .load(path)
                    .placeholder(new ColorDrawable(ContextCompat.getColor(this, R.color.standard_color_glide_place_holder)))
                    .error(ContextCompat.getDrawable(this, R.drawable.ic_image_load_error))
                    .into(image);
        } else if (isTargetCleanType(StringFog.decrypt(""))) {
            videoView.setVisibility(View.VISIBLE);
            File file = null;
            if (path != null) {
                file = new File(path);
            }
            Uri sourceUri = Uri.fromFile(file);
            JZDataSource jzDataSource = new JZDataSource(sourceUri);
            if (file != null) {
                setToolbarTitle(file.getName());
            }
            videoView.setUp(jzDataSource, Jzvd.SCREEN_NORMAL);
            videoView.posterImageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            Glide.with(this)
                    .load(path)
                    .placeholder(new ColorDrawable(ContextCompat.getColor(this, R.color.standard_color_glide_place_holder)))
                    .error(ContextCompat.getDrawable(this, R.drawable.ic_image_load_error))
                    .into(videoView.posterImageView);
        } else {
            throw new IllegalArgumentException(StringFog.decrypt("") + cleanType);
        }
    }

    private boolean isTargetCleanType(String cleanType) {
        return cleanType.equals(this.cleanType);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (isTargetCleanType(StringFog.decrypt(""))) {
            JzvdStd.goOnPlayOnResume();
        }
    }

    @Override
    public void onBackPressed() {
        if (isTargetCleanType(StringFog.decrypt("")) && Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (isTargetCleanType(StringFog.decrypt(""))) {
            JzvdStd.goOnPlayOnPause();
        }
    }

    @Override
    protected void onDestroy() {
        if (isTargetCleanType(StringFog.decrypt(""))) {
            Jzvd.releaseAllVideos();
        }
        super.onDestroy();
    }

    public static void start(Context context, String path, String cleanType) {
        Intent intent = new Intent(context, ViewPreviewActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(KEY_FILE_PATH, path);
        intent.putExtra(KEY_CLEAN_TYPE, cleanType);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_view_preview;
    }
}
