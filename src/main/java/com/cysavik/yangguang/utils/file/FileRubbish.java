package com.cysavik.yangguang.utils.file;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.text.TextUtils;

import androidx.core.util.Pair;

import com.cysavik.yangguang.R;
import com.cysavik.yangguang.StringFog;
import com.cysavik.yangguang.model.RubbishFileModel;
import com.cysavik.yangguang.model.RubbishUiModel;
import com.cysavik.yangguang.utils.bus.EventBusMessage;
import com.cysavik.yangguang.utils.bus.EventType;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class FileRubbish {

    public interface CallBack {
        void result(ArrayList<RubbishUiModel> list);
    }

    private static HashMap<String, List<File>> cacheList = new HashMap<>();
    private static ArrayList<File> nullList = new ArrayList<>();
    private static ArrayList<File> logList = new ArrayList<>();
    private static ArrayList<File> apkList = new ArrayList<>();

    private static long scannedSize = 0;

    private static boolean scanDone = false;

    private static String root = Environment.getExternalStorageDirectory().getAbsolutePath();

    public static void clearFolder(ArrayList<RubbishUiModel> models) {
        if (models == null || models.size() == 0) return;
        FileExecutor.execute(new Runnable() {
            @Override
            public void run() {
                if (models != null && models.size() > 0) {
                    for (int i = 0; i < models.size(); i++) {
                        ArrayList<RubbishFileModel> list = models.get(i).getList();
                        if (list != null && list.size() > 0) {
                            for (RubbishFileModel model : list) {
                                if (!TextUtils.isEmpty(model.getPath()) && model.isStatus()) {
                                    clearFolder(new File(model.getPath()), System.currentTimeMillis());
                                }
                            }
                        }
                    }
                }
            }
        });
    }

    public static void clearFolder(File file, long time) {
        if (file != null && file.exists()) {
            file.setWritable(true);
            if (file.isDirectory()) {
                File[] files = file.listFiles();
                for (File f : files != null ? files : new File[0]) {
                    if (f.isDirectory()) {
                        clearFolder(f, time);
                    } else if (f.isFile()) {
                        if (f.lastModified() < time) {
                            f.delete();
                        }
                    }
                }
                file.delete();
            } else {
                file.delete();
            }
        }
    }

    public static void stop() {
        try {
            scanDone = true;
            scannedSize = 0;
            cacheList.clear();
            nullList.clear();
            logList.clear();
            apkList.clear();
            FileExecutor.removeAll();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static List<File> traverseFolder(String path) {
        List<File> list = new ArrayList<>();
        File file = new File(path);
        if (file.exists()) {
            LinkedList<File> linkedlist = new LinkedList<>();
            File[] files = file.listFiles();
            for (File f : files != null ? files : new File[0]) {
                if (f.isDirectory()) {
                    linkedlist.add(f);
                } else {
                    list.add(f);
                    sendEvent(f, scannedSize += f.length());
                }
            }
            while (!linkedlist.isEmpty()) {
                File folder = linkedlist.removeFirst();
                File[] tempFiles = folder.listFiles();
                for (File f : tempFiles != null ? tempFiles : new File[0]) {
                    if (f.isDirectory()) {
                        linkedlist.add(f);
                    } else {
                        list.add(f);
                        sendEvent(f, scannedSize += f.length());
                    }
                }
            }
        }
        return list;
    }

    public static void scanner(final Context context, final CallBack callBack) {
        scanDone = false;
        scannedSize = 0;
        cacheList.clear();
        nullList.clear();
        logList.clear();
        apkList.clear();

        File sdDir = Environment.getExternalStorageDirectory();
        if (sdDir == null || !sdDir.exists()) {
            stop();
            callBack.result(new ArrayList<>());
            return;
        }
        final File[] rootFiles = sdDir.listFiles();
        if (rootFiles == null || rootFiles.length == 0) {
            stop();
            callBack.result(new ArrayList<>());
            return;
        }
        if (rootFiles != null && rootFiles.length > 0) {
            FileExecutor.execute(new Runnable() {
                @Override
                public void run() {
                    for (int i = 0; i < rootFiles.length; i++) {
                        File file = rootFiles[i];
                        if (file.isFile()) {
                            getFile(file);
                        } else if (file.isDirectory()) {
                            if (!isSkippedFolder(file)) {
                                getFolder(file);
                            }
                        }
                    }
                    scanDone = true;
                    ArrayList<RubbishUiModel> list = new ArrayList<>();
                    list.add(getCacheLength(context, StringFog.decrypt(""), cacheList));
                    list.add(getLength(context, StringFog.decrypt(""), nullList));
                    list.add(getLength(context, StringFog.decrypt(""), logList));
                    list.add(getLength(context, StringFog.decrypt(""), apkList));
                    callBack.result(list);
                }
            });
        }
    }

    private static RubbishUiModel getCacheLength(Context context, String text, HashMap<String, List<File>> cacheList) {
        RubbishUiModel model = new RubbishUiModel();
        model.setText(text);
        model.setStatus(true);
        model.setType(1);
        if (cacheList == null || cacheList.size() == 0) return model;
        ArrayList<RubbishFileModel> list = new ArrayList<>();
        ArrayList<File> files = new ArrayList<>();
        files.clear();
        PackageManager packageManager = context.getPackageManager();
        long length = 0;
        for (Map.Entry<String, List<File>> entry : cacheList.entrySet()) {
            try {
                files.addAll(entry.getValue());
                String packageName = entry.getKey();
                PackageInfo packageInfo = packageManager.getPackageInfo(packageName, 0);
                if (packageInfo != null) {
                    RubbishFileModel fileModel = new RubbishFileModel();
                    Drawable icon = packageInfo.applicationInfo.loadIcon(packageManager);
                    String name = packageInfo.applicationInfo.loadLabel(packageManager).toString();
                    fileModel.setIcon(icon);
                    fileModel.setName(name);
                    fileModel.setStatus(true);
                    String path = root + StringFog.decrypt("") + entry.getKey() + StringFog.decrypt("");
                    fileModel.setPath(path);
                    List<File> cacheFiles = entry.getValue();
                    if (cacheFiles != null && cacheFiles.size() > 0) {
                        long subLength = 0;
                        for (int j = 0; j < cacheFiles.size(); j++) {
                            subLength += cacheFiles.get(j).length();
                        }
                        length += subLength;
                        fileModel.setSize(subLength);
                    }
                    if (fileModel.getSize() > 0) {
                        list.add(fileModel);
                    }
                }
            } catch (Exception ignored) {
            }
        }
        model.setList(list);
        if (length > 0) {
            model.setMb(length);
        } else {
            model.setMb(0);
        }
        return model;
    }

    private static RubbishUiModel getLength(Context context, String text, ArrayList<File> files) {
        RubbishUiModel model = new RubbishUiModel();
        model.setText(text);
        model.setStatus(false);
        model.setType(1);
        if (files == null || files.size() == 0) return model;
        long length = 0;

        ArrayList<RubbishFileModel> list = new ArrayList<>();
        for (int i = 0; i < files.size(); i++) {
            RubbishFileModel fileModel = new RubbishFileModel();
            fileModel.setName(files.get(i).getName());
            long size = files.get(i).length();
            length += size;
            fileModel.setSize(size);
            fileModel.setStatus(true);
            fileModel.setPath(files.get(i).getAbsolutePath());
            Drawable drawable;
            if (files.get(i).isDirectory()) {
                drawable = context.getResources().getDrawable(R.drawable.ic_folder);
            } else {
                if (files.get(i).getName().endsWith(StringFog.decrypt(""))) {
                    drawable = context.getResources().getDrawable(R.drawable.ic_apk);
                } else {
                    drawable = context.getResources().getDrawable(R.drawable.ic_file);
                }
            }
            fileModel.setIcon(drawable);
            list.add(fileModel);
        }
        model.setList(list);
        if (length > 0) {
            model.setMb(length);
        } else {
            model.setMb(0);
        }
        return model;
    }

    private static void getFile(File file) {
        if (file == null) return;
        if (!file.isFile()) return;
        handleFile(file);
    }

    private static void handleFile(File file) {
        if (scanDone) return;
        String path = file.getAbsolutePath();
        long lastModified = file.lastModified();
        long time = System.currentTimeMillis();
        if (file.length() == 0 || time - lastModified > 1471228928) {
            nullList.add(file);
            sendEvent(file, scannedSize += file.length());
            return;
        }
        if (path.matches(root + StringFog.decrypt("")) ||
                path.endsWith(StringFog.decrypt("")) || path.contains(StringFog.decrypt(""))) {
            logList.add(file);
            sendEvent(file, scannedSize += file.length());
            return;
        }
        if (path.endsWith(StringFog.decrypt(""))) {
            apkList.add(file);
            sendEvent(file, scannedSize += file.length());
            return;
        }
        sendEvent(file, scannedSize);
    }

    private static void getFolder(File file) {
        if (scanDone) return;
        if (file == null) return;
        if (!file.isDirectory()) return;
        String path = file.getAbsolutePath();
        if (path.equalsIgnoreCase(root + StringFog.decrypt(""))) {
            File[] files = file.listFiles();
            if (files == null || files.length <= 0) {
                if (scanDone) return;
                nullList.add(file);
                sendEvent(file, scannedSize += file.length());
                return;
            }
            for (File file1 : files) {
                String absolutePath = path + StringFog.decrypt("") + file1.getName() + StringFog.decrypt("");
                List<File> listFolder = traverseFolder(absolutePath);
                cacheList.put(file1.getName(), listFolder);
            }
        } else {
            File[] files = file.listFiles();
            if (files == null || files.length <= 0) {
                if (scanDone) return;
                nullList.add(file);
                sendEvent(file, scannedSize += file.length());
                return;
            }
            for (File file1 : files) {
                if (file1.isFile()) {
                    getFile(file1);
                } else if (file1.isDirectory()) {
                    if (!isSkippedFolder(file1)) getFolder(file1);
                }
            }
        }
    }

    private static boolean isSkippedFolder(File file) {
        return file.getName().equalsIgnoreCase(StringFog.decrypt("")) || file.getName().equals(StringFog.decrypt("")) ||
                file.getName().equals(StringFog.decrypt("")) || file.getName().startsWith(StringFog.decrypt(""));
    }

    public static void sendEvent(File f, long size) {
        if (scanDone) return;
        EventBus.getDefault().post(new EventBusMessage<>(EventType.RUBBISH_PROGRESS, new Pair<>(f, size)));
    }
}
