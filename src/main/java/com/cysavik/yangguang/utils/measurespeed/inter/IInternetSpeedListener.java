package com.cysavik.yangguang.utils.measurespeed.inter;

import com.cysavik.yangguang.utils.measurespeed.InternetSpeedModel;

public interface IInternetSpeedListener {

    void onPingDelay(int testCount, InternetSpeedModel model);

    void onDownloadProgress(int testCount, InternetSpeedModel model);

    void onUploadProgress(int testCount, InternetSpeedModel model);

    void onSpeedTestSuccess(int typeId, InternetSpeedModel model);

    void onSpeedTestFail(int typeId, String message);
}
