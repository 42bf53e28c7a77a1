package com.cysavik.yangguang.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.widget.EditText;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.cysavik.yangguang.R;
import com.cysavik.yangguang.ui.fragment.AllAppFragment;
import com.cysavik.yangguang.ui.fragment.AppResetFragment;
import com.cysavik.yangguang.ui.fragment.More4weekFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class AppManagerActivityTest {

    public static void install(String pkg, String label, long firstInstall, int flags) {
        ApplicationInfo ai = new ApplicationInfo();
        ai.packageName = pkg;
        ai.name = label;
        ai.nonLocalizedLabel = label;
        ai.flags = flags;
        PackageInfo pi = new PackageInfo();
        pi.packageName = pkg;
        pi.applicationInfo = ai;
        pi.firstInstallTime = firstInstall;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(pi);
    }

    private static String total(Fragment f) {
        return ((TextView) f.requireView().findViewById(R.id.tv_total)).getText().toString();
    }

    private static <T extends Fragment> T page(AppManagerActivity a, Class<T> type) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError(type);
    }

    private static void waitLoaded(AppManagerActivity a) {
        long end = SystemClock.uptimeMillis() + 10_000;
        for (Class<? extends Fragment> c : new Class[]{More4weekFragment.class, AppResetFragment.class, AllAppFragment.class}) {
            while (total(page(a, c)).isEmpty()) {
                if (SystemClock.uptimeMillis() > end) throw new AssertionError("list not loaded: " + c);
                shadowOf(Looper.getMainLooper()).idle();
                Thread.yield();
            }
        }
    }

    @Test
    public void searchFiltersThePageShownAndUninstallDropsRemovedApps() {
        long old = System.currentTimeMillis() - 60L * 24 * 3600 * 1000;
        install("com.test.alpha", "Alpha", old, 0);
        install("com.test.alpine", "Alpine", old, 0);
        install("com.test.gamma", "Gamma", System.currentTimeMillis(), 0);
        install("com.test.sys", "Alsys", old, ApplicationInfo.FLAG_SYSTEM);
        ActivityController<AppManagerActivity> c = Robolectric.buildActivity(AppManagerActivity.class).setup();
        AppManagerActivity a = c.get();
        waitLoaded(a);
        String apps = a.getString(R.string.app_manager_num);
        More4weekFragment unused = page(a, More4weekFragment.class);
        AllAppFragment all = page(a, AllAppFragment.class);
        AppResetFragment reset = page(a, AppResetFragment.class);
        String allBefore = total(all);
        String resetBefore = total(reset);

        // page 0: the unused (older than four weeks) list filters by the name's start; system apps are left out
        EditText search = a.findViewById(R.id.app_manager_search);
        search.setText("Al");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("2" + apps, total(unused));
        assertEquals(allBefore, total(all));
        assertEquals(resetBefore, total(reset));

        // select all (the top row) on the unused page, uninstall: one uninstall intent per selected app
        unused.requireView().findViewById(R.id.rl_top).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        unused.requireView().findViewById(R.id.uninstall).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Set<String> asked = new HashSet<>();
        Intent i;
        while ((i = shadowOf(a).getNextStartedActivity()) != null) {
            asked.add(i.getData().getSchemeSpecificPart());
        }
        assertEquals(new HashSet<>(Arrays.asList("com.test.alpha", "com.test.alpine")), asked);

        // page 2 (all apps): the new install is found; page 1 (reset) also lists by name
        ((ViewPager) a.findViewById(R.id.view_pager)).setCurrentItem(2, false);
        search.setText("Gam");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("1" + apps, total(all));
        assertEquals("2" + apps, total(unused));
        ((ViewPager) a.findViewById(R.id.view_pager)).setCurrentItem(1, false);
        search.setText("Alp");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("2" + apps, total(reset));

        // Alpha is removed by the system uninstaller; on return (1012) the unused page drops it, keeps Alpine
        shadowOf(a.getPackageManager()).deletePackage("com.test.alpha");
        c.pause().stop().restart().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("1" + apps, total(unused));
        // the all-apps page had nothing to uninstall: its list stays
        assertEquals("1" + apps, total(all));
        assertFalse(a.isFinishing());
    }

    private static View row(Fragment f, String name) {
        RecyclerView list = f.requireView().findViewById(R.id.lrv_app);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 5000);
        for (int i = 0; i < list.getChildCount(); i++) {
            View v = list.getChildAt(i);
            for (int id : new int[]{R.id.more4_title, R.id.app_reset_name}) {
                TextView t = v.findViewById(id);
                if (t != null && name.contentEquals(t.getText())) return v;
            }
        }
        throw new AssertionError("no row " + name);
    }

    @Test
    public void rowTapsSelectOneAppOrShowItsInfo() {
        install("com.test.alpha", "Alpha", 0, 0);
        install("com.test.beta", "Beta", 0, 0);
        ActivityController<AppManagerActivity> c = Robolectric.buildActivity(AppManagerActivity.class).setup();
        AppManagerActivity a = c.get();
        waitLoaded(a);
        String apps = a.getString(R.string.app_manager_num);

        // all apps: tapping Beta selects only Beta; uninstall asks for it alone
        AllAppFragment all = page(a, AllAppFragment.class);
        String before = total(all);
        row(all, "Beta").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        all.requireView().findViewById(R.id.uninstall).performClick();
        Intent asked = shadowOf(a).getNextStartedActivity();
        assertEquals("com.test.beta", asked.getData().getSchemeSpecificPart());
        assertNull(shadowOf(a).getNextStartedActivity());
        // the user cancels the system uninstaller: Beta is still installed and stays listed
        c.pause().stop().restart().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(before, total(all));

        // reset page: a row tap shows the app's info; its positive button opens that app's details
        AppResetFragment reset = page(a, AppResetFragment.class);
        row(reset, "Alpha").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment info = null;
        for (Fragment f : reset.getParentFragmentManager().getFragments()) {
            if (f instanceof DialogFragment) info = (DialogFragment) f;
        }
        ViewGroup root = (ViewGroup) info.requireView();
        assertEquals("Alpha", ((TextView) root.getChildAt(0)).getText().toString());
        ViewGroup buttons = (ViewGroup) root.getChildAt(root.getChildCount() - 1);
        buttons.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("com.test.alpha", shadowOf(a).getNextStartedActivity().getData().getSchemeSpecificPart());
    }
}
