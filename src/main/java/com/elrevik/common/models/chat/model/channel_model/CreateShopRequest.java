/*
 * Built once through its constructor with every field, then serialized by Gson under snake_case
 * keys. One body serves both creating and editing a shop, and shopId tells the two apart.
 */
package com.elrevik.common.models.chat.model.channel_model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/** Request body of ApiService.createShop / editShopDetails; shop_id is null for a new shop. */
public class CreateShopRequest implements Serializable {

    @SerializedName("image_url")
    public String imageUrl;

    @SerializedName("shop_name")
    public String shopName;

    /**
     * Boxed, so no category stays null rather than being sent as 0; the value is a
     * ChannelShopCategory id.
     */
    @SerializedName("category_id")
    public Long categoryId;

    @SerializedName("address")
    public String address;

    @SerializedName("city")
    public String city;

    @SerializedName("pincode")
    public String pincode;

    /**
     * Primitive, so an unknown position goes out as 0.0 rather than null.
     */
    @SerializedName("lat")
    public double lat;

    /**
     * Sent under the key "long", the same key ChannelShop reads back into its _long.
     */
    @SerializedName("long")
    public double _long;

    @SerializedName("shop_id")
    public Long shopId;

    @SerializedName("referral_code")
    public String referralCode;

    /**
     * The arguments follow key order. lat and _long are adjacent doubles, so swapping them still
     * compiles and sends the point with its coordinates exchanged.
     */
    public CreateShopRequest(String imageUrl, String shopName, Long categoryId, String address, String city,
                             String pincode, double lat, double _long, Long shopId, String referralCode) {
        this.imageUrl = imageUrl;
        this.shopName = shopName;
        this.categoryId = categoryId;
        this.address = address;
        this.city = city;
        this.pincode = pincode;
        this.lat = lat;
        this._long = _long;
        this.shopId = shopId;
        this.referralCode = referralCode;
    }
}
