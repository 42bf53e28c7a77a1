package com.cysavik.yangguang.utils.file;

import com.cysavik.yangguang.StringFog;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class FileUtil {

    //遍历文件夹
    public static List<File> traverseFolderIteratively(String path) {
        List<File> fileList = new ArrayList<>();

        int fileNum = 0, folderNum = 0;
        File file = new File(path);
        if (file.exists()) {
            LinkedList<File> list = new LinkedList<File>();
            File[] files = file.listFiles();

            for (File file2 : files != null ? files : new File[0]) {
                if (file2.isDirectory()) {
                    System.out.println(StringFog.decrypt("") + file2.getAbsolutePath());
                    list.add(file2);
                    folderNum++;
                } else {
                    fileList.add(file2);
                    System.out.println(StringFog.decrypt("") + file2.getAbsolutePath());
                    fileNum++;
                }
            }
            File temp_file;
            while (!list.isEmpty()) {
                temp_file = list.removeFirst();
                files = temp_file.listFiles();
                for (File file2 : files != null ? files : new File[0]) {
                    if (file2.isDirectory()) {
                        System.out.println(StringFog.decrypt("") + file2.getAbsolutePath());
                        list.add(file2);
                        folderNum++;
                    } else {
                        fileList.add(file2);
                        System.out.println(StringFog.decrypt("") + file2.getAbsolutePath());
                        fileNum++;
                    }
                }
            }
        } else {
            System.out.println(StringFog.decrypt(""));
        }
        System.out.println(StringFog.decrypt("")  + folderNum + StringFog.decrypt("")+ fileNum);

        return fileList;
    }

    public static List<File> traverseFolderRecursively(String path) {
        List<File> fileList = new ArrayList<>();

        File file = new File(path);
        if (file.exists()) {
            File[] files = file.listFiles();
            if (null == files || files.length == 0) {
                System.out.println(StringFog.decrypt(""));
                return null;
            } else {
                for (File file2 : files) {
                    if (file2.isDirectory()) {
                        System.out.println(StringFog.decrypt("") + file2.getAbsolutePath());
                        List<File> subList = traverseFolderRecursively(file2.getAbsolutePath());
                        if (subList != null) {
                            fileList.addAll(subList);
                        }
                    } else {
                        fileList.add(file2);
                        System.out.println(StringFog.decrypt("") + file2.getAbsolutePath());
                    }
                }
            }
        } else {
            System.out.println(StringFog.decrypt(""));
        }
        return fileList;
    }

    //遍历文件夹，查找指定后缀的文件
    public static List<File> getFileList(String strPath) {
        List<File> fileList = new ArrayList<>();

        File dir = new File(strPath);// 目录
        File[] files = dir.listFiles();// 该文件目录下文件全部放入数组
        if (files != null) {
            for (int i = 0; i < files.length; i++) {
                String fileName = files[i].getName();
                if (files[i].isDirectory()) { // 是否为文件夹
                    fileList.addAll(getFileList(files[i].getAbsolutePath()));// 文件夹就递归
                } else if (fileName.endsWith(StringFog.decrypt(""))) { // 如果是指定格式
                    String strFileName = files[i].getAbsolutePath();
                    System.out.println(StringFog.decrypt("") + strFileName);
                    fileList.add(files[i]);
                }
            }
        }
        return fileList;
    }

    /**
     * 递归求取Folder文件夹大小
     *
     * @param file 传入的文件夹
     * @return 文件夹大小
     */
    public static long getFolderSize(File file) {
        if(null ==file){
            return 0;
        }
        if(!file.isDirectory()){
            return 0;
        }
        long size = 0;
        File[] fileList = file.listFiles();
        if(null==fileList|| fileList.length<=0){
            return 0;
        }
        for (File aFileList : fileList) {
            if (aFileList.isFile()) {
                size += aFileList.length();
            } else if (aFileList.isDirectory()) {
                size += aFileList.length();
                size += getFolderSize(aFileList);
            }
        }
        return size;
    }
    public static long getFolderSize(File file,String suffix) {
        if(null ==file){
            return 0;
        }
        if(!file.isDirectory()){
            return 0;
        }
        long size = 0;
        File[] fileList = file.listFiles();
        if(null==fileList|| fileList.length<=0){
            return 0;
        }
        for (File aFileList : fileList) {
            if (aFileList.isFile()&& aFileList.getName().endsWith(suffix)) {
                size += aFileList.length();
            } else if (aFileList.isDirectory()) {
                size += aFileList.length();
                size += getFolderSize(aFileList,suffix);
            }
        }
        return size;
    }


    public static int clearFolder(File file,long startTime) {
        if(null==file|| !file.isDirectory()) return 0;
        int clearCount = 0;
        try {
            File[] flist = file.listFiles();
            for (File aFlist : flist) {
                if (aFlist.isDirectory()) {
                    clearCount += clearFolder(aFlist,startTime);
                }
                if (aFlist.lastModified() < startTime) {
                    if (aFlist.delete()) {
                        clearCount++;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return clearCount;
    }

    /**
     * 根据文件大小返回带单位的大小字符串
     * @param fileS 文件大小（字节）
     * @return 格式化后的大小
     */
    public static String formatFileSize(long fileS) {
        if(fileS==0){
            return StringFog.decrypt("");
        }
        DecimalFormat df = new DecimalFormat(StringFog.decrypt(""));
        String fileSizeString;
        if (fileS < 1024) {
            fileSizeString = df.format((double) fileS) + StringFog.decrypt("");
        } else if (fileS < 1048576) {
            fileSizeString = df.format((double) fileS / 1024) + StringFog.decrypt("");
        } else if (fileS <1073741824) {
            fileSizeString = df.format((double) fileS / 1048576) + StringFog.decrypt("");
        }else{
            fileSizeString = df.format((double) fileS / 1073741824) + StringFog.decrypt("");

        }
        return fileSizeString;
    }
}
