package com.elrevik.common.models.wallet;

import java.io.Serializable;

/** Reply of ApiService.fetchWithdrawalState; no field is read by the code built so far. */
public class WithdrawLogsResponse implements Serializable {
}
