/*
 * Stand-in for the AdMob SDK's banner view (an ad service, not served here): an empty view. There
 * is no ad network, so a load request leaves it empty.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public final class AdView extends View {

    public AdSize adSize;
    public String adUnitId;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /** Asks for an ad: with no ad network, nothing loads. */
    public void a(AdRequest request) {
    }
}
