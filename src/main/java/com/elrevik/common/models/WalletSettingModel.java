package com.elrevik.common.models;

import java.io.Serializable;

/** One wallet setting; no field is read by the app. */
public class WalletSettingModel implements Serializable {
}
