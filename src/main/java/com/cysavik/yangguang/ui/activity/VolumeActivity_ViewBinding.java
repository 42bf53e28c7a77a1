package com.cysavik.yangguang.ui.activity;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.cysavik.yangguang.R;
import com.cysavik.yangguang.StringFog;
import com.cysavik.yangguang.base.FullBaseActivity_ViewBinding;
import com.cysavik.yangguang.uicomponents.widget.CircularLinesProgress;

public class VolumeActivity_ViewBinding extends FullBaseActivity_ViewBinding {
    private VolumeActivity target;

    public VolumeActivity_ViewBinding(VolumeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public VolumeActivity_ViewBinding(VolumeActivity target, View source) {
        super(target, source);

        this.target = target;

        target.volumeSuggestList = Utils.findRequiredViewAsType(source, R.id.volume_suggest_list, StringFog.decrypt(""), RecyclerView.class);
        target.volumeProgressText = Utils.findRequiredViewAsType(source, R.id.volume_progress_text, StringFog.decrypt(""), AppCompatTextView.class);
        target.volumeProgress = Utils.findRequiredViewAsType(source, R.id.volume_progress, StringFog.decrypt(""), CircularLinesProgress.class);
        target.volumeImage = Utils.findRequiredViewAsType(source, R.id.volume_image, StringFog.decrypt(""), AppCompatImageView.class);
        target.volumeIncreaseText = Utils.findRequiredViewAsType(source, R.id.volume_increase_text, StringFog.decrypt(""), AppCompatTextView.class);
    }

    @Override
    public void unbind() {
        VolumeActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException(StringFog.decrypt(""));
        }
        this.target = null;

        target.volumeSuggestList = null;
        target.volumeProgressText = null;
        target.volumeProgress = null;
        target.volumeImage = null;
        target.volumeIncreaseText = null;

        super.unbind();
    }
}
