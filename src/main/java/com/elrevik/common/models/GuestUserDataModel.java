/*
 * Each field reads the JSON key of its own name and stays null when the key is absent; the
 * envelope fields come from BaseModel, which Gson also fills.
 */
package com.elrevik.common.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/** The guest profile that user/fetchGuestUser hands out; its fields sit at the top level of the reply. */
public class GuestUserDataModel extends BaseModel implements Serializable {
    @SerializedName(value = "firstName")
    public String firstName;
    @SerializedName(value = "lastName")
    public String lastName;
    @SerializedName(value = "nickName")
    public String nickName;
    @SerializedName(value = "profileImageUrl")
    public String profileImageUrl;
    @SerializedName(value = "referralCode")
    public String referralCode;
}
