package com.elrevik.common.models;

import java.io.Serializable;

/** What the Play install referrer told about this install. */
public class PlayInstallReferrerModelCustom implements Serializable {

    public String referrerUrl;

    public long referrerClickTimestampSeconds;

    public long installBeginTimestampSeconds;

    public PlayInstallReferrerModelCustom(String referrerUrl, long referrerClickTimestampSeconds, long installBeginTimestampSeconds) {
        this.referrerUrl = referrerUrl;
        this.referrerClickTimestampSeconds = referrerClickTimestampSeconds;
        this.installBeginTimestampSeconds = installBeginTimestampSeconds;
    }
}
