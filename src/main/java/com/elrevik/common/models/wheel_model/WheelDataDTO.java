/*
 * Serializable set of display strings for one wheel entry; WheelResponse carries a list of these.
 */
package com.elrevik.common.models.wheel_model;

import java.io.Serializable;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class WheelDataDTO implements Serializable {
    public String cardColorCode;
    public String borderColorCode;
    public String displayMessage;
    public String iconUrl;
    public String type;

}
