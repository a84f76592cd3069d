/*
 * Runs the main screen: the scan button starts a ScanTask, which hides the scan UI, gathers the
 * non-system installed packages through getInstalledApps, passes them with the shared apps list to
 * the database's loadApps, and then shows either the list with a count or an empty-state layout
 * before restoring a saved scroll position. onCreate also registers an update listener that can
 * show a snackbar, and picks the interstitial and banner ads from choices stored in the default
 * SharedPreferences. Because recyclerView is static, the scroll listener, ScanTask and
 * scrollToIndex all reach the same view through the class. The back key opens a dialog instead of
 * closing the screen.
 */
package view.my.apps;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.res.Resources;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.internal.ads.zzano;
import com.google.android.gms.internal.ads.zzmb;
import com.google.android.material.snackbar.Snackbar;

import e.b.b.c.a.a.e_2;
import e.b.b.c.a.a.h_2;
import e.b.b.c.a.d.c_2;
import e.b.b.c.a.d.d_2;

import app.update.NameComparator;
import app.update.ResolutionListener;
import app.db.AppDatabase;
import app.model.AppInfo;
import app.ui.list.AppsAdapter;
import app.strings.StringDecryptor;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Activity that owns the app list, the ad views and the update manager. Most fields are public so
 * the inner ScanTask, the static helpers and the AppsCallback can reach them.
 */
public class Home extends AppCompatActivity {

    /**
     * Static, so it holds the view of the most recently created Home, and the scroll listener
     * reads it as Home.recyclerView rather than through its own parameter.
     */
    public static RecyclerView recyclerView;
    public com.google.android.gms.ads.InterstitialAd adMobInterstitial;
    public ImageView shareIcon;
    public TextView appCountText;
    public ImageView doneIcon, attentionIcon, dragonIcon;
    public com.facebook.ads.InterstitialAd interstitialAd;
    public com.facebook.ads.AdView bannerAdView;
    public RelativeLayout listLayout, scanLayout, noAppsLayout;
    public AppsAdapter appAdapter;
    public Button scanButton;
    /**
     * The same list object is handed to AppsAdapter in onCreate and filled by loadApps. ScanTask
     * clears and refills it in place and never replaces it, which keeps the adapter and this field
     * on one list.
     */
    public List<AppInfo> apps = new ArrayList<>();
    public SharedPreferences prefs;
    public ProgressBar progressBar;
    /**
     * Set in onCreate to an e_2 instance. It stays null if that constructor throws, which is why
     * the update listener and the snackbar action both check for null first.
     */
    public e.b.b.c.a.a.b updateManager;

