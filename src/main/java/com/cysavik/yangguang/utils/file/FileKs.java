package com.cysavik.yangguang.utils.file;

import android.os.Environment;

import androidx.core.util.Pair;

import com.cysavik.yangguang.StringFog;
import com.cysavik.yangguang.utils.bus.EventBusMessage;
import com.cysavik.yangguang.utils.bus.EventType;

import java.io.File;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class FileKs {

    public static final int EVENT_RUBBISH = 3001;
    public static final int EVENT_VIDEO_CACHE = 3002;
    public static final int EVENT_VIDEO_FILE = 3003;

    public interface CallBack {
        void result(long... info);
    }

    private static ArrayList<File> rubbishList = new ArrayList<>();
    private static ArrayList<File> videoCacheList = new ArrayList<>();
    private static ArrayList<File> videoFileList = new ArrayList<>();
    private static long scannedSize = 0L;
    public static boolean scanDone = false;
    private static String root = Environment.getExternalStorageDirectory().getAbsolutePath();

    public static void clearFolder(final int event, final CallBack callBack) {
        switch (event) {
            case EVENT_RUBBISH:
                clearFolder(rubbishList, callBack);
                break;
            case EVENT_VIDEO_CACHE:
                clearFolder(videoCacheList, callBack);
                break;
            case EVENT_VIDEO_FILE:
                clearFolder(videoFileList, callBack);
                break;
        }
    }

    private static void clearFolder(final ArrayList<File> arrayList, final CallBack callBack) {
        FileExecutor.execute(new Runnable() {
            @Override
            public void run() {
                if (arrayList != null && arrayList.size() > 0) {
                    for (int index = 0; index < arrayList.size(); index++) {
                        clearFolder(new File(arrayList.get(index).getAbsolutePath()), System.currentTimeMillis());
                    }
                }
                callBack.result(0L);
            }
        });
    }

    // Deletes files older than the given time, then the folder itself
    public static void clearFolder(File file, long time) {
        if (file != null) {
            if (file.exists()) {
                file.setWritable(true);
                if (file.isDirectory()) {
                    File[] children = file.listFiles();
                    if (children != null) {
                        for (File child : children) {
                            if (child.isDirectory()) {
                                clearFolder(child, time);
                            } else if (child.isFile()) {
                                if (child.lastModified() < time) {
                                    child.delete();
                                }
                            }
                        }
                    }
                    file.delete();
                } else {
                    file.delete();
                }
            }
        }
    }

    public static void stop() {
        try {
            scanDone = true;
            scannedSize = 0L;
            rubbishList.clear();
            videoCacheList.clear();
            videoFileList.clear();
            FileExecutor.removeAll();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void scanner(final CallBack callBack) {
        scanDone = false;
        scannedSize = 0L;
        rubbishList.clear();
        videoCacheList.clear();
        videoFileList.clear();
        File ksFolder = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + StringFog.decrypt(""));
        if (!ksFolder.exists()) {
            stop();
            callBack.result(0L, 0L, 0L, 0L);
            return;
        }
        File[] dir = ksFolder.listFiles();
        if (dir == null || dir.length == 0) {
            stop();
            callBack.result(0L, 0L, 0L, 0L);
            return;
        }
        if (dir != null && dir.length > 0) {

            //回调到UI界面 -> 刷新UI数据
            FileExecutor.execute(new Runnable() {
                @Override
                public void run() {
                    for (int i = 0; i < dir.length; i++) {
                        File file = dir[i];
                        if (file.isFile()) {
                            getFile(file);
                        } else {
                            if (file.isDirectory() && !isSkippedFolder(file)) {
                                getFolder(file);
                            }
                        }
                    }
                    scanDone = true;
                    long rubbishLength = groupLength(rubbishList);
                    long videoCacheLength = groupLength(videoCacheList);
                    long videoFileLength = groupLength(videoFileList);
                    callBack.result(scannedSize, rubbishLength, videoCacheLength, videoFileLength);
                }
            });
        }
    }

    private static long groupLength(ArrayList<File> list) {
        long length = 0L;
        if (list != null && list.size() != 0) {
            for (int i = 0; i < list.size(); i++) {
                length += list.get(i).length();
            }
        }
        return length;
    }

    private static void getFile(File file) {
        if (file == null) {
            return;
        }
        if (!file.isFile()) {
            return;
        }
        handleFile(file);
    }

    private static void handleFile(File file) {
        if (scanDone) {
            return;
        }
        String absolutePath = file.getAbsolutePath();
        if (absolutePath.matches(root + StringFog.decrypt(""))) {
            rubbishList.add(file);
            scannedSize += file.length();
            sendEvent(file, scannedSize);
        } else if (absolutePath.matches(root + StringFog.decrypt(""))) {
            videoCacheList.add(file);
            scannedSize += file.length();
            sendEvent(file, scannedSize);
        } else if (absolutePath.matches(root + StringFog.decrypt(""))) {
            videoFileList.add(file);
            scannedSize += file.length();
            sendEvent(file, scannedSize);
        } else {
            sendEvent(file, scannedSize);
        }
    }

    private static void getFolder(File file) {
        if (file == null) {
            return;
        }
        if (!file.isDirectory()) {
            return;
        }
        File[] list = file.listFiles();
        if (list == null || list.length <= 0) {
            if (scanDone) {
                return;
            }
            rubbishList.add(file);
            scannedSize += file.length();
            sendEvent(file, scannedSize);
        } else {
            for (int i = 0; i < list.length; i++) {
                File file1 = list[i];
                if (file1.isFile()) {
                    getFile(file1);
                } else {
                    if (file1.isDirectory() && !isSkippedFolder(file1)) {
                        getFolder(file1);
                    }
                }
            }
        }
    }

    private static boolean isSkippedFolder(File file) {
        boolean skip = false;
        if (file.getName().equals(StringFog.decrypt(""))) {
            skip = true;
        }
        if (file.getName().equals(StringFog.decrypt(""))) {
            skip = true;
        }
        if (file.getName().equals(StringFog.decrypt(""))) {
            skip = true;
        }
        return skip;
    }

    public static void sendEvent(File file, long size) {
        if (scanDone) {
            return;
        }
        EventBus.getDefault().post(new EventBusMessage<>(EventType.KS_PROGRESS, new Pair<>(file, size)));
    }
}
