/*
 * Enum of wallet kinds with integer codes 1 to 3; findName returns the matching constant's name,
 * or "-" when no code matches.
 */
package com.elrevik.common.models.wallet;

public enum WalletType {
    WALLET(1),
    C91Wallet(2),
    SHOPPING(3);

    public int intValue;

    WalletType(int intValue) {
        this.intValue = intValue;
    }

    public static String findName(int intValue){
        for (WalletType walletHistoryType: WalletType.values()){
            if(walletHistoryType.intValue == intValue) return walletHistoryType.name();
        }
        return "-";
    }

    public int intValue() {
        return intValue;
    }

}
