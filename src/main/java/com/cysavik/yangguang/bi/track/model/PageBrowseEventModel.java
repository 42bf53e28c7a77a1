package com.cysavik.yangguang.bi.track.model;

import com.google.gson.annotations.SerializedName;
import com.cysavik.yangguang.StringFog;

/**
 * 页面浏览事件
 */
public class PageBrowseEventModel {

    /**
     * 页面名字 ex:HomeActivity
     */
    @SerializedName("page_browse_name")
    private String pageBrowseName;

    public String getPageBrowseName() {
        return pageBrowseName;
    }

    public void setPageBrowseName(String pageBrowseName) {
        this.pageBrowseName = pageBrowseName;
    }

    @Override
    public String toString() {
        return StringFog.decrypt("") + pageBrowseName + '\'' +
                '}';
    }
}
