/*
 * Checks start-up: the splash request, a reward video already loaded, the splash ad's report, and
 * the splash finishing on skip or on no fill.
 */
package demo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;

import com.anythink.core.api.StandIn;
import com.mczxa.sy.R;

import demo.game.DataUpload;
import demo.topon.AdManager;
import demo.topon.SplashAdShowActivity;

import org.junit.Test;

public class StartAndSplashTest extends AppTest {
    @Test
    public void launchStartsTheSdkPreloadsTheAdsAndAsksForTheSplash() {
        launch();
        // peekNextStartedActivity leaves the intent queued, unlike getNextStartedActivity.
        assertEquals(SplashAdShowActivity.class.getName(),
                shadowOf(main.get()).peekNextStartedActivity().getComponent().getClassName());
        // Close appears after only idle(0), so the video was already loaded during launch.
        AdManager.showRewardVideoAd(callBack);
        idle(0);
        assertNotNull(find(content(), "Close"));
    }

    @Test
    public void splashShowsItsAdReportsItAndFinishesOnDismiss() {
        launch();
        SplashAdShowActivity splash = startSplash();
        ViewGroup container = splash.findViewById(R.id.splash_ad_container);
        assertEquals(1, container.getChildCount());
        assertEquals(1, DataUpload.adShows[AdManager.SPLASH]);
        assertEquals(StandIn.ecpm, DataUpload.adEcpm[AdManager.SPLASH], 0);
        // The splash stays open while its ad shows; only the skip finishes it.
        assertFalse(splash.isFinishing());
        click(container, "Skip");
        assertTrue(splash.isFinishing());
    }

    @Test
    public void splashWithNoFillFinishesAtOnce() {
        launch();
        // Set after launch, so the preloads have already filled and only loads posted later, such
        // as the splash's, answer no fill.
        StandIn.noFill = true;
        SplashAdShowActivity splash = startSplash();
        assertTrue(splash.isFinishing());
        assertEquals(0, DataUpload.adShows[AdManager.SPLASH]);
    }
}
