/*
 * Plays rewarded videos and reports each outcome to AdManager.videoAdCallback as "success",
 * "noFinish" or "failed". loadRewardVideoAd builds a new ad object each time and starts loading
 * it. showRewardVideoAd plays that ad if it is ready; otherwise it reports "failed" and loads
 * another. After every close the result is reported and the next ad is loaded. Each report also
 * resets the splash-ad state through AdManager.
 */
package demo.topon;

import android.util.Log;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.rewardvideo.api.ATRewardVideoAd;
import com.anythink.rewardvideo.api.ATRewardVideoListener;

import demo.MainActivity;
import demo.game.DataUpload;

public class RewardVideoAd {
	private ATRewardVideoAd mRewardVideoAd;
	private static RewardVideoAd m_rewardVideoAd;
	/**
	 * Set by onReward and read when the ad closes; reset after every close so each play starts
	 * unrewarded.
	 */
	private Boolean isPlayFinish = false;
	private String TAG = "RewardVideoAd::";

	public static RewardVideoAd getInstance() {
		if(m_rewardVideoAd == null){
			m_rewardVideoAd = new RewardVideoAd();
		}
		return m_rewardVideoAd;
	}

	public void showRewardVideoAd() {
		MainActivity.m_mainActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				try {
					// If loadRewardVideoAd has never run, mRewardVideoAd is null and the handler
					// below reports "failed".
					if(mRewardVideoAd.isAdReady()){
						mRewardVideoAd.show(MainActivity.m_mainActivity);
					}else{
						Log.d(TAG, "请先加载奖励视频广告");
						try {
							videoFunc("failed");
						}catch(NullPointerException e){
							e.printStackTrace();
						}
						loadRewardVideoAd();
					}
				} catch (NullPointerException e) {
					e.printStackTrace();
					try {
						videoFunc("failed");
					}catch(NullPointerException ex){
						ex.printStackTrace();
					}
				}
			}
		});
	}

	public void loadRewardVideoAd(){
		// Replaces any earlier ad object on each call, so show always uses the most recent
		// request.
		mRewardVideoAd = new ATRewardVideoAd(MainActivity.m_mainActivity, AdManager.rewardVideoId());
		mRewardVideoAd.setAdListener(new ATRewardVideoListener(){

			@Override
			public void onRewardedVideoAdLoaded() {
				Log.d(TAG, "onRewardedVideoAdLoaded");
			}

			@Override
			public void onRewardedVideoAdFailed(AdError adError) {
				Log.d(TAG, "error:" + adError.getCode());
			}

			@Override
			public void onRewardedVideoAdPlayStart(ATAdInfo entity) {
				DataUpload.UserPlayVideo();
				// Counts a video play and records its eCPM under REWARD_VIDEO.
				DataUpload.addEcpmData(AdManager.REWARD_VIDEO, entity.getEcpm());
			}

			@Override
			public void onRewardedVideoAdPlayEnd(ATAdInfo entity) {

			}

			@Override
			public void onRewardedVideoAdPlayFailed(AdError adError, ATAdInfo entity) {
				try {
					videoFunc("failed");
				}catch(NullPointerException e){
					e.printStackTrace();
				}
			}

			@Override
			public void onRewardedVideoAdClosed(ATAdInfo entity) {
				// For example, if onReward fired before the close, status stays "success"; if the
				// user closed early, it becomes "noFinish".
				String status = "success";
				if (!isPlayFinish) {
					status = "noFinish";
				}
				try {
					videoFunc(status);
				}catch(NullPointerException e){
					e.printStackTrace();
					try {
						videoFunc("failed");
					}catch(NullPointerException ex){
						ex.printStackTrace();
					}
				}
				isPlayFinish = false;
				// 玩完再加一个
				loadRewardVideoAd();
			}

			@Override
			public void onRewardedVideoAdPlayClicked(ATAdInfo entity) {

			}

			@Override
			public void onReward(ATAdInfo entity) {
				isPlayFinish = true;
			}
		});
		mRewardVideoAd.load();
	}


	private void videoFunc(String status) {
		// Throws NullPointerException when no callback is set, which is why every caller wraps it.
		AdManager.videoAdCallback.func(status);
		AdManager.resetShowSplashAd();
	}
}
