package com.elrevik.common.models;

import c.g.c.p.c_2;

import java.io.Serializable;

/**
 * Pairs a connection auth id with a source label under the keys shown.
 */
public class AuthTokenModel implements Serializable {
    @c_2(value = "connectionXAuthId")
    public String connectionXAuthId;
    @c_2(value = "source")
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
