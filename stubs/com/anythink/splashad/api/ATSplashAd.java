package com.anythink.splashad.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATMediationRequestInfo;
import com.anythink.core.api.StandIn;

import java.util.Map;

/**
 * Stand-in for the ad SDK: a splash ad. Shown in its container, it is dismissed by its skip
 * button or at the end of a few seconds' countdown on the looper's clock.
 */
public class ATSplashAd {
    private static final long COUNTDOWN_MILLIS = 5000;
    private final Handler handler = StandIn.mainHandler();
    private final String placementId;
    private final ATSplashAdListener listener;
    private boolean ready = false;
    private boolean dismissed = false;

    /**
     * The context, request info and fetch timeout are ignored in this stub, whereas the SDK uses
     * the timeout to limit how long a load may take.
     */
    public ATSplashAd(Context context, String placementId, ATMediationRequestInfo requestInfo,
                      ATSplashAdListener listener, int fetchTimeout) {
        this.placementId = placementId;
        this.listener = listener;
    }

    /** The stand-in's splash fills its container, so the size asked for is not needed. */
    public void setLocalExtra(Map<String, Object> localExtra) {
    }

    public boolean isAdReady() {
        return ready;
    }

    public void loadAd() {
        StandIn.load(placementId, () -> {
            ready = true;
            listener.onAdLoaded();
        }, listener::onNoAdError);
    }

    public void show(Activity activity, ViewGroup container) {
        if (!ready) {
            return;
        }
        ready = false;
        ATAdInfo info = StandIn.info();
        Runnable dismiss = () -> {
            if (!dismissed) {
                dismissed = true;
                listener.onAdDismiss(info);
            }
        };
        View ad = StandIn.placeholder(activity, 0xFF1A237E, "Splash ad " + placementId, "Skip", button -> dismiss.run());
        StandIn.onAttach(ad, () -> listener.onAdShow(info));
        container.addView(ad);
        handler.postDelayed(dismiss, COUNTDOWN_MILLIS);
    }

    public void onDestory() {
        handler.removeCallbacksAndMessages(null);
    }
}
