/*
 * Withdrawal screen data: a withdrawal percentage, wallet and C91 wallet balances, a video id, the
 * user's withdrawal options and a monthly income map.
 */
package com.elrevik.common.models.withdraw_models;

import java.util.LinkedHashMap;
import java.util.List;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class WithdrawOptionsDto {
    public double withDrawalPercent;
    public double walletBalance;
    public double c91WalletBalance;
    public String videoId;
    public List<UserWithDrawalOptionsDTO> userWithDrawalOptions = null;
    /**
     * A LinkedHashMap keeps entries in insertion order.
     */
    public LinkedHashMap<String,String> monthlyIncomeMap;

}
