package com.cysavik.yangguang.model;

import java.util.List;

public class ToolChestUIModel {

    private final String title;
    private final List<ToolUIModel> tools;

    public ToolChestUIModel(String title, List<ToolUIModel> tools) {
        this.title = title;
        this.tools = tools;
    }

    public String getTitle() {
        return title;
    }

    public List<ToolUIModel> getTools() {
        return tools;
    }
}
