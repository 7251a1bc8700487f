package com.elrevik.common.models;

import c.g.c.p.c_2;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Request carrying the contacts to invite.
 */
public class InviteFrndRequestModel implements Serializable{
    /**
     * Stored as given, so later changes to the list show in the request.
     */
    @c_2("invitations")
    public ArrayList<PhoneContactModelForApi> invitations;

    public ArrayList<PhoneContactModelForApi> getInvitations() {
        return invitations;
    }

    public void setInvitations(ArrayList<PhoneContactModelForApi> invitations) {
        this.invitations = invitations;
    }
}
