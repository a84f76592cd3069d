/* Stand-in for the AdMob SDK's ad size (an ad service, not served here). */
package com.google.android.gms.ads;

public final class AdSize {

    /** The banner size that Home asks for. */
    public static final AdSize j = new AdSize();
}
