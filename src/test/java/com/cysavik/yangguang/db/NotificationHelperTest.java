package com.cysavik.yangguang.db;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.cysavik.yangguang.model.NotificationUIModel;
import com.cysavik.yangguang.ui.activity.NotificationAnimationActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NotificationHelperTest {

    private static List<String> titles(NotificationHelper helper) {
        List<String> titles = new ArrayList<>();
        for (NotificationUIModel model : helper.query()) {
            titles.add(model.getTitle());
        }
        return titles;
    }

    @Test
    public void newestFirstDeleteByPackageAndTheCleanScreenEmptiesIt() {
        Context context = RuntimeEnvironment.getApplication();
        NotificationHelper helper = new NotificationHelper(context);
        helper.insert(new NotificationUIModel("a", "a1", "x", 100));
        helper.insert(new NotificationUIModel("b", "b1", "x", 300));
        helper.insert(new NotificationUIModel("a", "a2", "x", 200));
        assertEquals(Arrays.asList("b1", "a2", "a1"), titles(helper));

        helper.delete("a");
        assertEquals(Arrays.asList("b1"), titles(helper));
        helper.insert(new NotificationUIModel("c", "c1", "x", 400));

        Robolectric.buildActivity(NotificationAnimationActivity.class).setup();
        assertEquals(new ArrayList<String>(), titles(helper));
        helper.close();
    }
}
