/*
 * Unit tests that call the buffer and byte string helpers directly on small inputs. Buffers are
 * built from UTF-8 text. Segment chains are linked by hand, so a range can cross segment
 * boundaries and a chain can end in null or loop back like a real buffer's ring. Each test checks
 * ordinary results together with edge cases: empty lines, running out of segments, undecided
 * matches and rejected code points.
 */
package okio.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.io.EOFException;
import java.nio.charset.StandardCharsets;

import okio.Buffer;
import okio.ByteString;
import okio.Options;
import okio.Segment;

import org.junit.Test;

public class OkioTest {

    private static byte[] bytes(String s) {
        return s.getBytes(StandardCharsets.UTF_8);
    }

    private static Buffer buffer(String s) {
        return new Buffer().writeUtf8(s);
    }

    /** Segments holding the given parts, each linked to the next; ring closes the last onto the first. */
    private static Segment segments(boolean ring, String... parts) {
        Segment first = null, last = null;
        for (String part : parts) {
            // limit is part.length(), which equals the byte count only because every part passed
            // is ASCII.
            Segment s = new Segment(bytes(part), 0, part.length(), false, true);
            if (first == null) {
                first = s;
            } else {
                last.next = s;
            }
            last = s;
        }
        // Range comparison needs a null end in order to run out, while the trie walk stops only on
        // returning to head, so it needs the ring.
        last.next = ring ? first : null;
        return first;
    }

    @Test
    public void readUtf8LineDropsTheLfOrCrLf() throws EOFException {
        Buffer buffer = buffer("ab\r\ncd\n\nef");

        // "ab\r\n" is consumed with its CR. Then "cd\n" is read with limit 2, then the empty line
        // with limit 0, which leaves "ef".
        assertEquals("ab", BufferFunctions.readUtf8Line(buffer, 3));
        assertEquals("cd", BufferFunctions.readUtf8Line(buffer, 2));
        assertEquals("", BufferFunctions.readUtf8Line(buffer, 0));
        assertEquals(2, buffer.size());
    }

    @Test
    public void rangeEqualsReadsOnIntoTheNextSegments() {
        Segment head = segments(false, "xhe", "l", "lo");

        // segmentPos 1 skips the 'x', and bytesOffset 1 skips the '-'.
        assertTrue(BufferFunctions.rangeEquals(head, 1, bytes("-hello"), 1, 6));
        // The third byte 'l' differs from 'p', so this returns false before the chain ends.
        assertFalse(BufferFunctions.rangeEquals(head, 1, bytes("help"), 0, 4));
        // "hello!" needs a sixth byte after the last segment, whose next is null.
        assertThrows(NullPointerException.class,
                () -> BufferFunctions.rangeEquals(head, 1, bytes("hello!"), 0, 6));
    }

    @Test
    public void selectPrefixFindsTheOptionOrSaysWhy() {
        Options options = Options.of(ByteString.encodeUtf8("ab"), ByteString.encodeUtf8("ac"));
        Buffer split = new Buffer();
        // "a" and "cz" split option "ac" across two segments, so the walk has to step to the next
        // segment.
        split.head = segments(true, "a", "cz");

        assertEquals(1, BufferFunctions.selectPrefix(split, options, false));
        assertEquals(0, BufferFunctions.selectPrefix(buffer("abz"), options, false));
        // 'x' decides a mismatch, so -1 comes back even with selectTruncated set.
        assertEquals(-1, BufferFunctions.selectPrefix(buffer("ax"), options, true));
        assertEquals(-2, BufferFunctions.selectPrefix(buffer("a"), options, true));
        assertEquals(-1, BufferFunctions.selectPrefix(buffer("a"), options, false));
        assertEquals(-2, BufferFunctions.selectPrefix(new Buffer(), options, true));
    }

    @Test
    public void codePointIndexCountsCharsAndRejectsBadInput() {
        byte[] text = bytes("a\u00e9\u20ac\ud83d\ude00\n");

        assertEquals(3, ByteStringFunctions.codePointIndexToCharIndex(text, 3));
        assertEquals(6, ByteStringFunctions.codePointIndexToCharIndex(text, 100));
        // A count of 1 returns before the control byte 1 is checked. A count of 2 reaches that
        // byte and rejects it.
        assertEquals(1, ByteStringFunctions.codePointIndexToCharIndex(new byte[] {'a', 1}, 1));
        assertEquals(-1, ByteStringFunctions.codePointIndexToCharIndex(new byte[] {'a', 1}, 2));
        assertEquals(-1, ByteStringFunctions.codePointIndexToCharIndex(new byte[] {(byte) 0xc3}, 1));
        assertEquals(-1, ByteStringFunctions.codePointIndexToCharIndex(
                new byte[] {(byte) 0xc1, (byte) 0x81}, 1));
    }

    @Test
    public void hexDigitValues() {
        assertEquals(7, ByteStringFunctions.decodeHexDigit('7'));
        assertEquals(12, ByteStringFunctions.decodeHexDigit('c'));
        assertEquals(15, ByteStringFunctions.decodeHexDigit('F'));
        assertThrows(IllegalArgumentException.class, () -> ByteStringFunctions.decodeHexDigit('g'));
    }

    @Test
    public void commonWriteCopiesTheByteStringRange() {
        Buffer buffer = new Buffer();

        // Offset 1 with a count of 3 takes "ell" from "hello".
        ByteStringFunctions.commonWrite(ByteString.encodeUtf8("hello"), buffer, 1, 3);

        assertEquals("ell", buffer.readUtf8());
    }
}
