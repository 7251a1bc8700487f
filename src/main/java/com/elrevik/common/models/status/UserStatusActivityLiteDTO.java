/*
 * Holds a lightweight summary of one user's activity on a status: display name, profile image,
 * activity time, XMPP user id, city and a list of activity strings. The constructor fills every
 * field except the activity list, which is left for setUserActivities, so building a complete
 * object takes two steps.
 */
package com.elrevik.common.models.status;

import java.util.List;

public class UserStatusActivityLiteDTO {
    public String name;
    public String profileImage;
    public Long activityTime;
    public String xmppUserId;
    public String city;
    /**
     * Stays null after construction until setUserActivities is called, so readers must handle a
     * null list.
     */
    public List<String> userActivities;

    /**
     * Takes every field but userActivities, so an object made here returns null from
     * getUserActivities.
     */
    public UserStatusActivityLiteDTO(String name, String profileImage, Long activityTime, String xmppUserId, String city) {
        this.name = name;
        this.profileImage = profileImage;
        this.activityTime = activityTime;
        this.xmppUserId = xmppUserId;
        this.city = city;
    }

    public Long getActivityTime() {
        return activityTime;
    }

    public String getCity() {
        return city;
    }

    public String getName() {
        return name;
    }

    public String getProfileImage() {
        return profileImage;
    }

    public List<String> getUserActivities() {
        return userActivities;
    }

    public String getXmppUserId() {
        return xmppUserId;
    }

    public void setActivityTime(Long activityTime) {
        this.activityTime = activityTime;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setProfileImage(String profileImage) {
        this.profileImage = profileImage;
    }

    /**
     * Stores the caller's list reference directly, so later changes to that list show through this
     * object.
     */
    public void setUserActivities(List<String> userActivities) {
        this.userActivities = userActivities;
    }

    public void setXmppUserId(String xmppUserId) {
        this.xmppUserId = xmppUserId;
    }
}
