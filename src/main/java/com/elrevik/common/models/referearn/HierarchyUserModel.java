/*
 * Holds one member of a referral hierarchy as read from JSON: name and id, counts, earnings and a
 * tree path string, each with a getter and setter over the public field. Unlike the response
 * wrappers, it does not extend BaseModel.
 */
package com.elrevik.common.models.referearn;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class HierarchyUserModel implements Serializable {
    @SerializedName("activeCount")
    public long activeCount;
    @SerializedName("amountEarned")
    public double amountEarned;
    @SerializedName("bcoinEarned")
    public double bcoinEarned;
    @SerializedName("firstName")
    public String firstName;
    @SerializedName("id")
    public long id;
    @SerializedName("introducerTreePath")
    public String introducerTreePath;
    @SerializedName("totalCount")
    public long totalCount;

    public HierarchyUserModel() {
    }

    public long getActiveCount() {
        return activeCount;
    }

    public double getAmountEarned() {
        return amountEarned;
    }

    public double getBcoinEarned() {
        return bcoinEarned;
    }

    public String getFirstName() {
        return firstName;
    }

    public long getId() {
        return id;
    }

    public String getIntroducerTreePath() {
        return introducerTreePath;
    }

    public long getTotalCount() {
        return totalCount;
    }

    public void setActiveCount(long activeCount) {
        this.activeCount = activeCount;
    }

    public void setAmountEarned(double amountEarned) {
        this.amountEarned = amountEarned;
    }

    public void setBcoinEarned(double bcoinEarned) {
        this.bcoinEarned = bcoinEarned;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setIntroducerTreePath(String introducerTreePath) {
        this.introducerTreePath = introducerTreePath;
    }

    public void setTotalCount(long totalCount) {
        this.totalCount = totalCount;
    }
}
