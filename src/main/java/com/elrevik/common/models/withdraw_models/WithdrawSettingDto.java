/*
 * Response holder wrapping a WithdrawOptionsDto with an HTTP status and a message.
 */
package com.elrevik.common.models.withdraw_models;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class WithdrawSettingDto {
    public Integer httpStatus;
    public String message;
    public WithdrawOptionsDto data =null;
}
