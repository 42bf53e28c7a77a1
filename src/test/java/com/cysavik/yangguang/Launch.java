package com.cysavik.yangguang;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AppOpsManager;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.os.Looper;
import android.os.Process;
import android.provider.Settings;
import android.service.notification.StatusBarNotification;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.cysavik.yangguang.service.NotificationCleanListener;
import com.mdid.ability.extrap.utils.IAccessibilityService;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Deque;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.stream.Stream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowSettings;

/**
 * The app's start under Robolectric (its host here); left out of the normal test run.
 * mvn -B -q test -Dtest=Launch [-Dactivity=CLASS] [-Dtap=id,text,...] [-Dallow=true|false] [-Dstorage=DIR]
 *     [-Dapps=pkg,...] [-Dnotify=pkg:text,...]
 * Plays the phone's part: installs the apps, starts the activity (default: the manifest's launcher), answers
 * runtime-permission requests and the special-access Settings screens as a user would, lets the main looper run,
 * taps the named views in order (waiting for each) and follows each activity a step starts; after each step it
 * prints the foreground activity and the texts it shows, and writes target/screen-N.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {
    private static final Map<String, String> SPECIAL_ACCESS = Map.of(
            Settings.ACTION_MANAGE_OVERLAY_PERMISSION, "drawing over apps",
            Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS, "notification access",
            Settings.ACTION_USAGE_ACCESS_SETTINGS, "usage access",
            Settings.ACTION_ACCESSIBILITY_SETTINGS, "accessibility");

    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    private final List<ShadowActivity.PermissionsRequest> answered = new ArrayList<>();
    private Application app;
    private boolean allow;
    private int step;

    @Test
    public void launch() throws Exception {
        app = RuntimeEnvironment.getApplication();
        allow = Boolean.parseBoolean(System.getProperty("allow", "true"));
        install(System.getProperty("apps", ""));
        String storage = System.getProperty("storage", "");
        if (!storage.isEmpty()) {
            copy(new File(storage).toPath(), Environment.getExternalStorageDirectory().toPath());
        }
        String name = System.getProperty("activity", "");
        Intent intent = name.isEmpty()
                ? app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())
                : new Intent(app, activityClass(name));
        push(intent);
        report("start");
        settle();
        report("run");
        String taps = System.getProperty("tap", "");
        for (String tap : taps.isEmpty() ? new String[0] : taps.split(",")) {
            View view = waitFor(tap.trim());
            if (view == null) {
                System.out.println("== tap " + tap + ": not shown");
                continue;
            }
            while (!view.isClickable() && view.getParent() instanceof View && !(view.getParent() instanceof AdapterView)) {
                view = (View) view.getParent();
            }
            if (view.getParent() instanceof AdapterView) {
                // a row of a list or of a list dialog
                AdapterView<?> list = (AdapterView<?>) view.getParent();
                int position = list.getPositionForView(view);
                list.performItemClick(view, position, list.getItemIdAtPosition(position));
            } else {
                view.performClick();
            }
            settle();
            report("tap " + tap);
        }
    }

    /** The app itself counts as installed now; each of apps as a launchable user app installed 40 days ago, running. */
    private void install(String apps) {
        ShadowPackageManager packages = shadowOf(app.getPackageManager());
        packages.getInternalMutablePackageInfo(app.getPackageName()).firstInstallTime = System.currentTimeMillis();
        if (apps.isEmpty()) {
            return;
        }
        List<ActivityManager.RunningAppProcessInfo> running = new ArrayList<>();
        running.add(new ActivityManager.RunningAppProcessInfo(app.getPackageName(), Process.myPid(), new String[]{app.getPackageName()}));
        for (String pkg : apps.split(",")) {
            pkg = pkg.trim();
            PackageInfo info = new PackageInfo();
            info.packageName = pkg;
            info.applicationInfo = new ApplicationInfo();
            info.applicationInfo.packageName = pkg;
            info.applicationInfo.nonLocalizedLabel = label(pkg);
            info.firstInstallTime = System.currentTimeMillis() - TimeUnit.DAYS.toMillis(40);
            packages.installPackage(info);
            ComponentName main = new ComponentName(pkg, pkg + ".Main");
            IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
            launcher.addCategory(Intent.CATEGORY_LAUNCHER);
            packages.addActivityIfNotPresent(main);
            packages.addIntentFilterForActivity(main, launcher);
            running.add(new ActivityManager.RunningAppProcessInfo(pkg, running.size() + 1, new String[]{pkg}));
            System.out.println("== installed " + pkg);
        }
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(running);
    }

    private static String label(String pkg) {
        return pkg.substring(pkg.lastIndexOf('.') + 1);
    }

    private Class<? extends Activity> activityClass(String name) throws ClassNotFoundException {
        for (String prefix : new String[]{"", "com.cysavik.yangguang.ui.activity.", "com.cysavik.yangguang."}) {
            try {
                return Class.forName(prefix + name).asSubclass(Activity.class);
            } catch (ClassNotFoundException ignored) {
                // try the next prefix
            }
        }
        throw new ClassNotFoundException(name);
    }

    private void push(Intent intent) {
        if (!stack.isEmpty()) {
            stack.peek().pause().stop();
        }
        stack.push(Robolectric.buildActivity(activityClassOf(intent), intent).setup());
    }

    private Class<? extends Activity> activityClassOf(Intent intent) {
        try {
            return Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Runs the main looper and the app's background work, answers permission requests, follows started activities. */
    private void settle() throws InterruptedException {
        for (int round = 0; round < 30; round++) {
            round();
        }
    }

    private void round() throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        Thread.sleep(50);
        answerPermissions();
        followStarts();
        dropFinished();
    }

    /** A view that isn't shown yet is waited for, the app running, up to about 20 s of real time. */
    private View waitFor(String name) throws InterruptedException {
        long end = System.currentTimeMillis() + 20_000;
        View view;
        while ((view = find(name)) == null && System.currentTimeMillis() < end) {
            round();
        }
        return view;
    }

    /** The system's permission dialog covers the screen: the screen pauses before the answer (and resumes after it). */
    private int[] answer(String[] names) {
        stack.peek().pause();
        int[] results = new int[names.length];
        Arrays.fill(results, allow ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
        if (allow) {
            shadowOf(app).grantPermissions(names);
        }
        System.out.println("== permission request " + Arrays.toString(names) + ": " + (allow ? "allowed" : "denied"));
        return results;
    }

    private void answerPermissions() {
        Activity top = top();
        if (top == null) {
            return;
        }
        ShadowActivity.PermissionsRequest request = shadowOf(top).getLastRequestedPermission();
        if (request == null || answered.contains(request)) {
            return;
        }
        answered.add(request);
        top.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, answer(request.requestedPermissions));
        stack.peek().resume();
    }

    private void followStarts() {
        ShadowActivity.IntentForResult started;
        while ((started = shadowOf(app).getNextStartedActivityForResult()) != null) {
            Intent next = started.intent;
            if (PackageManager.ACTION_REQUEST_PERMISSIONS.equals(next.getAction()) && top() != null) {
                // a request made through a (platform) fragment: answer it as the system's dialog would
                String[] names = next.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES);
                int[] results = answer(names);
                shadowOf(top()).receiveResult(next, Activity.RESULT_OK, new Intent()
                        .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, names)
                        .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", results));
                stack.peek().resume();
            } else if (top() != null && specialAccess(started)) {
                continue;
            } else if (next.getComponent() != null && next.getComponent().getPackageName().equals(app.getPackageName())) {
                System.out.println("== started " + next.getComponent().getShortClassName());
                push(next);
            } else {
                System.out.println("== started outside the app: " + next);
            }
        }
        Intent service;
        while ((service = shadowOf(app).getNextStartedService()) != null) {
            try {
                Class<? extends Service> cls = Class.forName(service.getComponent().getClassName()).asSubclass(Service.class);
                System.out.println("== started service " + cls.getSimpleName());
                Robolectric.buildService(cls, service).create().startCommand(0, 1);
            } catch (ClassNotFoundException | NullPointerException e) {
                System.out.println("== service not in the app: " + service);
            }
        }
    }

    /** A special-access Settings screen: granted as a user grants it (with -Dallow), then Back to the app. */
    private boolean specialAccess(ShadowActivity.IntentForResult started) {
        String action = String.valueOf(started.intent.getAction());
        String access = SPECIAL_ACCESS.get(action);
        if (access == null) {
            return false;
        }
        stack.peek().pause();
        if (allow) {
            grant(action);
        }
        System.out.println("== settings " + action + ": " + access + (allow ? " granted" : " left off") + ", back to the app");
        if (allow && action.equals(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS)) {
            notifications(System.getProperty("notify", ""));
        }
        if (started.requestCode >= 0) {
            shadowOf(top()).receiveResult(started.intent, Activity.RESULT_CANCELED, null);
        }
        stack.peek().resume();
        return true;
    }

    private void grant(String action) {
        String own = app.getPackageName() + "/";
        switch (action) {
            case Settings.ACTION_MANAGE_OVERLAY_PERMISSION:
                ShadowSettings.setCanDrawOverlays(true);
                break;
            case Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS:
                Settings.Secure.putString(app.getContentResolver(), "enabled_notification_listeners",
                        own + NotificationCleanListener.class.getName());
                break;
            case Settings.ACTION_USAGE_ACCESS_SETTINGS:
                shadowOf((AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE)).setMode(
                        AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ALLOWED);
                break;
            default:
                Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES,
                        own + IAccessibilityService.class.getName());
                break;
        }
    }

    /** The system binds the notification listener, then each "pkg:text" posts one notification. */
    private void notifications(String notify) {
        NotificationCleanListener listener = Robolectric.buildService(NotificationCleanListener.class).create().bind().get();
        String[] entries = notify.isEmpty() ? new String[0] : notify.split(",");
        for (int id = 0; id < entries.length; id++) {
            String[] parts = entries[id].trim().split(":", 2);
            String text = parts.length > 1 ? parts[1] : "";
            Notification notification = new Notification.Builder(app, "launch")
                    .setContentTitle(label(parts[0])).setContentText(text).build();
            String key = shadowOf(listener).addActiveNotification(parts[0], id, notification);
            for (StatusBarNotification sbn : listener.getActiveNotifications()) {
                if (sbn.getKey().equals(key)) {
                    System.out.println("== notification from " + parts[0] + ": " + text);
                    listener.onNotificationPosted(sbn);
                }
            }
        }
    }

    private void dropFinished() {
        while (top() != null && top().isFinishing()) {
            ActivityController<? extends Activity> done = stack.pop();
            Activity finished = done.get();
            done.pause().stop().destroy();
            System.out.println("== finished " + finished.getClass().getSimpleName());
            if (top() != null) {
                shadowOf(top()).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
                stack.peek().restart().resume();
            }
        }
    }

    private Activity top() {
        return stack.isEmpty() ? null : stack.peek().get();
    }

    /** The shown dialog, while the activity behind its context is in front. */
    private Dialog dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog == null || !dialog.isShowing()) {
            return null;
        }
        Context context = dialog.getContext();
        while (!(context instanceof Activity) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context == top() ? dialog : null;
    }

    private View[] roots() {
        Dialog dialog = dialog();
        View decor = top() == null ? null : top().getWindow().getDecorView();
        if (dialog != null) {
            return new View[]{dialog.getWindow().getDecorView(), decor};
        }
        return new View[]{decor};
    }

    /** A shown view by id name, else by the text it shows. */
    private View find(String name) {
        int id = app.getResources().getIdentifier(name, "id", app.getPackageName());
        for (View root : roots()) {
            if (root == null) {
                continue;
            }
            View byId = id == 0 ? null : root.findViewById(id);
            if (byId != null && byId.isShown()) {
                return byId;
            }
            View byText = findText(root, name);
            if (byText != null) {
                return byText;
            }
        }
        return null;
    }

    private View findText(View view, String text) {
        if (!view.isShown()) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private void texts(View view, List<String> out) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                texts(group.getChildAt(i), out);
            }
        }
    }

    private void report(String what) throws IOException {
        Activity top = top();
        System.out.println("== step " + step + " (" + what + "): " + (top == null ? "no activity" : top.getClass().getName()));
        if (top == null) {
            step++;
            return;
        }
        View[] roots = roots();
        List<String> shown = new ArrayList<>();
        for (int i = roots.length - 1; i >= 0; i--) {
            if (roots[i] != null) {
                texts(roots[i], shown);
            }
        }
        System.out.println("   texts: " + shown + (roots.length > 1 ? " and a dialog in front" : ""));
        View decor = top.getWindow().getDecorView();
        if (decor.getWidth() > 0 && decor.getHeight() > 0) {
            Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            decor.draw(canvas);
            if (roots.length > 1) {
                roots[0].draw(canvas);
            }
            File png = new File("target", "screen-" + step + ".png");
            png.getParentFile().mkdirs();
            try (FileOutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("   screenshot: " + png.getPath());
        }
        step++;
    }

    private static void copy(Path from, Path to) throws IOException {
        try (Stream<Path> paths = Files.walk(from)) {
            for (Path path : (Iterable<Path>) paths::iterator) {
                Path target = to.resolve(from.relativize(path).toString());
                if (Files.isDirectory(path)) {
                    Files.createDirectories(target);
                } else {
                    Files.copy(path, target, StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.COPY_ATTRIBUTES);
                }
            }
        }
    }
}
