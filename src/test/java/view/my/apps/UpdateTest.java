/*
 * Drives Home's in-app update handling with hand-built Play Core update info and install states.
 * Each test checks, through Robolectric's activity shadow, whether an update flow was launched for
 * a result, and reads the snackbar text after idling the main looper.
 */
package view.my.apps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.PendingIntent;
import android.content.Intent;
import android.widget.TextView;

import app.strings.StringDecryptor;
import app.update.ResolutionListener;
import e.b.b.c.a.a.a;
import e.b.b.c.a.a.e_2;
import e.b.b.c.a.d.d_2;

import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentSenderRequest;
import org.robolectric.shadows.ShadowLooper;

/** Update info and install states as the Play Store would hand them in. */
@RunWith(RobolectricTestRunner.class)
public class UpdateTest {

    /**
     * These follow Play Core's codes: availability 2 means available and 1 not available; install
     * status 11 means downloaded and 4 installed.
     */
    private static final int AVAILABLE = 2, NOT_AVAILABLE = 1, DOWNLOADED = 11, INSTALLED = 4;

    private Home home;
    private PendingIntent flexibleUpdate;

    @Before
    public void open() {
        home = Robolectric.buildActivity(Home.class).setup().get();
        // An empty immutable PendingIntent only gives an IntentSender to compare the launched
        // request against; Android 12 and later require a mutability flag.
        flexibleUpdate = PendingIntent.getActivity(home, 0, new Intent(), PendingIntent.FLAG_IMMUTABLE);
    }

    private String snackbarText() {
        // Two seconds of idling lets queued main-looper work, such as showing the snackbar, run
        // before the lookup; a missing view means no snackbar.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        TextView text = home.findViewById(com.google.android.material.R.id.snackbar_text);
        return text == null ? null : text.getText().toString();
    }

    @Test
    public void availableAndAllowedUpdateStartsTheFlexibleFlow() {
        new ResolutionListener(home).a(new a(AVAILABLE, DOWNLOADED, flexibleUpdate));

        IntentSenderRequest request = shadowOf(home).getLastIntentSenderRequest();
        assertEquals(201, request.requestCode);
        assertEquals(flexibleUpdate.getIntentSender(), request.intentSender);
        assertNull(snackbarText());
    }

    @Test
    public void downloadedUpdateShowsTheSnackbar() {
        // With a null intent no update flow can be launched, so the snackbar is expected instead.
        new ResolutionListener(home).a(new a(AVAILABLE, DOWNLOADED, null));

        assertNull(shadowOf(home).getLastIntentSenderRequest());
        // The expected texts come from StringDecryptor.decrypt rather than literals, so they
        // follow whatever it returns.
        assertEquals(StringDecryptor.decrypt(-4424392731150L), snackbarText());
        TextView action = home.findViewById(com.google.android.material.R.id.snackbar_action);
        assertEquals(StringDecryptor.decrypt(-4579011553806L), action.getText().toString());
    }

    @Test
    public void noUpdateDoesNothing() {
        new ResolutionListener(home).a(new a(NOT_AVAILABLE, 0, flexibleUpdate));

        assertNull(shadowOf(home).getLastIntentSenderRequest());
        assertNull(snackbarText());
    }

    @Test
    public void installStatesShowTheSnackbarOrUnregister() {
        // The cast needs Home.updateManager to be an e_2, whose list b shows which install
        // listeners are registered.
        e_2 manager = (e_2) home.updateManager;

        // Status 5 is neither DOWNLOADED nor INSTALLED, so no snackbar may appear and the listener
        // must stay registered.
        home.updateListener.a(new d_2(5));
        assertNull(snackbarText());
        assertTrue(manager.b.contains(home.updateListener));

        home.updateListener.a(new d_2(DOWNLOADED));
        assertEquals(StringDecryptor.decrypt(-4424392731150L), snackbarText());

        // INSTALLED must unregister Home's listener from the manager.
        home.updateListener.a(new d_2(INSTALLED));
        assertFalse(manager.b.contains(home.updateListener));
    }
}