    /**
     * onResume reads this flag and clears it. When it is true, a scan starts after a short delay.
     */
    public boolean scanPending;
    /**
     * Updated only when the scroll listener reports the idle state.
     */
    public int scrollPosition;
    /**
     * Size of apps just before the latest scan cleared it. onPostExecute reads it through
     * getPreviousAppCount to shift the saved scroll position. It starts at 0, so the first scan
     * never shifts the position.
     */
    public int previousAppCount = 0;
    /**
     * Registered with the update manager in onCreate. Only two values of the state's field a are
     * acted on, and any other value is ignored.
     */
    public c_2 updateListener = new c_2() {
        @Override
        public void a(Object state) {
            try {
                // The cast throws a ClassCastException if the state is not a d_2. The outer catch
                // prints that exception, so the listener never throws to its caller.
                if (((d_2) state).a == 11) {
                    // A state of 11 shows the update snackbar and returns, so it never reaches the
                    // unregister step below.
                    showUpdateSnackbar();
                    return;
                }
                if (((d_2) state).a != 4) {
                    return;
                }
                if (updateManager == null) {
                    return;
                }
                // On a state of 4 the listener removes itself through b, so it gets no further
                // states after that.
                e_2 playManager = (e_2) updateManager;
                try {
                    playManager.b(updateListener);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    @Override
    public void onBackPressed() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AlertDialogCustom);
        String backLabel = StringDecryptor.decrypt(-6348538079758L);
        builder.setMessage(backLabel);
        String settingsLabel = StringDecryptor.decrypt(-6550401542670L);
        // Starts an activity for this app's package, with the action and URI prefix taken from
        // StringDecryptor. If no activity can handle the first intent, the catch builds a second
        // intent from other decrypted strings and tries that one.
        DialogInterface.OnClickListener settingsClick = (dialogInterface, i) -> {
            try {
                Intent intent = new Intent(StringDecryptor.decrypt(-6666365659662L),
                        Uri.parse(StringDecryptor.decrypt(-6782329776654L) + getPackageName()));
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                Intent intent = new Intent(StringDecryptor.decrypt(-6872524089870L),
                        Uri.parse(StringDecryptor.decrypt(-6988488206862L) + getPackageName()));
                startActivity(intent);
            }
        };
        builder.setPositiveButton(settingsLabel, settingsClick);
        String shareLabel = StringDecryptor.decrypt(-6571876379150L);

        DialogInterface.OnClickListener shareClick = (dialogInterface, i) -> {
            shareApp();
        };
        builder.setNeutralButton(shareLabel, shareClick);
        String exitLabel = StringDecryptor.decrypt(-6597646182926L);
        DialogInterface.OnClickListener exitClick = (dialogInterface, i) -> {
            // finish is followed by System.exit(0), which ends the whole process rather than only
            // this activity.
            finish();
            System.exit(0);
        };
        builder.setNegativeButton(exitLabel, exitClick);
        builder.create().show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        getSupportActionBar().setIcon(R.mipmap.ic_launcher);
        progressBar = findViewById(R.id.progressBar);
        dragonIcon = findViewById(R.id.dragonIcon);
        doneIcon = findViewById(R.id.doneIcon);
        attentionIcon = findViewById(R.id.attentionIcon);
        shareIcon = findViewById(R.id.shareIcon);
        scanButton = findViewById(R.id.scan_now);
        recyclerView = findViewById(R.id.recycler_view);
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        // Writes 0 under a preference key each time the activity is created, using a separate
        // editor that is applied at once.
        sharedPreferences.edit().putInt(StringDecryptor.decrypt(-3904701688334L), 0).apply();
        // Records the first visible row only after a scroll settles. The cast requires the layout
        // manager set below to be a LinearLayoutManager.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    scrollPosition = ((LinearLayoutManager) Home.recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
                }
            }
        });
        listLayout = findViewById(R.id.listLayout);
        scanLayout = findViewById(R.id.scan_ui);
        noAppsLayout = findViewById(R.id.noappsfoundLayout);
        appCountText = findViewById(R.id.app_found_count);
        // The adapter is built on the shared apps list, with a callback that keeps a reference to
        // this activity.
        appAdapter = new AppsAdapter(this, apps, new AppsCallback(this));
        recyclerView.setLayoutManager(new CustomLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(appAdapter);
        ((TextView) findViewById(R.id.scan_now_txt))
                .setText(Html.fromHtml(getResources().getString(R.string.clickscantext)));
        scanButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startScan();
            }
        });
        // The tries are nested so failures stay separate. If the e_2 constructor throws,
        // updateManager stays null. If registering the listener throws, the manager exists but the
        // ResolutionListener is never attached.
        try {
            updateManager = new e_2(new e.b.b.c.a.a.l(this), this);
            e_2 playManager = (e_2) updateManager;
            try {
                playManager.a(updateListener);
                try {
                    // Attaches a ResolutionListener for this activity to the object returned by
                    // the manager's a().
                    playManager.a().a(new ResolutionListener(this));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        shareIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shareApp();
            }
        });
        // Every ad choice below comes from this preferences object. Each read falls back to a
        // default from StringDecryptor when its key is missing.
        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        String keyAppId = StringDecryptor.decrypt(-3956241295886L);
        String prefAppId = prefs.getString(keyAppId,
                StringDecryptor.decrypt(-3982011099662L));
        // The stored id goes through zzano.b before the ads library is set up with zzmb.a().a.
        String decryptedAppId = zzano.b(prefAppId);
        zzmb.a().a(this, decryptedAppId);
        String prefAdType = StringDecryptor.decrypt(-3986306066958L);
        String mainInterAdType = prefs.getString(prefAdType,
                StringDecryptor.decrypt(-4042140641806L));
        String admobFlag = StringDecryptor.decrypt(-4059320510990L);
        // Picks one interstitial. The stored type is first compared with one flag. If it does not
        // match, a second preference is checked against another flag. If neither matches, no
        // interstitial is created.
        if (mainInterAdType.equals(admobFlag)) {
            adMobInterstitial = new com.google.android.gms.ads.InterstitialAd(this);
            String keyMainInterestial = StringDecryptor.decrypt(-4080795347470L);
            String mainInterestialId = prefs.getString(keyMainInterestial,
                    StringDecryptor.decrypt(-4106565151246L));
            adMobInterstitial.a(zzano.b(mainInterestialId));
            AdRequest adRequestInteresital = new com.google.android.gms.ads.AdRequest.Builder().a();
            adMobInterstitial.a(adRequestInteresital);
            // After 3000 ms the interstitial is shown only if the activity is not destroyed and
            // adMobInterstitial.a() returns true. Otherwise it is never shown, because nothing
            // schedules another attempt.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (!isDestroyed() && adMobInterstitial.a()) {
                        adMobInterstitial.b();
                    }
                }
            }, 3000);
        } else {
            String keyFbInterstitial = StringDecryptor.decrypt(-4110860118542L);
            String fbInterAdType = prefs.getString(keyFbInterstitial,
                    StringDecryptor.decrypt(-4166694693390L));
            String fbType = StringDecryptor.decrypt(-4183874562574L);
            if (fbInterAdType.equals(fbType)) {
                String keyFbInterestialId = StringDecryptor.decrypt(-4196759464462L);
                String mainInterFbId = prefs.getString(keyFbInterestialId,
                        StringDecryptor.decrypt(-4226824235534L));
                interstitialAd = new com.facebook.ads.InterstitialAd(this, zzano.b(mainInterFbId));
                // Each error starts another loadAd, so loading repeats until one succeeds. A
                // successful load shows the ad at once, with no delay like the other branch has.
                interstitialAd.setAdListener(new InterstitialAdListener() {
                    @Override
                    public void onInterstitialDisplayed(Ad ad) {
                    }
                    @Override
                    public void onInterstitialDismissed(Ad ad) {
                    }
                    @Override
                    public void onError(Ad ad, AdError adError) {
                        interstitialAd.loadAd();
                    }
                    @Override
                    public void onAdLoaded(Ad ad) {
                        interstitialAd.show();
                    }
                    @Override
                    public void onAdClicked(Ad ad) {
                    }
                    @Override
                    public void onLoggingImpression(Ad ad) {
                    }
                });
                interstitialAd.loadAd();
            }
        }
        String keyIsBannerApplicable = StringDecryptor.decrypt(-4231119202830L);
        String isBannerNeeded = prefs.getString(keyIsBannerApplicable,
                StringDecryptor.decrypt(-4261183973902L));
        String bannerYesFlag = StringDecryptor.decrypt(-4278363843086L);
        // The banner choice works the same way: a match on the first preference adds an AdMob
        // banner to the adView container and makes that container visible. Otherwise a second
        // preference can select a com.facebook.ads banner.
        if (isBannerNeeded.equals(bannerYesFlag)) {
            findViewById(R.id.adView).setVisibility(View.VISIBLE);
            com.google.android.gms.ads.AdView admobBannerAdView = new com.google.android.gms.ads.AdView(this);
            admobBannerAdView.setAdSize(AdSize.j);
            String keyBannerAdUnitId = StringDecryptor.decrypt(-4299838679566L);
            String bannerAdUnitId = prefs.getString(keyBannerAdUnitId,
                    StringDecryptor.decrypt(-4325608483342L));
            admobBannerAdView.setAdUnitId(zzano.b(bannerAdUnitId));
            RelativeLayout layout = findViewById(R.id.adView);
            layout.addView(admobBannerAdView);
            AdRequest bannerAd = new AdRequest.Builder().a();
            admobBannerAdView.a(bannerAd);
        } else {
            String keyBanneradType = StringDecryptor.decrypt(-4329903450638L);
            String bannerAdType = prefs.getString(keyBanneradType,
                    StringDecryptor.decrypt(-4359968221710L));
            String fbBannerFlag = StringDecryptor.decrypt(-4377148090894L);
            if (bannerAdType.equals(fbBannerFlag)) {
                String keyFbBannerId = StringDecryptor.decrypt(-4390032992782L);
                String fbBannerIdEnc = prefs.getString(keyFbBannerId,
                        StringDecryptor.decrypt(-4420097763854L));
                bannerAdView = new com.facebook.ads.AdView(this, zzano.b(fbBannerIdEnc),
                        com.facebook.ads.AdSize.BANNER_HEIGHT_50);
                RelativeLayout layout = findViewById(R.id.adView);
                layout.addView(bannerAdView);
                bannerAdView.loadAd();
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.share_us) {
            shareApp();
            return true;
        } else if (id == R.id.rate_us) {
            // Rate uses the same pattern as the back dialog: it builds an intent for this package,
            // and if ActivityNotFoundException is thrown it tries a second intent built from other
            // decrypted strings.
            try {
                Intent rateIntent = new Intent(StringDecryptor.decrypt(-4613371292174L),
                        Uri.parse(StringDecryptor.decrypt(-4729335409166L) + getPackageName()));
                startActivity(rateIntent);
            } catch (ActivityNotFoundException e2) {
                Intent rateIntent2 = new Intent(StringDecryptor.decrypt(-4819529722382L),
                        Uri.parse(StringDecryptor.decrypt(-4935493839374L) + getPackageName()));
                startActivity(rateIntent2);
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Runs on ScanTask's background thread. It loads each app's label and icon, so its cost grows
     * with the number of installed packages.
     */
    public List<AppInfo> getInstalledApps() {
        List<AppInfo> res = new ArrayList<>();
        List<PackageInfo> packs = getPackageManager().getInstalledPackages(0);
        for (int i = 0; i < packs.size(); i++) {
            PackageInfo p = packs.get(i);
            // Packages with FLAG_SYSTEM set are skipped, so only user-installed apps reach the
            // result.
            final boolean isSystem = (p.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0;

            if (!isSystem) {
                AppInfo newInfo = new AppInfo();
                newInfo.label = p.applicationInfo.loadLabel(getPackageManager()).toString();
                newInfo.packageName = p.packageName;
                newInfo.icon = p.applicationInfo.loadIcon(getPackageManager());
                File file = new File(p.applicationInfo.publicSourceDir);
                // Integer division gives the size in whole MiB, rounded down. For example, a
                // 15,000,000-byte file gives 15,000,000 / 1,048,576 = 14, and then the suffix is
                // appended. Anything under one MiB shows 0.
                String appSize = (file.length() / 1048576L) + StringDecryptor.decrypt(-6271228668430L);
                newInfo.size = appSize;
                res.add(newInfo);
            }
        }
        return res;
    }

    /**
     * Called by updateListener. Pressing the action drives the update manager directly through its
     * fields.
     */
    public void showUpdateSnackbar() {
        try {
            // The bar stays until it is dismissed.
            Snackbar snackbar = Snackbar.make(findViewById(R.id.scan_ui),
                    StringDecryptor.decrypt(-4424392731150L), Snackbar.LENGTH_INDEFINITE);
            String actionText = StringDecryptor.decrypt(-4579011553806L);
            View.OnClickListener listener = new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (updateManager != null) {
                        e_2 playManager = (e_2) updateManager;
                        // If the connection's field a is null, the action calls the static l.a()
                        // and returns without posting anything.
                        e.b.b.c.a.a.l storeConnection = playManager.a;
                        String p = playManager.c.getPackageName();
                        if (storeConnection.a == null) {
                            e.b.b.c.a.a.l.a();
                            return;
                        }
                        Object[] logArgs = {p};
                        e.b.b.c.a.a.l.e_3.a(4, "completeUpdate(%s)", logArgs);

                        // A new task source is created for each press and passed twice, with the
                        // package name, into the h_2 that is posted to the connection.
                        e.b.b.c.a.h.k taskSource = new e.b.b.c.a.h.k<>();
                        storeConnection.a.a(new h_2(storeConnection, taskSource, taskSource, p));
                    }
                }
            };
            snackbar.setAction(actionText, listener);
            // getColor throws Resources.NotFoundException if the color is missing. The catch then
            // prints it, and the snackbar is not shown.
            int actionColor = getResources().getColor(R.color.green);
            snackbar.setActionTextColor(actionColor);
            snackbar.show();
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onDestroy() {
        String keyFbBannerFlag = StringDecryptor.decrypt(-6288408537614L);
        String mainAdType = prefs.getString(keyFbBannerFlag,
                StringDecryptor.decrypt(-6318473308686L));
        String fbFlag = StringDecryptor.decrypt(-6335653177870L);
        if (mainAdType.equals(fbFlag) && bannerAdView != null) {
            bannerAdView.destroy();
        }
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (scanPending) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    startScan();
                }
            }, 1500);
        }
        scanPending = false;
    }

    /**
     * A new task is built for each call, because an AsyncTask instance can be executed only once.
     */
    public void startScan() {
        ScanTask scanTask = new ScanTask();
        scanTask.execute(new Void[0]);
    }

    /**
     * Builds a share intent whose action, type and extra keys come from StringDecryptor. The
     * subject is the app name, and the text has the package name placed between two decrypted
     * pieces. Any exception is swallowed, so a failure does nothing visible.
     */
    public void shareApp() {
        try {
            Intent intent = new Intent(StringDecryptor.decrypt(-5137357302286L));
            String txtVal = StringDecryptor.decrypt(-5253321419278L);
            intent.setType(txtVal);
            String txtSub = StringDecryptor.decrypt(-5300566059534L);
            String txtSubVal = getResources().getString(R.string.app_name);
            intent.putExtra(txtSub, txtSubVal);
            String txtExtra = StringDecryptor.decrypt(-5425120111118L) +
                    StringDecryptor.decrypt(-5884681611790L) +
                    getPackageName() +
                    StringDecryptor.decrypt(-6086545074702L);
            intent.putExtra(StringDecryptor.decrypt(-6099429976590L), txtExtra);
            startActivity(Intent.createChooser(intent, StringDecryptor.decrypt(-6211099126286L)));
        } catch (Exception exception) {
        }
    }

    /**
     * onPreExecute and onPostExecute run on the UI thread, and doInBackground runs on a worker
     * thread. The adapter is detached for the whole scan and reattached once results are ready.
     */
    public class ScanTask extends AsyncTask {

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            progressBar.setVisibility(View.VISIBLE);
            scanLayout.setVisibility(View.GONE);
            // Clearing the views and removing the adapter keeps the list from drawing rows while
            // apps is emptied and refilled on the worker thread.
            recyclerView.removeAllViews();
            recyclerView.removeAllViewsInLayout();
            recyclerView.setAdapter(null);
        }

        @Override
        public Object doInBackground(Object[] objects) {
            // The old size has to be captured before clear, or the scroll adjustment in
            // onPostExecute would always see 0.
            previousAppCount = apps.size();
            apps.clear();
            appAdapter.notifyDataSetChanged();
            AppDatabase db = Application.getDatabase();
            // loadApps gets the fresh package list plus apps as its destination. The returned
            // object is apps itself, so onPostExecute and the adapter see the same list.
            db.loadApps(getInstalledApps(), apps);
            return apps;
        }

        @Override
        public void onPostExecute(Object o) {
            List<AppInfo> result = (List<AppInfo>) o;
            super.onPostExecute(result);
            progressBar.setVisibility(View.GONE);
            scanLayout.setVisibility(View.GONE);
            // A non-empty result shows the list, the attention icon and the formatted count. An
            // empty result shows the no-apps layout and the done icon. The dragon icon is hidden
            // in both cases.
            if (result.size() > 0) {
                listLayout.setVisibility(View.VISIBLE);
                noAppsLayout.setVisibility(View.GONE);
                doneIcon.setVisibility(View.GONE);
                attentionIcon.setVisibility(View.VISIBLE);
                appCountText.setText(Html.fromHtml(getResources()
                        .getString(R.string.app_found_count, result.size())));
            } else {
                listLayout.setVisibility(View.GONE);
                noAppsLayout.setVisibility(View.VISIBLE);
                attentionIcon.setVisibility(View.GONE);
                doneIcon.setVisibility(View.VISIBLE);
            }
            dragonIcon.setVisibility(View.GONE);
            // Reattaching the adapter after it was set to null makes the list bind to the refilled
            // apps.
            recyclerView.setAdapter(appAdapter);
            appAdapter.notifyDataSetChanged();
            String keyScrollPos = StringDecryptor.decrypt(-3853162080782L);
            // Reads a saved position from prefs, defaulting to 0, under a key from
            // StringDecryptor.
            int prevScrollPosition = prefs.getInt(keyScrollPos, 0);
            // Move the saved position back by the number of apps that are gone since the last scan
            if (result.size() < getPreviousAppCount(Home.this)) {
                // For example, if the last scan found 40 apps and this one finds 37, a saved
                // position of 20 becomes 20 - 3 = 17.
                prevScrollPosition -= getPreviousAppCount(Home.this) - result.size();
            }
            // Jumps straight to the position (smooth is false) without animating.
            scrollHomeTo(Home.this, prevScrollPosition, false);
            if (result.size() != 0) {
                // NameComparator is built with this ScanTask. Sorting is skipped when the list is
                // empty.
                Collections.sort(apps, new NameComparator(this));
            }
        }
    }

    /**
     * Static so it does not capture an implicit outer instance. It keeps the Home reference it is
     * given.
     */
    public static class AppsCallback implements AppsAdapter.AppClickListener {

        public final Home home;

        public AppsCallback(Home home) {
            this.home = home;
        }
    }

    /**
     * Static accessor used from ScanTask for the count captured before the scan.
     */
    public static int getPreviousAppCount(Home activity) {
        return activity.previousAppCount;
    }

    /**
     * Static entry point that forwards to the instance's scrollToIndex.
     */
    public static void scrollHomeTo(Home activity, int index, boolean smooth) {
        activity.scrollToIndex(index, smooth);
    }

    /**
     * Smooth scrolling animates to the row, while the other branch moves there in one step. Both
     * act on the static recyclerView.
     */
    public final void scrollToIndex(int index, boolean smooth) {
        if (smooth) {
            recyclerView.smoothScrollToPosition(index);
        } else {
            recyclerView.scrollToPosition(index);
        }
    }
}
