package com.anythink.nativead.api;

import com.anythink.core.api.ATAdInfo;

/**
 * Stand-in for the ad SDK: what a shown native ad tells its owner.
 */
public interface ATNativeEventListener {
    void onAdImpressed(ATNativeAdView view, ATAdInfo entity);

    void onAdClicked(ATNativeAdView view, ATAdInfo entity);

    void onAdVideoStart(ATNativeAdView view);

    void onAdVideoEnd(ATNativeAdView view);

    void onAdVideoProgress(ATNativeAdView view, int progress);
}
