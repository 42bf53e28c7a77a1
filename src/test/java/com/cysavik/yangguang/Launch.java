package com.cysavik.yangguang;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Service;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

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

/**
 * The app's start under Robolectric (its host here); left out of the normal test run.
 * mvn -B -q test -Dtest=Launch [-Dactivity=CLASS] [-Dtap=id,text,...] [-Dallow=true|false] [-Dstorage=DIR]
 * Starts the activity (default: the manifest's launcher), answers runtime-permission requests as a user would,
 * lets the main looper run, taps the named views in order and follows each activity a step starts; after each
 * step it prints the foreground activity and the texts it shows, and writes target/screen-N.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {
    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    private final List<ShadowActivity.PermissionsRequest> answered = new ArrayList<>();
    private Application app;
    private int step;

    @Test
    public void launch() throws Exception {
        app = RuntimeEnvironment.getApplication();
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
            View view = find(tap.trim());
            if (view == null) {
                System.out.println("== tap " + tap + ": not shown");
                continue;
            }
            while (!view.isClickable() && view.getParent() instanceof View) {
                view = (View) view.getParent();
            }
            view.performClick();
            settle();
            report("tap " + tap);
        }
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
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Thread.sleep(50);
            answerPermissions();
            followStarts();
            dropFinished();
        }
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
        boolean allow = Boolean.parseBoolean(System.getProperty("allow", "true"));
        int[] results = new int[request.requestedPermissions.length];
        Arrays.fill(results, allow ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
        if (allow) {
            shadowOf(app).grantPermissions(request.requestedPermissions);
        }
        System.out.println("== permission request " + Arrays.toString(request.requestedPermissions) + ": " + (allow ? "allowed" : "denied"));
        top.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
    }

    private void followStarts() {
        Intent next;
        while ((next = shadowOf(app).getNextStartedActivity()) != null) {
            if (PackageManager.ACTION_REQUEST_PERMISSIONS.equals(next.getAction()) && top() != null) {
                // a request made through a (platform) fragment: answer it as the system's dialog would
                String[] names = next.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES);
                boolean allow = Boolean.parseBoolean(System.getProperty("allow", "true"));
                int[] results = new int[names.length];
                Arrays.fill(results, allow ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
                if (allow) {
                    shadowOf(app).grantPermissions(names);
                }
                System.out.println("== permission request " + Arrays.toString(names) + ": " + (allow ? "allowed" : "denied"));
                shadowOf(top()).receiveResult(next, Activity.RESULT_OK, new Intent()
                        .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, names)
                        .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", results));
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

    private View[] roots() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        View decor = top() == null ? null : top().getWindow().getDecorView();
        if (dialog != null && dialog.isShowing()) {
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
        System.out.println("   texts: " + shown);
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
                    Files.copy(path, target, StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
    }
}
