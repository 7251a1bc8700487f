/*
 * Holds one rule-count entry per user rank under data. LinkedHashMap keeps entries in the order
 * they were inserted.
 */
package com.elrevik.common.models;

import java.util.LinkedHashMap;

public class WalletTypeRulesResponse extends BaseModel{

  public LinkedHashMap<UserRank, UserRankRuleCount> data;

  public LinkedHashMap<UserRank, UserRankRuleCount> getData() {
    return data;
  }

  public void setData(LinkedHashMap<UserRank, UserRankRuleCount> data) {
    this.data = data;
  }
}
