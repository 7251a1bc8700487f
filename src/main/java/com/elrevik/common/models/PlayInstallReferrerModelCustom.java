/*
 * Carries what the install referrer reported: the constructor sets the referrer URL and its two
 * timestamps once. The short-link data arrives later through setDataFromShortUrl, after the link
 * lookup answers. Until that call, dataFromShortUrl is null, so readers must allow for a record
 * without it.
 */
package com.elrevik.common.models;

import java.io.Serializable;

/** What the Play install referrer told about this install. */
public class PlayInstallReferrerModelCustom implements Serializable {

    public String referrerUrl;

    public long referrerClickTimestampSeconds;

    public long installBeginTimestampSeconds;

    /** The short link's data as the link lookup returned it (JSON text). */
    public String dataFromShortUrl;

    public PlayInstallReferrerModelCustom(String referrerUrl, long referrerClickTimestampSeconds, long installBeginTimestampSeconds) {
        this.referrerUrl = referrerUrl;
        this.referrerClickTimestampSeconds = referrerClickTimestampSeconds;
        this.installBeginTimestampSeconds = installBeginTimestampSeconds;
    }

    public void setDataFromShortUrl(String dataFromShortUrl) {
        this.dataFromShortUrl = dataFromShortUrl;
    }
}
