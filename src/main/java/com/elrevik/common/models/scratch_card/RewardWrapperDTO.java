/*
 * Wraps a list of RewardDTO entries with an int activeIndex and strings for a background image,
 * help text and help link, as a Serializable object.
 */
package com.elrevik.common.models.scratch_card;

import java.io.Serializable;
import java.util.List;

public class RewardWrapperDTO implements Serializable {

  /**
   * Stored and returned by reference, so a caller that edits the list changes what the wrapper
   * holds.
   */
  public List<RewardDTO> rewardDTOs;
  /**
   * Primitive int, so it reads 0 when never set; nothing here checks it against the size of
   * rewardDTOs.
   */
  public int activeIndex;
  public String backgroundImage;
  public String helpText;
  public String helpLink;

  public int getActiveIndex() {
    return activeIndex;
  }

  public String getBackgroundImage() {
    return backgroundImage;
  }

  public String getHelpLink() {
    return helpLink;
  }

  public String getHelpText() {
    return helpText;
  }

  public List<RewardDTO> getRewardDTOs() {
    return rewardDTOs;
  }

  public void setActiveIndex(int activeIndex) {
    this.activeIndex = activeIndex;
  }

  public void setBackgroundImage(String backgroundImage) {
    this.backgroundImage = backgroundImage;
  }

  public void setHelpLink(String helpLink) {
    this.helpLink = helpLink;
  }

  public void setHelpText(String helpText) {
    this.helpText = helpText;
  }

  public void setRewardDTOs(List<RewardDTO> rewardDTOs) {
    this.rewardDTOs = rewardDTOs;
  }
}
