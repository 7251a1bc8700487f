package com.elrevik.common.models;

import c.g.c.p.a_2;
import c.g.c.p.c_2;

/**
 * Settings for the group tab: whether to show it, plus the mini app, url and title to use.
 */
public class GroupTabInfo {
    @a_2
    @c_2("isShowTab")
    public boolean isShowTab;
    @a_2
    @c_2("miniAppModel")
    public MiniAppModel miniAppModel;
    @a_2
    @c_2("url")
    public String url;
    @a_2
    @c_2("title")
    public String title;

    public MiniAppModel getMiniAppModel() {
        return miniAppModel;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    /**
     * The accessor drops the "is" prefix of the field.
     */
    public boolean isShowTab() {
        return isShowTab;
    }

    public void setMiniAppModel(MiniAppModel miniAppModel) {
        this.miniAppModel = miniAppModel;
    }

    public void setShowTab(boolean showTab) {
        isShowTab = showTab;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
