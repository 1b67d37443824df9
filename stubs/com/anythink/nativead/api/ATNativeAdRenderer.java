package com.anythink.nativead.api;

import android.view.View;

/**
 * Stand-in for the ad SDK: the app's renderer, which builds a native ad's view and fills it with
 * the ad's material.
 */
public interface ATNativeAdRenderer {
    View createView();

    void renderAdView(View view, NativeAd ad);
}
