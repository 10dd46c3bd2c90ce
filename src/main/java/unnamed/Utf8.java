package unnamed;

/**
 * Utility methods for validating, encoding and decoding UTF-8.
 *
 * <p>Decoding throws an exception when the input ends inside a multi-byte sequence.
 */
abstract class Utf8 {

  /**
   * Validator behind both public range checks. It is always a Utf8Validator.
   */
  private static final ByteComparator comparator;

  static {
    // The platform probe does not affect the choice; the safe validator is always used.
    if (UnsafeUtil.hasUnsafeArrayOperations() && UnsafeUtil.hasUnsafeByteBufferOperations()) {
      int unused = PlatformState.value;
    }
    comparator = new Utf8Validator();
  }

  /**
   * Returns {@code true} if {@code bytes} is a <i>well-formed</i> UTF-8 byte sequence.
   */
  public static boolean isValidUtf8(byte[] bytes) {
    return comparator.equalsBytes(bytes, 0, bytes.length);
  }

  /**
   * Returns {@code true} if {@code bytes} contains a <i>well-formed</i> UTF-8 byte sequence in the
   * given range.
   */
  public static boolean isValidUtf8Range(byte[] bytes, int index, int size) {
    return comparator.equalsBytes(bytes, index, size);
  }

  /**
   * Returns the number of UTF-8 bytes needed for the sequence. For example, "aé€" needs 1 + 2 + 3
   * = 6. Throws UnpairedSurrogateException on a lone surrogate.
   */
  static int encodedLength(CharSequence sequence) {
    int utf16Length = sequence.length();
    int utf8Length = utf16Length;
    int i = 0;

    // This loop optimizes for pure ASCII.
    while (i < utf16Length && sequence.charAt(i) < 0x80) {
      i++;
    }

    // This loop optimizes for chars less than 0x800.
    for (; i < utf16Length; i++) {
      char c = sequence.charAt(i);
      if (c < 0x800) {
        // (0x7f - c) is negative exactly when c > 0x7f, so the shifted sign bit adds 1. For c =
        // 0xE9 the difference is -106, giving 1, so the char takes two bytes.
        utf8Length += ((0x7f - c) >>> 31); // branch free!
      } else {
        utf8Length += encodedLengthGeneral(sequence, i);
        break;
      }
    }

    if (utf8Length < utf16Length) {
      // Necessary and sufficient condition for overflow because of maximum 3x expansion
      throw new IllegalArgumentException(
          "UTF-8 length does not fit in int: " + (utf8Length + (1L << 32)));
    }
    return utf8Length;
  }

  /**
   * Counts only the bytes beyond one per char from start onward. A char at or above 0x800 adds 2
   * (three bytes total). A surrogate pair also adds 2 for its two chars, making four bytes.
   */
  private static int encodedLengthGeneral(CharSequence sequence, int start) {
    int utf16Length = sequence.length();
    int utf8Length = 0;
    for (int i = start; i < utf16Length; i++) {
      char c = sequence.charAt(i);
      if (c < 0x800) {
        utf8Length += (0x7f - c) >>> 31; // branch free!
      } else {
        utf8Length += 2;
        if (Character.MIN_SURROGATE <= c && c <= Character.MAX_SURROGATE) {
          // Check that we have a well-formed surrogate pair.
          int cp = Character.codePointAt(sequence, i);
          // codePointAt returns the lone char when no valid pair follows, so a result below the
          // supplementary range means an unpaired surrogate.
          if (cp < Character.MIN_SUPPLEMENTARY_CODE_POINT) {
            throw new UnpairedSurrogateException(i, utf16Length);
          }
          // Skip the low surrogate already counted with its pair.
          i++;
        }
      }
    }
    return utf8Length;
  }

