/*
 * Each test calls launch first, which sets main, and then advances the main looper by hand with
 * idle, because the ads answer through posts to it rather than at once. results keeps each string
 * the game callback gets, in arrival order, and texts, find and click look through the view tree
 * as a user sees it.
 */
package demo;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.anythink.core.api.StandIn;

import demo.game.DataUpload;
import demo.game.PlatformManager;
import demo.topon.AdManager;
import demo.topon.BannerAd;
import demo.topon.FullVideoAd;
import demo.topon.InterstitialAd;
import demo.topon.NativeExpress;
import demo.topon.RewardVideoAd;
import demo.topon.SplashAdShowActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

/**
 * What the tests share: the app launched as Android launches it, the game's callback, the looper's
 * clock and a user's click. The app's static state is cleared before each test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected ActivityController<MainActivity> main;
    protected final List<String> results = new ArrayList<>();
    protected final AdManager.CallBack callBack = results::add;

    /**
     * Runs before each test so that ad objects, flags and counters held in statics cannot carry
     * over from an earlier test.
     */
    @Before
    public void clearStaticState() {
        // Set by field name through reflection, so renaming one of these fields fails here at run
        // time, not at compile time.
        ReflectionHelpers.setStaticField(RewardVideoAd.class, "m_rewardVideoAd", null);
        ReflectionHelpers.setStaticField(InterstitialAd.class, "m_interstitialAd", null);
        ReflectionHelpers.setStaticField(FullVideoAd.class, "m_fullVideoAd", null);
        ReflectionHelpers.setStaticField(BannerAd.class, "m_bannerAd", null);
        ReflectionHelpers.setStaticField(NativeExpress.class, "mNativeExpressAd", null);
        ReflectionHelpers.setStaticField(NativeExpress.class, "isLoadFinish", true);
        ReflectionHelpers.setStaticField(AdManager.class, "isShowSplashAd", false);
        AdManager.videoAdCallback = null;
        PlatformManager.isGreen = 0;
        Arrays.fill(DataUpload.adShows, 0);
        Arrays.fill(DataUpload.adEcpm, 0);
        DataUpload.videoPlays = 0;
        StandIn.noFill = false;
        StandIn.playFails = false;
    }

    protected void launch() {
        // idle(0) runs what create, start and resume posted, such as load answers, without moving
        // the clock.
        main = Robolectric.buildActivity(MainActivity.class).setup();
        idle(0);
    }

    /** The splash activity that the app asked for last, started as Android starts it. */
    protected SplashAdShowActivity startSplash() {
        // Removes the intent it returns, so a later call sees only a later start.
        Intent intent = shadowOf(main.get()).getNextStartedActivity();
        SplashAdShowActivity splash = Robolectric.buildActivity(SplashAdShowActivity.class, intent).setup().get();
        idle(0);
        return splash;
    }

    protected void idle(int seconds) {
        // Runs everything due within the given span: a 5000 ms play ends during idle(6) but not
        // during idle(1).
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    protected ViewGroup content() {
        return main.get().findViewById(android.R.id.content);
    }

    /** Every text shown under the root, buttons' included. */
    protected static List<String> texts(View root) {
        // Depth first, in child order, so a placeholder ad gives its label before its Close
        // button.
        List<String> texts = new ArrayList<>();
        if (root instanceof TextView) {
            texts.add(((TextView) root).getText().toString());
        } else if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) root).getChildAt(i)));
            }
        }
        return texts;
    }

    /** The top view under the root that shows the text, or null. */
    protected static View find(View root, String text) {
        if (root instanceof TextView && ((TextView) root).getText().toString().equals(text)) {
            return root;
        }
        if (root instanceof ViewGroup) {
            // Searches from the last child to the first, so of two views showing the same text,
            // the one added later (drawn above) is returned.
            for (int i = ((ViewGroup) root).getChildCount() - 1; i >= 0; i--) {
                View found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Clicks the view as a user would. */
    protected void click(View root, String text) {
        // A null from find throws NullPointerException; checkedPerformClick also throws for a view
        // that is not shown or not enabled.
        shadowOf(find(root, text)).checkedPerformClick();
        idle(0);
    }
}
