package unnamed;

import java.io.EOFException;
import java.io.InterruptedIOException;

/**
 * Reads variable-length integers.
 */
final class VarIntReader {

  /**
   * Entry i is the marker bit for a varint of i+1 bytes. The first set bit of the first byte gives
   * the length.
   */
  private static final long[] LENGTH_MASKS = {
    0x80L,
    0x40L,
    0x20L,
    0x10L,
    0x08L,
    0x04L,
    0x02L,
    0x01L
  };

  private final byte buffer[] = new byte[8];

  private int length;
  private int state;

  public static long decodeVarInt(byte[] buffer, int length, boolean mask) {
    // Example: bytes 0x41 0x23 with length 2 and masking give 0x41 & ~0x40 = 0x01, then 0x0123 =
    // 291.
    long value = buffer[0] & 0xFFL;
    if (mask) {
      value &= ~LENGTH_MASKS[length - 1];
    }
    for (int i = 1; i < length; i++) {
      value <<= 8;
      value |= (buffer[i] & 0xFFL);
    }
    return value;
  }

  public static int getVarIntLength(int firstByte) {
    // Example: first byte 0x1A has 0x10 as its highest set bit, so the length is 4. A first byte
    // of 0x00 returns -1.
    for (int i = 0; i < LENGTH_MASKS.length; i++) {
      if ((firstByte & LENGTH_MASKS[i]) != 0) {
        return i + 1;
      }
    }
    return -1;
  }


  public int getLength() {
    return length;
  }

  /**
   * Reads a variable-length integer.
   *
   * @param input The {@link ExtractorInput} from which to read.
   * @param allowEndOfInput Passed to the first read; if that read yields no data, -1 is returned.
   * @param removeLengthMask Removes the variable-length integer length mask from the value.
   * @param maximumAllowedLength The maximum allowed varint length.
   * @return -1 if the first byte could not be read, -2 if the varint length exceeds
   *     {@code maximumAllowedLength}, otherwise the read value.
   */
  public long readVarInt(ExtractorInput input, boolean allowEndOfInput,
      boolean removeLengthMask, int maximumAllowedLength)
      throws EOFException, InterruptedIOException, hu0.a, iq.a, pe6.a, q22.b, sz4.a, InvalidMediaDataException {
    // State 1 means the first byte is already buffered. A retry after an interrupted read of the
    // rest does not read it again.
    if (state == 0) {
      if (!input.tryReadFully(buffer, 0, 1, allowEndOfInput)) {
        return -1L;
      }
      int varIntLength = VarIntReader.getVarIntLength(buffer[0] & 0xFF);
      length = varIntLength;
      if (varIntLength == -1) {
        throw new IllegalStateException(/* message= */ "No valid varint length mask found");
      }
      state = 1;
    }

    // Too long: state is reset and -2 returned. The remaining bytes of this varint stay unread.
    if (length > maximumAllowedLength) {
      state = 0;
      return -2L;
    }

    if (length != 1) {
      input.readFully(buffer, /* offset= */ 1, /* length= */ length - 1);
    }

    // Reset before decoding, so the next call starts by reading a new first byte.
    state = 0;

    return decodeVarInt(buffer, length, removeLengthMask);
  }

  /**
   * Resets the reader.
   */
  public void reset() {
    state = 0;
    length = 0;
  }

}
