/*
 * Serializable request holding a phone number, a DefaultWithdrwalOption and a nullable default
 * flag.
 */
package com.elrevik.common.models.withdraw_models;

import java.io.Serializable;

import lombok.AccessLevel;
import lombok.Getter;
import lombok.Setter;

@Setter
@Getter
public class DefaultAccountRequest implements Serializable{

    // Accessed through getDefault/setDefault instead of Lombok's getIsDefault/setIsDefault
    @Getter(AccessLevel.NONE)
    @Setter(AccessLevel.NONE)
    public Boolean isDefault;
    
    public String phone;
    
    public DefaultWithdrwalOption defaultWithdrwalOption;

    /**
     * Returns the boxed flag as it is, so the result is null when the flag was never set, and
     * unboxing it to boolean would then throw.
     */
    public Boolean getDefault() {
        return isDefault;
    }

    public void setDefault(Boolean isDefault) {
        this.isDefault = isDefault;
    }
    
}
