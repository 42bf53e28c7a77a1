package com.cysavik.yangguang.bi.track.page;

import com.google.gson.annotations.SerializedName;

public class PageBrowseEventModel {

    //埋点位置
    @SerializedName("elementSource")
    private String mElementSource;

    //埋点第二坐标
    @SerializedName("elementName")
    private String mElementName;

    @SerializedName("elementDetail")
    private String mElementDetail;

    /**
     * 页面名字 ex:HomeActivity
     */
    @SerializedName("pagename")
    private String pageName;

    public String getElementSource() {
        return mElementSource;
    }

    public void setElementSource(String elementSource) {
        this.mElementSource = elementSource;
    }

    public String getElementName() {
        return mElementName;
    }

    public void setElementName(String elementName) {
        this.mElementName = elementName;
    }

    public String getElementDetail() {
        return mElementDetail;
    }

    public void setElementDetail(String elementDetail) {
        this.mElementDetail = elementDetail;
    }

    public String getPageName() {
        return pageName;
    }

    public void setPageName(String pageName) {
        this.pageName = pageName;
    }
}
