/*
 * Created empty and filled through setRefreshToken before it is serialized with refreshToken as
 * its only field; it stays null if the setter is never called.
 */
package com.elrevik.common.models;

import java.io.Serializable;

/** Request body of ApiService.refreshToken: the stored refresh token. */
public class RefreshTokenRequestBody implements Serializable {

    public String refreshToken;

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }
}
