/*
 * Keeps one native ad pinned to the bottom of the main activity's content, reusing a single ad
 * view. The singleton computes full-width, 300 dp layout params once. loadNativeAd creates the
 * view and loader on first use and sends a request only when none is pending. Each loaded ad
 * replaces and destroys the previous one and renders into the same view. showNativeAd attaches its
 * listeners and adds the view on the UI thread. hideNativeAd, also run by the ad's close button,
 * detaches the view and requests a fresh ad, so loadNativeAd must run before the first show.
 */
package demo.topon;

import android.content.Context;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.nativead.api.ATNative;
import com.anythink.nativead.api.ATNativeAdView;
import com.anythink.nativead.api.ATNativeDislikeListener;
import com.anythink.nativead.api.ATNativeEventListener;
import com.anythink.nativead.api.ATNativeNetworkListener;
import com.anythink.nativead.api.NativeAd;

import demo.MainActivity;
import demo.game.DataUpload;

import java.util.HashMap;
import java.util.Map;

public class NativeExpress {

    /**
     * Created by the first getInstance call, which also runs init on it once.
     */
    private static NativeExpress mNativeExpressAd;
    private FrameLayout.LayoutParams mParams;

	/**
	 * Built from MainActivity.m_mainActivity when the singleton is constructed, so that activity
	 * must exist before getInstance is first called.
	 */
	final NativeDemoRender anyThinkRender = new NativeDemoRender(MainActivity.m_mainActivity);
	private ATNativeAdView anyThinkNativeAdView;
	private String TAG = "NativeAd::";
	/**
	 * True from a show call until hideNativeAd; it stops repeated shows from adding the same view
	 * to the content twice.
	 */
	private boolean isShowNativeAd = false;
	private NativeAd mNativeAd;

	/**
	 * True while no request is in flight: cleared when a request is sent and set again by either
	 * the loaded or the failed callback, so calls made while a request is pending send nothing.
	 */
	private static boolean isLoadFinish = true;
	private ATNative atNatives;

	public static NativeExpress getInstance(){
	    if(mNativeExpressAd == null){
	        mNativeExpressAd = new NativeExpress();
	        mNativeExpressAd.init();
        }
		return mNativeExpressAd;
	}

    private void init(){
        mParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        mParams.gravity = Gravity.BOTTOM;

        WindowManager  wm = (WindowManager) MainActivity.m_mainActivity
                .getSystemService(Context.WINDOW_SERVICE);

        DisplayMetrics metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);

        float density  = metrics.density;

