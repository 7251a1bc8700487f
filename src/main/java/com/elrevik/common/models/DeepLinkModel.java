/*
 * Every field is optional: when a key is missing, object fields stay null and dashboardTabPosition
 * stays 0.
 */
package com.elrevik.common.models;

import com.elrevik.common.models.chat.model.GroupDetailDTO;
import com.elrevik.common.models.chat.model.JoinGroupFromInviteRequestDTO;
import com.elrevik.common.models.videodetail.NativePostModel;

import java.io.Serializable;

/**
 * Where a deep link (Branch, Firebase dynamic link, referral link) asks the app to go. Parsed by
 * DeepLinkParser from the link's data; keys match the field names.
 */
public class DeepLinkModel implements Serializable {

    public MiniAppModel miniAppModel;

    /**
     * Read through getDashboardTabPosition; 0 is also the value for a link that names no tab.
     */
    public int dashboardTabPosition;

    /** Referral links: the inviter's referral code, or the inviter's user id to look the code up by. */
    public String rCode;

    public String refererId;

    public JoinGroupFromInviteRequestDTO inviteRequestDTO;

    public NativePostModel nativePostModel;

    /** A shop channel the link points to (its data as sent). */
    public Object channelData;

    public GroupDetailDTO groupDetailDTO;

    public MiniAppModel getMiniAppModel() {
        return miniAppModel;
    }

    public int getDashboardTabPosition() {
        return dashboardTabPosition;
    }
}
