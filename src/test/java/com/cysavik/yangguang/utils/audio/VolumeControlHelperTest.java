package com.cysavik.yangguang.utils.audio;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.media.AudioManager;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.cysavik.yangguang.R;
import com.cysavik.yangguang.ui.activity.VolumeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class VolumeControlHelperTest {

    private static void tap(RecyclerView list, int position, int buttonId) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 5000);
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(buttonId).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void suggestionSetsPercentAndMaxRestoresIt() {
        VolumeActivity activity = Robolectric.buildActivity(VolumeActivity.class).setup().get();
        AudioManager audio = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
        VolumeControlHelper helper = new VolumeControlHelper(activity);
        RecyclerView list = activity.findViewById(R.id.volume_suggest_list);
        int max = audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC);

        tap(list, 0, R.id.volume_suggest_button);     // the 60 % suggestion
        assertEquals(Math.round(60 * max / 100f), audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        int before = audio.getStreamVolume(AudioManager.STREAM_MUSIC);
        assertEquals(Math.round(before * 100f / max), helper.get100CurrentVolume());

        // the boost button's handler asks getSystemService(hidden "") and gets null, so drive its calls directly
        helper.setMaxSystemVolume();
        assertEquals(100, helper.get100CurrentVolume());
        helper.setVoice100(20);
        helper.resetSystemVolume();
        assertEquals(before, audio.getStreamVolume(AudioManager.STREAM_MUSIC));

        helper.setVoice100(0);
        assertEquals(0, helper.get100CurrentVolume());
    }
}
