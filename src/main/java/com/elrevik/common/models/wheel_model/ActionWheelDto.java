/*
 * String holder for a wheel action's card and border colours, message, icon, type, request status
 * and stop angle.
 */
package com.elrevik.common.models.wheel_model;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class ActionWheelDto {
    public String cardColorCode;
    public String borderColorCode;
    public String displayMessage;
    public String iconUrl;
    public String type;
    public String requestStatus;
    public String stopAngle;
}
