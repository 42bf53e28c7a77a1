package com.cysavik.yangguang.ui.activity;

import static com.cysavik.yangguang.ui.activity.RubbishCleanTest.write;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.cysavik.yangguang.R;
import com.cysavik.yangguang.adapter.ResidueCleanAdapter;
import com.cysavik.yangguang.model.ResidueModel;
import com.cysavik.yangguang.ui.activity.permission.OverlayActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowSettings;

import java.io.File;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ResidueCleanTest {

    private static ResidueCleanActivity scan() throws Exception {
        File data = new File(Environment.getExternalStorageDirectory(), "Android/data");
        write(new File(data, "com.gone.app/x.bin"), 5000);
        // the app's own folder belongs to an installed package: no residue
        write(new File(data, RuntimeEnvironment.getApplication().getPackageName() + "/files/y.bin"), 700);
        ResidueCleanActivity activity = Robolectric.buildActivity(ResidueCleanActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static List<ResidueModel> items(Activity activity) {
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        return ((ResidueCleanAdapter) list.getAdapter()).getList();
    }

    /** Scan finds the uninstalled package's data folder; clean opens the complete screen with the checked count. */
    @Test
    public void scanAndClean() throws Exception {
        ShadowSettings.setCanDrawOverlays(true);
        ResidueCleanActivity activity = scan();
        List<ResidueModel> items = items(activity);
        assertEquals(3, items.size());
        assertEquals(5000, items.get(0).getSize());
        assertEquals(0, items.get(1).getSize());

        activity.findViewById(R.id.btn_action).performClick();
        assertTrue(activity.isFinishing());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(CompleteActivity.class.getName(), next.getComponent().getClassName());
        CompleteActivity complete = Robolectric.buildActivity(CompleteActivity.class, next).setup().get();
        assertEquals("3 items cleaned", ((android.widget.TextView) complete.findViewById(R.id.tv_complete_text)).getText().toString());
    }

    /** Without the overlay right the clean waits for request 3002; a cancel or nothing checked does nothing. */
    @Test
    public void overlayGateAndNothingChecked() throws Exception {
        ShadowSettings.setCanDrawOverlays(false);
        ResidueCleanActivity activity = scan();
        activity.findViewById(R.id.btn_action).performClick();
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(OverlayActivity.class.getName(), request.intent.getComponent().getClassName());
        assertEquals(3002, request.requestCode);
        assertEquals(request.intent, shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());

        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_CANCELED, null);
        assertNull(shadowOf(activity).getNextStartedActivity());

        ((CheckBox) activity.findViewById(R.id.select_all)).setChecked(true);
        ((CheckBox) activity.findViewById(R.id.select_all)).setChecked(false);
        for (ResidueModel item : items(activity)) {
            assertFalse(item.getChecked());
        }
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, null);
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());

        ((CheckBox) activity.findViewById(R.id.select_all)).setChecked(true);
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, null);
        assertTrue(activity.isFinishing());
        assertEquals(3, shadowOf(activity).getNextStartedActivity().getIntExtra("count", -1));
    }

    /** Unchecking one item keeps the others checked; items unchecked one by one, then the box ticked: all are cleaned. */
    @Test
    public void itemTapsAndTheSelectAllBox() throws Exception {
        ShadowSettings.setCanDrawOverlays(true);
        ResidueCleanActivity activity = scan();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        list.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(((CheckBox) activity.findViewById(R.id.select_all)).isChecked());
        assertFalse(items(activity).get(0).getChecked());
        assertTrue(items(activity).get(1).getChecked() && items(activity).get(2).getChecked());

        list.getChildAt(1).performClick();
        list.getChildAt(2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.select_all).performClick();
        activity.findViewById(R.id.btn_action).performClick();
        assertEquals(3, shadowOf(activity).getNextStartedActivity().getIntExtra("count", -1));
    }
}
