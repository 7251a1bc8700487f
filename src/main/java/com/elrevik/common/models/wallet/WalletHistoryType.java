/*
 * Enum of wallet history categories, each paired with a fixed integer code from 1 to 6.
 */
package com.elrevik.common.models.wallet;

public enum WalletHistoryType {
    PAYBOARD(1),
    BOARD_COIN(2),
    GEMS(3),
    SHOPPING(4),
    C91_WALLET(5),
    SHOP_WALLET(6);


    public int intValue;

    WalletHistoryType(int intValue) {
        this.intValue = intValue;
    }

    /**
     * Scans values() in order and returns the first constant name whose code matches; an unknown
     * code gives "-" instead of null.
     */
    public static String findName(int intValue){
        for (WalletHistoryType walletHistoryType: WalletHistoryType.values()){
            if(walletHistoryType.intValue == intValue) return walletHistoryType.name();
        }
        return "-";
    }

    public int intValue() {
        return intValue;
    }

}
