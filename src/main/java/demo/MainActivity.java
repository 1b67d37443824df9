/*
 * Stores itself in the static m_mainActivity before any AdManager call, then makes the three
 * start-up calls in a fixed order on every create. Pause and resume are passed on only after the
 * superclass calls return.
 */
package demo;

import android.app.Activity;
import android.os.Bundle;

import demo.topon.AdManager;

/**
 * The game's activity: it starts the ad SDK, preloads the ads, shows the splash over itself and
 * hands its pause and resume to AdManager.
 */
public class MainActivity extends Activity {
    public static Activity m_mainActivity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        m_mainActivity = this;
        AdManager.initSDK(this);
        AdManager.loadAdResoures();
        AdManager.showSplashAd(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        AdManager.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        AdManager.onResume();
    }
}
