package com.anythink.banner.api;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.StandIn;

import java.util.Map;

/**
 * Stand-in for the ad SDK: a banner view. A loaded banner shows a placeholder with a close
 * button; its impression comes when it is attached to a window.
 */
public class ATBannerView extends FrameLayout {
    private String placementId;
    private ATBannerListener listener;

    public ATBannerView(Context context) {
        super(context);
    }

    public void setPlacementId(String placementId) {
        this.placementId = placementId;
    }

    public void setBannerAdListener(ATBannerListener listener) {
        this.listener = listener;
    }

    /** The stand-in's banner fills the width it is given, so the size asked for is not needed. */
    public void setLocalExtra(Map<String, Object> localExtra) {
    }

    public void loadAd() {
        StandIn.load(placementId, () -> {
            ATAdInfo info = StandIn.info();
            View ad = StandIn.placeholder(getContext(), 0xFF004D40, "Banner " + placementId, "Close",
                    button -> listener.onBannerClose(info));
            StandIn.onAttach(ad, () -> listener.onBannerShow(info));
            listener.onBannerLoaded();
            removeAllViews();
            addView(ad);
        }, listener::onBannerFailed);
    }

    public void destroy() {
        removeAllViews();
    }
}
