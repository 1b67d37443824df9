package com.anythink.core.api;

/**
 * Stand-in for the ad SDK: the ad network and source that a splash request names.
 */
public abstract class ATMediationRequestInfo {
    /**
     * Drops the id here; the SDK's class keeps it for the request.
     */
    public void setAdSourceId(String adSourceId) {
    }
}
