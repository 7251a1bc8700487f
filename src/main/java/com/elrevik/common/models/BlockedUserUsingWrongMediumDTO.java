/*
 * Serializable holder for a single appPrivateStoragePath string; it has no Gson annotation, so
 * JSON uses the field name as the key.
 */
package com.elrevik.common.models;

import java.io.Serializable;

public class BlockedUserUsingWrongMediumDTO implements Serializable {
    public String appPrivateStoragePath;

    public String getAppPrivateStoragePath() {
        return appPrivateStoragePath;
    }

    public void setAppPrivateStoragePath(String appPrivateStoragePath) {
        this.appPrivateStoragePath = appPrivateStoragePath;
    }
}
