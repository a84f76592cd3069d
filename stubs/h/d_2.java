/*
 * Stand-in for okio's buffer under the shrunk name that h.a0 uses (not served under this name):
 * bytes held in a ring of segments, read from the head and written at the tail.
 */
package h;

import java.nio.charset.StandardCharsets;

public final class d_2 {

    /** The head segment, or null when the buffer is empty. */
    public t b_3;
    public long size;

    /** The byte at pos. */
    public byte a(long pos) {
        t s = b_3;
        while (pos >= s.c - s.b) {
            pos -= s.c - s.b;
            s = s.f;
        }
        return s.a[(int) (s.b + pos)];
    }

    /** Reads byteCount bytes as UTF-8. */
    public String i(long byteCount) {
        byte[] bytes = new byte[(int) byteCount];
        for (int n = 0; n < bytes.length; n++) {
            bytes[n] = a(n);
        }
        skip(byteCount);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    /** Drops byteCount bytes from the head. */
    public void skip(long byteCount) {
        if (byteCount > size) {
            throw new IllegalArgumentException("skip " + byteCount + " of " + size + " bytes");
        }
        size -= byteCount;
        while (byteCount > 0) {
            int n = (int) Math.min(byteCount, b_3.c - b_3.b);
            b_3.b += n;
            byteCount -= n;
            if (b_3.b == b_3.c) {
                t next = b_3.f == b_3 ? null : b_3.f;
                b_3.g.f = b_3.f;
                b_3.f.g = b_3.g;
                b_3 = next;
            }
        }
    }

    /** Appends byteCount bytes of source, from offset. */
    public d_2 write_3(byte[] source, int offset, int byteCount) {
        while (byteCount > 0) {
            t tail = b_3 == null ? null : b_3.g;
            if (tail == null || tail.c == t.SIZE) {
                t s = new t();
                if (b_3 == null) {
                    s.f = s;
                    s.g = s;
                    b_3 = s;
                } else {
                    s.f = b_3;
                    s.g = tail;
                    tail.f = s;
                    b_3.g = s;
                }
                tail = s;
            }
            int n = Math.min(byteCount, t.SIZE - tail.c);
            System.arraycopy(source, offset, tail.a, tail.c, n);
            tail.c += n;
            offset += n;
            byteCount -= n;
            size += n;
        }
        return this;
    }
}
