/*
 * Request pairing an OTP, held as a string, with a password.
 */
package com.elrevik.common.models.withdraw_models;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class UserTransactionPasswordDTO {

    public String OTP;
    public String password;

}
