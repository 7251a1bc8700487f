package com.elrevik.common.models;

import java.io.Serializable;

/**
 * Where a deep link (Branch, Firebase dynamic link, referral link) asks the app to go. Parsed by
 * DeepLinkParser from the link's data; keys match the field names.
 */
public class DeepLinkModel implements Serializable {

    public MiniAppModel miniAppModel;

    public int dashboardTabPosition;

    public MiniAppModel getMiniAppModel() {
        return miniAppModel;
    }

    public int getDashboardTabPosition() {
        return dashboardTabPosition;
    }
}
