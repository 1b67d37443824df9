/*
 * Plays no real media, unlike the SDK's full-screen ads: a shown ad is a coloured cover that ends
 * after a fixed five seconds of the main looper's clock, and it never reports a click.
 */
package com.anythink.core.api;

import android.app.Activity;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for the ad SDK: a full-screen ad. Shown, it covers the activity, plays for a few
 * seconds of the looper's clock, and its close button closes it.
 */
public abstract class StandInFullScreenAd {
    private static final long PLAY_MILLIS = 5000;
    private final Handler handler = StandIn.mainHandler();
    private final String placementId;
    private final int colour;
    private boolean ready = false;

    protected StandInFullScreenAd(String placementId, int colour) {
        this.placementId = placementId;
        this.colour = colour;
    }

    protected abstract void loaded();

    protected abstract void failed(AdError error);

    protected abstract void started(ATAdInfo info);

    protected abstract void ended(ATAdInfo info);

    protected abstract void closed(ATAdInfo info);

    protected abstract void playFailed(AdError error, ATAdInfo info);

    public void load() {
        StandIn.load(placementId, () -> {
            ready = true;
            loaded();
        }, this::failed);
    }

    public boolean isAdReady() {
        return ready;
    }

    public void show(Activity activity) {
        if (!ready) {
            return;
        }
        ready = false;
        ATAdInfo info = StandIn.info();
        if (StandIn.playFails) {
            handler.post(() -> playFailed(new AdError("4006", "play failed"), info));
            return;
        }
        Runnable end = () -> ended(info);
        View cover = StandIn.placeholder(activity, colour, "Ad " + placementId, "Close", button -> {
            handler.removeCallbacks(end);
            View shown = (View) button.getParent();
            ((ViewGroup) shown.getParent()).removeView(shown);
            closed(info);
        });
        activity.addContentView(cover, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        handler.post(() -> started(info));
        handler.postDelayed(end, PLAY_MILLIS);
    }
}
