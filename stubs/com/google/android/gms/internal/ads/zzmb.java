/* Stand-in for the AdMob SDK's initialiser (an ad service, not served here): nothing to start. */
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class zzmb {

    private static final zzmb INSTANCE = new zzmb();

    public static zzmb a() {
        return INSTANCE;
    }

    /** Initialises the SDK for the given app id; with no ad network there is nothing to do. */
    public void a(Context context, String appId) {
    }
}
