/*
 * Wraps a single nullable Long application id with Lombok accessors.
 */
package com.elrevik.common.models.wheel_model;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class WheelApplicationIdDto {
    public Long applicationId;
}
