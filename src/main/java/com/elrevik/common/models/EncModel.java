/*
 * Serialises to one JSON property, "encData", holding the Base64 cipher text that
 * AesCrypto.encrypt returns.
 */
package com.elrevik.common.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/** Request body carrying AES-encrypted JSON (AesCrypto with the stored keys). */
public class EncModel implements Serializable {

    @SerializedName("encData")
    public String encData;

    public EncModel(String encData) {
        this.encData = encData;
    }
}
