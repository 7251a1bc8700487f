/*
 * Bundles reward and card icon strings and a reward value with the ScratchcardDTO they go with, as
 * a Serializable object with public fields and accessors.
 */
package com.elrevik.common.models.scratch_card;

import java.io.Serializable;

public class RewardBroadCastDTO implements Serializable {

  public String rewardIcon;
  public String cardIcon;
  public String rewardValue;
  /**
   * Held by reference: the setter stores the given card and the getter returns that same object,
   * so later changes to it show here.
   */
  public ScratchcardDTO scratchcardDTO;

  public String getCardIcon() {
    return cardIcon;
  }

  public String getRewardIcon() {
    return rewardIcon;
  }

  public String getRewardValue() {
    return rewardValue;
  }

  public ScratchcardDTO getScratchcardDTO() {
    return scratchcardDTO;
  }

  public void setCardIcon(String cardIcon) {
    this.cardIcon = cardIcon;
  }

  public void setRewardIcon(String rewardIcon) {
    this.rewardIcon = rewardIcon;
  }

  public void setRewardValue(String rewardValue) {
    this.rewardValue = rewardValue;
  }

  public void setScratchcardDTO(ScratchcardDTO scratchcardDTO) {
    this.scratchcardDTO = scratchcardDTO;
  }
}
