/*
 * Shows the splash screen, copies a database file from the assets into the app's database path,
 * and stores the values of a remote JSON config in the default SharedPreferences for Home to read.
 * Two flags, timerDone and configLoaded, are changed only on the main thread, and they make Home
 * open after whichever of the 1200 ms delay and the config callback finishes last. The one that
 * finishes first sets its flag, and the other launches Home and finishes the splash. A failed
 * fetch or an unparsable reply counts as loaded, so Home still opens.
 */
package view.my.apps;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.internal.ads.zzano;
import com.google.android.gms.security.ProviderInstaller;

import androidx.appcompat.app.AppCompatActivity;
import androidx.preference.PreferenceManager;

import app.update.ConfigFetcher;
import app.prefs.PrefsReset;
import app.strings.StringDecryptor;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import javax.net.ssl.SSLContext;

import org.json.JSONObject;

public class Splash extends AppCompatActivity {

    /**
     * One editor, shared by all the config writes in loadConfig.
     */
    public SharedPreferences.Editor editor;
    /**
     * These are set only inside main-thread Runnables, so the check-then-set steps in the timer
     * and in the callbacks cannot interleave.
     */
    public boolean timerDone = false;
    public boolean configLoaded = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash);
        boolean isCopied = false;
        try {
            // Updates the security provider and sets up a default SSLContext for a protocol named
            // by StringDecryptor. Any exception is ignored, so the splash carries on either way.
            ProviderInstaller.installIfNeeded(this);
            SSLContext sc = SSLContext.getInstance(StringDecryptor.decrypt(-8753719765518L));
            sc.init(null, null, null);
            sc.createSSLEngine();
        } catch (Exception exception) {

        }
        editor = PreferenceManager.getDefaultSharedPreferences(this).edit();
        getSupportActionBar().hide();
        // f is the database path for one name, and dbFileName is the asset to read. The copy
        // overwrites whatever file is at that path.
        File f = getDatabasePath(StringDecryptor.decrypt(-3522449598990L));
        String dbFileName = StringDecryptor.decrypt(-3608348944910L);
        String dbPath = f.getAbsolutePath();
        // Copy the bundled database from the assets to the database path
        try (InputStream is = getAssets().open(dbFileName);
             FileOutputStream os = new FileOutputStream(dbPath)) {
            byte[] buf = new byte[1024];
            int len;
            // read returns -1 at the end of the stream, which ends the loop.
            while ((len = is.read(buf)) > 0) {
                os.write(buf, 0, len);
            }
            is.close();
            os.flush();
            os.close();
            isCopied = true;
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Runs only after the whole copy succeeded. PrefsReset.resetFlag is called only when
        // removeFile returns true.
        if (isCopied) {
            boolean isDeleted = Application.getDatabase().removeFile(f, false);
            if (isDeleted) {
                PrefsReset.resetFlag();
            }
        }
        loadConfig();
        // Home opens once both the delay and the config fetch are done
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // If the config callback already arrived, Home opens now. Otherwise timerDone
                // tells the later callback to open it.
                if (configLoaded) {
                    Intent i = new Intent(Splash.this, Home.class);
                    startActivity(i);
                    finish();
                } else {
                    timerDone = true;
                }
            }
        }, 1200);
    }

    public void loadConfig() {
        ConfigFetcher configFetcher = new ConfigFetcher(Splash.this);
        // The callbacks are posted to the main looper so they read and set the flags on the same
        // thread as the timer Runnable.
        configFetcher.listener = new ConfigFetcher.FetchListener() {
            @Override
            public void onConfigReceived(String str) {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // The reply goes through zzano.b and is parsed as JSON, and seven
                            // values are copied across. A missing key makes getString throw before
                            // apply, so this call saves none of the reply's values.
                            JSONObject j = new JSONObject(zzano.b(str));
                            editor.putString(StringDecryptor.decrypt(-8307043166734L),
                                    j.getString(StringDecryptor.decrypt(-8337107937806L)));
                            editor.putString(StringDecryptor.decrypt(-8367172708878L),
                                    j.getString(StringDecryptor.decrypt(-8423007283726L)));
                            editor.putString(StringDecryptor.decrypt(-8478841858574L),
                                    j.getString(StringDecryptor.decrypt(-8504611662350L)));
                            editor.putString(StringDecryptor.decrypt(-8530381466126L),
                                    j.getString(StringDecryptor.decrypt(-8556151269902L)));
                            editor.putString(StringDecryptor.decrypt(-8581921073678L),
                                    j.getString(StringDecryptor.decrypt(-8607690877454L)));
                            editor.putString(StringDecryptor.decrypt(-8633460681230L),
                                    j.getString(StringDecryptor.decrypt(-8663525452302L)));
                            editor.putString(StringDecryptor.decrypt(-8693590223374L),
                                    j.getString(StringDecryptor.decrypt(-8723654994446L)));
                            // apply updates the in-memory preferences at once and writes to disk
                            // later, so Home sees the new values when it starts.
                            editor.apply();
                            if (timerDone) {
                                Intent i = new Intent(Splash.this, Home.class);
                                startActivity(i);
                                finish();
                            } else {
                                configLoaded = true;
                            }
                        } catch (Exception e) {
                            if (timerDone) {
                                Intent i = new Intent(Splash.this, Home.class);
                                startActivity(i);
                                finish();
                            } else {
                                configLoaded = true;
                            }
                        }
                    }
                });
            }
            @Override
            public void onFailure(int errorCode) {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        if (timerDone) {
                            Intent i = new Intent(Splash.this, Home.class);
                            startActivity(i);
                            finish();
                        } else {
                            configLoaded = true;
                        }
                    }
                });
            }
        };
    }
}
