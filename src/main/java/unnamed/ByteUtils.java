package unnamed;

/** Static utility methods pertaining to {@code byte} primitives. */
public abstract class ByteUtils {

  public static int toUnsignedInt(byte value) {
    return value & 0xFF;
  }

  /**
   * Accepts 0 to 255 only: 200 becomes byte -56, while 256 or -1 fail the check.
   */
  public static byte checkedLongToByte(long value) {
    Checks.checkArgument(value >> 8 == 0, "out of range: %s", value);
    return (byte) value;
  }
}
