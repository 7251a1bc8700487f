/*
 * Carries a serializable request naming one status by id and the kind of activity to record
 * against it.
 */
package com.elrevik.common.models.status;

import java.io.Serializable;

public class UserStatusActivityRequestBody implements Serializable {
    public Long statusId;
    /**
     * Held as a free-form String and not checked against any set of values in this class.
     */
    public String statusActivityType;

    public String getStatusActivityType() {
        return statusActivityType;
    }

    public Long getStatusId() {
        return statusId;
    }

    public void setStatusActivityType(String statusActivityType) {
        this.statusActivityType = statusActivityType;
    }

    public void setStatusId(Long statusId) {
        this.statusId = statusId;
    }
}
