package h.a0;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import h.d_2;
import h.g_2;
import h.o;
import h.t;

import java.nio.charset.StandardCharsets;

import org.junit.Test;

public class OkioTest {

    private static byte[] bytes(String s) {
        return s.getBytes(StandardCharsets.UTF_8);
    }

    private static d_2 buffer(String s) {
        return new d_2().write_3(bytes(s), 0, bytes(s).length);
    }

    /** Segments holding the given parts, each linked to the next; ring closes the last onto the first. */
    private static t segments(boolean ring, String... parts) {
        t first = null, last = null;
        for (String part : parts) {
            t s = new t();
            System.arraycopy(bytes(part), 0, s.a, 0, part.length());
            s.c = part.length();
            if (first == null) {
                first = s;
            } else {
                last.f = s;
            }
            last = s;
        }
        last.f = ring ? first : null;
        return first;
    }

    @Test
    public void readUtf8LineDropsTheLfOrCrLf() {
        d_2 buffer = buffer("ab\r\ncd\n\nef");

        assertEquals("ab", a.a(buffer, 3));
        assertEquals("cd", a.a(buffer, 2));
        assertEquals("", a.a(buffer, 0));
        assertEquals(2, buffer.size);
    }

    @Test
    public void rangeEqualsReadsOnIntoTheNextSegments() {
        t head = segments(false, "xhe", "l", "lo");

        assertTrue(a.a(head, 1, bytes("-hello"), 1, 6));
        assertFalse(a.a(head, 1, bytes("help"), 0, 4));
        assertThrows(NullPointerException.class, () -> a.a(head, 1, bytes("hello!"), 0, 6));
    }

    @Test
    public void selectPrefixFindsTheOptionOrSaysWhy() {
        // Options "ab" (0) and "ac" (1): scan 'a', then select 'b' or 'c'.
        o options = new o(new int[] {-1, -1, 'a', -4, 2, -1, 'b', 'c', 0, 1});
        d_2 split = new d_2();
        split.b_3 = segments(true, "a", "cz");

        assertEquals(1, a.a(split, options, false));
        assertEquals(0, a.a(buffer("abz"), options, false));
        assertEquals(-1, a.a(buffer("ax"), options, true));
        assertEquals(-2, a.a(buffer("a"), options, true));
        assertEquals(-1, a.a(buffer("a"), options, false));
        assertEquals(-2, a.a(new d_2(), options, true));
    }

    @Test
    public void codePointIndexCountsCharsAndRejectsBadInput() {
        byte[] text = bytes("a\u00e9\u20ac\ud83d\ude00\n");

        assertEquals(3, b.a(text, 3));
        assertEquals(6, b.a(text, 100));
        assertEquals(1, b.a(new byte[] {'a', 1}, 1));
        assertEquals(-1, b.a(new byte[] {'a', 1}, 2));
        assertEquals(-1, b.a(new byte[] {(byte) 0xc3}, 1));
        assertEquals(-1, b.a(new byte[] {(byte) 0xc1, (byte) 0x81}, 1));
    }

    @Test
    public void hexDigitValues() {
        assertEquals(7, b.a('7'));
        assertEquals(12, b.a('c'));
        assertEquals(15, b.a('F'));
        assertThrows(IllegalArgumentException.class, () -> b.a('g'));
    }

    @Test
    public void commonWriteCopiesTheByteStringRange() {
        d_2 buffer = new d_2();

        b.a(new g_2(bytes("hello")), buffer, 1, 3);

        assertEquals("ell", buffer.i(3));
    }
}
