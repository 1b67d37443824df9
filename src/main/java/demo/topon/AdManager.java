/*
 * Central static entry point for TopOn (ATSDK) ads. It starts the SDK, preloads the native, reward
 * video, interstitial and full-screen ads, and forwards show and hide requests to the per-format
 * singletons. The reward, interstitial and full-screen show calls store the caller's callback in
 * videoAdCallback before delegating. When PlatformManager.isGreen is 1, every show and hide method
 * returns early, and the reward and full-screen calls answer "success" at once. onPause and
 * onResume time how long the app stays in the background and, together with isShowSplashAd, decide
 * whether to relaunch the splash ad.
 */
package demo.topon;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.WindowManager;

import com.anythink.core.api.ATSDK;

import demo.MainActivity;
import demo.Utils.CommonUtils;
import demo.game.PlatformManager;
import demo.game.SDKConfig;

import java.util.Date;

public class AdManager {
    public static final int REWARD_VIDEO = 1;
    public static final int FULL_VIDEO = 2;
    public static final int INTERSTITIAL = 3;
    public static final int NATIVE=4;
    public static final int SPLASH = 5;
    public static final int BANNER = 6;
    private static String TAG = "AdManager";
    /**
     * Set by resetShowSplashAd and cleared by checkShowSplashAd or when a reward or full-screen
     * video starts. A long background stay relaunches the splash only while this is true.
     */
    private static boolean isShowSplashAd = false;// 默认不需要展示
    /**
     * Time of the last onPause or resetShowSplashAd, from CommonUtils.getSecondTimestampTwo.
     * onResume subtracts it to get the background duration.
     */
    private static int pauseTime = 0;
    /**
     * 广告结果回调
     * A single shared slot. The reward video, interstitial and full-screen ad classes read it when
     * they report, so whichever show call set it last receives the result.
     */
    public static CallBack videoAdCallback;

    public static Context m_context;
    public static Activity m_mainActivity;

    public interface CallBack {
        void func(String param);
    }

    /**
     * 应用appId
     */
    public static String appId() {
        return SDKConfig.topon_id;
    }

    /**
     * 应用appKey
     */
    public static String appKey() {
        return SDKConfig.topon_key;
    }
    
    /**
     * rewardVideo广告id
     */
    public static String rewardVideoId() {
        return SDKConfig.topon_rewardVideoId;
    }

    /**
     * nativeAd广告id
     */
    public static String nativeId() {
        return SDKConfig.topon_NativeId;
    }
    /**
     * fullVideo广告id
     */
    public static String fullVideoId() {
        return SDKConfig.topon_fullVideoId;
    }
    /**
     * interstitial广告id
     */
    public static String interstitialId() {
        return SDKConfig.topon_InterstitialId;
    }
    /**
     * splash广告id
     */
    public static String splashId() {
        return SDKConfig.topon_splashId;
    }

    /**
     * banner广告id
     */
    public static String bannerId() {
        return SDKConfig.topon_bannerId;
    }
    /**
     * sdk初始化方法
     */
    public static void initSDK(Context context) {
        ATSDK.init(context.getApplicationContext(), appId(), appKey());
        ATSDK.integrationChecking(context);
        ATSDK.setNetworkLogDebug(false);
    }

    /**
     * 加载广告资源
     */
    public static void loadAdResoures() {
        // Preloads four formats so a later show can find a ready ad. Banner and splash are not
        // loaded here; the banner loads lazily on its first show or hide.
        NativeExpress.getInstance().loadNativeAd();
        RewardVideoAd.getInstance().loadRewardVideoAd();
        InterstitialAd.getInstance().loadInterstitialAd();
        FullVideoAd.getInstance().loadFullVideoAd();
    }

    /**
     * 展示开屏广告
     */
    public static void showSplashAd(Context context) {
        if(PlatformManager.isGreen==1)return;
        Intent intent = new Intent(context, SplashAdShowActivity.class);
        context.startActivity(intent);
    }

    /**
     * 展示信息flow广告
     */
    public static void showNativeAd()
    {
        if(PlatformManager.isGreen==1)return;
        NativeExpress.getInstance().showNativeAd();
    }
    /**
     * 隐藏信息flow广告
     */
    public static void hideNativeAd()
    {
        if(PlatformManager.isGreen==1)return;
        NativeExpress.getInstance().hideNativeAd();
    }
    /**
     * 显示激励视频广告
     */
    public static void showRewardVideoAd(CallBack callback) {
        // With isGreen at 1 the caller hears "success" without any ad being shown, so callback
        // must be non-null on this path.
        if(PlatformManager.isGreen==1){
            callback.func("success");
            return;
        }
        videoAdCallback = callback;
        // 此时展示激励视频广告，重置切后台出现开屏广告的变量
        isShowSplashAd = false;
        RewardVideoAd.getInstance().showRewardVideoAd();
    }

    /**
     * 显示插屏广告
     */
    public static void showInterstitialAd(CallBack callback) {
        // Unlike the reward and full-screen paths, this returns without calling the callback when
        // isGreen is 1, and it leaves isShowSplashAd unchanged.
        if(PlatformManager.isGreen==1)return;
        videoAdCallback = callback;
        InterstitialAd.getInstance().showInterstitialAd();
    }

    /**
     * 显示全屏视频广告
     */
    public static void showFullVideoAd(CallBack callback) {
        if(PlatformManager.isGreen==1){
            callback.func("success");
            return;
        }
        videoAdCallback = callback;
        // 此时展示全屏视频广告，重置切后台出现开屏广告的变量
        isShowSplashAd = false;
        FullVideoAd.getInstance().showFullVideoAd();
    }

    /**
     * showBannerAd
     */
    public static void showBannerAd()
    {
        if(PlatformManager.isGreen==1)return;
        BannerAd.getInstance().showBannerAd();
    }
    /**
     * hideBannerAd
     */
    public static void hideBannerAd()
    {
        if(PlatformManager.isGreen==1)return;
        BannerAd.getInstance().destroyBannerAd();
    }

    public static void onPause(){
        // 应用切到后台，记录时间
        pauseTime = CommonUtils.getSecondTimestampTwo(new Date());
        Log.d(TAG, "onPause");
    }

    public static void onResume(){
        // 相隔时间
        int duration = CommonUtils.getSecondTimestampTwo(new Date()) - pauseTime;
        // 进入后台的时间大于60秒
        if(60 < duration){
            checkShowSplashAd();
        }
        Log.d(TAG, "onResume time：" + duration + "S");
    }

    /**
     * 手动设置开屏页需要重新展示
     */
    public static void resetShowSplashAd(){
        // Restarting the pause clock makes the 60-second window count from now, so a resume
        // shortly afterwards does not trigger the splash.
        pauseTime = CommonUtils.getSecondTimestampTwo(new Date());
        isShowSplashAd = true;
    }

    /**
     * 检测是否该展示开屏广告
     */
    public static void checkShowSplashAd(){
        if(!isShowSplashAd){
            return;
        }
        // 重置标志
        isShowSplashAd = false;
        showSplashAd(MainActivity.m_mainActivity);
    }

    public static int getDevicesWidth(){
        WindowManager windowManager = (WindowManager) MainActivity.m_mainActivity.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(dm);
        return dm.widthPixels;
    }
}
