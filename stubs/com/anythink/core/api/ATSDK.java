package com.anythink.core.api;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the ad SDK's entry point: init opens the stand-in's loads.
 */
public class ATSDK {
    private static final String TAG = "ATSDK";
    static boolean initialised = false;
    static boolean networkLogDebug = false;

    public static void init(Context context, String appId, String appKey) {
        initialised = appId != null && !appId.isEmpty() && appKey != null && !appKey.isEmpty();
        Log.i(TAG, "init " + appId + (initialised ? "" : ": refused, no app id or key"));
    }

    /**
     * Checks nothing here, unlike the SDK, which logs each network's integration status.
     */
    public static void integrationChecking(Context context) {
        Log.i(TAG, "integration: stand-in ad SDK, no ad networks");
    }

    public static void setNetworkLogDebug(boolean debug) {
        networkLogDebug = debug;
    }
}
