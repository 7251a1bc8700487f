/*
 * Gives each transaction kind a number from 1 to 15 and lets callers check or look up a kind by
 * its number.
 */
package com.elrevik.common.models;

public enum TransactionAction {


    CAMPAIGN_CLICK(1),
    WITHDRAWN(2),
    DEBIT_MONEY_REQUEST(3),
    NON_ACTIVITY(4),

    BOARD_COIN_FOR_INTRODUCER(5),
    MOBILE_RECHARGE(6), DTH_BILL_PAYMENT(7), DATA_CARD(8),
    POSTPAID_BILL_PAYMENT(9), LANDLINE_BILL_PAYMENT(10), ELECTRICITY_BILL_PAYMENT(11),
    GAS_BILL_PAYMENT(12), INSURANACE_BILL_PAYMENT(13),
    BCOIN_PURCHASED(14),
    WITHDRAW_FOR_BCOIN_PURCHASED(15);

    TransactionAction(int value) {
        intValue = value;
    }

    public int intValue;

    /**
     * Scans every constant: contains(6) is true, while contains(0) and contains(16) are false.
     */
    public static boolean contains(int num) {
        for (TransactionAction ph : TransactionAction.values()) {
            if (ph.intValue() == num) {
                return true;
            }
        }
        return false;
    }

    /**
     * Each number is used only once, so the first match is the only match. The method returns that
     * constant's name; for example, 9 gives "POSTPAID_BILL_PAYMENT". A number with no constant
     * gives "".
     */
    static public String getTrasactionAction(int num) {
        for (TransactionAction ph : TransactionAction.values()) {
            if (ph.intValue() == num) {
               return ph.toString();
            }
        }

        return "";
    }

    public int intValue() {
        return intValue;
    }

}
