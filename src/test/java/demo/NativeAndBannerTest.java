/*
 * Shows a native ad and a banner through AdManager and checks where each lands, what it shows and
 * what DataUpload counts. It also checks that hiding the ad or pressing its own Close button
 * removes it. Each step is followed by idle(0) because the loads answer through the looper.
 */
package demo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.anythink.banner.api.ATBannerView;
import com.anythink.core.api.StandIn;
import com.anythink.nativead.api.ATNativeAdView;

import demo.game.DataUpload;
import demo.topon.AdManager;

import java.util.List;

import org.junit.Test;

public class NativeAndBannerTest extends AppTest {
    /**
     * Requires exactly one view in the activity's content, of exactly this class rather than a
     * subclass, pinned to the bottom at full width.
     */
    private View shownAtTheBottom(Class<? extends View> type) {
        assertEquals(1, content().getChildCount());
        View ad = content().getChildAt(0);
        assertSame(type, ad.getClass());
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) ad.getLayoutParams();
        assertEquals(Gravity.BOTTOM, params.gravity);
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, params.width);
        return ad;
    }

    @Test
    public void nativeAdShowsItsMaterialAtTheBottomUntilHiddenOrClosed() {
        launch();
        AdManager.showNativeAd();
        idle(0);
        View ad = shownAtTheBottom(ATNativeAdView.class);
        // Expects 300 dp in pixels, truncated to int; at a density of 1.5 that is 450.
        assertEquals((int) (300 * ad.getResources().getDisplayMetrics().density), ad.getLayoutParams().height);
        List<String> first = texts(ad);
        assertTrue(first.get(0).startsWith("Native ad "));
        assertTrue(first.get(1).startsWith("Stand-in ad "));
        assertEquals(1, DataUpload.adShows[AdManager.NATIVE]);
        assertEquals(StandIn.ecpm, DataUpload.adEcpm[AdManager.NATIVE], 0);

        AdManager.hideNativeAd();
        idle(0);
        assertEquals(0, content().getChildCount());
        AdManager.showNativeAd();
        idle(0);
        // A show after hiding must bring a fresh ad, not the first one again.
        assertNotEquals(first, texts(shownAtTheBottom(ATNativeAdView.class)));
        assertEquals(2, DataUpload.adShows[AdManager.NATIVE]);

        click(content(), "Close");
        assertEquals(0, content().getChildCount());
    }

    @Test
    public void bannerShowsAtTheBottomOnTheSecondShowUntilHiddenOrClosed() {
        launch();
        AdManager.showBannerAd();
        idle(0);
        // The first call attaches nothing; only the second shows the banner.
        assertEquals(0, content().getChildCount());
        AdManager.showBannerAd();
        idle(0);
        shownAtTheBottom(ATBannerView.class);
        // One show is counted once the banner is on screen; the show after hiding counts again,
        // giving 2.
        assertEquals(1, DataUpload.adShows[AdManager.BANNER]);
        assertEquals(StandIn.ecpm, DataUpload.adEcpm[AdManager.BANNER], 0);

        AdManager.hideBannerAd();
        idle(0);
        assertEquals(0, content().getChildCount());
        AdManager.showBannerAd();
        idle(0);
        shownAtTheBottom(ATBannerView.class);
        assertEquals(2, DataUpload.adShows[AdManager.BANNER]);

        click(content(), "Close");
        assertEquals(0, content().getChildCount());
    }
}
