package com.elrevik.common.models.quiztimings;

import java.io.Serializable;

/** One quiz level; no field is read by the app. */
public class GameLevelData implements Serializable {
}
