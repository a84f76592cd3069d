/*
 * Stand-in for Play Core's connection to the Play Store's update service (an app store, not
 * served here). There is no Play Store on this device, so the service is null.
 */
package e.b.b.c.a.a;

import android.content.Context;
import android.util.Log;

import java.util.Locale;

public class l {

    public static final Logger e_3 = new Logger();

    /** The store's update service; null when the store is missing. */
    public final Service a;

    /**
     * The context is ignored, so the service is always null here, while Play Core binds to the
     * store's service through it.
     */
    public l(Context context) {
        this.a = null;
    }

    /** Reports that the store's update service is not available. */
    public static void a() {
        e_3.a(Log.ERROR, "update service not available");
    }

    public interface Service {
        void a(h_2 request);
    }

    public static final class Logger {
        public void a(int priority, String format, Object... args) {
            Log.println(priority, "AppUpdate", String.format(Locale.US, format, args));
        }
    }
}
