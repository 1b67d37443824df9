package com.anythink.nativead.api;

import android.content.Context;

import com.anythink.core.api.StandIn;

import java.util.Map;

/**
 * Stand-in for the ad SDK: native ad requests for one placement. Each filled request brings a
 * new ad with its own title and description.
 */
public class ATNative {
    private static int served = 0;
    private final String placementId;
    private final ATNativeNetworkListener listener;
    private NativeAd loaded;

    public ATNative(Context context, String placementId, ATNativeNetworkListener listener) {
        this.placementId = placementId;
        this.listener = listener;
    }

    /** The stand-in's ads fill the view they are rendered into, so the size asked for is not needed. */
    public void setLocalExtra(Map<String, Object> localExtra) {
    }

    public void makeAdRequest() {
        StandIn.load(placementId, () -> {
            served++;
            loaded = new NativeAd("Native ad " + served, "Stand-in ad " + served + " of placement " + placementId);
            listener.onNativeAdLoaded();
        }, listener::onNativeAdLoadFail);
    }

    /** The loaded ad, handed out once. */
    public NativeAd getNativeAd() {
        NativeAd ad = loaded;
        loaded = null;
        return ad;
    }
}
