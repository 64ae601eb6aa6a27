/*
 * Static helpers that pack UUIDs, ints and longs into byte arrays, read them back, and render
 * bytes as lowercase hex. The UUID methods and both writers use big-endian order. readInt and
 * readLong read little-endian.
 */
package app.ecg.protocol;

import java.util.UUID;

/**
 * Conversions between bytes, numbers, UUIDs and hex strings.
 */
public class ByteUtil {
  /**
   * Writes the most significant 64 bits into bytes 0..7 and the least significant into 8..15, each
   * filled from the last index backwards, so the highest-order byte comes first.
   */
  public static byte[] uuidToBytes(UUID uuid) {
    long hi = uuid.getMostSignificantBits();
    long lo = uuid.getLeastSignificantBits();
    byte[] bytes = new byte[16];
    for (int i = 7; i >= 0 ;i--) {
      bytes[i] = (byte)(hi & 0xFF);
      hi >>= 8;
    }
    for (int i = 7; i >= 0 ;i--) {
      bytes[i + 8] = (byte)(lo & 0xFF);
      lo >>= 8;
    }
    return bytes;
  }

  /**
   * Reads 16 bytes from offset, the reverse of uuidToBytes. The first 8 bytes build the high half
   * and bytes offset+8..offset+15 build the low half, so the array needs at least offset+16 bytes.
   */
  public static UUID bytesToUuid(byte[] bytes, int offset) {
    long hi = 0L;
    long lo = 0L;
    for (int i = offset; i <= offset + 7 ;i++) {
      hi <<= 8;
      hi |= bytes[i] & 0xFFL;
    }
    for (int i = offset; i <= offset + 7 ;i++) {
      lo <<= 8;
      lo |= bytes[i + 8] & 0xFFL;
    }
    return new UUID(hi, lo);
  }

  public static void writeIntBigEndian(int n, byte[] buffer, int offset) {
    for (int i = 3, k = offset + 3; i >= 0; i--, k--) {
      buffer[k] = (byte) (n & 0xFF);
      n >>= 8;
    }
  }

  public static byte[] longToBytes(long x) {
    byte[] buffer = new byte[8];

    for (int i = 7, k = 7; i >= 0; i--, k--) {
      buffer[k] = (byte) (x & 0xFF);
      x >>= 8;
    }
    return buffer;
  }

  /**
   * Walks from the last byte back to offset, so bytes[offset] ends up least significant. For
   * example {0x01, 0x02} with size 2 gives 0x0201 = 513. With a size above 4, the earliest bytes
   * are shifted out.
   */
  public static int readInt(byte[] bytes, int offset, int size) {
    int n = 0;
    for (int i = offset + size - 1; i >= offset; i--) {
      n <<= 8;
      n |= bytes[i] & 0xFF;
    }
    return n;
  }

  public static long readLong(byte[] bytes, int offset, int size) {
    long n = 0;
    for (int i = offset + size - 1; i >= offset; i--) {
      n <<= 8;
      n |= bytes[i] & 0xFF;
    }
    return n;
  }

  final public static char[] HEX_CHARS = new char[]{
          '0', '1', '2', '3', '4', '5', '6', '7',
          '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'
  };

  /**
   * Each byte becomes two characters, high nibble first. Masking with 0x0F undoes sign extension,
   * so byte -1 gives "ff".
   */
  public static String toHex(byte[] bytes) {
    StringBuilder buffer = new StringBuilder();
    int len = bytes.length;
    for (int i = 0, k = 0; i < len; i++, k++) {
      int x = bytes[k];
      buffer.append(HEX_CHARS[(x >>> 4) & 0x0F]);
      buffer.append(HEX_CHARS[x & 0x0F]);
    }
    return buffer.toString();
  }

}
