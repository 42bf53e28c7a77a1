package com.cysavik.yangguang.ui.activity.ads;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class VerticalNativeActivityTest {

    @Test
    public void closesWhenNoAdLoads() {
        VerticalNativeActivity activity = Robolectric.buildActivity(VerticalNativeActivity.class).setup().get();

        assertTrue(activity.isFinishing());
    }
}
