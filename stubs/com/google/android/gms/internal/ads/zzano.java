/*
 * Stand-in for the string helpers that the app calls under this shrunk name. a(String) gives the
 * UTF-8 bytes of a string. b(String) would decode a hidden settings value; the decoder is not part
 * of this project and none is written, so b returns its argument unchanged.
 */
package com.google.android.gms.internal.ads;

import java.nio.charset.StandardCharsets;

public final class zzano {

    public static byte[] a(String s) {
        return s.getBytes(StandardCharsets.UTF_8);
    }

    public static String b(String s) {
        return s;
    }
}
