/*
 * Byte-level helpers that work on okio's segment chains: one compares a byte range with data that
 * may span several linked segments, one consumes a line once its newline index is known, and one
 * walks the trie of an Options over the buffered bytes. They read the segment fields (data, pos,
 * limit, next) directly and step through the chain themselves. A buffer's own read methods are
 * used only for line reading. The comparison stops when next is null. The trie walk stops when the
 * segments lead back to head. Only line reading consumes bytes; the other two leave the buffer
 * unchanged.
 */
package okio.internal;

import g.m.c.h_2;

import java.io.EOFException;

import okio.Buffer;
import okio.Options;
import okio.Segment;
import okio._JvmPlatformKt;

/**
 * Holds static functions and one constant table; no call keeps state for a later call.
 */
public final class BufferFunctions {

  /**
   * Lookup table of the sixteen lowercase hex digits, indexed by digit value 0 to 15.
   */
  public static final byte[] HEX_DIGIT_BYTES = _JvmPlatformKt.asUtf8ToByteArray("0123456789abcdef");

  /**
   * Returns true iff the bytes starting at `segmentPos` in the given segment, continuing into
   * the following segments, are equal to `bytes[bytesOffset until bytesLimit]`.
   */
  public static final boolean rangeEquals(
          Segment segment,
          int segmentPos,
          byte[] bytes,
          int bytesOffset,
          int bytesLimit)
  {
    if (segment == null) {
      h_2.a("segment");
      throw null;
    }
    if (bytes == null) {
      h_2.a("bytes");
      throw null;
    }
    // The scan starts at segmentPos inside the first segment. When the end of a segment is
    // reached, it continues at pos of the next segment.
    int pos = segmentPos;
    // limit is the end of readable bytes in the current segment. With segments "xhe", "l", "lo",
    // segmentPos 1 and bytes "-hello" from 1 to 6, 'h' and 'e' match in the first segment, 'l' in
    // the second and "lo" in the third, so the result is true.
    int limit = segment.limit;
    byte[] data = segment.data;
    // An empty range (bytesOffset >= bytesLimit) returns true without reading any segment data.
    for (int j = bytesOffset; j < bytesLimit; j++) {
      // If the segments run out while bytes remain, this reaches h_2.a() and then throw null.
      if (pos == limit) {
        // The next segment is read from its own pos, not from 0, so bytes already consumed in it
        // are never compared.
        segment = segment.next;
        if (segment != null) {
          data = segment.data;
          pos = segment.pos;
          limit = segment.limit;
        }
        else {
          h_2.a();
          throw null;
        }
      }
      // Returns at the first differing byte, so segments after it are never visited.
      if (data[pos] != bytes[j]) {
        return false;
      }
      pos += 1;
    }
    return true;
  }

  /**
   * Reads the line that ends at index `limit` and skips its terminator. A '\r' right before
   * the newline is dropped from the line and skipped along with it.
   */
  public static final String readUtf8Line(Buffer buffer, long limit) throws EOFException {
    if (buffer == null) {
      h_2.a("buffer");
      throw null;
    }
    // At limit 0 the line is empty, so there is no byte before the newline to test for '\r'.
    if (limit > 0L) {
      // s is the index of the last byte of the line, the one that may be the '\r'.
      long s = limit - 1;
      // With "ab\r\n" and limit 3, index 2 holds '\r', so "ab" is read and two bytes are skipped.
      if (buffer.getByte(s) == (byte)13) {
        // readUtf8(s) consumes only the line, so the "\r\n" pair is still at the front and skip(2)
        // removes both bytes.
        String readUtf8 = buffer.readUtf8(s);
        buffer.skip(2L);
        return readUtf8;
      }
    }
    // Whatever byte sits at limit is skipped as the terminator; this method does not check that it
    // is a newline, so the caller must pass a newline's index.
    String res = buffer.readUtf8(limit);
    buffer.skip(1L);
    return res;
  }

