/*
 * Manages the interstitial placement through one replaceable ATInterstitial. showInterstitialAd
 * answers AdManager.videoAdCallback with "failed" when no ad is ready and then starts a load. The
 * listener answers "success" when a shown ad closes and then reloads. Unlike the full-screen
 * class, it calls the callback directly and never arms the splash ad.
 */
package demo.topon;

import android.util.Log;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.interstitial.api.ATInterstitial;
import com.anythink.interstitial.api.ATInterstitialListener;

import demo.MainActivity;
import demo.game.DataUpload;

public class InterstitialAd {
    private String TAG = "InterstitialAd::";

    private static InterstitialAd m_interstitialAd;
    private ATInterstitial mInterstitialAd;

    public static InterstitialAd getInstance() {
        if (m_interstitialAd == null)
            m_interstitialAd = new InterstitialAd();
        return m_interstitialAd;
    }

    public void showInterstitialAd() {
        MainActivity.m_mainActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    // A null mInterstitialAd, before the first load, lands in the outer catch:
                    // "failed" is reported but no load is started.
                    if (mInterstitialAd.isAdReady())
                        mInterstitialAd.show(MainActivity.m_mainActivity);
                    else {
                        Log.d("InterstitialAd", "请先加载插屏广告");
                        try {
                            // A missing callback throws NullPointerException, which is caught here
                            // so the load below still runs.
                            AdManager.videoAdCallback.func("failed");
                        }
                        catch (NullPointerException e) {
                            e.printStackTrace();
                        }
                        loadInterstitialAd();
                    }
                } catch (NullPointerException e) {
                    e.printStackTrace();
                    try {
                        AdManager.videoAdCallback.func("failed");
                    } catch (NullPointerException e1) {
                        e1.printStackTrace();
                    }
                }
            }
        });
    }

    public void loadInterstitialAd() {
        // Replaces the previous ATInterstitial each time, so the field always holds the most
        // recently created object and listener.
        mInterstitialAd = new ATInterstitial(MainActivity.m_mainActivity, AdManager.interstitialId());//创建ATInterstitial对象
        mInterstitialAd.setAdListener(new ATInterstitialListener() {
            @Override
            public void onInterstitialAdLoaded() {
                Log.d(TAG, "onInterstitialAdLoaded");
            }

            @Override
            public void onInterstitialAdLoadFail(AdError adError) {
                // Only logged: a show has already answered, and this also fires for background loads
                // such as the preload or the reload after a close.
                Log.d(TAG,"error:"+adError.getCode());
            }

            @Override
            public void onInterstitialAdClicked(ATAdInfo entity) {
            }

            @Override
            public void onInterstitialAdShow(ATAdInfo entity) {
                // The eCPM of each shown interstitial is reported under INTERSTITIAL (3).
                DataUpload.addEcpmData(AdManager.INTERSTITIAL,entity.getEcpm());
            }

            @Override
            public void onInterstitialAdClose(ATAdInfo entity) {
                try {
                    // Caught separately so that a null callback still lets the reload below run.
                    AdManager.videoAdCallback.func("success");
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
                loadInterstitialAd();
            }

            @Override
            public void onInterstitialAdVideoStart(ATAdInfo entity) {
            }

            @Override
            public void onInterstitialAdVideoEnd(ATAdInfo entity) {
            }

            @Override
            public void onInterstitialAdVideoError(AdError adError) {
            }
        });
        mInterstitialAd.load();
    }
}
