/*
 * Enum of three ad kinds, each tied to a fixed integer code, with a static map filled once at
 * class load so a code can be turned back into its constant.
 */
package com.elrevik.common.models.ads;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

public enum AdsType {

    PRODUCT(1),
    LEAD(2),
    SURVEY(3);

    public static final Map<Integer, AdsType> lookup = new HashMap<Integer, AdsType>();

    static {
        for (AdsType s : EnumSet.allOf(AdsType.class))
            lookup.put(s.value(), s);
    }

    public int intValue;

    AdsType(int value) {
        this.intValue = value;
    }

    /**
     * Returns null for any code not in the map, e.g. get(4).
     */
    public static AdsType get(int code) {
        return lookup.get(code);
    }

    /**
     * A null argument returns false before the map is consulted.
     */
    public static boolean isValid(Integer temp) {
        return temp != null && lookup.get(temp) != null;
    }

    public int value() {
        return intValue;
    }
}