  /**
   * Encodes {@code inString} into UTF-8, using at most the provided {@code utf8Bytes} space,
   * starting at {@code offset}.
   *
   * @param inString the source string to encode
   * @param utf8Bytes the destination array to receive the encoded form of {@code inString}
   * @param offset the (inclusive) first index to use in {@code utf8Bytes}
   * @param utf8Size the number of bytes to use in {@code utf8Bytes}
   * @return an offset past the index just encoded by this method (but note that this method never
   *     writes to {@code utf8Bytes[offset + utf8Size]}).
   * @throws ArrayIndexOutOfBoundsException if {@code offset} &lt; 0 or {@code offset + utf8Size}
   *     &gt; {@code utf8Bytes.length}
   */
  static int encodeUtf8(CharSequence inString, byte[] utf8Bytes, int offset, int utf8Size) {
    // Writes only inside [offset, offset + utf8Size). Running out of room throws rather than
    // truncating.
    int i = 0;
    int utf8Limit = offset + utf8Size;

    // Fast path: copy leading ASCII characters.
    int inLimit = inString.length();
    int outIx = offset;
    for (char c; i < inLimit && outIx < utf8Limit && (c = inString.charAt(i)) < 0x80; i++) {
      utf8Bytes[outIx++] = (byte) c;
    }
    // The ASCII loop writes one byte per char, so output and input positions advance together.
    outIx = offset + i;
    for (char c; i < inLimit; i++) {
      c = inString.charAt(i);
      if (c < 0x80 && outIx < utf8Limit) {
        utf8Bytes[outIx++] = (byte) c;
      } else if (c < 0x800 && outIx <= utf8Limit - 2) { // 11 bits, two UTF-8 bytes
        // 0xF << 6 is 0x3C0, and the byte cast keeps the 110xxxxx lead. For 'é' (0xE9), c >>> 6 is
        // 3, giving 0xC3, and the next line gives 0xA9.
        utf8Bytes[outIx++] = (byte) ((0xF << 6) | (c >>> 6));
        utf8Bytes[outIx++] = (byte) (0x80 | (0x3F & c));
      } else if ((c < Character.MIN_SURROGATE || Character.MAX_SURROGATE < c)
          && outIx <= utf8Limit - 3) { // 12 or 16 bits, three UTF-8 bytes
        // 0xF << 5 is 0x1E0, and the byte cast leaves the 1110xxxx lead.
        utf8Bytes[outIx++] = (byte) ((0xF << 5) | (c >>> 12));
        utf8Bytes[outIx++] = (byte) (0x80 | (0x3F & (c >>> 6)));
        utf8Bytes[outIx++] = (byte) (0x80 | (0x3F & c));
      } else if (outIx <= utf8Limit - 4) { // 17-21 bits, four UTF-8 bytes
        final char low;
        if (i + 1 == inString.length()
            || !Character.isSurrogatePair(c, (low = inString.charAt(++i)))) {
          throw new UnpairedSurrogateException((i - 1), inLimit);
        }
        int codePoint = Character.toCodePoint(c, low);
        // 0xF << 4 is 0xF0, giving the 11110xxx lead for the top three code point bits.
        utf8Bytes[outIx++] = (byte) ((0xF << 4) | (codePoint >>> 18));
        utf8Bytes[outIx++] = (byte) (0x80 | (0x3F & (codePoint >>> 12)));
        utf8Bytes[outIx++] = (byte) (0x80 | (0x3F & (codePoint >>> 6)));
        utf8Bytes[outIx++] = (byte) (0x80 | (0x3F & codePoint));
      } else {
        // If we are surrogates and we're not a surrogate pair, always throw an
        // UnpairedSurrogateException instead of an ArrayOutOfBoundsException.
        if ((Character.MIN_SURROGATE <= c && c <= Character.MAX_SURROGATE)
            && (i + 1 == inString.length()
                || !Character.isSurrogatePair(c, inString.charAt(i + 1)))) {
          throw new UnpairedSurrogateException(i, inLimit);
        }
        // Reached only when the remaining space cannot hold this char's encoding.
        throw new ArrayIndexOutOfBoundsException("Failed writing " + c + " at index " + outIx);
      }
    }
    // Index just past the last byte written, not a count.
    return outIx;
  }

