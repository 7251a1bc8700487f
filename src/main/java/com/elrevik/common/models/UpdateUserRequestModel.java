/*
 * Created empty and filled field by field through its setters before it is sent. Any field left
 * unset stays null. Occupation, CityModel and UserSetting are carried as whole nested objects
 * rather than as ids.
 */
package com.elrevik.common.models;

import java.io.Serializable;

/** Request body of ApiService.updateUser (PUT user): the profile fields the edit screen sends. */
public class UpdateUserRequestModel implements Serializable {

    public String nickName;

    public String profileImageUrl;

    public String firstName;

    public String lastName;

    /**
     * Kept as text, not as a date; AppConstants.DATE_FORMAT gives the dd-MM-yyyy pattern for birth
     * dates.
     */
    public String dateOfBirth;

    public String gender;

    /**
     * The whole Occupation goes into the body, so it carries both its id and its name.
     */
    public Occupation occupation;

    /**
     * A nested CityModel object, not a city id or name string.
     */
    public CityModel city;

    public String referrerCode;

    public UserSetting userSetting;

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setProfileImageUrl(String profileImageUrl) {
        this.profileImageUrl = profileImageUrl;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setDateOfBirth(String dateOfBirth) {
        this.dateOfBirth = dateOfBirth;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setOccupation(Occupation occupation) {
        this.occupation = occupation;
    }

    public void setCity(CityModel city) {
        this.city = city;
    }

    public void setReferrerCode(String referrerCode) {
        this.referrerCode = referrerCode;
    }

    public void setUserSetting(UserSetting userSetting) {
        this.userSetting = userSetting;
    }
}
