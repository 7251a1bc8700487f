/*
 * The withdrawal-state reply: an ETA text plus a list of payment steps, each with a status, a
 * message and a time.
 */
package com.elrevik.common.models.wallet;

import java.io.Serializable;
import java.util.List;

/** Reply of ApiService.fetchWithdrawalState: the ETA message and the payment logs of a withdrawal. */
public class WithdrawLogsResponse implements Serializable {

    public String etaMessage;

    /**
     * Null when the reply has no logs key; each entry's date can go straight into new Date(date).
     */
    public List<UserPaymentLog> userPaymentLogs;

    /** One step of the withdrawal's payment; date is epoch milliseconds. */
    public static class UserPaymentLog implements Serializable {
        public String status;
        public String message;
        public long date;
    }
}
