/*
 * Helpers on raw bytes: one counts the UTF-16 chars taken by a prefix of UTF-8 code points and
 * rejects malformed or control input, one converts a hex character to its value, and one copies a
 * slice of a ByteString into a Buffer. The code point count decodes UTF-8 with shifts and XOR
 * masks, one code point per pass, so it can stop at any count without decoding the rest.
 */
package okio.internal;

import g.m.c.h_2;

import okio.Buffer;
import okio.ByteString;

public final class ByteStringFunctions {

  /**
   * Indexed by digit value, so 11 gives 'b'.
   */
  public static final char[] HEX_DIGIT_CHARS = {
      '0', '1', '2', '3', '4', '5', '6', '7',
      '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'
  };

  /**
   * Returns the number of chars taken by the first `codePointCount` code points of the UTF-8
   * `bytes`, or -1 if one of them is malformed, the replacement character or an ISO control
   * character other than '\n' and '\r'.
   */
  public static final int codePointIndexToCharIndex(byte[] bytes, int codePointCount) {
    int length = bytes.length;
    int index = 0;
    int charCount = 0;
    int codePoints = 0;
    // If codePointCount is larger than the number of code points, the char count of the whole
    // array is returned.
    while (index < length) {
      byte b0 = bytes[index];
      // Malformed sequences keep the replacement character and are rejected below.
      int codePoint = 65533;
      int byteCount = 1;
      if (b0 >= 0) {
        // A non-negative byte is ASCII and is its own code point.
        codePoint = b0;
      }
      else if (b0 >> 5 == -2) {
        // Two-byte sequence.
        if (index + 1 < length) {
          byte b1 = bytes[index + 1];
          // Each continuation byte must have the form 10xxxxxx.
          if ((b1 & 0xc0) == 128) {
            // The XOR strips the marker bits and the sign extension. C3 A9 gives 0xE9.
            int value = b1 ^ 0xf80 ^ b0 << 6;
            // Values below 128 are overlong encodings and stay rejected.
            if (value >= 128) {
              codePoint = value;
              byteCount = 2;
            }
          }
        }
      }
      else if (b0 >> 4 == -2) {
        // Three-byte sequence.
        if (index + 2 < length) {
          byte b1 = bytes[index + 1];
          byte b2 = bytes[index + 2];
          if ((b1 & 0xc0) == 128 && (b2 & 0xc0) == 128) {
            // E2 82 AC gives 0x20AC, the euro sign.
            int value = b2 ^ 0xfffe1f80 ^ b1 << 6 ^ b0 << 12;
            // Values 55296 to 57343 are surrogates, and values below 2048 are overlong.
            if (value >= 2048 && (value < 55296 || value > 57343)) {
              codePoint = value;
              byteCount = 3;
            }
          }
        }
      }
      else if (b0 >> 3 == -2) {
        // Four-byte sequence.
        if (index + 3 < length) {
          byte b1 = bytes[index + 1];
          byte b2 = bytes[index + 2];
          byte b3 = bytes[index + 3];
          if ((b1 & 0xc0) == 128 && (b2 & 0xc0) == 128 && (b3 & 0xc0) == 128) {
            int value = b3 ^ 0x381f80 ^ b2 << 6 ^ b1 << 12 ^ b0 << 18;
            // 1114111 is the highest code point. Values below 65536 would fit in three bytes, so
            // they are overlong.
            if (value <= 1114111 && (value < 55296 || value > 57343) && value >= 65536) {
              codePoint = value;
              byteCount = 4;
            }
          }
        }
      }
      // This check comes before validation, so the code point at position codePointCount is never
      // rejected.
      if (codePoints == codePointCount) {
        return charCount;
      }
      codePoints++;
      if ((codePoint != 10 && codePoint != 13
              && (codePoint >= 0 && 31 >= codePoint || 127 <= codePoint && 159 >= codePoint))
              || codePoint == 65533) {
        return -1;
      }
      // Code points from 65536 up take a surrogate pair, which is two chars.
      charCount += codePoint < 65536 ? 1 : 2;
      index += byteCount;
    }
    return charCount;
  }

  /**
   * Returns the value of the hex digit `c`.
   *
   * @throws IllegalArgumentException if `c` is not a hex digit
   */
  public static final int decodeHexDigit(char c) {
    if ('0' <= c && '9' >= c) {
      // 48 is '0', so '7' gives 7.
      return c - 48;
    }
    if ('a' <= c && 'f' >= c) {
      // 'c' gives 99 - 97 + 10 = 12.
      return c - 97 + 10;
    }
    if ('A' <= c && 'F' >= c) {
      return c - 65 + 10;
    }
    // Any other char, such as 'g', throws.
    throw new IllegalArgumentException("Unexpected hex digit: " + c);
  }

  /**
   * Copies byteCount bytes of byteString, starting at offset, into buffer.
   */
  public static final void commonWrite(ByteString byteString, Buffer buffer, int offset, int byteCount) {
    if (byteString == null) {
      h_2.a("byteString");
      throw null;
    }
    if (buffer == null) {
      h_2.a("buffer");
      throw null;
    }
    // offset and byteCount are passed through unchanged, and no range check is made here.
    buffer.write(byteString.getData$okio(), offset, byteCount);
  }
}
