package com.cysavik.yangguang.utils.file;

import android.os.Environment;

import androidx.core.util.Pair;

import com.cysavik.yangguang.StringFog;
import com.cysavik.yangguang.utils.bus.EventBusMessage;
import com.cysavik.yangguang.utils.bus.EventType;

import java.io.File;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class FileWaterMelon {

    public static final int EVENT_RUBBISH = 3001;//系统垃圾
    public static final int EVENT_VIDEO_CACHE = 3002;//视频缓存
    public static final int EVENT_VIDEO_FILE = 3003;//视频文件

    private static ArrayList<File> rubbishList = new ArrayList<>();
    private static ArrayList<File> videoCacheList = new ArrayList<>();
    private static ArrayList<File> videoFileList = new ArrayList<>();

    private static long scannedSize = 0;
    public static boolean scanDone = false;

    private static String root = Environment.getExternalStorageDirectory().getAbsolutePath();

    public static void clearFolder(int event, CallBack callBack){
        switch (event){
            case EVENT_RUBBISH:
                clearFolder(rubbishList,callBack);
                break;
            case EVENT_VIDEO_CACHE:
                clearFolder(videoCacheList,callBack);
                break;
            case EVENT_VIDEO_FILE:
                clearFolder(videoFileList,callBack);
                break;
            default:
                break;
        }
    }

    private static void clearFolder(ArrayList<File> arrayList,CallBack callBack){
        FileExecutor.execute(new Runnable() {
            @Override
            public void run() {
                if(arrayList!=null && arrayList.size()>0){
                    for(int i=0;i<arrayList.size();i++){
                        clearFolder(new File(arrayList.get(i).getAbsolutePath()),System.currentTimeMillis());
                    }
                }

                callBack.result(0);
            }
        });
    }

    public static void clearFolder(File file,long startTime) {
        if(file!=null && file.exists()) {
            file.setWritable(true);
            if (file.isDirectory()) {
                File[] files = file.listFiles();
                for (File f : files != null ? files : new File[0]) {
                    if (f.isDirectory()) {
                        clearFolder(f,startTime);
                    } else {
                        if (f.isFile()) {
                            if(f.lastModified()<startTime){
                                f.delete();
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

    public static void stop(){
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

    public static void scanner(CallBack callBack){
        scanDone = false;
        scannedSize = 0;
        rubbishList.clear();
        videoCacheList.clear();
        videoFileList.clear();

        File discardFile = new File(Environment.getExternalStorageDirectory().getAbsolutePath()+
                StringFog.decrypt(""));
        if(!discardFile.exists()){
            stop();
            callBack.result(0,0,0,0);
            return;
        }

        //目录为空时直接结束扫描
        File[]dir = discardFile.listFiles();
        if (dir==null || dir.length==0){
            stop();
            callBack.result(0,0,0,0);
            return;
        }
        if (dir!=null && dir.length > 0) {
            FileExecutor.execute(new Runnable() {
                @Override
                public void run() {
                    for (int i = 0; i < dir.length; i++) {
                        File file = dir[i];
                        if (file.isFile()) {
                            getFile(file);
                        } else if (file.isDirectory()) {
                            if (!isSkippedFolder(file)) {
                                getFolder(file);
                            }
                        }
                    }

                    scanDone = true;
                    long rubbishSize = groupLength(rubbishList);
                    long videoCacheSize = groupLength(videoCacheList);
                    long videoFileSize = groupLength(videoFileList);

                    callBack.result(scannedSize,rubbishSize,videoCacheSize,videoFileSize);
                }
            });
        }
    }

    private static long groupLength(ArrayList<File> arrayList){
        long tempLength = 0;
        if(arrayList==null || arrayList.size()==0){
            return tempLength;
        }
        for(int i=0;i<arrayList.size();i++){
            tempLength += arrayList.get(i).length();
        }
        return tempLength;
    }

    //获取文件：
    private static void getFile(File f) {
        if (f == null) return;
        if (f.isFile()) {
            handleFile(f);
        }
    }
    private static void handleFile(File mf) {
        if (scanDone) {
            return;
        }
        String path = mf.getAbsolutePath();
        if(path.matches(root+StringFog.decrypt(""))){
            //系统垃圾
            rubbishList.add(mf);//添加系统垃圾
            sendEvent(mf,scannedSize+= mf.length());
        }else if(path.matches(root+StringFog.decrypt(""))){
            //视频缓存
            videoCacheList.add(mf);//添加视频缓存
            sendEvent(mf,scannedSize+= mf.length());
        }else if(path.matches(root+StringFog.decrypt(""))){
            //具体视频
            videoFileList.add(mf);//添加视频文件
            sendEvent(mf,scannedSize+= mf.length());
        }else{
            sendEvent(mf,scannedSize);
        }
    }

    private static void getFolder(File f) {
        if (f == null) {
            return;
        }
        if (!f.isDirectory()) {
            return;
        }
        File[] file = f.listFiles();
        if (file != null && file.length > 0) {
            for (File file1 : file) {
                if (file1.isFile()) {
                    getFile(file1);
                } else if (file1.isDirectory()) {
                    if (!isSkippedFolder(file1)) {
                        getFolder(file1);
                    }
                }
            }
        } else {
            if (scanDone) {
                return;
            }
            rubbishList.add(f);
            sendEvent(f,scannedSize+= f.length());
        }
    }

    //过滤掉不需要扫描的文件路径
    private static boolean isSkippedFolder(File path) {
        boolean skip = true;
        if (path.getName().equals(StringFog.decrypt(""))) {
            return skip;
        } else if (path.getName().equals(StringFog.decrypt(""))) {
            return skip;
        } else if (path.getName().equals(StringFog.decrypt(""))) {
            return skip;
        } else {
            return false;
        }
    }

    public static void sendEvent(File mf,long len) {
        if (scanDone) {
            return;
        }
        EventBus.getDefault().post(new EventBusMessage<>(EventType.WATER_MELON_UI, new Pair<>(mf,len)));
    }

    public interface CallBack {
        public void result(long... msg);
    }

}
