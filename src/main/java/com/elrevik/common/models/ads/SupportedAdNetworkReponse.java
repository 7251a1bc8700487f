/*
 * Serializable wrapper around one map from each AdNetwork key to that network's AdUnitDetail; the
 * setter stores the given map reference as is and the getter returns that same reference.
 */
package com.elrevik.common.models.ads;

import com.elrevik.common.enums.AdNetwork;

import java.io.Serializable;
import java.util.Map;

public class SupportedAdNetworkReponse  implements Serializable {

    public Map<AdNetwork, AdUnitDetail> supportedAdNetworkMap;

    public Map<AdNetwork, AdUnitDetail> getSupportedAdNetworkMap() {
        return supportedAdNetworkMap;
    }

    public void setSupportedAdNetworkMap(Map<AdNetwork, AdUnitDetail> supportedAdNetworkMap) {
        this.supportedAdNetworkMap = supportedAdNetworkMap;
    }

}
