package com.cysavik.yangguang.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import com.cysavik.yangguang.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class VibrateActivityTest {

    @Test
    public void percentRisesThenTheCompleteScreenOpens() {
        // onResume casts getSystemService(<hidden vibrator name>) to Vibrator: the hidden name is no service
        // here, so the screen runs created and started only
        VibrateActivity a = Robolectric.buildActivity(VibrateActivity.class).create().start().get();
        TextView percent = a.findViewById(R.id.percent);
        List<Integer> shown = new ArrayList<>();
        percent.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int st, int c, int af) { }
            @Override public void onTextChanged(CharSequence s, int st, int b, int c) { }
            @Override public void afterTextChanged(Editable s) {
                shown.add(Integer.parseInt(s.toString()));
            }
        });
        assertNull(shadowOf(a).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(21));

        assertTrue(shown.toString(), shown.size() > 2 && shown.get(0) < 100);
        for (int i = 1; i < shown.size(); i++) {
            assertTrue(shown.toString(), shown.get(i) >= shown.get(i - 1));
        }
        assertEquals(100, (int) shown.get(shown.size() - 1));
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(CompleteActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(a.isFinishing());
    }
}
