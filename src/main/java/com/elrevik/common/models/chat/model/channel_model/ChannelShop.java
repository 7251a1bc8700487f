/*
 * Gson fills it from the shop object nested in a channel, each field under its SerializedName key.
 * shop_id is a boxed Long and stays null when absent, while lat, _long and is_referral_code_used
 * are primitives that default to 0.0 or false.
 */
package com.elrevik.common.models.chat.model.channel_model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/** The shop behind a {@link ChannelData}. */
public class ChannelShop implements Serializable {

    @SerializedName("shop_id")
    public Long shop_id;

    @SerializedName("shop_name")
    public String shop_name;

    @SerializedName("address")
    public String address;

    @SerializedName("zip_code")
    public String zip_code;

    @SerializedName("city")
    public String city;

    @SerializedName("lat")
    public double lat;

    /**
     * Reads either "long" or "_long" from the JSON and writes "long", the key CreateShopRequest
     * also sends.
     */
    @SerializedName(value = "long", alternate = {"_long"})
    public double _long;

    /**
     * Starts empty, so an absent key still leaves a non-null image URL.
     */
    @SerializedName("imageUrl")
    public String imageUrl = "";

    @SerializedName("catalog_url")
    public String catalog_url;

    @SerializedName("is_referral_code_used")
    public boolean is_referral_code_used;

    @SerializedName("category")
    public ChannelShopCategory category;
}
