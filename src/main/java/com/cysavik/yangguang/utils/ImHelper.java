package com.cysavik.yangguang.utils;

import com.cysavik.yangguang.common.utils.action.Action1;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public final class ImHelper {

    private ImHelper() {
    }

    public static LinkedList<File> scanDirNoRecursion(String dir, Action1<Long> onFileSize) {
        LinkedList<File> list = new LinkedList<>();
        File[] files = new File(dir).listFiles();
        if (files == null) {
            return list;
        }
        for (File file : files) {
            if (file.isFile()) {
                list.add(file);
                onFileSize.invoke(file.length());
            }
        }
        return list;
    }

    public static long getFileListSize(List<File> files) {
        long size = 0;
        if (files != null) {
            for (File file : files) {
                size += file.length();
            }
        }
        return size;
    }

    public static List<String> getFilesAllName(String dir) {
        List<String> names = new ArrayList<>();
        File[] files = new File(dir).listFiles();
        if (files != null) {
            for (File file : files) {
                names.add(file.getName());
            }
        }
        return names;
    }

    public static void deleteFiles(List<File> files, Action1<Long> onDeleted) {
        for (File file : files) {
            long size = file.length();
            if (file.delete()) {
                onDeleted.invoke(size);
            }
        }
    }

    public static void copyFileUsingFileChannels(File src, File dest) {
        try (FileChannel input = new FileInputStream(src).getChannel();
             FileChannel output = new FileOutputStream(dest).getChannel()) {
            long position = 0;
            long size = input.size();
            while (position < size) {
                position += input.transferTo(position, size - position, output);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
