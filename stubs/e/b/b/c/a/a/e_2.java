/*
 * Stand-in for Play Core's app update manager (an app store, not served here). With no Play
 * Store on the device, the update-info request never completes.
 */
package e.b.b.c.a.a;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.IntentSender;

import java.util.ArrayList;
import java.util.List;

public class e_2 implements b {

    public final l a;
    /** The registered install state listeners. */
    public final List<e.b.b.c.a.d.c_2> b = new ArrayList<>();
    public final Context c;

    public e_2(l store, Context context) {
        this.a = store;
        this.c = context;
    }

    /** Registers an install state listener. */
    public void a(e.b.b.c.a.d.c_2 listener) {
        b.add(listener);
    }

    /** Unregisters an install state listener. */
    public void b(e.b.b.c.a.d.c_2 listener) {
        b.remove(listener);
    }

    /** Asks the store for the update info. */
    public e.b.b.c.a.h.m a() {
        return new e.b.b.c.a.h.k<a>().a;
    }

    /** Starts the update flow of the given type for a result; false when that type is not allowed. */
    public boolean a(a info, int updateType, Activity activity, int requestCode)
            throws IntentSender.SendIntentException {
        PendingIntent intent = info.a(c_2.a(updateType));
        if (intent == null) {
            return false;
        }
        activity.startIntentSenderForResult(intent.getIntentSender(), requestCode, null, 0, 0, 0);
        return true;
    }
}
