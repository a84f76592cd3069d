/*
 * Stand-in for okio's segment under the shrunk name that h.a0 uses (not served under this name):
 * a run of bytes, linked both ways into the buffer's ring of segments.
 */
package h;

public final class t {

    public static final int SIZE = 8192;

    /** The bytes. */
    public final byte[] a = new byte[SIZE];
    /** The first readable byte. */
    public int b;
    /** The first writable byte. */
    public int c;
    /** The next segment. */
    public t f;
    /** The previous segment. */
    public t g;
}
