package com.cysavik.yangguang.manager;

import android.os.Environment;

import androidx.core.util.Pair;

import com.cysavik.yangguang.StringFog;
import com.cysavik.yangguang.model.ToolUIModel;
import com.cysavik.yangguang.utils.ImHelper;
import com.cysavik.yangguang.utils.bus.EventBusMessage;
import com.cysavik.yangguang.utils.bus.EventType;
import com.cysavik.yangguang.utils.file.FileExecutor;

import java.io.File;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class QQManager extends ImManager {

    private QQManager() {
    }

    private static final class InnerHolder {
        private static final QQManager INSTANCE = new QQManager();
    }

    public static QQManager getInstance() {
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

    /*
     * 必须扫描文件
     * */
    private void assuredScan() {
        cacheList = ImHelper.scanDirNoRecursion(Environment.getExternalStorageDirectory() + StringFog.decrypt(""), size -> {
            totalCleanSize += size;
            EventBus.getDefault().post(new EventBusMessage<>(EventType.IM_ASSURED_SCANNED_FILE, new Pair<Long, Long>(totalCleanSize, totalCleanSize)));
        });
    }

    /*深度*/
    private void deepScan() {
        String folderPath = MessageFormat.format(StringFog.decrypt(""), Environment.getExternalStorageDirectory());
        File file;
        Iterator<File> iterator;
        iterator = ImHelper.scanDirNoRecursion(MessageFormat.format(StringFog.decrypt(""), folderPath), this::onScannedFile).iterator();
        while (iterator.hasNext()) {
            if ((file = iterator.next()).getName().endsWith(StringFog.decrypt("")) && file.length() > 0) {
                image.add(file);
            }
        }

        iterator = ImHelper.scanDirNoRecursion(MessageFormat.format(StringFog.decrypt(""), folderPath), this::onScannedFile).iterator();
        while (iterator.hasNext()) {
            if ((file = iterator.next()).length() > 0) {
                image.add(file);
            }
        }

        iterator = ImHelper.scanDirNoRecursion(MessageFormat.format(StringFog.decrypt(""), folderPath), this::onScannedFile).iterator();
        while (iterator.hasNext()) {
            if ((file = iterator.next()).length() > 0) {
                image.add(file);
            }
        }

        iterator = ImHelper.scanDirNoRecursion(MessageFormat.format(StringFog.decrypt(""), folderPath), this::onScannedFile).iterator();
        while (iterator.hasNext()) {
            if ((file = iterator.next()).length() > 0) {
                image.add(file);
            }
        }

        iterator = ImHelper.scanDirNoRecursion(MessageFormat.format(StringFog.decrypt(""), folderPath), this::onScannedFile).iterator();
        while (iterator.hasNext()) {
            if ((file = iterator.next()).length() > 0) {
                image.add(file);
            }
        }

        EventBus.getDefault().post(new EventBusMessage<>(EventType.IM_IMAGE_DONE_ACTION, new Pair<Long, File>(ImHelper.getFileListSize(image), image.isEmpty() ? null : image.get(0))));

        iterator = ImHelper.scanDirNoRecursion(MessageFormat.format(StringFog.decrypt(""), folderPath), this::onScannedFile).iterator();
        while (iterator.hasNext()) {
            if ((file = iterator.next()).getName().endsWith(StringFog.decrypt("")) && file.length() > 0) {
                video.add(file);
            }
        }

        iterator = ImHelper.scanDirNoRecursion(MessageFormat.format(StringFog.decrypt(""), folderPath), this::onScannedFile).iterator();
        while (iterator.hasNext()) {
            if ((file = iterator.next()).getName().endsWith(StringFog.decrypt("")) && file.length() > 0) {
                video.add(file);
            }
        }

        EventBus.getDefault().post(new EventBusMessage<>(EventType.IM_VIDEO_DONE_ACTION, new Pair<Long, File>(ImHelper.getFileListSize(video), video.isEmpty() ? null : video.get(0))));

        iterator = ImHelper.scanDirNoRecursion(MessageFormat.format(StringFog.decrypt(""), folderPath), this::onScannedFile).iterator();
        while (iterator.hasNext()) {
            if ((file = iterator.next()).length() > 0) {
                download.add(file);
            }
        }

        EventBus.getDefault().post(new EventBusMessage<>(EventType.IM_DOWNLOAD_DONE_ACTION, new Pair<Long, File>(ImHelper.getFileListSize(download), download.isEmpty() ? null : download.get(0))));

        List<String> folderNameList = new ArrayList<>();
        List<String> allFileName = ImHelper.getFilesAllName(MessageFormat.format(StringFog.decrypt(""), folderPath));
        String regular = StringFog.decrypt("");
        for (String name : allFileName) {
            if (name.matches(regular)) {
                folderNameList.add(name);
            }
        }

        if (!folderNameList.isEmpty()) {
            for (String folderName : folderNameList) {
                iterator = ImHelper.scanDirNoRecursion(MessageFormat.format(StringFog.decrypt(""), folderPath, folderName), this::onScannedFile).iterator();
                while (iterator.hasNext()) {
                    if ((file = iterator.next()).getName().endsWith(StringFog.decrypt(""))) {
                        voice.add(file);
                    }
                }
            }
        }

        EventBus.getDefault().post(new EventBusMessage<>(EventType.IM_VOICE_DONE_ACTION, new Pair<Long, File>(ImHelper.getFileListSize(voice), voice.isEmpty() ? null : voice.get(0))));

        iterator = ImHelper.scanDirNoRecursion(MessageFormat.format(StringFog.decrypt(""), folderPath), this::onScannedFile).iterator();
        while (iterator.hasNext()) {
            if ((file = iterator.next()).getName().endsWith(StringFog.decrypt("")) && file.length() > 0) {
                emoji.add(file);
            }
        }

        iterator = ImHelper.scanDirNoRecursion(MessageFormat.format(StringFog.decrypt(""), folderPath), this::onScannedFile).iterator();
        while (iterator.hasNext()) {
            if ((file = iterator.next()).getName().endsWith(StringFog.decrypt("")) && file.length() > 0) {
                emoji.add(file);
            }
        }

        iterator = ImHelper.scanDirNoRecursion(MessageFormat.format(StringFog.decrypt(""), folderPath), this::onScannedFile).iterator();
        while (iterator.hasNext()) {
            if ((file = iterator.next()).length() > 0) {
                emoji.add(file);
            }
        }

        EventBus.getDefault().post(new EventBusMessage<>(EventType.IM_EMOJI_DONE_ACTION, new Pair<Long, File>(ImHelper.getFileListSize(emoji), emoji.isEmpty() ? null : emoji.get(0))));
        EventBus.getDefault().post(new EventBusMessage<>(EventType.IM_DEEP_SCAN_DONE, new Pair<>(totalCleanSize - ImHelper.getFileListSize(cacheList), "")));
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
            EventBus.getDefault().post(new EventBusMessage<>(EventType.TOOL_DAILY_FINISH, new Pair<>(ToolUIModel.ClickType.QQ, 0)));
        });
    }
}
