/* Stand-in for the AdMob SDK's ad request (an ad service, not served here): it carries nothing. */
package com.google.android.gms.ads;

public final class AdRequest {

    public static final class Builder {

        /** Builds the request. */
        public AdRequest a() {
            return new AdRequest();
        }
    }
}
