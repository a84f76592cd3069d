/*
 * Writes false under one boolean key in Application's shared preferences. apply saves
 * asynchronously, and Application.onCreate must have run first.
 */
package app.prefs;

import app.strings.StringDecryptor;
import view.my.apps.Application;

public class PrefsReset {

    static {
        StringDecryptor.decrypt(-8251208591886L);
    }

    public static void resetFlag() {
        Application.instance.getPrefs().edit().putBoolean(StringDecryptor.decrypt(-8195374017038L), false).apply();
    }
}
