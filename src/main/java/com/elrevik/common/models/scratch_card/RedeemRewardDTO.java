/*
 * Holds a pair of boxed Long ids as a Serializable object with public fields and plain accessors.
 */
package com.elrevik.common.models.scratch_card;

import java.io.Serializable;

public class RedeemRewardDTO implements Serializable {

    /**
     * Both ids are boxed, so either may be null; nothing sets a default.
     */
    public Long applicationId;
    public Long id;

    public Long getApplicationId() {
        return applicationId;
    }

    public Long getId() {
        return id;
    }

    public void setApplicationId(Long applicationId) {
        this.applicationId = applicationId;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
