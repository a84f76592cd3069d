package h.a0;

import com.google.android.gms.internal.ads.zzano;

import g.m.c.h_2;

import h.d_2;
import h.o;
import h.t;

public final class a {

  /**
   * Lookup table of the sixteen lowercase hex digits, indexed by digit value 0 to 15.
   */
  public static final byte[] a = zzano.a("0123456789abcdef");

  /**
   * Returns true iff the bytes starting at `segmentPos` in the given segment, continuing into
   * the following segments, are equal to `bytes[bytesOffset until bytesLimit]`.
   */
  public static final boolean a(
          t rangeEquals,
          int segmentPos,
          byte[] bytes,
          int bytesOffset,
          int bytesLimit)
  {
    if (rangeEquals == null) {
      h_2.a("segment");
      throw null;
    }
    if (bytes == null) {
      h_2.a("bytes");
      throw null;
    }
    // The scan starts at segmentPos inside the first segment. When the end of a segment is
    // reached, it continues at field b of the next segment in f.
    int segment = segmentPos;
    int limit = rangeEquals.c;
    byte[] data = rangeEquals.a;
    // An empty range (bytesOffset >= bytesLimit) returns true without reading any segment data.
    for (int j = bytesOffset; j < bytesLimit; j++) {
      // If the segments run out while bytes remain, this reaches h_2.a() and then throw null.
      if (segment == limit) {
        rangeEquals = rangeEquals.f;
        if (rangeEquals != null) {
          data = rangeEquals.a;
          segment = rangeEquals.b;
          limit = rangeEquals.c;
        }
        else {
          h_2.a();
          throw null;
        }
      }
      if (data[segment] != bytes[j]) {
        return false;
      }
      segment += 1;
    }
    return true;
  }

  /**
   * Reads the line that ends at index `limit` and skips its terminator. A '\r' right before
   * the newline is dropped from the line and skipped along with it.
   */
  public static final String a(d_2 readUtf8Line, long limit) {
    if (readUtf8Line == null) {
      h_2.a("$this$readUtf8Line");
      throw null;
    }
    // At limit 0 the line is empty, so there is no byte before the newline to test for '\r'.
    if (limit > 0L) {
      long s = limit - 1;
      // With "ab\r\n" and limit 3, index 2 holds '\r', so "ab" is read and two bytes are skipped.
      if (readUtf8Line.a(s) == (byte)13) {
        String readUtf8 = readUtf8Line.i(s);
        readUtf8Line.skip(2L);
        return readUtf8;
      }
    }
    String res = readUtf8Line.i(limit);
    readUtf8Line.skip(1L);
    return res;
  }

  /**
   * Walks the trie of `options` over the buffered bytes and returns the index of the matching
   * option, or -1 if none matches. Returns -2 if `selectTruncated` is set and the buffer ends
   * before the match is decided.
   */
  public static final int a(d_2 $this$selectPrefix, o options, boolean selectTruncated) {
    if ($this$selectPrefix == null) {
      h_2.a("$this$selectPrefix");
      throw null;
    }
    if (options == null) {
      h_2.a("options");
      throw null;
    }
    // With no head segment the buffer is empty: the result is -2 if truncation is asked for, else
    // -1.
    t present = $this$selectPrefix.b_3;
    if (present != null) {
      byte[] data = present.a;
      int pos = present.b;
      int limit = present.c;
      // Each node holds a score, then the result for the prefix so far (-1 for none). A negative
      // score starts a scan node of -score bytes. Otherwise it is a select node of score bytes
      // followed by score results.
      int[] trieBytes = options.d;
      int varArgs = -1;
      t hasBytes = present;
      int prefixIndex = 0;
      navigate:
      while (true) {
        int trieIndex = prefixIndex + 1;
        int score = trieBytes[prefixIndex];
        int prefix = trieIndex + 1;
        int result = trieBytes[trieIndex];
        if (result != -1) {
          // Remembers the latest option whose bytes have all matched, for when a later byte fails.
          varArgs = result;
        }
        if (hasBytes == null) {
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
            int prefix3 = prefix + 1;
            if (b != trieBytes[prefix]) {
              return varArgs;
            }
            boolean scanComplete = prefix3 == trieLimit;
            if (nextPos == limit) {
              if (hasBytes != null) {
                hasBytes = hasBytes.f;
                if (hasBytes != null) {
                  nextPos = hasBytes.b;
                  data = hasBytes.a;
                  limit = hasBytes.c;
                  // The segments form a ring, so coming back to the head means every buffered byte
                  // has been read.
                  if (hasBytes == present) {
                    if (!scanComplete) {
                      break navigate;
                    }
                    else {
                      // A null marks the buffer as used up. The next pass records that node's
                      // result and then leaves the loop.
                      hasBytes = null;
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
              result = trieBytes[prefix3];
              break;
            }
            prefix = prefix3;
            pos = nextPos;
          }
        }
        else {
          // Select node: take the branch whose byte matches the next buffered byte.
          nextPos = pos + 1;
          int b = (data[pos] & 255);
          int trieLimit2 = prefix + score;
          while (true) {
            if (prefix == trieLimit2) {
              return varArgs;
            }
            if (b == trieBytes[prefix]) {
              int trieLimit3 = prefix + score;
              result = trieBytes[trieLimit3];
              if (nextPos == limit) {
                hasBytes = hasBytes.f;
                if (hasBytes != null) {
                  nextPos = hasBytes.b;
                  data = hasBytes.a;
                  limit = hasBytes.c;
                  if (hasBytes == present) {
                    hasBytes = null;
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
        prefixIndex = -result;
      }
      // Reached only when the bytes ran out before the trie decided.
      if (selectTruncated) {
        return -2;
      }
      return varArgs;
    }
    else if (selectTruncated) {
      return -2;
    }
    return -1;
  }
}
