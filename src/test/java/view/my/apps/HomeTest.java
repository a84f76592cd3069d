/*
 * Robolectric tests of Home's scan flow, result display, installed-app listing and scrolling.
 * AsyncTask work goes into the scans list instead of running, so a test can count the scans
 * started. Results are fed straight into ScanTask.onPostExecute. Shared preferences, the shadow
 * package manager and a recording layout manager set up the other cases, and the assertions read
 * Home's fields and views directly.
 */
package view.my.apps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.model.AppInfo;
import app.strings.StringDecryptor;
import e.b.b.c.a.a.e_2;

import java.io.File;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    /**
     * The controller is kept so tests can drive pause and resume.
     */
    private ActivityController<Home> controller;
    private Home home;
    /** Background parts of the scans started, held back: a scan needs the database past this. */
    private final List<Runnable> scans = new ArrayList<>();

    @Before
    public void open() {
        // The executor is replaced before setup, so tasks started while the activity is created
        // are captured as well.
        ShadowPausedAsyncTask.overrideExecutor(scans::add);
        controller = Robolectric.buildActivity(Home.class).setup();
        home = controller.get();
    }

    /**
     * The package name comes from the lowercased label, so "App1" gives "com.example.app1". Size
     * is fixed at "1", and RowTest reuses this helper.
     */
    static AppInfo app(String label, String status) {
        AppInfo app = new AppInfo();
        app.label = label;
        app.packageName = "com.example." + label.toLowerCase();
        app.size = "1";
        app.status = status;
        app.icon = new ColorDrawable();
        return app;
    }

    @Test
    public void opensOnTheScanScreenWithNoAdBranch() {
        assertEquals(View.VISIBLE, home.findViewById(R.id.scan_ui).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.listLayout).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.progressBar).getVisibility());
        assertTrue(Home.recyclerView.getLayoutManager() instanceof CustomLinearLayoutManager);
        assertTrue(((e_2) home.updateManager).b.contains(home.updateListener));
        assertNull(home.adMobInterstitial);
        assertNull(home.interstitialAd);
        assertNull(home.bannerAdView);
        // With no ads, all ad fields are null and the ad view is hidden.
        assertEquals(View.GONE, home.findViewById(R.id.adView).getVisibility());
    }

    @Test
    public void scanButtonStartsAScan() {
        home.scanButton.performClick();

        // Exactly one task was captured and none has run, so the progress bar is still showing and
        // no adapter is set.
        assertEquals(1, scans.size());
        assertEquals(View.VISIBLE, home.progressBar.getVisibility());
        assertEquals(View.GONE, home.scanLayout.getVisibility());
        assertNull(Home.recyclerView.getAdapter());
    }

    @Test
    public void installedAppsAreTheNonSystemOnesWithSizeInWholeMiB() throws Exception {
        // 3 MiB plus 1000 bytes is expected to show as "3" followed by the unit suffix, so the
        // extra bytes are dropped.
        install("com.example.user", 0, 3 * 1048576L + 1000);
        // A package with FLAG_SYSTEM must be left out of the list.
        install("com.example.system", ApplicationInfo.FLAG_SYSTEM, 10);

        List<String> packages = new ArrayList<>();
        AppInfo user = null;
        for (AppInfo app : home.getInstalledApps()) {
            packages.add(app.packageName);
            if (app.packageName.equals("com.example.user")) {
                user = app;
            }
        }
        assertFalse(packages.contains("com.example.system"));
        assertEquals("com.example.user label", user.label);
        assertEquals("3" + StringDecryptor.decrypt(-6271228668430L), user.size);
    }

    private void install(String packageName, int flags, long bytes) throws Exception {
        // The package gets an apk file of exactly the requested length as its source dir.
        File apk = new File(home.getCacheDir(), packageName + ".apk");
        try (RandomAccessFile file = new RandomAccessFile(apk, "rw")) {
            file.setLength(bytes);
        }
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.flags = flags;
        info.applicationInfo.nonLocalizedLabel = packageName + " label";
        info.applicationInfo.sourceDir = apk.getPath();
        info.applicationInfo.publicSourceDir = apk.getPath();
        shadowOf(home.getPackageManager()).installPackage(info);
    }

    @Test
    public void scanResultIsListedSortedAndScrolledBackByTheAppsGone() {
        // Apps are added in descending order with alternating case, so the expected order is
        // ascending and ignores case.
        for (int i = 29; i >= 0; i--) {
            home.apps.add(app((i % 2 == 0 ? "app" : "APP") + (i < 10 ? "0" : "") + i, "none"));
        }
        // The list went from 40 apps to 30 and the saved position is 25. The expected first
        // visible row is therefore 25 - (40 - 30) = 15.
        home.previousAppCount = 40;
        PreferenceManager.getDefaultSharedPreferences(home).edit()
                .putInt(StringDecryptor.decrypt(-3853162080782L), 25).apply();

        home.new ScanTask().onPostExecute(home.apps);
        // Idling lets any scroll posted by onPostExecute run before the position is read.
        ShadowLooper.idleMainLooper();

        assertEquals(View.VISIBLE, home.listLayout.getVisibility());
        assertEquals(View.GONE, home.noAppsLayout.getVisibility());
        assertEquals(View.VISIBLE, home.attentionIcon.getVisibility());
        assertEquals(View.GONE, home.dragonIcon.getVisibility());
        assertTrue(home.appCountText.getText().toString().contains("30"));
        assertEquals("app00", home.apps.get(0).label);
        assertEquals("APP01", home.apps.get(1).label);
        assertEquals(15, ((LinearLayoutManager) Home.recyclerView.getLayoutManager()).findFirstVisibleItemPosition());
    }

    @Test
    public void emptyScanResultShowsNoApps() {
        home.new ScanTask().onPostExecute(new ArrayList<AppInfo>());

        assertEquals(View.GONE, home.listLayout.getVisibility());
        assertEquals(View.VISIBLE, home.noAppsLayout.getVisibility());
        assertEquals(View.VISIBLE, home.doneIcon.getVisibility());
        assertEquals(View.GONE, home.attentionIcon.getVisibility());
    }

    @Test
    public void resumeAfterAnUninstallRescansOnce() {
        // The pending flag is set by hand; the first resume clears it. The second resume must not
        // start another scan. Only after 1500 ms does the one delayed scan appear.
        home.scanPending = true;
        controller.pause().resume();
        assertFalse(home.scanPending);
        controller.pause().resume();
        assertEquals(0, scans.size());

        ShadowLooper.idleMainLooper(1500, TimeUnit.MILLISECONDS);
        assertEquals(1, scans.size());
    }

    @Test
    public void scrollsSmoothlyAtDensitySpeedOrJumps() throws Exception {
        List<Object> scrolls = new ArrayList<>();
        // This subclass records scroll calls instead of scrolling, so the test can inspect the
        // smooth scroller and the jump target.
        Home.recyclerView.setLayoutManager(new CustomLinearLayoutManager(home, LinearLayoutManager.VERTICAL, false) {
            @Override
            public void startSmoothScroll(RecyclerView.SmoothScroller smoothScroller) {
                scrolls.add(smoothScroller);
            }

            @Override
            public void scrollToPosition(int position) {
                scrolls.add(position);
            }
        });

        home.scrollToIndex(7, true);
        home.scrollToIndex(3, false);

        RecyclerView.SmoothScroller smooth = (RecyclerView.SmoothScroller) scrolls.get(0);
        assertEquals(7, smooth.getTargetPosition());
        assertEquals(3, scrolls.get(1));
        DisplayMetrics metrics = new DisplayMetrics();
        metrics.densityDpi = 480;
        // calculateSpeedPerPixel is reached through reflection. At 480 dpi the expected speed is
        // 160 / 480.
        float speed = (float) smooth.getClass().getMethod("calculateSpeedPerPixel", DisplayMetrics.class)
                .invoke(smooth, metrics);
        assertEquals(160f / 480, speed, 1e-6f);
    }
}
