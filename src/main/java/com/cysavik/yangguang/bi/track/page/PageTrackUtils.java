package com.cysavik.yangguang.bi.track.page;

import android.app.Activity;
import android.content.Context;

import com.track.bi.Bi;
import com.track.bi.BiEventModel;
import com.cysavik.yangguang.StringFog;
import com.cysavik.yangguang.bi.track.EventType;

public class PageTrackUtils {
    private PageTrackUtils() {
        throw new IllegalStateException(StringFog.decrypt(""));
    }

    /**
     * 页面元素点击事件上报
     */
    public static void trackElement(String element_source, String element_name, String element_detail) {
        BiEventModel<PageBrowseEventModel> model = new BiEventModel<>();
        model.setEventName(EventType.CLICK_ACTION.getEventName());

        PageBrowseEventModel pageBrowseEventModel = new PageBrowseEventModel();
        pageBrowseEventModel.setElementSource(element_source);
        pageBrowseEventModel.setElementName(element_name);
        pageBrowseEventModel.setElementDetail(element_detail);
        model.setPropertiesObject(pageBrowseEventModel);
        Bi.track(model);
    }

    /**
     * 页面元素点击事件上报，来源为当前 Activity 的类名
     */
    public static void trackElement(Activity activity, String element_name, String element_detail) {
        BiEventModel<PageBrowseEventModel> model = new BiEventModel<>();
        model.setEventName(EventType.CLICK_ACTION.getEventName());

        PageBrowseEventModel pageBrowseEventModel = new PageBrowseEventModel();
        pageBrowseEventModel.setElementSource(activity.getClass().getName());
        pageBrowseEventModel.setElementName(element_name);
        pageBrowseEventModel.setElementDetail(element_detail);
        model.setPropertiesObject(pageBrowseEventModel);
        Bi.track(model);
    }

    /**
     * 页面浏览事件上报
     */
    public static void trackPage(Context context, String page_name) {
        BiEventModel<PageBrowseEventModel> model = new BiEventModel<>();
        model.setEventName(EventType.PAGE_APP.getEventName());

        PageBrowseEventModel pageBrowseEventModel = new PageBrowseEventModel();
        pageBrowseEventModel.setElementSource(context.getClass().getName());
        pageBrowseEventModel.setPageName(page_name);
        model.setPropertiesObject(pageBrowseEventModel);
        Bi.track(model);
    }
}
