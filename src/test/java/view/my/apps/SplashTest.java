/*
 * Checks under Robolectric that Splash, once its timer has run while its settings have not
 * arrived, neither starts a next activity nor finishes; the test reads Splash's timerDone and
 * configLoaded fields directly.
 */
package view.my.apps;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    @Test
    public void staysAfterTheTimerWhileTheSettingsHaveNotArrived() {
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        assertFalse(splash.timerDone);

        // 1200 ms of main-looper time must cover the splash timer, which the timerDone check below
        // depends on.
        ShadowLooper.idleMainLooper(1200, TimeUnit.MILLISECONDS);

        assertTrue(splash.timerDone);
        assertFalse(splash.configLoaded);
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertFalse(splash.isFinishing());
    }
}
