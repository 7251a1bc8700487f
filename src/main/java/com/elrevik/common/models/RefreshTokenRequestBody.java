package com.elrevik.common.models;

import java.io.Serializable;

/** Request body of ApiService.refreshToken; no field is set by the code built so far. */
public class RefreshTokenRequestBody implements Serializable {
}
