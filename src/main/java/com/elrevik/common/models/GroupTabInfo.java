/*
 * Describes a group tab: whether to show it, a MiniAppModel, a URL and a title, each bound to a
 * Gson key by @SerializedName. Unlike most models here it does not implement Serializable. @Expose
 * matters only when Gson is built to exclude fields that lack it.
 */
package com.elrevik.common.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GroupTabInfo {
    @Expose
    @SerializedName("isShowTab")
    public boolean isShowTab;
    @Expose
    @SerializedName("miniAppModel")
    public MiniAppModel miniAppModel;
    @Expose
    @SerializedName("url")
    public String url;
    @Expose
    @SerializedName("title")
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
