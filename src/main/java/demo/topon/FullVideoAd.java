/*
 * Wraps a full-screen ad placement backed by ATInterstitial with the fullVideoId placement. Its
 * result goes through videoFunc to AdManager.videoAdCallback. It reports "failed" when no ad is
 * ready and "success" when the ad closes, and after a close it loads a new ad.
 */
package demo.topon;

import android.util.Log;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.interstitial.api.ATInterstitial;
import com.anythink.interstitial.api.ATInterstitialListener;

import demo.MainActivity;
import demo.game.DataUpload;

public class FullVideoAd {
    private String TAG = "FullVideoAd::";

    private static FullVideoAd m_fullVideoAd;
    private ATInterstitial mInterstitialAd;

    public static FullVideoAd getInstance() {
        if (m_fullVideoAd == null)
            m_fullVideoAd = new FullVideoAd();
        return m_fullVideoAd;
    }

    public void showFullVideoAd() {
        MainActivity.m_mainActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    // If loadFullVideoAd never ran, mInterstitialAd is null, and the outer catch
                    // reports "failed" without starting a load.
                    if (mInterstitialAd.isAdReady())
                        mInterstitialAd.show(MainActivity.m_mainActivity);
                    else {
                        Log.d(TAG, "请先加载全屏广告");
                        try {
                            videoFunc("failed");
                        }
                        catch (NullPointerException e) {
                            e.printStackTrace();
                        }
                        // An ad that is not ready triggers a fresh load so that a later call may
                        // succeed. This call has already reported failure.
                        loadFullVideoAd();
                    }
                } catch (NullPointerException e) {
                    e.printStackTrace();
                    try {
                        videoFunc("failed");
                    } catch (NullPointerException e1) {
                        e1.printStackTrace();
                    }
                }
            }
        });
    }

    public void loadFullVideoAd() {
        // Each call replaces the previous ATInterstitial and listener. Closing an ad calls this
        // again, so the next show gets a new ad.
        mInterstitialAd = new ATInterstitial(MainActivity.m_mainActivity, AdManager.fullVideoId());//创建ATInterstitial对象
        mInterstitialAd.setAdListener(new ATInterstitialListener() {
            @Override
            public void onInterstitialAdLoaded() {
                Log.d(TAG, "onInterstitialAdLoaded");
            }

            @Override
            public void onInterstitialAdLoadFail(AdError adError) {
                // Load failures are only logged and no result is reported.
                Log.d(TAG,"error:"+adError.getCode());
            }

            @Override
            public void onInterstitialAdClicked(ATAdInfo entity) {
            }

            @Override
            public void onInterstitialAdShow(ATAdInfo entity) {
                DataUpload.addEcpmData(AdManager.FULL_VIDEO,entity.getEcpm());
            }

            @Override
            public void onInterstitialAdClose(ATAdInfo entity) {
                try {
                    videoFunc("success");
                }
                catch (NullPointerException e) {
                    e.printStackTrace();
                }
                loadFullVideoAd();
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

    private void videoFunc(String param){
        // The callback runs first. If it is null, the NullPointerException stops here,
        // resetShowSplashAd is skipped, and the callers catch the exception.
        AdManager.videoAdCallback.func(param);
        // Arms the splash ad and restarts the pause clock, so a background stay of over 60 seconds
        // after this ad relaunches the splash.
        AdManager.resetShowSplashAd();
    }
}
