/*
 * Plain model for a countdown item with an icon URL, a title, a description and a countdown
 * length. It is not Serializable and has no Gson annotations, so any JSON mapping goes by the
 * field names.
 */
package com.elrevik.common.models.app_home;

public class TimerAsyncResponseModel {

    public String appIconUrl;
    public String description;
    /**
     * Boxed Long, null until set; unboxing it while it is null, for example by assigning it to a
     * long, throws NullPointerException.
     */
    public Long millisToCountDown;
    public String title;

    public String getAppIconUrl() {
        return this.appIconUrl;
    }

    public String getDescription() {
        return this.description;
    }

    public Long getMillisToCountDown() {
        return this.millisToCountDown;
    }

    public String getTitle() {
        return this.title;
    }

    public void setAppIconUrl(String appIconUrl) {
        this.appIconUrl = appIconUrl;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setMillisToCountDown(Long millisToCountDown) {
        this.millisToCountDown = millisToCountDown;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
