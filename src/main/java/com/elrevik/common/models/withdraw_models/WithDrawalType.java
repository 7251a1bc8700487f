/*
 * Enum of withdrawal methods with integer codes 1 to 5, and three lookups by code that differ only
 * in what they return.
 */
package com.elrevik.common.models.withdraw_models;

public enum WithDrawalType {
    PAYTM(1),
    TEZ(2),
    UPI(3),
    BANK_ACCOUNT(4),
    REDEEM(5);

    public int intValue;

    WithDrawalType(int withDrawalTypeEnum) {
        this.intValue = withDrawalTypeEnum;
    }

    /**
     * True when any constant has this code; for example 4 matches BANK_ACCOUNT, while 9 matches
     * none and gives false.
     */
    public static boolean contains(int withdrawalType) {

        for (WithDrawalType e : WithDrawalType.values()) {
            if (e.intValue()==withdrawalType) {
                return true;
            }
        }

        return false;
    }

    /**
     * Returns the constant name, since toString is not overridden; an unknown code gives an empty
     * string.
     */
    public static String getWithDrawalType(int withDrawalTypeCode) {
        for (WithDrawalType e : WithDrawalType.values()) {
            if (e.intValue()==withDrawalTypeCode) {
                return e.toString();
            }
        }
        return "";
    }

    /**
     * Returns null for an unknown code, so callers must check the result before use.
     */
    public static WithDrawalType getWithDrawalTypeEnum(int withDrawalTypeCode) {
        for (WithDrawalType e : WithDrawalType.values()) {
            if (e.intValue()==withDrawalTypeCode) {
                return e;
            }
        }
        return null;
    }

    public int intValue() {
        return intValue;
    }

}
