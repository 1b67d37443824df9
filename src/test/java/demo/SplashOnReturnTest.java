/*
 * Pins the return rule at its edge: an absence of 61 seconds starts the splash once, and an
 * absence of 60 starts nothing.
 */
package demo;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.mockito.Mockito.mockConstruction;
import static org.mockito.Mockito.when;
import static org.robolectric.Shadows.shadowOf;

import com.mczxa.sy.R;

import demo.topon.AdManager;

import java.util.Date;

import org.junit.Test;
import org.mockito.MockedConstruction;

/**
 * The clock that the app reads is the Date it makes; here each new Date says the test's time.
 */
public class SplashOnReturnTest extends AppTest {
    private long now = 1_800_000_000_000L;

    private MockedConstruction<Date> clock() {
        // now is read when each Date is built, so a Date keeps the time of its creation after now
        // moves on.
        return mockConstruction(Date.class, (date, context) -> when(date.getTime()).thenReturn(now));
    }

    private boolean splashStartedOnReturnAfter(int seconds) {
        main.pause();
        // The clock moves only while paused, so the absence is exactly the given span: 61 gives
        // 61000 ms.
        now += seconds * 1000L;
        main.resume();
        idle(0);
        // getNextStartedActivity also removes the intent, so each check sees only the starts since
        // the one before.
        return shadowOf(main.get()).getNextStartedActivity() != null;
    }

    @Test
    public void returnAfterMoreThanAMinuteShowsTheReArmedSplashOnce() {
        try (MockedConstruction<Date> clock = clock()) {
            launch();
            click(startSplash().findViewById(R.id.splash_ad_container), "Skip");
            assertTrue(splashStartedOnReturnAfter(61));
            assertFalse(splashStartedOnReturnAfter(61));
        }
    }

    @Test
    public void returnAfterAMinuteOrLessShowsNoSplash() {
        try (MockedConstruction<Date> clock = clock()) {
            launch();
            // Drops the launch splash request so that only a start on return is counted.
            shadowOf(main.get()).getNextStartedActivity();
            AdManager.showRewardVideoAd(callBack);
            idle(0);
            click(content(), "Close");
            assertFalse(splashStartedOnReturnAfter(60));
        }
    }
}
