/*
 * Stand-in for the string helper that the app calls under this shrunk name. b(String) would decode
 * a hidden settings value; the decoder is not part of this project and none is written, so b
 * returns its argument unchanged.
 */
package com.google.android.gms.internal.ads;

public final class zzano {

    public static String b(String s) {
        return s;
    }
}
