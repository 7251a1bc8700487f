/*
 * Serializable holder of one ad network's unit identifiers: an AdMob unit id plus an InMobi
 * placement id and site id, each a String with a matching getter and setter. The fields are also
 * public, so they can be read or written without the accessors.
 */
package com.elrevik.common.models.ads;

import java.io.Serializable;

public class AdUnitDetail implements Serializable {
    public String adMobAdUnitId;
    public String inMobiPlacementID;
    public String inMobiSiteID;

    public String getAdMobAdUnitId() {
        return this.adMobAdUnitId;
    }

    public String getInMobiPlacementID() {
        return this.inMobiPlacementID;
    }

    public String getInMobiSiteID() {
        return this.inMobiSiteID;
    }

    public void setAdMobAdUnitId(String adMobAdUnitId) {
        this.adMobAdUnitId = adMobAdUnitId;
    }

    public void setInMobiPlacementID(String inMobiPlacementID) {
        this.inMobiPlacementID = inMobiPlacementID;
    }

    public void setInMobiSiteID(String inMobiSiteID) {
        this.inMobiSiteID = inMobiSiteID;
    }

}
