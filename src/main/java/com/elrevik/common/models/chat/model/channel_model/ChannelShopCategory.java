/*
 * An id and name pair parsed by Gson; the same type is nested as ChannelShop.category.
 */
package com.elrevik.common.models.chat.model.channel_model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/** A shop category offered by shops/get_category_data. */
public class ChannelShopCategory implements Serializable {

    @SerializedName("id")
    public Long id;

    @SerializedName("name")
    public String name;
}