  /**
   * Decodes the given UTF-8 bytes into a {@link java.lang.String}.
   *
   * @param buffer the buffer to read from.
   * @param index the starting index to read from.
   * @param size the number of bytes to read from {@code index}.
   * @return the resulting decoded string.
   */
  static String decodeUtf8(byte[] buffer, int index, int size) throws InvalidBufferException {
    // The bitwise or is a fast way to check both arguments are non-negative, and that the sum is
    // also non-negative.
    if ((index | size | buffer.length - index - size) < 0) {
      throw new ArrayIndexOutOfBoundsException(
          String.format("buffer length=%d, index=%d, size=%d", buffer.length, index, size));
    }
    int offset = index;
    final int limit = offset + size;

    // Every UTF-8 byte yields at most one char, and four bytes yield two, so size chars always
    // suffice.
    char[] resultArr = new char[size];
    int resultPos = 0;

    // Optimize for 100% ASCII.
    // This simple loop stops when we encounter a byte >= 0x80 (i.e. non-ASCII).
    while (offset < limit) {
      byte b = buffer[offset];
      if (!UnsafeUtil.isAsciiByte(b)) {
        break;
      }
      offset++;
      resultArr[resultPos++] = (char) b;
    }

    while (offset < limit) {
      byte byte1 = buffer[offset++];
      if (UnsafeUtil.isAsciiByte(byte1)) {
        resultArr[resultPos++] = (char) byte1;
        // It's common for there to be multiple ASCII characters in a run mixed in, so add an
        // extra optimized loop to take care of these runs.
        while (offset < limit) {
          byte b = buffer[offset];
          if (!UnsafeUtil.isAsciiByte(b)) {
            break;
          }
          offset++;
          resultArr[resultPos++] = (char) b;
        }
      } else if (byte1 < (byte) 0xE0) {
        // 2 bytes; the second byte must be present.
        if (offset >= limit) {
          throw InvalidBufferException.truncatedBuffer();
        }
        UnsafeUtil.decodeTwoBytes(byte1, buffer[offset++], resultArr, resultPos++);
      } else if (byte1 < (byte) 0xF0) {
        // 3 bytes; the next two bytes must be present.
        if (offset >= limit - 1) {
          // Fewer than two bytes remain after the lead.
          throw InvalidBufferException.truncatedBuffer();
        }
        UnsafeUtil.decodeThreeBytes(byte1, buffer[offset++], buffer[offset++], resultArr, resultPos++);
      } else {
        // 4 bytes; the next three bytes must be present.
        if (offset >= limit - 2) {
          throw InvalidBufferException.truncatedBuffer();
        }
        UnsafeUtil.decodeFourBytes(byte1, buffer[offset++], buffer[offset++], buffer[offset++], resultArr, resultPos++);
        // Requires adding 2 to the result position because we incremented it by one already
        // when we added the high surrogate.
        resultPos++;
      }
    }
    // resultPos is below size whenever multi-byte sequences were decoded.
    return new String(resultArr, 0, resultPos);
  }

  /**
   * Packs the lead byte at {@code index - 1} and the up to two bytes following it (up to
   * {@code limit}) into one state value, or returns -1 if they cannot start a valid sequence.
   */
  static int partialSequenceState(byte[] bytes, int index, int limit) {
    // Lead bytes are read signed. Comparing with (byte) 0xF4 accepts only 0x80..0xF4, and
    // comparing with (byte) 0xBF accepts only continuation bytes 0x80..0xBF.
    int byte1 = bytes[index - 1];
    // limit - index is the count of bytes after the lead. Only 0, 1 or 2 is allowed, and anything
    // else fails with AssertionError.
    switch (limit - index) {
      case 0:
        if (byte1 <= (byte) 0xF4) {
          return byte1;
        }
        break;
      case 1: {
        byte byte2 = bytes[index];
        if (byte1 <= (byte) 0xF4 && byte2 <= (byte) 0xBF) {
          // Lead in the low bits, second byte shifted left by 8. Sign extension of the bytes
          // carries into the upper bits.
          return byte1 ^ (byte2 << 8);
        }
        break;
      }
      case 2: {
        byte byte2 = bytes[index];
        byte byte3 = bytes[index + 1];
        if (byte1 <= (byte) 0xF4 && byte2 <= (byte) 0xBF && byte3 <= (byte) 0xBF) {
          return (byte2 << 8) ^ byte1 ^ (byte3 << 16);
        }
        break;
      }
      default:
        throw new AssertionError();
    }
    return -1;
  }

}
