package com.cysavik.yangguang.utils.measurespeed;

import com.cysavik.yangguang.StringFog;

import java.io.Serializable;
import java.math.BigDecimal;

public class InternetSpeedModel implements Serializable {

    private Float pingProgress=0f;              //ping值
    private Float downloadProgress=0f;              //download进度
    private Float uploadProgress=0f;                //upload进度
    private BigDecimal downloadSpeed= new BigDecimal(0);            //download速度值
    private BigDecimal uploadSpeed=new BigDecimal(0);                //upload速度值

    public Float getPingProgress() {
        return pingProgress;
    }

    public void setPingProgress(Float pingProgress) {
        this.pingProgress = pingProgress;
    }

    public Float getDownloadProgress() {
        return downloadProgress;
    }

    public void setDownloadProgress(Float downloadProgress) {
        this.downloadProgress = downloadProgress;
    }

    public Float getUploadProgress() {
        return uploadProgress;
    }

    public void setUploadProgress(Float uploadProgress) {
        this.uploadProgress = uploadProgress;
    }

    public BigDecimal getDownloadSpeed() {
        return downloadSpeed;
    }

    public void setDownloadSpeed(BigDecimal downloadSpeed) {
        this.downloadSpeed = downloadSpeed;
    }

    public BigDecimal getUploadSpeed() {
        return uploadSpeed;
    }

    public void setUploadSpeed(BigDecimal uploadSpeed) {
        this.uploadSpeed = uploadSpeed;
    }

    @Override
    public String toString() {
        return StringFog.decrypt("")+downloadProgress + StringFog.decrypt("") +uploadProgress +
                StringFog.decrypt("")+downloadSpeed + StringFog.decrypt("")+uploadSpeed +
                '}';
    }
}
