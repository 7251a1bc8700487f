/*
 * Gson reads the category list under the key data; it is null when the reply lacks that key.
 */
package com.elrevik.common.models.chat.model.channel_model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/** Reply of shops/get_category_data. */
public class ChannelShopCategoryResponse {

    @SerializedName("data")
    public List<ChannelShopCategory> data;
}
