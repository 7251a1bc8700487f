/*
 * Serializable pair of connectionXAuthId and source, each mapped by Gson under its own field name,
 * with plain getters and setters.
 */
package com.elrevik.common.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AuthTokenModel implements Serializable {
    @SerializedName(value = "connectionXAuthId")
    public String connectionXAuthId;
    @SerializedName(value = "source")
    public String source;

    public String getConnectionXAuthId() {
        return connectionXAuthId;
    }

    public String getSource() {
        return source;
    }

    public void setConnectionXAuthId(String connectionXAuthId) {
        this.connectionXAuthId = connectionXAuthId;
    }

    public void setSource(String source) {
        this.source = source;
    }
}
