/*
 * Stand-in for Play Core's app update info (an app store, not served here): what the store says
 * about an update of this app.
 */
package e.b.b.c.a.a;

import android.app.PendingIntent;

public class a {

    public final int updateAvailability;
    public final int installStatus;
    public final PendingIntent flexibleUpdateIntent;

    public a(int updateAvailability, int installStatus, PendingIntent flexibleUpdateIntent) {
        this.updateAvailability = updateAvailability;
        this.installStatus = installStatus;
        this.flexibleUpdateIntent = flexibleUpdateIntent;
    }

    /** The install status; 11 is downloaded. */
    public int a() {
        return installStatus;
    }

    /** The update availability; 2 is available. */
    public int b() {
        return updateAvailability;
    }

    /** The intent that starts an update of the given type, or null when that type is not allowed. */
    public PendingIntent a(c_2 options) {
        return options.a == 0 ? flexibleUpdateIntent : null;
    }
}
