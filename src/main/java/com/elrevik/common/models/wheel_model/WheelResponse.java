/*
 * Serializable wheel payload combining URLs, display flags, a start time, the wheel entries, a
 * stop angle and a RewardDTO, with Lombok accessors.
 */
package com.elrevik.common.models.wheel_model;

import com.elrevik.common.models.scratch_card.RewardDTO;

import java.io.Serializable;
import java.util.List;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class WheelResponse implements Serializable {
    public String actionUrl;
    public String offerListingUrl;
    public String spinImageUrl;
    public String errorMessage;
    public Boolean showShareOption;
    public Boolean showWheel;
    public String startTimeMilis;
    /**
     * Starts as null, not an empty list, until one is set.
     */
    public List<WheelDataDTO> wheelDataDTOs = null;
    public String stopAngle;
    public RewardDTO rewardDTO;
}
