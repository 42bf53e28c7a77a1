package com.cysavik.yangguang.ui.activity.security;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AppOpsManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.os.Looper;
import android.os.Process;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cysavik.yangguang.R;
import com.mdid.ability.extrap.utils.IAccessibilityService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSettings;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SecurityActivityTest {

    private static List<String> rows(SecurityActivity a) {
        RecyclerView list = a.findViewById(R.id.recyclerView);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 5000);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            titles.add(((TextView) list.getChildAt(i).findViewById(R.id.risk_title)).getText().toString());
        }
        return titles;
    }

    private static void tapRow(SecurityActivity a, int titleRes) {
        RecyclerView list = a.findViewById(R.id.recyclerView);
        int i = rows(a).indexOf(a.getString(titleRes));
        assertTrue(a.getString(titleRes), i >= 0);
        list.getChildAt(i).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void risksCountDownToTheDoneStarAsTheyAreGranted() {
        Application app = RuntimeEnvironment.getApplication();
        AppOpsManager ops = (AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE);
        shadowOf(ops).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.getPackageName(), AppOpsManager.MODE_IGNORED);
        SecurityActivity a = Robolectric.buildActivity(SecurityActivity.class).setup().get();
        TextView count = a.findViewById(R.id.risk_count_text);
        TextView subtitle = a.findViewById(R.id.risk_count_subtitle);

        assertEquals(rows(a).toString(), "5", count.getText().toString());
        assertEquals(a.getString(R.string.security_subtitle_risks), subtitle.getText().toString());
        assertEquals(View.GONE, a.findViewById(R.id.risk_done_star).getVisibility());
        assertEquals(5, rows(a).size());
        assertTrue(rows(a).contains(a.getString(R.string.risk_overlay_title)));

        // a row tap asks for what that risk lacks: a special access in its Settings screen, storage in the dialog
        tapRow(a, R.string.risk_overlay_title);
        android.content.Intent screen = shadowOf(a).getNextStartedActivity();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, screen.getAction());
        assertEquals("package:" + app.getPackageName(), screen.getDataString());
        tapRow(a, R.string.risk_storage_title);
        android.content.Intent ask = shadowOf(a).getNextStartedActivity();
        String[] asked = ask.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES");
        assertEquals(Manifest.permission.READ_EXTERNAL_STORAGE, asked[0]);

        // the user grants everything in the system settings; the next answer refreshes the screen
        String own = new ComponentName(app, IAccessibilityService.class).flattenToString();
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES, "x.y/.Other:" + own);
        Settings.Secure.putString(app.getContentResolver(), "enabled_notification_listeners",
                app.getPackageName() + "/.Listener");
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShadowSettings.setCanDrawOverlays(true);
        shadowOf(ops).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        tapRow(a, R.string.risk_storage_title);

        assertEquals("0", count.getText().toString());
        assertEquals(a.getString(R.string.security_subtitle_done), subtitle.getText().toString());
        assertEquals(View.VISIBLE, a.findViewById(R.id.risk_done_star).getVisibility());
        assertEquals(0, rows(a).size());

        // a storage app op turned off is a risk again on return (AndPermission's storage check reads the op too)
        shadowOf(ops).setMode(AppOpsManager.OPSTR_WRITE_EXTERNAL_STORAGE, Process.myUid(), app.getPackageName(), AppOpsManager.MODE_IGNORED);
        SecurityActivity again = Robolectric.buildActivity(SecurityActivity.class).setup().get();
        assertEquals("2", ((TextView) again.findViewById(R.id.risk_count_text)).getText().toString());
        assertEquals(List.of(again.getString(R.string.risk_storage_title),
                again.getString(R.string.risk_ops_title)), rows(again));
        assertEquals(View.GONE, again.findViewById(R.id.risk_done_star).getVisibility());
    }
}
