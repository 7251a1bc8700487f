/*
 * Gson fills each field from the JSON key in its SerializedName. name and imageUrl start as empty
 * strings and stay so when the key is absent.
 */
package com.elrevik.common.models.chat.model.channel_model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A channel of the user as the shop list returns it; a channel backed by a shop carries it in
 * {@link #shop}.
 */
public class ChannelData implements Serializable {

    /**
     * Boxed, so a missing id stays null rather than reading as 0.
     */
    @SerializedName("id")
    public Long id;

    @SerializedName("name")
    public String name = "";

    @SerializedName("description")
    public String description;

    @SerializedName("imageUrl")
    public String imageUrl = "";

    /**
     * Primitive, so an absent count reads as 0.
     */
    @SerializedName("subscriber_count")
    public long subscriber_count;

    @SerializedName("shop")
    public ChannelShop shop;

    public ChannelShop getShop() {
        return shop;
    }

    /**
     * The only setter; it lets a caller replace the image URL after parsing.
     */
    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
