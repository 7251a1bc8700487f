/*
 * Wraps a list of wallet setting entries read from the "data" key. The list is null when that key
 * is missing and empty when the array is empty.
 */
package com.elrevik.common.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class WithdrawSettingsResponseModel extends BaseModel implements Serializable {

    @SerializedName("data")
    public ArrayList<WalletSettingModel> data;

    public ArrayList<WalletSettingModel> getData() {
        return data;
    }

    public void setData(ArrayList<WalletSettingModel> data) {
        this.data = data;
    }
}
