package com.anythink.network.toutiao;

import com.anythink.core.api.ATMediationRequestInfo;

/**
 * Stand-in for the ad SDK: a request to one network by its app and slot id.
 */
public class TTATRequestInfo extends ATMediationRequestInfo {
    /**
     * All three arguments are ignored in this stub, whereas the SDK's class carries the app and
     * slot ids into its request.
     */
    public TTATRequestInfo(String appId, String slotId, boolean personalTemplate) {
    }
}
