/*
 * Runs the launch path once and reports the result on standard output instead of asserting, so it
 * fails only when the start itself throws.
 */
package view.my.apps;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * The start, not part of the plain test run: the launcher's part under Robolectric with the app's
 * own Application, as the manifest names it. It starts Splash, lets the main looper run past the
 * splash timer and prints which screen is on top; an exception that stops the start is printed by
 * the test runner.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class Start {

    @Test
    public void start() {
        Robolectric.buildActivity(Splash.class).setup();
        // 1300 ms leaves a margin over the 1200 ms that SplashTest already treats as past the
        // timer.
        ShadowLooper.idleMainLooper(1300, TimeUnit.MILLISECONDS);
        // The started activity is read from the application's shadow; when nothing was started,
        // the output names Splash as still on top.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        System.out.println("on top: " + (next == null ? Splash.class.getName() : next.getComponent().getClassName()));
    }
}
