/*
 * Carries the body of one channel message as public String fields, with plain getters and setters
 * that read and write those same fields, so both routes see the same value. Each @SerializedName
 * repeats its field's own name, which pins the Gson JSON key so that renaming a field in Java does
 * not change the JSON key. Instances are Serializable and declare no serialVersionUID.
 */
package com.elrevik.common.models.chat.model.channel_model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ChannelContent implements Serializable {

    @SerializedName("obj")
    public String obj;
    @SerializedName("name")
    public String name;
    @SerializedName("youtube_id")
    public String youtube_id;
    @SerializedName("type")
    public String type;
    @SerializedName("image_url")
    public String image_url;
    @SerializedName("campaignIdentifier")
    public String campaignIdentifier;

    /**
     * Starts as an empty string on a new instance, while every other field here starts as null.
     */
    @SerializedName("text")
    public String text="";

    public String getCampaignIdentifier() {
        return campaignIdentifier;
    }

    public void setCampaignIdentifier(String campaignIdentifier) {
        this.campaignIdentifier = campaignIdentifier;
    }

    public String getObj() {
        return obj;
    }

    public void setObj(String obj) {
        this.obj = obj;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getYoutube_id() {
        return youtube_id;
    }

    public void setYoutube_id(String youtube_id) {
        this.youtube_id = youtube_id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getImage_url() {
        return image_url;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
