package com.elrevik.common.models.withdraw_models;

import java.io.Serializable;

/** The data of an update-password reply; no field is read by the app. */
public class Data implements Serializable {
}
