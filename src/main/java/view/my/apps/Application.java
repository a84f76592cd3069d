/*
 * Process-wide entry point: onCreate stores itself in instance, opens the private prefs file and
 * AppDatabase, and initializes the Audience Network ads SDK. The static getters return null before
 * it runs.
 */
package view.my.apps;

import android.content.SharedPreferences;

import com.facebook.ads.AudienceNetworkAds;

import androidx.multidex.MultiDexApplication;

import app.db.AppDatabase;
import app.strings.StringDecryptor;

public class Application extends MultiDexApplication {

    public static AppDatabase database;

    public static Application instance;

    public SharedPreferences prefs;

    public static AppDatabase getDatabase() {
        return database;
    }

    public SharedPreferences getPrefs() {
        return this.prefs;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        this.prefs = getSharedPreferences(StringDecryptor.decrypt(-1353491114510L), MODE_PRIVATE);
        // The constructor opens the database at once, so this happens on the main thread at
        // startup.
        database = new AppDatabase(this);
        AudienceNetworkAds.initialize(this);
    }
}
