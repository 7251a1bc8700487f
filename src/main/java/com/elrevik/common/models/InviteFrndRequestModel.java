/*
 * Holds a list of PhoneContactModelForApi entries under the Gson key invitations; the list is
 * stored by reference and is null until set.
 */
package com.elrevik.common.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class InviteFrndRequestModel implements Serializable{
    @SerializedName("invitations")
    public ArrayList<PhoneContactModelForApi> invitations;

    public ArrayList<PhoneContactModelForApi> getInvitations() {
        return invitations;
    }

    public void setInvitations(ArrayList<PhoneContactModelForApi> invitations) {
        this.invitations = invitations;
    }
}
