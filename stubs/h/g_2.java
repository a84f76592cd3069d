/*
 * Stand-in for okio's byte string under the shrunk name that h.a0 uses (not served under this
 * name): an immutable run of bytes.
 */
package h;

public final class g_2 {

    public final byte[] d;

    public g_2(byte[] data) {
        this.d = data.clone();
    }
}