  /**
   * Walks the trie of `options` over the buffered bytes and returns the index of the matching
   * option, or -1 if none matches. Returns -2 if `selectTruncated` is set and the buffer ends
   * before the match is decided.
   */
  public static final int selectPrefix(Buffer buffer, Options options, boolean selectTruncated) {
    if (buffer == null) {
      h_2.a("buffer");
      throw null;
    }
    if (options == null) {
      h_2.a("options");
      throw null;
    }
    // With no head segment the buffer is empty: the result is -2 if truncation is asked for, else
    // -1.
    Segment head = buffer.head;
    if (head != null) {
      // data, pos and limit always describe the current segment and are replaced together whenever
      // the walk steps to the next segment.
      byte[] data = head.data;
      int pos = head.pos;
      int limit = head.limit;
      // Each node holds a score, then the result for the prefix so far (-1 for none). A negative
      // score starts a scan node of -score bytes. Otherwise it is a select node of score bytes
      // followed by score results.
      int[] trieBytes = options.getTrie$okio();
      // Starting at -1 means that a mismatch before any option has fully matched returns "no
      // option".
      int lastMatch = -1;
      Segment segment = head;
      int prefixIndex = 0;
      // The label lets a scan that runs out of bytes leave both loops at once and reach the
      // truncation handling.
      navigate:
      while (true) {
        // prefixIndex points at a node's score. The entry after it is the node's own result, and
        // prefix then points at the node's first byte.
        int trieIndex = prefixIndex + 1;
        int score = trieBytes[prefixIndex];
        int prefix = trieIndex + 1;
        int result = trieBytes[trieIndex];
        if (result != -1) {
          // Remembers the latest option whose bytes have all matched, for when a later byte fails.
          lastMatch = result;
        }
        // segment is null only after the walk came back around to head. The result of the node
        // just reached has been recorded above, so leaving here still keeps it.
        if (segment == null) {
          break;
        }
        int nextPos;
        if (score < 0) {
          // Scan node: a run of bytes that must all match in order.
          int trieLimit = prefix + score * -1;
          while (true) {
            nextPos = pos + 1;
            // The mask makes the byte unsigned (0 to 255) so it compares with the int trie
            // entries.
            int b = (data[pos] & 255);
            int nextPrefix = prefix + 1;
            if (b != trieBytes[prefix]) {
              return lastMatch;
            }
            // scanComplete is computed before the segment step, so the ring check below knows
            // whether this byte was the scan's last one.
            boolean scanComplete = nextPrefix == trieLimit;
            if (nextPos == limit) {
              if (segment != null) {
                segment = segment.next;
                if (segment != null) {
                  nextPos = segment.pos;
                  data = segment.data;
                  limit = segment.limit;
                  // The segments form a ring, so coming back to the head means every buffered byte
                  // has been read.
                  if (segment == head) {
                    // Bytes are used up while the scan still expects more, so the outcome is
                    // undecided.
                    if (!scanComplete) {
                      break navigate;
                    }
                    else {
                      // A null marks the buffer as used up. The next pass records that node's
                      // result and then leaves the loop.
                      segment = null;
                    }
                  }
                }
                else {
                  h_2.a();
                  throw null;
                }
              }
              else {
                h_2.a();
                throw null;
              }
            }
            if (scanComplete) {
              // The entry right after a scan's bytes is its result, or the negated index of the
              // next node.
              result = trieBytes[nextPrefix];
              break;
            }
            prefix = nextPrefix;
            pos = nextPos;
          }
        }
        else {
          // Select node: take the branch whose byte matches the next buffered byte.
          nextPos = pos + 1;
          int b = (data[pos] & 255);
          // The score results start right after the branch bytes. Branch i therefore has its
          // result at prefix + score.
          int selectLimit = prefix + score;
          while (true) {
            if (prefix == selectLimit) {
              // No branch byte equals the buffered byte, so the longest option matched so far is
              // the answer.
              return lastMatch;
            }
            if (b == trieBytes[prefix]) {
              // With score 2 and branch bytes at p and p + 1, a match at p + 1 reads its result
              // from p + 3.
              int resultIndex = prefix + score;
              result = trieBytes[resultIndex];
              if (nextPos == limit) {
                segment = segment.next;
                if (segment != null) {
                  nextPos = segment.pos;
                  data = segment.data;
                  limit = segment.limit;
                  // A select node has always used the byte it read, so reaching head only ends the
                  // walk after this result is handled.
                  if (segment == head) {
                    segment = null;
                  }
                }
                else {
                  h_2.a();
                  throw null;
                }
              }
              break;
            }
            prefix += 1;
          }
        }
        // A result >= 0 is an option index. A negative result is the negated index of the next
        // node.
        if (result >= 0) {
          return result;
        }
        pos = nextPos;
        // Negating the result gives the index of the next node's score entry.
        prefixIndex = -result;
      }
      // Reached only when the bytes ran out before the trie decided.
      if (selectTruncated) {
        // The buffered bytes are a prefix of some option. With options "ab" and "ac" and the
        // buffer "a", the result is -2 here, or -1 without selectTruncated.
        return -2;
      }
      return lastMatch;
    }
    else if (selectTruncated) {
      return -2;
    }
    return -1;
  }
}
