/*
 * Serializable description of one withdrawal option for a user: its type, Paytm phone, account
 * details and default flag, plus display and action data such as a title, icon, click URL, event,
 * home action type, mini app, fees and an extra string map.
 */
package com.elrevik.common.models.withdraw_models;

import com.elrevik.common.models.MiniAppModel;
import com.elrevik.common.models.app_home.HomeDataActionType;

import java.io.Serializable;
import java.util.Map;

import lombok.AccessLevel;
import lombok.Getter;
import lombok.Setter;

@Setter
@Getter
public class UserWithDrawalOptionsDTO implements Serializable{
    public Integer id;
    public WithDrawalType withDrawalType;
    public String paytmPhone;
    public String accountInformation;
    // Accessed through getDefault/setDefault instead of Lombok's getIsDefault/setIsDefault
    @Getter(AccessLevel.NONE)
    @Setter(AccessLevel.NONE)
    public  Boolean isDefault;
    public String title;
    public String appIconUrl;
    public String clickUrl;
    public String eventName;
    public HomeDataActionType type;
    /**
     * Primitive booleans such as this one and isOpen are false until set, unlike the boxed
     * isDefault, which starts as null.
     */
    public boolean toDeleteFirst;
    public MiniAppModel miniAppModel;
    public String processingFees;
    public String processingFeesText;
    public Map<String, String> dataMap;
    public boolean isOpen;

    public Boolean getDefault() {
        return isDefault;
    }

    public void setDefault(Boolean isDefault) {
        this.isDefault = isDefault;
    }

}
