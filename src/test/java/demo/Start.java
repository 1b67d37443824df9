/*
 * A runnable launch check with no assertions: it prints what it sees and passes whether or not the
 * splash finishes.
 */
package demo;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import demo.topon.SplashAdShowActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * Starts the app in its host, as Android does: MainActivity is created, started and resumed, the
 * splash activity it asks for is launched over it, and the looper runs until the splash is gone.
 * Run it with: mvn -q test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void launch() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The intent MainActivity asked for during setup; if it asked for none this is null and
        // getComponent throws.
        Intent splash = shadowOf(main).getNextStartedActivity();
        System.out.println("host: MainActivity resumed, starting " + splash.getComponent().getClassName());
        ActivityController<SplashAdShowActivity> splashActivity =
                Robolectric.buildActivity(SplashAdShowActivity.class, splash).setup();
        // Advances the looper clock by 10 seconds, running every post due in that span, delayed
        // ones included.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(10));
        // isFinishing is true once finish has been called on the splash.
        System.out.println("host: splash finished: " + splashActivity.get().isFinishing());
    }
}
