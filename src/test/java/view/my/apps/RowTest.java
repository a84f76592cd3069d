/*
 * Robolectric tests of the rows Home shows for scanned apps: what each row binds, which intents
 * its buttons start, the fallback when the first store intent has no handler, and what deleting a
 * row records. Setup fills Home.apps with twenty apps and gives only the second one the MATCHED
 * status. It then refreshes the adapter and idles the looper, so the rows are laid out before a
 * test looks them up by position.
 */
package view.my.apps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;

import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.model.AppInfo;
import app.strings.StringDecryptor;
import app.ui.list.AppsAdapter.AppViewHolder;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class RowTest {

    /**
     * Status value that should make a row show its alternative button and badge.
     */
    private static final String MATCHED = StringDecryptor.decrypt(-1332016278030L);

    private Home home;

    @Before
    public void listApps() {
        home = Robolectric.buildActivity(Home.class).setup().get();
        // Twenty rows give the list room to scroll, which the uninstall test needs.
        for (int i = 0; i < 20; i++) {
            AppInfo app = HomeTest.app("App" + i, i == 1 ? MATCHED : "other");
            // Each row gets its own alternate package, so the button's target shows which row was
            // clicked.
            app.alternatePackage = "org.example.alt" + i;
            home.apps.add(app);
        }
        // The list is made visible so the adapter's rows are laid out and can be found.
        home.listLayout.setVisibility(View.VISIBLE);
        home.appAdapter.notifyDataSetChanged();
        ShadowLooper.idleMainLooper();
    }

    private AppViewHolder row(int position) {
        // Returns null for a position that is not laid out.
        return (AppViewHolder) Home.recyclerView.findViewHolderForAdapterPosition(position);
    }

    @Test
    public void bindsLabelSizeIconAndShowsTheAlternativeOnlyForTheMatchedStatus() {
        AppViewHolder other = row(0);
        AppViewHolder matched = row(1);

        assertEquals("App1", matched.appName.getText().toString());
        // "1" is the size that HomeTest.app sets.
        assertEquals("1", matched.size.getText().toString());
        assertSame(home.apps.get(1).icon, matched.icon.getDrawable());
        assertEquals(View.VISIBLE, matched.alternateButton.getVisibility());
        assertEquals(View.VISIBLE, matched.badge.getVisibility());
        // Rows without the MATCHED status hide both the button and the badge.
        assertEquals(View.GONE, other.alternateButton.getVisibility());
        assertEquals(View.GONE, other.badge.getVisibility());
    }

    @Test
    public void storeButtonsOpenTheRowsPackages() {
        row(1).playStoreButton.performClick();
        Intent store = shadowOf(home).getNextStartedActivity();
        assertEquals(StringDecryptor.decrypt(-576416270L), store.getAction());
        assertEquals(Uri.parse(StringDecryptor.decrypt(-116540533262L) + "com.example.app1"), store.getData());

        row(1).alternateButton.performClick();
        Intent alternative = shadowOf(home).getNextStartedActivity();
        assertEquals(StringDecryptor.decrypt(-524562426382L), alternative.getAction());
        assertEquals(Uri.parse(StringDecryptor.decrypt(-640526543374L) + "org.example.alt1"), alternative.getData());
    }

    @Test
    public void storeButtonFallsBackWhenNothingOpensTheFirstIntent() {
        // With checkActivities on, starting an intent that no activity resolves fails, so only the
        // registered fallback intent can start.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "org.example.browser";
        browser.activityInfo.name = "Browser";
        // Only this intent for app0 gets a resolving activity.
        shadowOf(home.getPackageManager()).addResolveInfoForIntent(new Intent(StringDecryptor.decrypt(-206734846478L),
                Uri.parse(StringDecryptor.decrypt(-322698963470L) + "com.example.app0")), browser);

        row(0).playStoreButton.performClick();

        // The started activity is the fallback, not the first intent that failed.
        Intent fallback = shadowOf(home).getNextStartedActivity();
        assertEquals(StringDecryptor.decrypt(-206734846478L), fallback.getAction());
        assertEquals(Uri.parse(StringDecryptor.decrypt(-322698963470L) + "com.example.app0"), fallback.getData());
    }

    @Test
    public void uninstallSavesTheFirstVisibleRowAndAsksForARescan() {
        Home.recyclerView.scrollToPosition(5);
        // Idling lets the scroll and layout finish before the first visible row is read.
        ShadowLooper.idleMainLooper();
        int firstVisible = ((LinearLayoutManager) Home.recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
        assertTrue(firstVisible > 0);

        row(firstVisible).delete.performClick();

        Intent uninstall = shadowOf(home).getNextStartedActivity();
        assertEquals(StringDecryptor.decrypt(-1048548436494L), uninstall.getAction());
        assertEquals(Uri.fromParts(StringDecryptor.decrypt(-1246116932110L), "com.example.app" + firstVisible, null),
                uninstall.getData());
        // The saved position is the first visible row at the moment of the click.
        assertEquals(firstVisible, PreferenceManager.getDefaultSharedPreferences(home)
                .getInt(StringDecryptor.decrypt(-1280476670478L), -1));
        // The flag is left set, so the next resume rescans, as the resume test in HomeTest checks.
        assertTrue(home.scanPending);
    }
}
