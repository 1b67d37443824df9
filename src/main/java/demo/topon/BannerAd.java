/*
 * Keeps one ATBannerView singleton, pinned to the bottom of MainActivity's content. loadBannerAd
 * creates and requests a view only when none exists, and showBannerAd attaches it. destroyBannerAd
 * detaches it, destroys it and immediately reloads, so show and hide calls cycle through a single
 * view slot. Attaching and removing the view run on the UI thread through runOnUiThread.
 */
package demo.topon;

import android.util.Log;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.anythink.banner.api.ATBannerListener;
import com.anythink.banner.api.ATBannerView;
import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;

import demo.MainActivity;
import demo.game.DataUpload;

import java.util.HashMap;
import java.util.Map;

public class BannerAd {
    private String TAG = "BannerAd::";
    private static BannerAd m_bannerAd;
    private FrameLayout.LayoutParams mParams;
    private ATBannerView mBannerView;

    public static BannerAd getInstance() {
        if (m_bannerAd == null) {
            m_bannerAd = new BannerAd();
            // Full width, content height and bottom gravity: the layout used each time the banner
            // is added to the activity's content view.
            m_bannerAd.mParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            m_bannerAd.mParams.gravity = Gravity.BOTTOM;
        }
        return m_bannerAd;
    }

    public void showBannerAd() {
        // The first call only starts a load and shows nothing. The banner appears on a later call
        // once the view exists.
        if (mBannerView == null) {
            Log.d(TAG, "showBannerAd mBannerView is null");
            loadBannerAd();
            return;
        }
        MainActivity.m_mainActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    // If the view is still attached from an earlier show, addContentView throws
                    // because the view already has a parent, and the catch just prints the error.
                    MainActivity.m_mainActivity.addContentView(mBannerView, mParams);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public void destroyBannerAd() {

        // Without a view there is nothing to hide, so this call just starts a load.
        if (mBannerView == null) {
            loadBannerAd();
            return;
        }

        MainActivity.m_mainActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    ViewGroup p = (ViewGroup)mBannerView.getParent();
                    // An attached view is removed first. Either way the view is destroyed.
                    if (null != p) {
                        p.removeView(mBannerView);
                        Log.d(TAG,"destroyBannerAd");
                    }else {
                        Log.d(TAG,"destroyBannerAd mBannerView.getParent() is null");
                    }
                    mBannerView.destroy();
                    mBannerView = null;
                    // Reloading right after destroy leaves a fresh view ready for the next
                    // showBannerAd.
                    loadBannerAd();
                } catch (Exception e) {
                    e.printStackTrace();
                    Log.d(TAG,"destroyBannerAd Exception "+e);
                    mBannerView.destroy();
                    mBannerView = null;
                }

            }
        });
    }

    public void loadBannerAd() {
        // This guard keeps a loaded or loading view from being replaced, so repeated calls make
        // only one request.
        if (mBannerView != null)
            return ;
        mBannerView = new ATBannerView(MainActivity.m_mainActivity);//创建ATBannerView对象
        mBannerView.setPlacementId(AdManager.bannerId());//设置广告位ID
        mBannerView.setBannerAdListener(new ATBannerListener() {
            @Override
            public void onBannerLoaded() {
                Log.d(TAG, "onBannerLoaded");
            }

            @Override
            public void onBannerFailed(AdError adError) {
                Log.d(TAG, "onBannerFailed");
            }

            @Override
            public void onBannerClicked(ATAdInfo entity) {
            }

            @Override
            public void onBannerShow(ATAdInfo entity) {
                DataUpload.addEcpmData(AdManager.BANNER,entity.getEcpm());
            }

            @Override
            public void onBannerClose(ATAdInfo entity) {
                // Closing the banner goes through the same remove, destroy and reload path as a
                // hide call.
                destroyBannerAd();
            }

            @Override
            public void onBannerAutoRefreshed(ATAdInfo entity) {
            }

            @Override
            public void onBannerAutoRefreshFail(AdError adError) {
            }
        });
        //定义Banner的width和height
        int screenWidth = AdManager.getDevicesWidth();
        mBannerView.setLayoutParams(new FrameLayout.LayoutParams(screenWidth, FrameLayout.LayoutParams.WRAP_CONTENT));
        Map<String, Object> localExtra = new HashMap<>();
        localExtra.put("key_width", screenWidth);
        localExtra.put("key_height", 0);
        mBannerView.setLocalExtra(localExtra);

        //发起banner广告请求。
        mBannerView.loadAd();
    }

}
