package com.anythink.nativead.api;

import com.anythink.core.api.ATAdInfo;

/**
 * Stand-in for the ad SDK: a native ad's close button was clicked.
 */
public interface ATNativeDislikeListener {
    void onAdCloseButtonClick(ATNativeAdView atNativeAdView, ATAdInfo atAdInfo);
}
