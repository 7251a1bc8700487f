/*
 * Describes one reward entry: an id, a Status, display date text, icon and value strings, and the
 * ScratchcardDTO behind it. RewardWrapperDTO carries a list of these.
 */
package com.elrevik.common.models.scratch_card;

import java.io.Serializable;

public class RewardDTO implements Serializable {

  /**
   * Kept as a String, so no date parsing or format check happens here.
   */
  public String displayDate;
  public String rewardIcon;
  public String cardIcon;
  public String rewardValue;
  public Long id;
  /**
   * Null until set, because no default is given.
   */
  public Status status;
  /**
   * Nested card; serializing a RewardDTO also walks into this object and its fields.
   */
  public ScratchcardDTO scratchcardDTO;

  public String getCardIcon() {
    return cardIcon;
  }

  public String getDisplayDate() {
    return displayDate;
  }


  public Long getId() {
    return id;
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


  public Status getStatus() {
    return status;
  }


  public void setCardIcon(String cardIcon) {
    this.cardIcon = cardIcon;
  }

  public void setDisplayDate(String displayDate) {
    this.displayDate = displayDate;
  }

  public void setId(Long id) {
    this.id = id;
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

  public void setStatus(Status status) {
    this.status = status;
  }


}
