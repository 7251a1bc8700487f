/*
 * Gson fills success and message from one page's JSON. message is null when the key is absent, so
 * callers check for null as well as emptiness.
 */
package com.elrevik.common.models.chat.model.channel_model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/** One page of the user's shops; an empty message list ends paging. */
public class ChannelListWraprer {

    @SerializedName("success")
    public boolean success;

    @SerializedName("message")
    public List<ChannelData> message;
}
