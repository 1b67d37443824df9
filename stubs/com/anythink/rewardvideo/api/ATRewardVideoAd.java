/*
 * Here the context is not used, and onRewardedVideoAdPlayClicked is never called, whereas the SDK
 * reports a click on the ad.
 */
package com.anythink.rewardvideo.api;

import android.content.Context;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.core.api.StandInFullScreenAd;

/**
 * Stand-in for the ad SDK: a reward video. The reward comes when the video has played to its end.
 */
public class ATRewardVideoAd extends StandInFullScreenAd {
    private ATRewardVideoListener listener;

    public ATRewardVideoAd(Context context, String placementId) {
        super(placementId, 0xFF1B5E20);
    }

    public void setAdListener(ATRewardVideoListener listener) {
        this.listener = listener;
    }

    @Override
    protected void loaded() {
        listener.onRewardedVideoAdLoaded();
    }

    @Override
    protected void failed(AdError error) {
        listener.onRewardedVideoAdFailed(error);
    }

    @Override
    protected void started(ATAdInfo info) {
        listener.onRewardedVideoAdPlayStart(info);
    }

    @Override
    protected void ended(ATAdInfo info) {
        listener.onRewardedVideoAdPlayEnd(info);
        listener.onReward(info);
    }

    @Override
    protected void closed(ATAdInfo info) {
        listener.onRewardedVideoAdClosed(info);
    }

    @Override
    protected void playFailed(AdError error, ATAdInfo info) {
        listener.onRewardedVideoAdPlayFailed(error, info);
    }
}
