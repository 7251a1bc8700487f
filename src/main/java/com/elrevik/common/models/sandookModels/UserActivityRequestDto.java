/*
 * Holds an activity's source, type, flag and identifier in public fields with plain accessors. All
 * four are reference types, so each may be null, and Gson by default omits null fields when
 * writing JSON; without @SerializedName, the keys are the field names.
 */
package com.elrevik.common.models.sandookModels;

public class UserActivityRequestDto {
    public String activitySource;

    public String activityType;

    public Boolean activityTypeValue;
    public Long identifier;

    public String getActivitySource() {
        return activitySource;
    }

    public String getActivityType() {
        return activityType;
    }

    public Boolean getActivityTypeValue() {
        return activityTypeValue;
    }

    public Long getIdentifier() {
        return identifier;
    }

    public void setActivitySource(String activitySource) {
        this.activitySource = activitySource;
    }

    public void setActivityType(String activityType) {
        this.activityType = activityType;
    }

    public void setActivityTypeValue(Boolean activityTypeValue) {
        this.activityTypeValue = activityTypeValue;
    }

    public void setIdentifier(Long identifier) {
        this.identifier = identifier;
    }
}
