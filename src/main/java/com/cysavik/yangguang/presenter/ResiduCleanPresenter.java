package com.cysavik.yangguang.presenter;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Environment;

import com.cysavik.yangguang.R;
import com.cysavik.yangguang.model.ResidueModel;
import com.cysavik.yangguang.utils.file.FileUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ResiduCleanPresenter {

    private static final String[] DIRS = {"Android/data", "Android/obb", "Android/media"};
    private static final int[] TITLES = {R.string.residue_data, R.string.residue_obb, R.string.residue_media};

    public List<ResidueModel> getInitAdapterData() {
        List<ResidueModel> list = new ArrayList<>();
        for (int i = 0; i < DIRS.length; i++) {
            list.add(new ResidueModel(TITLES[i], 0, true));
        }
        return list;
    }

    public List<ResidueModel> getAdapterChangeData(Context context) {
        List<ResidueModel> list = new ArrayList<>();
        for (int i = 0; i < DIRS.length; i++) {
            long size = 0;
            for (File folder : getLeftoverFolders(context, getDir(i))) {
                size += FileUtil.getFolderSize(folder);
            }
            list.add(new ResidueModel(TITLES[i], size, true));
        }
        return list;
    }

    public List<String> getAppFiles(Context context) {
        List<String> paths = new ArrayList<>();
        for (int i = 0; i < DIRS.length; i++) {
            for (File folder : getLeftoverFolders(context, getDir(i))) {
                paths.add(folder.getAbsolutePath());
            }
        }
        return paths;
    }

    private File getDir(int index) {
        return new File(Environment.getExternalStorageDirectory(), DIRS[index]);
    }

    private List<File> getLeftoverFolders(Context context, File dir) {
        List<File> folders = new ArrayList<>();
        File[] files = dir.listFiles();
        if (files == null) {
            return folders;
        }
        PackageManager pm = context.getPackageManager();
        for (File file : files) {
            if (!file.isDirectory() || file.getName().startsWith(".")) {
                continue;
            }
            try {
                pm.getPackageInfo(file.getName(), 0);
            } catch (PackageManager.NameNotFoundException e) {
                folders.add(file);
            }
        }
        return folders;
    }
}
