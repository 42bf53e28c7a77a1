package com.cysavik.yangguang.bi.track.function;

import android.app.Activity;

import com.track.bi.Bi;
import com.track.bi.BiEventModel;
import com.cysavik.yangguang.bi.track.EventType;

public class FunctionEventModel {

    private String function_source;
    private int function_value;

    private String function_step;

    public String getFunction_source() {
        return function_source;
    }

    public void setFunction_source(String function_source) {
        this.function_source = function_source;
    }

    public int getFunction_value() {
        return function_value;
    }

    public void setFunction_value(int function_value) {
        this.function_value = function_value;
    }

    public String getFunction_step() {
        return function_step;
    }

    public void setFunction_step(String function_step) {
        this.function_step = function_step;
    }

    public static void track(Activity activity, int functionValue) {

        try {
            BiEventModel<FunctionEventModel> biEventModel = new BiEventModel<>();
            FunctionEventModel functionEventModel = new FunctionEventModel();
            functionEventModel.setFunction_source(activity.getClass().getName());
            functionEventModel.setFunction_value(functionValue);
            biEventModel.setEventName(EventType.FUNCTION.getEventName());
            biEventModel.setPropertiesObject(functionEventModel);
            Bi.track(biEventModel);

        } catch (Exception e) {
            //到后台统计不影响正常流程
        }

    }

    public static void track(Activity activity, String functionSetp) {

        try {
            BiEventModel<FunctionEventModel> biEventModel = new BiEventModel<>();
            FunctionEventModel functionEventModel = new FunctionEventModel();
            functionEventModel.setFunction_source(activity.getClass().getName());
            functionEventModel.setFunction_step(functionSetp);
            biEventModel.setEventName(EventType.FUNCTION.getEventName());
            biEventModel.setPropertiesObject(functionEventModel);
            Bi.track(biEventModel);
        } catch (Exception e) {

        }
    }

    public static void track(String activityName, String functionSetp) {

        try {

            BiEventModel<FunctionEventModel> biEventModel = new BiEventModel<>();
            FunctionEventModel functionEventModel = new FunctionEventModel();
            functionEventModel.setFunction_source(activityName);
            functionEventModel.setFunction_step(functionSetp);
            biEventModel.setEventName(EventType.FUNCTION.getEventName());
            biEventModel.setPropertiesObject(functionEventModel);
            Bi.track(biEventModel);
        } catch (Exception e) {

        }
    }
}
