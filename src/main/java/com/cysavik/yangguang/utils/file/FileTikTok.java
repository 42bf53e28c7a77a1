package com.cysavik.yangguang.utils.file;

import android.os.Environment;

import androidx.core.util.Pair;

import com.cysavik.yangguang.StringFog;
import com.cysavik.yangguang.utils.bus.EventBusMessage;
import com.cysavik.yangguang.utils.bus.EventType;

import java.io.File;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class FileTikTok {

    public interface CallBack {
        void result(long... lengths);
    }

    private static ArrayList<File> rubbishList = new ArrayList<>();
    private static ArrayList<File> videoCacheList = new ArrayList<>();
    private static ArrayList<File> videoFileList = new ArrayList<>();

    private static long scannedSize = 0;

    public final static int EVENT_RUBBISH = 3001;
    public final static int EVENT_VIDEO_CACHE = 3002;
    public final static int EVENT_VIDEO_FILE = 3003;

    public static boolean scanDone = false;

    private static String root = Environment.getExternalStorageDirectory().getAbsolutePath();

    public static void clearFolder(int type, CallBack callBack) {
        switch (type) {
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

    private static void clearFolder(ArrayList<File> files, CallBack callBack) {
        FileExecutor.execute(new Runnable() {
            @Override
            public void run() {
                if (files != null && files.size() > 0) {
                    for (int i = 0; i < files.size(); i++) {
                        clearFolder(new File(files.get(i).getAbsolutePath()), System.currentTimeMillis());
                    }
                }
                callBack.result(0L);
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
        scannedSize = 0;
        rubbishList.clear();
        videoCacheList.clear();
        videoFileList.clear();
        File tiktokFolder = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + StringFog.decrypt(""));
        if (!tiktokFolder.exists()) {
            stop();
            callBack.result(0, 0, 0, 0);
            return;
        }
        final File[] children = tiktokFolder.listFiles();
        if (children == null || children.length == 0) {
            stop();
            callBack.result(0, 0, 0, 0);
            return;
        }
        if (children != null && children.length > 0) {
            FileExecutor.execute(new Runnable() {
                @Override
                public void run() {
                    for (int i = 0; i < children.length; i++) {
                        File file = children[i];
                        if (file.isFile()) {
                            getFile(file);
                        } else if (file.isDirectory()) {
                            if (!isSkippedFolder(file)) {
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

    private static long groupLength(ArrayList<File> files) {
        if (files == null || files.size() == 0) return 0;
        long r = 0;
        for (int i = 0; i < files.size(); i++) {
            r += files.get(i).length();
        }
        return r;
    }

    private static void getFile(File file) {
        if (file == null) return;
        if (!file.isFile()) return;
        handleFile(file);
    }

    private static void handleFile(File file) {
        if (scanDone) return;
        String path = file.getAbsolutePath();
        if (path.matches(root + StringFog.decrypt(""))) {
            rubbishList.add(file);
            sendEvent(file, scannedSize += file.length());
            return;
        }
        if (path.matches(root + StringFog.decrypt("")) ||
                file.getAbsolutePath().matches(root + StringFog.decrypt(""))) {
            videoCacheList.add(file);
            sendEvent(file, scannedSize += file.length());
            return;
        }
        if (path.matches(root + StringFog.decrypt("")) ||
                path.matches(root + StringFog.decrypt("")) ||
                path.matches(root + StringFog.decrypt(""))) {
            videoFileList.add(file);
            sendEvent(file, scannedSize += file.length());
            return;
        }
        sendEvent(file, scannedSize);
    }

    private static void getFolder(File file) {
        if (file == null) return;
        if (!file.isDirectory()) return;
        File[] childs = file.listFiles();
        if (childs == null || childs.length <= 0) {
            if (scanDone) return;
            rubbishList.add(file);
            sendEvent(file, scannedSize += file.length());
            return;
        }
        for (File file1 : childs) {
            if (file1.isFile()) {
                getFile(file1);
            } else if (file1.isDirectory()) {
                if (!isSkippedFolder(file1)) getFolder(file1);
            }
        }
    }

    private static boolean isSkippedFolder(File file) {
        return file.getName().equals(StringFog.decrypt("")) || file.getName().equals(StringFog.decrypt("")) ||
                file.getName().equals(StringFog.decrypt(""));
    }

    public static void sendEvent(File f, long size) {
        if (scanDone) return;
        EventBus.getDefault().post(new EventBusMessage<>(EventType.TIKTOK_PROGRESS, new Pair<>(f, size)));
    }
}
