/*
 * Here the context is not used, and onInterstitialAdClicked is never called, whereas the SDK
 * reports a click on the ad.
 */
package com.anythink.interstitial.api;

import android.content.Context;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.core.api.StandInFullScreenAd;

/**
 * Stand-in for the ad SDK: an interstitial (also used for full-screen video).
 */
public class ATInterstitial extends StandInFullScreenAd {
    private ATInterstitialListener listener;

    public ATInterstitial(Context context, String placementId) {
        super(placementId, 0xFF4A148C);
    }

    public void setAdListener(ATInterstitialListener listener) {
        this.listener = listener;
    }

    @Override
    protected void loaded() {
        listener.onInterstitialAdLoaded();
    }

    @Override
    protected void failed(AdError error) {
        listener.onInterstitialAdLoadFail(error);
    }

    @Override
    protected void started(ATAdInfo info) {
        listener.onInterstitialAdShow(info);
        listener.onInterstitialAdVideoStart(info);
    }

    @Override
    protected void ended(ATAdInfo info) {
        listener.onInterstitialAdVideoEnd(info);
    }

    @Override
    protected void closed(ATAdInfo info) {
        listener.onInterstitialAdClose(info);
    }

    @Override
    protected void playFailed(AdError error, ATAdInfo info) {
        listener.onInterstitialAdVideoError(error);
    }
}
