/*
 * Stand-in for the AdMob SDK's interstitial ad (an ad service, not served here). There is no ad
 * network: a load request never loads an ad, so it is never shown.
 */
package com.google.android.gms.ads;

import android.content.Context;

public final class InterstitialAd {

    public String adUnitId;

    public InterstitialAd(Context context) {
    }

    /** Sets the ad unit id. */
    public void a(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /** Asks for an ad: with no ad network, nothing loads. */
    public void a(AdRequest request) {
    }

    /** Whether an ad has loaded: never. */
    public boolean a() {
        return false;
    }

    /** Shows the loaded ad; there never is one. */
    public void b() {
    }
}
