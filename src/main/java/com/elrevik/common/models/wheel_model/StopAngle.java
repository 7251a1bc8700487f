/*
 * Wraps a single stop angle string with a Lombok getter and setter.
 */
package com.elrevik.common.models.wheel_model;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class StopAngle {
    public String stopAngle;
}
