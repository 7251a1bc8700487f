/*
 * Gson fills the public fields from a TypeToken list in DeepLinkParser.showHelp, and they are only
 * read afterwards. desciption must keep its spelling, because the field name is the JSON key.
 */
package com.elrevik.common.models;

import java.io.Serializable;

/**
 * One help video of GET application/getHelpVideosByApplicationId/{appId} (the "data" list):
 * a YouTube video id, its title, description (sent as "desciption") and thumbnail.
 */
public class IntroVideoDto implements Serializable {

    public String videoId;
    public String title;
    public String desciption;
    public String thumbUrl;

    public String getVideoId() {
        return videoId;
    }

    public String getTitle() {
        return title;
    }

    public String getDesciption() {
        return desciption;
    }

    public String getThumbUrl() {
        return thumbUrl;
    }
}
