package com.cysavik.yangguang.manager;

import android.os.Environment;

import androidx.core.util.Pair;

import com.cysavik.yangguang.model.ToolUIModel;
import com.cysavik.yangguang.utils.ImHelper;
import com.cysavik.yangguang.utils.bus.EventBusMessage;
import com.cysavik.yangguang.utils.bus.EventType;
import com.cysavik.yangguang.utils.file.FileExecutor;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class WXManager extends ImManager {

    private static final String ACCOUNT_FOLDER = "[0-9a-f]{32}";

    private WXManager() {
    }

    private static final class InnerHolder {
        private static final WXManager INSTANCE = new WXManager();
    }

    public static WXManager getInstance() {
        return InnerHolder.INSTANCE;
    }

    @Override
    public void scan() {
        FileExecutor.execute(() -> {
            resetStatus();
            assuredScan();
            deepScan();
        });
    }

    private String[] getRoots() {
        File sd = Environment.getExternalStorageDirectory();
        return new String[]{sd + "/Android/data/com.tencent.mm/MicroMsg", sd + "/tencent/MicroMsg"};
    }

    /*
     * 必须扫描文件
     * */
    private void assuredScan() {
        List<String> dirs = new ArrayList<>();
        dirs.add(Environment.getExternalStorageDirectory() + "/Android/data/com.tencent.mm/cache");
        for (String root : getRoots()) {
            dirs.add(root + "/CDNTemp");
            dirs.add(root + "/xlog");
            dirs.add(root + "/crash");
        }
        cacheList = new LinkedList<>();
        for (String dir : dirs) {
            for (File file : scanTree(dir)) {
                cacheList.add(file);
                totalCleanSize += file.length();
                EventBus.getDefault().post(new EventBusMessage<>(EventType.IM_ASSURED_SCANNED_FILE, new Pair<Long, Long>(totalCleanSize, totalCleanSize)));
            }
        }
    }

    /*深度*/
    private void deepScan() {
        List<String> accounts = new ArrayList<>();
        for (String root : getRoots()) {
            for (String name : ImHelper.getFilesAllName(root)) {
                if (name.matches(ACCOUNT_FOLDER)) {
                    accounts.add(root + "/" + name);
                }
            }
        }

        for (String account : accounts) {
            collect(account + "/image2", "", image);
        }
        EventBus.getDefault().post(new EventBusMessage<>(EventType.IM_IMAGE_DONE_ACTION, new Pair<Long, File>(ImHelper.getFileListSize(image), image.isEmpty() ? null : image.get(0))));

        for (String account : accounts) {
            collect(account + "/video", ".mp4", video);
        }
        EventBus.getDefault().post(new EventBusMessage<>(EventType.IM_VIDEO_DONE_ACTION, new Pair<Long, File>(ImHelper.getFileListSize(video), video.isEmpty() ? null : video.get(0))));

        for (String root : getRoots()) {
            collect(root + "/Download", "", download);
        }
        EventBus.getDefault().post(new EventBusMessage<>(EventType.IM_DOWNLOAD_DONE_ACTION, new Pair<Long, File>(ImHelper.getFileListSize(download), download.isEmpty() ? null : download.get(0))));

        for (String account : accounts) {
            collect(account + "/voice2", ".amr", voice);
        }
        EventBus.getDefault().post(new EventBusMessage<>(EventType.IM_VOICE_DONE_ACTION, new Pair<Long, File>(ImHelper.getFileListSize(voice), voice.isEmpty() ? null : voice.get(0))));

        for (String account : accounts) {
            collect(account + "/emoji", "", emoji);
        }
        EventBus.getDefault().post(new EventBusMessage<>(EventType.IM_EMOJI_DONE_ACTION, new Pair<Long, File>(ImHelper.getFileListSize(emoji), emoji.isEmpty() ? null : emoji.get(0))));
        EventBus.getDefault().post(new EventBusMessage<>(EventType.IM_DEEP_SCAN_DONE, new Pair<>(totalCleanSize - ImHelper.getFileListSize(cacheList), "")));
    }

    private void collect(String dir, String suffix, List<File> target) {
        for (File file : scanTree(dir)) {
            if (file.getName().endsWith(suffix) && file.length() > 0) {
                target.add(file);
                onScannedFile(file.length());
            }
        }
    }

    private LinkedList<File> scanTree(String dir) {
        LinkedList<File> files = new LinkedList<>();
        LinkedList<File> folders = new LinkedList<>();
        folders.add(new File(dir));
        while (!folders.isEmpty()) {
            File folder = folders.removeFirst();
            files.addAll(ImHelper.scanDirNoRecursion(folder.getAbsolutePath(), size -> {
            }));
            File[] children = folder.listFiles(File::isDirectory);
            if (children != null) {
                Collections.addAll(folders, children);
            }
        }
        return files;
    }

    private void onScannedFile(Long size) {
        totalCleanSize += size;
        EventBus.getDefault().post(new EventBusMessage<>(EventType.IM_SCANNED_FILE, new Pair<>(size, totalCleanSize)));
    }

    @Override
    public void deleteCache() {
        FileExecutor.execute(() -> {
            long cacheSize = ImHelper.getFileListSize(cacheList);
            ImHelper.deleteFiles(getCacheList(), size -> {

            });

            totalCleanSize -= cacheSize;
            cacheList.clear();
            EventBus.getDefault().post(new EventBusMessage<>(EventType.IM_CLEAN_ASSURED_DONE, new Pair<>(ImHelper.getFileListSize(cacheList), totalCleanSize)));
            EventBus.getDefault().post(new EventBusMessage<>(EventType.TOOL_DAILY_FINISH, new Pair<>(ToolUIModel.ClickType.WECHAT, 0)));
        });
    }
}
