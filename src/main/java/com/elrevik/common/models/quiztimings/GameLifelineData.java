package com.elrevik.common.models.quiztimings;

import java.io.Serializable;

/** One quiz lifeline; no field is read by the app. */
public class GameLifelineData implements Serializable {
}
