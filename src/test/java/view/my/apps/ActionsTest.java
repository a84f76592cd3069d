/*
 * Robolectric tests that open Home and check the intents started by its share and rate actions and
 * the buttons of the dialog shown on back. Each action is triggered from every entry point (icon,
 * options menu, back dialog) and checked the same way, through the next activity recorded by the
 * activity shadow. Expected values are built from StringDecryptor.decrypt and the package name, so
 * they compare against whatever that method returns for each id.
 */
package view.my.apps;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import androidx.appcompat.app.AlertDialog;

import app.strings.StringDecryptor;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** Share, rate and the back dialog. The dialog's exit button ends the process, so it is not pressed. */
@RunWith(RobolectricTestRunner.class)
public class ActionsTest {

    private Home home;

    @Before
    public void open() {
        // setup() runs the activity through create, start and resume, and a new Home is built
        // before each test.
        home = Robolectric.buildActivity(Home.class).setup().get();
    }

    private AlertDialog backDialog() {
        home.onBackPressed();
        // The dialog opened by this back press is the most recent one shown.
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private void pressInBackDialog(int button) {
        backDialog().getButton(button).performClick();
        // Idling runs any work the click posted to the main looper before the caller checks for
        // started activities.
        ShadowLooper.idleMainLooper();
    }

    private void assertShared() {
        // getNextStartedActivity removes the intent it returns, so each call checks only the start
        // made by the preceding action.
        Intent chooser = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(StringDecryptor.decrypt(-6211099126286L), chooser.getStringExtra(Intent.EXTRA_TITLE));
        // The share intent travels inside the chooser as its EXTRA_INTENT.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(StringDecryptor.decrypt(-5137357302286L), share.getAction());
        assertEquals(StringDecryptor.decrypt(-5253321419278L), share.getType());
        assertEquals(home.getString(R.string.app_name), share.getStringExtra(StringDecryptor.decrypt(-5300566059534L)));
        // The text extra is several decrypted pieces joined around the package name.
        assertEquals(StringDecryptor.decrypt(-5425120111118L) + StringDecryptor.decrypt(-5884681611790L)
                        + "view.my.apps" + StringDecryptor.decrypt(-6086545074702L),
                share.getStringExtra(StringDecryptor.decrypt(-6099429976590L)));
    }

    @Test
    public void shareIconMenuAndBackDialogShareTheApp() {
        home.shareIcon.performClick();
        assertShared();

        shadowOf(home).clickMenuItem(R.id.share_us);
        assertShared();

        pressInBackDialog(DialogInterface.BUTTON_NEUTRAL);
        assertShared();
    }

    @Test
    public void menuAndBackDialogRateTheApp() {
        shadowOf(home).clickMenuItem(R.id.rate_us);
        Intent rate = shadowOf(home).getNextStartedActivity();
        assertEquals(StringDecryptor.decrypt(-4613371292174L), rate.getAction());
        assertEquals(Uri.parse(StringDecryptor.decrypt(-4729335409166L) + "view.my.apps"), rate.getData());

        // The positive button is the dialog's rate action and is checked against its own ids.
        pressInBackDialog(DialogInterface.BUTTON_POSITIVE);
        Intent rateFromDialog = shadowOf(home).getNextStartedActivity();
        assertEquals(StringDecryptor.decrypt(-6666365659662L), rateFromDialog.getAction());
        assertEquals(Uri.parse(StringDecryptor.decrypt(-6782329776654L) + "view.my.apps"), rateFromDialog.getData());
    }

    @Test
    public void backOpensTheDialogWithItsThreeButtons() {
        AlertDialog dialog = backDialog();

        assertEquals(StringDecryptor.decrypt(-6550401542670L),
                dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        assertEquals(StringDecryptor.decrypt(-6571876379150L),
                dialog.getButton(DialogInterface.BUTTON_NEUTRAL).getText().toString());
        assertEquals(StringDecryptor.decrypt(-6597646182926L),
                dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        // Showing the dialog must not start finishing the activity.
        assertEquals(false, home.isFinishing());
    }
}