        // Converts 300 dp to pixels and replaces the WRAP_CONTENT height set above; at density
        // 2.75 this gives (int) 825.0 = 825 px.
        mParams.height = (int) (300.0f * density);
    }

	public void loadNativeAd(){
		// Created once; every later ad renders into this same view.
		if(anyThinkNativeAdView == null){
			anyThinkNativeAdView = new ATNativeAdView(MainActivity.m_mainActivity.getApplicationContext());
		}
		if(atNatives == null){
			// The loader and its listener are created once. The callback reads atNatives, which is
			// already assigned because callbacks only follow makeAdRequest below.
			atNatives = new ATNative(MainActivity.m_mainActivity, AdManager.nativeId(), new ATNativeNetworkListener() {
				@Override
				public void onNativeAdLoaded() {
					Log.d(TAG, "onNativeAdLoaded");
					isLoadFinish = true;
					NativeAd nativeAd = atNatives.getNativeAd();
					if (nativeAd != null) {
						// Destroys the ad being replaced so only the newest NativeAd is held.
						if(mNativeAd != null){
							mNativeAd.destory();
						}
						mNativeAd = nativeAd;

						try{
							mNativeAd.renderAdView(anyThinkNativeAdView, anyThinkRender);
							anyThinkNativeAdView.setVisibility(View.VISIBLE);
							mNativeAd.prepare(anyThinkNativeAdView);
						}catch (Exception e){

						}
					} else {
						Log.d(TAG, "onNativeAdLoaded  mNativeAd is null");
					}
				}

				@Override
				public void onNativeAdLoadFail(AdError adError) {
					Log.d(TAG, "onNativeAdLoadFail"+adError.getFullErrorInfo());
					isLoadFinish = true;
				}
			});
		}
		// Passes the device width and a height of 0 as local extras before each request.
		if(atNatives != null && isLoadFinish){
			isLoadFinish = false;
			Map<String, Object> localParams = new HashMap<String, Object>();
			localParams.put("key_width", AdManager.getDevicesWidth());
			localParams.put("key_height", 0);
			atNatives.setLocalExtra(localParams);
			atNatives.makeAdRequest();
		}
	}

    /**
     * Listeners go onto whichever ad is current when it is shown, so an ad loaded later only gets
     * them on the next show. Impressions report eCPM under AdManager.NATIVE.
     */
    private void nativeEventListener(){
	    // Runs on the UI thread from showNativeAd, just before the view is added.
	    if(mNativeAd == null){
            Log.d(TAG, "nativeEventListener  mNativeAd is null");
        }else{
            mNativeAd.setNativeEventListener(new ATNativeEventListener() {
                @Override
                public void onAdImpressed(ATNativeAdView view, ATAdInfo entity) {
                    DataUpload.addEcpmData(AdManager.NATIVE, entity.getEcpm());
                }

                @Override
                public void onAdClicked(ATNativeAdView view, ATAdInfo entity) {
                }

                @Override
                public void onAdVideoStart(ATNativeAdView view) {
                    Log.i(TAG, "native ad onAdVideoStart");
                }

                @Override
                public void onAdVideoEnd(ATNativeAdView view) {
                    Log.i(TAG, "native ad onAdVideoEnd");

                }

                @Override
                public void onAdVideoProgress(ATNativeAdView view, int progress) {
                    Log.i(TAG, "native ad onAdVideoProgress:" + progress);
                }
            });
            // The ad's close button runs hideNativeAd, which detaches the view and loads a
            // replacement.
            mNativeAd.setDislikeCallbackListener(new ATNativeDislikeListener() {
                @Override
                public void onAdCloseButtonClick(ATNativeAdView atNativeAdView, ATAdInfo atAdInfo) {
                    Log.i(TAG, "native ad onAdCloseButtonClick");
                    hideNativeAd();
                }
            });
        }
    }

	public void showNativeAd(){
		// Returns at once while already shown, so the view is never added twice.
		if(isShowNativeAd){
			return;
		}
		isShowNativeAd = true;
		if(anyThinkNativeAdView != null){
			MainActivity.m_mainActivity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					try{
					    Log.d(TAG, "showNativeAd "+mNativeAd);
					    nativeEventListener();
                        // addContentView places the view over the activity's existing content
                        // using the bottom-anchored params from init.
                        MainActivity.m_mainActivity.addContentView(anyThinkNativeAdView,mParams);
					}catch(Exception e){
						e.printStackTrace();
					}
				}
			});
		}else{
			Log.d(TAG, "showNativeAd mView is null");
		}
	}

	public void hideNativeAd(){
		// The flag is cleared at once, while the view removal is posted to the UI thread. The new
		// request starts right after, and its ad renders into the same view for the next show.
		isShowNativeAd = false;
		removeAllViews();
		loadNativeAd();
	}

	private void removeAllViews() {
		if(anyThinkNativeAdView == null){
			return;
		}
		MainActivity.m_mainActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				try {
					// Uses whatever parent addContentView gave the view; a null parent means it
					// was never added or was already removed.
					ViewGroup vf = (ViewGroup) anyThinkNativeAdView.getParent();
					if (vf != null) {
						vf.removeView(anyThinkNativeAdView);
					}else{
						Log.d(TAG, "removeAllViews vf is null");
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});

	}
}
