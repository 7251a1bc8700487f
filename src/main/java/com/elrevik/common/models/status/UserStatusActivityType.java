/*
 * Lists seven activity kinds, a view plus six reactions, and gives each one a name string.
 */
package com.elrevik.common.models.status;

public enum UserStatusActivityType {
    LIKE("LIKE"),
    VIEW("VIEW"),
    LOVE("LOVE"),
    HAHA("HAHA"),
    WOW("WOW"),
    SORRY("SORRY"),
    ANGRY("ANGRY");

    public String activityTypeName;

    /**
     * Each constant passes a name identical to its own identifier, so activityTypeName matches
     * name() for every value.
     */
    UserStatusActivityType(String activityTypeName) {
        this.activityTypeName = activityTypeName;
    }
}
