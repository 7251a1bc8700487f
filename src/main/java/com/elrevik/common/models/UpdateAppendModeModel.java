/*
 * Holds a single int under the JSON key "adsMode"; nothing here limits its range.
 */
package com.elrevik.common.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UpdateAppendModeModel implements Serializable {

    @SerializedName("adsMode")
    public int adsMode;

    public int getAdsMode() {
        return adsMode;
    }

    public void setAdsMode(int adsMode) {
        this.adsMode = adsMode;
    }
}
