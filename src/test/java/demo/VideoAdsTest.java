/*
 * Drives the reward video, interstitial and full-screen video through AdManager and checks the
 * single string each one answers and the counters. It also checks that a closed ad's next show is
 * ready at once, and that no-ads mode answers without showing anything.
 */
package demo;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import com.anythink.core.api.StandIn;

import demo.game.DataUpload;
import demo.game.PlatformManager;
import demo.topon.AdManager;

import org.junit.Test;

public class VideoAdsTest extends AppTest {
    @Test
    public void rewardVideoWatchedToItsEndAnswersSuccessAndLoadsTheNext() {
        launch();
        AdManager.showRewardVideoAd(callBack);
        // Six seconds pass the 5000 ms play, so the video has ended before the close.
        idle(6);
        assertEquals(1, DataUpload.videoPlays);
        assertEquals(StandIn.ecpm, DataUpload.adEcpm[AdManager.REWARD_VIDEO], 0);
        click(content(), "Close");
        // The answer comes on close, not at the video's end, and only once.
        assertEquals(asList("success"), results);
        assertNull(find(content(), "Close"));
        AdManager.showRewardVideoAd(callBack);
        idle(0);
        // Close appearing at once on the next show means a new load was made when the first ad
        // closed.
        assertNotNull(find(content(), "Close"));
    }

    @Test
    public void rewardVideoClosedBeforeTheRewardAnswersNoFinish() {
        launch();
        AdManager.showRewardVideoAd(callBack);
        idle(1);
        click(content(), "Close");
        // More than the play length passes after the close, so a late end could still change the
        // answer; it must not.
        idle(6);
        assertEquals(asList("noFinish"), results);
    }

    @Test
    public void rewardVideoClosedWithNoCallbackStillLoadsTheNext() {
        launch();
        // A null callback must not stop the next load.
        AdManager.showRewardVideoAd(null);
        idle(6);
        click(content(), "Close");
        AdManager.showRewardVideoAd(callBack);
        idle(0);
        assertNotNull(find(content(), "Close"));
    }

    @Test
    public void rewardVideoThatFailsToPlayAnswersFailed() {
        // Set before launch; loads still fill and only the show fails.
        StandIn.playFails = true;
        launch();
        AdManager.showRewardVideoAd(callBack);
        idle(0);
        assertEquals(asList("failed"), results);
    }

    @Test
    public void rewardVideoNotLoadedAnswersFailedAndLoadsAgain() {
        StandIn.noFill = true;
        launch();
        AdManager.showRewardVideoAd(callBack);
        // The launch preload has already failed; a load posted by this show runs only at idle(0),
        // after noFill is cleared, so it fills and the next show succeeds.
        StandIn.noFill = false;
        idle(0);
        assertEquals(asList("failed"), results);
        AdManager.showRewardVideoAd(callBack);
        idle(0);
        assertNotNull(find(content(), "Close"));
    }

    @Test
    public void interstitialAnswersSuccessOnClose() {
        launch();
        AdManager.showInterstitialAd(callBack);
        idle(0);
        assertEquals(1, DataUpload.adShows[AdManager.INTERSTITIAL]);
        click(content(), "Close");
        assertEquals(asList("success"), results);
    }

    @Test
    public void fullVideoAnswersSuccessOnClose() {
        launch();
        AdManager.showFullVideoAd(callBack);
        idle(0);
        assertEquals(1, DataUpload.adShows[AdManager.FULL_VIDEO]);
        click(content(), "Close");
        assertEquals(asList("success"), results);
    }

    @Test
    public void interstitialAndFullVideoNotLoadedAnswerFailed() {
        StandIn.noFill = true;
        launch();
        AdManager.showInterstitialAd(callBack);
        idle(0);
        // not ready; the load that this started fails too, and that is no second answer
        assertEquals(asList("failed"), results);
        // Cleared so that the next check sees only the full-screen video's answer.
        results.clear();
        AdManager.showFullVideoAd(callBack);
        idle(0);
        assertEquals(asList("failed"), results);
    }

    @Test
    public void noAdsModeShowsNothingAndAnswersTheVideoCallsAtOnce() {
        // Set before launch, so the launch splash is covered too.
        PlatformManager.isGreen = 1;
        launch();
        AdManager.showRewardVideoAd(callBack);
        AdManager.showFullVideoAd(callBack);
        // Both are answered before any idle, so no post is involved.
        assertEquals(asList("success", "success"), results);
        AdManager.showInterstitialAd(callBack);
        AdManager.showNativeAd();
        AdManager.showBannerAd();
        AdManager.showBannerAd();
        AdManager.showSplashAd(main.get());
        // Running the looper must add no answer, no view and no started activity.
        idle(6);
        assertEquals(2, results.size());
        assertEquals(0, content().getChildCount());
        assertNull(shadowOf(main.get()).getNextStartedActivity());
    }
}
