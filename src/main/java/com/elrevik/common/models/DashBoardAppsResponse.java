/*
 * Holds a dashboard apps reply on top of BaseModel: one data object with three OneAppModel lists
 * for favourite, recently used and suggested applications. The @SerializedName keys fix the JSON
 * names Gson reads and writes for each field, so fields can be renamed without changing the wire
 * format.
 */
package com.elrevik.common.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class DashBoardAppsResponse extends BaseModel implements Serializable {
    @SerializedName("data")
    public Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    /**
     * Inside this class the name Data means this nested type, which shadows the package-level Data
     * class. It and its lists must stay Serializable for a response with non-null data to go
     * through Java serialization.
     */
    public static class Data implements Serializable {
        @SerializedName("favouriteApplications")
        public ArrayList<OneAppModel> favouriteApplications;
        @SerializedName("recentUsedApplications")
        public ArrayList<OneAppModel> recentUsedApplications;
        @SerializedName("suggestedApplications")
        public ArrayList<OneAppModel> suggestedApplications;

        public ArrayList<OneAppModel> getFavouriteApplications() {
            return favouriteApplications;
        }

        public ArrayList<OneAppModel> getRecentUsedApplications() {
            return recentUsedApplications;
        }

        public ArrayList<OneAppModel> getSuggestedApplications() {
            return suggestedApplications;
        }

        public void setFavouriteApplications(ArrayList<OneAppModel> favouriteApplications) {
            this.favouriteApplications = favouriteApplications;
        }

        public void setRecentUsedApplications(ArrayList<OneAppModel> recentUsedApplications) {
            this.recentUsedApplications = recentUsedApplications;
        }

        public void setSuggestedApplications(ArrayList<OneAppModel> suggestedApplications) {
            this.suggestedApplications = suggestedApplications;
        }
    }
}
