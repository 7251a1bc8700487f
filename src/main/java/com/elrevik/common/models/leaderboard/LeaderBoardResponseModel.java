/*
 * Holds a leaderboard response: a list of user and amount entries that Gson reads from the JSON
 * key "data", alongside whatever BaseModel adds.
 */
package com.elrevik.common.models.leaderboard;

import com.google.gson.annotations.SerializedName;

import com.elrevik.common.models.BaseModel;

import java.io.Serializable;
import java.util.ArrayList;

public class LeaderBoardResponseModel extends BaseModel implements Serializable {
    @SerializedName("data")
    public ArrayList<UserRankAmountModel> data;

    public ArrayList<UserRankAmountModel> getData() {
        return data;
    }

    public void setData(ArrayList<UserRankAmountModel> data) {
        this.data = data;
    }
}
