package com.cysavik.yangguang.manager;

import android.os.Environment;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;

import com.cysavik.yangguang.StringFog;
import com.cysavik.yangguang.utils.ImHelper;
import com.cysavik.yangguang.utils.file.FileUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.text.MessageFormat;
import java.util.LinkedList;

public class PictureManager extends BaseCleanManager {

    private static final class InnerHolder {
        private static final PictureManager instance = new PictureManager();
    }

    private LinkedList<File> thumbnailPics;
    private LinkedList<File> dataPics;
    private LinkedList<File> dcimScreens;
    private LinkedList<File> picturesScreens;

    private PictureManager() {

    }

    public static PictureManager getInstance() {
        return InnerHolder.instance;
    }

    public LinkedList<File> getThumbnailPics() {
        return thumbnailPics;
    }

    public LinkedList<File> getDataPics() {
        return dataPics;
    }

    public LinkedList<File> getDcimScreens() {
        return dcimScreens;
    }

    public LinkedList<File> getPicturesScreens() {
        return picturesScreens;
    }

    public void release() {
        resetStatus();
    }

    public Observable<SpannableStringBuilder> executeScan() {

        return Observable.<Long>create(emitter -> {

            String thumbnailPicsDir = MessageFormat.format(StringFog.decrypt(""), Environment.getExternalStorageDirectory());
            String dataPicsDir = MessageFormat.format(StringFog.decrypt(""), Environment.getExternalStorageDirectory());
            String dcimScreensDir = MessageFormat.format(StringFog.decrypt(""), Environment.getExternalStorageDirectory());
            String picturesScreensDir = MessageFormat.format(StringFog.decrypt(""), Environment.getExternalStorageDirectory());

            thumbnailPics = ImHelper.scanDirNoRecursion(thumbnailPicsDir, size -> onScannedFile(emitter, size));
            dataPics = ImHelper.scanDirNoRecursion(dataPicsDir, size -> onScannedFile(emitter, size));
            dcimScreens = ImHelper.scanDirNoRecursion(dcimScreensDir, size -> onScannedFile(emitter, size));
            picturesScreens = ImHelper.scanDirNoRecursion(picturesScreensDir, size -> onScannedFile(emitter, size));

            emitter.onComplete();
        }).map(size -> {
            totalCleanSize += size;
            String formFileSize = FileUtil.formatFileSize(totalCleanSize).replace(StringFog.decrypt(""), " ");
            SpannableStringBuilder sb = new SpannableStringBuilder();
            sb.append(StringFog.decrypt(""));
            int start = sb.length();
            sb.append(formFileSize);
            sb.setSpan(new AbsoluteSizeSpan(72), start, sb.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            sb.append(StringFog.decrypt(""));
            return sb;
        }).doOnSubscribe(disposable -> resetStatus()).subscribeOn(Schedulers.newThread());
    }

    /*仅在订阅未取消时发出扫描到的文件大小*/
    private void onScannedFile(ObservableEmitter<Long> emitter, Long size) {
        if (!emitter.isDisposed()) {
            emitter.onNext(size);
        }
    }

    private void resetStatus() {
        totalCleanSize = 0;
        releaseList();
    }

    private void releaseList() {
        if (thumbnailPics != null) {
            thumbnailPics.clear();
            thumbnailPics = null;
        }

        if (dataPics != null) {
            dataPics.clear();
            dataPics = null;
        }

        if (dcimScreens != null) {
            dcimScreens.clear();
            dcimScreens = null;
        }

        if (picturesScreens != null) {
            picturesScreens.clear();
            picturesScreens = null;
        }
    }
}
