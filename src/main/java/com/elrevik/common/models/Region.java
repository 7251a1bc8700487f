/*
 * Maps a region's id, country name, country code and phone code from JSON keys with the same
 * names.
 */
package com.elrevik.common.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Region implements Serializable {

    /**
     * A primitive long, so a missing "id" becomes 0 rather than null.
     */
    @SerializedName("id")
    public long id;
    @SerializedName("country")
    public String country;
    @SerializedName("countryCode")
    public String countryCode;
    /**
     * Kept as a string, so a leading plus sign or leading zeros survive unchanged.
     */
    @SerializedName("phoneCode")
    public String phoneCode;

    public String getCountry() {
        return country;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public long getId() {
        return id;
    }

    public String getPhoneCode() {
        return phoneCode;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setPhoneCode(String phoneCode) {
        this.phoneCode = phoneCode;
    }
}
