/*
 * Full-screen activity that shows one splash ad and then finishes. onCreate builds the ad with a
 * 5000 ms timeout and screen-size hints, then either shows a cached ad in the container or starts
 * a load that shows on success. A no-ad error and a dismiss both lead to jumpToMainActivity, which
 * finishes the activity and resets AdManager's splash state. onDestroy releases the ad.
 */
package demo.topon;

import android.app.Activity;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.widget.FrameLayout;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATMediationRequestInfo;
import com.anythink.core.api.AdError;
import com.anythink.network.toutiao.TTATRequestInfo;
import com.anythink.splashad.api.ATSplashAd;
import com.anythink.splashad.api.ATSplashAdListener;
import com.mczxa.sy.R;

import demo.game.DataUpload;
import demo.game.SDKConfig;

import java.util.HashMap;
import java.util.Map;

public class SplashAdShowActivity extends Activity implements ATSplashAdListener {

    private String TAG = "SplashAd::";

    ATSplashAd splashAd;
    FrameLayout container;
    boolean hasHandleJump = false;//保证跳转一次到MainActivity

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash_ad_show);
        container = findViewById(R.id.splash_ad_container);

        String adSourceId = AdManager.splashId();
        // Extra request info built from the SDKConfig ids and tagged with the same placement id.
        // It is passed to the ATSplashAd constructor along with the 5000 ms timeout.
        ATMediationRequestInfo requestInfo = new TTATRequestInfo(SDKConfig.tt_id, SDKConfig.tt_splashId, false);
        requestInfo.setAdSourceId(adSourceId);
        splashAd = new ATSplashAd(this, adSourceId, requestInfo, this, 5000);

        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);

        //添加开发者自己想要传的的信息
        Map<String, Object> localMap = new HashMap<String, Object>();
        // Screen size in pixels, e.g. 1080 by 2340, given to the ad as its width and height hints.
        localMap.put("key_width", dm.widthPixels);
        localMap.put("key_height", dm.heightPixels);
        splashAd.setLocalExtra(localMap);
        // A ready ad is shown at once; otherwise onAdLoaded shows it once loading finishes.
        if (splashAd.isAdReady()) {
            //广告素材已缓存，可以直接调用show方法广告进行展示
            splashAd.show(this, container);
        } else {

            //广告方未加载，调用loadAd方法进行对应广告方请求
            splashAd.loadAd();
        }
    }


    @Override
    public void onAdLoaded() {
        Log.d(TAG, "onAdLoaded---------");
        splashAd.show(this, container);
    }

    @Override
    public void onNoAdError(AdError adError) {
        Log.d(TAG, "onNoAdError---------:" + adError.printStackTrace());
        jumpToMainActivity();
    }

    @Override
    public void onAdShow(ATAdInfo entity) {
        Log.d(TAG, "onAdShow:\n" + entity.toString());
        // Records the splash eCPM and reports the impression when the ad appears.
        DataUpload.addEcpmData(AdManager.SPLASH, entity.getEcpm());
        DataUpload.UserAdEcpm("splash");
    }

    @Override
    public void onAdClick(ATAdInfo entity) {
    }

    @Override
    public void onAdDismiss(ATAdInfo entity) {
        jumpToMainActivity();
    }

    //保证只跳转到MainActivity一次
    public void jumpToMainActivity() {
        // Both the error and the dismiss callbacks reach this point; the flag makes any later call
        // do nothing, so finish and reset run only once.
        if (!hasHandleJump) {
            hasHandleJump = true;
            finish();
            AdManager.resetShowSplashAd();
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the ad object created in onCreate when the activity ends, whether it showed or
        // failed.
        if (splashAd != null) {
            splashAd.onDestory();
        }
    }
}
