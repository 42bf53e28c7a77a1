package com.cysavik.yangguang.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.cysavik.yangguang.R;
import com.cysavik.yangguang.dialog.NPermissionGrabRedDialog;
import com.cysavik.yangguang.dialog.PerEnsureDialog;
import com.cysavik.yangguang.ui.activity.MainActivity;
import com.cysavik.yangguang.ui.activity.permission.CustomizePermissionActivity;
import com.cysavik.yangguang.utils.SharePreferenceUtil;
import com.google.android.material.tabs.TabLayout;

import org.joda.time.LocalDate;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class MeAndCalendarTest {

    private ActivityController<MainActivity> controller;

    @After
    public void tearDown() {
        Home.stop(controller);
    }

    private MainActivity openTab(int tab) {
        controller = Home.start(true);
        MainActivity a = controller.get();
        ((TabLayout) a.findViewById(R.id.tab_layout)).getTabAt(tab).select();
        Home.idle();
        return a;
    }

    private static Fragment shown(MainActivity a, Class<?> type) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f;
            }
        }
        return null;
    }

    /** The Me tab: days of use; policy rows open their asset pages; feedback, permissions and the red packet. */
    @Test
    public void meRowsOpenTheirPages() {
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).getInternalMutablePackageInfo(
                RuntimeEnvironment.getApplication().getPackageName()).firstInstallTime = System.currentTimeMillis() - TimeUnit.DAYS.toMillis(3);
        MainActivity a = openTab(3);
        assertEquals("3", ((TextView) a.findViewById(R.id.tv_num)).getText().toString());
        List<String> opened = new ArrayList<>();
        for (int id : new int[]{R.id.ll_setting, R.id.ll_right, R.id.ll_user, R.id.ll_feed, R.id.ll_permission}) {
            a.findViewById(id).performClick();
            Home.idle(); // ButterKnife's click debounce
            Intent next = shadowOf(a).getNextStartedActivity();
            String url = next.getStringExtra("url");
            opened.add(next.getComponent().getShortClassName().replaceFirst(".*\\.", "") + (url == null ? "" : " " + url));
        }
        String web = "WebViewActivity file:///android_asset/";
        assertEquals("[" + web + "privacy.html, " + web + "rights.html, " + web + "user.html, FeedbackActivity, SecurityActivity]",
                opened.toString());
        a.findViewById(R.id.get_red_packet).performClick();
        Home.idle();
        assertTrue(shown(a, NPermissionGrabRedDialog.class) != null);
    }

    /** Auto-accelerate turned on without device admin: the explaining dialog, the switch back off; the notify switch refused: its guide page, the switch off. */
    @Test
    public void switchesFollowWhatIsGranted() {
        // another app's notification listener only (set: androidx keeps the last listener list it read)
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), "enabled_notification_listeners", "x.y/.Other");
        MainActivity a = openTab(3);
        CompoundButton accelerate = a.findViewById(R.id.autoAccelerateSwitch);
        // it shows on: the hidden device-admin key is the shared entry firstInit set to true
        assertTrue(accelerate.isChecked());
        accelerate.setChecked(false);
        SharePreferenceUtil.put(a, "", false);
        accelerate.setChecked(true);
        Home.idle();
        PerEnsureDialog dialog = (PerEnsureDialog) shown(a, PerEnsureDialog.class);
        assertTrue(accelerate.isChecked());
        ((AlertDialog) dialog.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Home.idle();
        assertFalse(accelerate.isChecked());

        CompoundButton notify = a.findViewById(R.id.switch_notify);
        assertFalse(notify.isChecked());
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions("");
        notify.setChecked(true);
        Home.idle();
        Home.answerPermission(a, false);
        assertFalse(notify.isChecked());
        CustomizePermissionActivity guide = Robolectric.buildActivity(CustomizePermissionActivity.class,
                shadowOf(a).getNextStartedActivity()).setup().get();
        assertEquals(guide.getString(R.string.customize_notification),
                ((TextView) guide.findViewById(R.id.customize_text)).getText().toString());
    }

    /** The calendar opens on today; tapping a day shows that date. */
    @Test
    public void calendarShowsThePickedDay() throws Exception {
        MainActivity a = openTab(2);
        TextView date = a.findViewById(R.id.tv_date);
        LocalDate today = LocalDate.now();
        assertEquals(today.getYear() + "-" + today.getMonthOfYear() + "-" + today.getDayOfMonth(), date.getText().toString());

        // the shown month's grid (calendar > day picker > pager > month); tap another day's cell
        ViewGroup picker = (ViewGroup) ((ViewGroup) ((ViewGroup) a.findViewById(R.id.data_picker)).getChildAt(0)).getChildAt(0);
        ViewGroup pager = (ViewGroup) picker.getChildAt(0);
        View month = null;
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getLeft() == 0) {
                month = pager.getChildAt(i);
            }
        }
        Method bounds = month.getClass().getDeclaredMethod("getBoundsForDay", int.class, Rect.class);
        bounds.setAccessible(true);
        Rect cell = new Rect();
        int day = today.getDayOfMonth() == 15 ? 16 : 15;
        assertTrue((Boolean) bounds.invoke(month, day, cell));
        long t = SystemClock.uptimeMillis();
        month.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, cell.exactCenterX(), cell.exactCenterY(), 0));
        month.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, cell.exactCenterX(), cell.exactCenterY(), 0));
        Home.idle();
        assertEquals(today.getYear() + "-" + today.getMonthOfYear() + "-" + day, date.getText().toString());
    }
}
