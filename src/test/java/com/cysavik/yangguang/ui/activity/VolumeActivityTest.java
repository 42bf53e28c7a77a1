package com.cysavik.yangguang.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cysavik.yangguang.R;
import com.cysavik.yangguang.utils.bus.EventBusMessage;
import com.cysavik.yangguang.utils.sp.helper.AppCacheHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class VolumeActivityTest {

    public static class Recorder {
        public final List<Integer> types = new ArrayList<>();

        @Subscribe
        public void on(EventBusMessage<?, ?> m) {
            types.add(m.getType());
        }
    }

    private final Recorder recorder = new Recorder();

    @After
    public void tearDown() {
        if (EventBus.getDefault().isRegistered(recorder)) EventBus.getDefault().unregister(recorder);
    }

    private static RecyclerView list(VolumeActivity a) {
        RecyclerView list = a.findViewById(R.id.volume_suggest_list);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 5000);
        return list;
    }

    private static AudioManager audio() {
        return (AudioManager) RuntimeEnvironment.getApplication().getSystemService(Context.AUDIO_SERVICE);
    }

    @Test
    public void suggestionButtonSetsItsVolume() {
        AudioManager am = audio();
        am.setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0);
        VolumeActivity a = Robolectric.buildActivity(VolumeActivity.class).setup().get();
        EventBus.getDefault().register(recorder);
        RecyclerView list = list(a);
        assertEquals(5, list.getChildCount());
        assertEquals(a.getString(R.string.volume_amplification),
                ((TextView) list.getChildAt(4).findViewById(R.id.volume_max_button)).getText().toString());

        int max = am.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        // the second suggestion (video) is 80 %
        list.getChildAt(1).findViewById(R.id.volume_suggest_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(10011), recorder.types);
        assertEquals(Math.round(80 * max / 100f), am.getStreamVolume(AudioManager.STREAM_MUSIC));
        // the last one (rest) is 0 %
        list.getChildAt(3).findViewById(R.id.volume_suggest_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, am.getStreamVolume(AudioManager.STREAM_MUSIC));

        list.getChildAt(4).findViewById(R.id.volume_max_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(10011, 10011, 10012), recorder.types);
    }

    @Test
    public void maxStatusShowsStopAndAVolumeDropEndsIt() {
        AudioManager am = audio();
        am.setStreamVolume(AudioManager.STREAM_MUSIC, am.getStreamMaxVolume(AudioManager.STREAM_MUSIC), 0);
        AppCacheHelper.updateMaxVolumeStatus(RuntimeEnvironment.getApplication(), true);
        VolumeActivity a = Robolectric.buildActivity(VolumeActivity.class).setup().get();
        TextView increase = a.findViewById(R.id.volume_increase_text);
        assertEquals(a.getString(R.string.text_increase_already_max_volume), increase.getText().toString());
        TextView button = list(a).getChildAt(4).findViewById(R.id.volume_max_button);
        assertEquals(a.getString(R.string.volume_amplification_close), button.getText().toString());

        // the user turns the volume down with the keys: the boost is over
        am.setStreamVolume(AudioManager.STREAM_MUSIC, 1, 0);
        a.sendBroadcast(new Intent("android.media.VOLUME_CHANGED_ACTION")
                .putExtra("android.media.EXTRA_VOLUME_STREAM_TYPE", AudioManager.STREAM_MUSIC));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(a.getString(R.string.text_increase_volume), increase.getText().toString());
        button = list(a).getChildAt(4).findViewById(R.id.volume_max_button);
        assertEquals(a.getString(R.string.volume_amplification), button.getText().toString());
        assertFalse(AppCacheHelper.isMaxVolumeStatus(a));
    }
}
