/*
 * Reacts to app update info from the store. When an update is available and an intent for update
 * type 0 exists, it starts that update flow from Home. Otherwise, if the download has finished, it
 * asks Home to show its update snackbar.
 */
package app.update;

import android.content.IntentSender;

import e.b.b.c.a.a.a;
import e.b.b.c.a.a.c_2;
import e.b.b.c.a.h.b;

import view.my.apps.Home;

public class ResolutionListener implements b {

    public final Home home;
    public ResolutionListener(Home home) {
        this.home = home;
    }
    @Override
    public void a(Object update) {
        a appUpdateInfo = (a) update;
        if (appUpdateInfo.b() == 2 && appUpdateInfo.a(c_2.a(0)) != null) {
            try {
                // 201 is the request code the result comes back to Home with.
                ((e.b.b.c.a.a.e_2) home.updateManager).a(appUpdateInfo, 0, home, 201);
            } catch (IntentSender.SendIntentException e) {
                e.printStackTrace();
            }
        } else if (appUpdateInfo.a() == 11) {
            home.showUpdateSnackbar();
        }
    }
}
