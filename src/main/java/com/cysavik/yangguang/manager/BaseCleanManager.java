package com.cysavik.yangguang.manager;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.os.Environment;

import androidx.core.util.Pair;

import com.cysavik.yangguang.StringFog;
import com.cysavik.yangguang.model.CleanUpUiModel;
import com.cysavik.yangguang.utils.ImHelper;
import com.cysavik.yangguang.utils.bus.EventBusMessage;
import com.cysavik.yangguang.utils.bus.EventType;
import com.cysavik.yangguang.utils.file.FileExecutor;

import java.io.File;
import java.text.MessageFormat;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseCleanManager {

    protected long totalCleanSize;

    public long getTotalCleanSize() {
        return totalCleanSize;
    }

    /*删除选中的文件*/
    public void deleteFiles(List<CleanUpUiModel> data) {

        FileExecutor.execute(() -> {
            int deleteCount = 0;
            long size = 0;
            CleanUpUiModel model;
            File file;
            for (Iterator<CleanUpUiModel> iterator = data.iterator(); iterator.hasNext(); ) {
                model = iterator.next();
                if (model.isSelected()) {
                    file = new File(model.getFilePath());
                    if (file.exists() && file.delete()) {
                        deleteCount++;
                        size += model.getFileSize();
                    }
                }
            }

            EventBus.getDefault().post(new EventBusMessage<>(EventType.CLEANER_DELETE_SELECTED_DONE, new Pair<Integer, Long>(deleteCount, size)));

        });
    }

    /*将选中的文件复制到外部存储下的目录*/
    public void copyFiles(Context context, List<CleanUpUiModel> data, String folderName) {
        FileExecutor.execute(() -> {

            String descPath = MessageFormat.format(StringFog.decrypt(""), Environment.getExternalStorageDirectory(), folderName);
            File descFile = new File(descPath);
            if (!descFile.exists()) {
                descFile.mkdirs();
            }
            CleanUpUiModel model;
            File file;
            int copyCount = 0;

            for (Iterator<CleanUpUiModel> iterator = data.iterator(); iterator.hasNext(); ) {
                model = iterator.next();
                if (model.isSelected()) {
                    copyCount++;
                    file = new File(model.getFilePath());
                    ImHelper.copyFileUsingFileChannels(file, new File(descPath + model.getFileName()));
                    MediaScannerConnection.scanFile(context, new String[]{
                            descPath + model.getFileName()}, new String[]{StringFog.decrypt(""), StringFog.decrypt(""), StringFog.decrypt(""), StringFog.decrypt(""), StringFog.decrypt("")}, null);
                }
            }

            EventBus.getDefault().post(new EventBusMessage<>(EventType.CLEANER_COPY_SELECTED_DONE, new Pair<String, Integer>(descPath, copyCount)));
        });
    }
}
