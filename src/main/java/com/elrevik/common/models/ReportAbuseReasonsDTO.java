/*
 * Holds one report reason: a display label, a second label in displayNameHi, and enumName. These
 * are plain fields with no @SerializedName, and the accessors do no checking.
 */
package com.elrevik.common.models;

import java.io.Serializable;

public class ReportAbuseReasonsDTO implements Serializable {

    public String displayName;

    public String displayNameHi;

    public String enumName;

    public String getDisplayName() {
        return displayName;
    }

    public String getDisplayNameHi() {
        return displayNameHi;
    }

    public String getEnumName() {
        return enumName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void setDisplayNameHi(String displayNameHi) {
        this.displayNameHi = displayNameHi;
    }

    public void setEnumName(String enumName) {
        this.enumName = enumName;
    }
}
