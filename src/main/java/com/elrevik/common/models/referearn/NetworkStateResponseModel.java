/*
 * Wraps a single Data object under the JSON key data, which groups level entries, a Parent, an
 * expected income figure, a click limit and an active user total. Data is a non-static inner
 * class, so code that creates one by hand needs an enclosing instance, as in outer.new Data().
 */
package com.elrevik.common.models.referearn;

import com.google.gson.annotations.SerializedName;

import com.elrevik.common.models.BaseModel;
import com.elrevik.common.models.app_home.LevelDTO;

import java.io.Serializable;
import java.util.List;

public class NetworkStateResponseModel extends BaseModel implements Serializable {
    @SerializedName("data")
    public Data data;

    public class Data implements Serializable {
        @SerializedName("expectedMonthlyIncome")
        public float expectedMonthlyIncome;
        @SerializedName("levelDTO")
        public List<LevelDTO> levelDTOS;
        @SerializedName("parent")
        public Parent parent;
        @SerializedName("maxClickableLevel")
        public long maxClickableLevel = 1;
        @SerializedName("totalActiveUsers")
        public long totalActiveUsers;

        public Data() {
        }

        public float getExpectedMonthlyIncome() {
            return expectedMonthlyIncome;
        }

        public List<LevelDTO> getLevelDTOS() {
            return levelDTOS;
        }

        public long getMaxClickableLevel() {
            return maxClickableLevel;
        }

        public Parent getParent() {
            return parent;
        }

        public long getTotalActiveUsers() {
            return totalActiveUsers;
        }

        public void setExpectedMonthlyIncome(float expectedMonthlyIncome) {
            this.expectedMonthlyIncome = expectedMonthlyIncome;
        }

        public void setLevelDTOS(List<LevelDTO> levelDTOS) {
            this.levelDTOS = levelDTOS;
        }

        public void setMaxClickableLevel(long maxClickableLevel) {
            this.maxClickableLevel = maxClickableLevel;
        }

        public void setParent(Parent parent) {
            this.parent = parent;
        }

        public void setTotalActiveUsers(long totalActiveUsers) {
            this.totalActiveUsers = totalActiveUsers;
        }
    }

    public NetworkStateResponseModel() {
    }

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }
}
