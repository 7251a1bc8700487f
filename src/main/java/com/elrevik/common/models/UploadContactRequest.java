/*
 * Request body that carries a list of PhoneContact entries, which Gson writes under the
 * "userContact" key.
 */
package com.elrevik.common.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class UploadContactRequest implements Serializable {

    /**
     * Starts as an empty list, so contacts can be added without calling the setter first.
     */
    @SerializedName("userContact")
    public ArrayList<PhoneContact> userContact = new ArrayList<>();

    public ArrayList<PhoneContact> getUserContact() {
        return userContact;
    }

    public void setUserContact(ArrayList<PhoneContact> userContact) {
        this.userContact = userContact;
    }
}
