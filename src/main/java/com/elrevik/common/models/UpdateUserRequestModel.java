package com.elrevik.common.models;

import java.io.Serializable;

/** Request body of ApiService.updateUser; no field is set by the code built so far. */
public class UpdateUserRequestModel implements Serializable {
}
