package app.ecg.protocol;

import java.nio.ByteBuffer;
import java.util.HashMap;

/**
 * Reorders numbered segments: a segment is copied only when its index is the one expected next,
 * and others wait in pending.
 */
public class FrameReassembler {
  public byte[] buffer = new byte[8192];
  public HashMap<Integer, byte[]> pending = new HashMap<>(); //记录已收到的乱序数据包
  public int nextIndex;  //期望收到的帧序号

  // 对记录包进行乱序排列
  /**
   * Assemble.
   *
   * @param index    the index
   * @param unitSize the number of payload bytes per index step
   * @param segment  the packet
   * @return the assembled buffer, or null if the segment arrived out of order and was kept for later.
   */
  public ByteBuffer assemble(int index, int unitSize, byte[] segment) {

    if (nextIndex == index) {
      ByteBuffer frame = ByteBuffer.wrap(buffer);
      // the first 4 bytes of each segment are not copied
      frame.put(segment, 4, segment.length - 4);

      // The index advances by payload units, not bytes: a 124-byte segment with unitSize 2 moves
      // the expected index by 60.
      int size = (segment.length - 4) / unitSize;
      int findIndex = index + size;

      byte[] nextSegment;
      // Drains stored segments that continue exactly where the last ended; a gap stops the chain.
      while ((nextSegment = pending.get(findIndex)) != null) {
        frame.put(nextSegment, 4, nextSegment.length - 4);
        pending.remove(findIndex);
        size = (nextSegment.length - 4) / unitSize;
        findIndex += size;
      }
      nextIndex = findIndex;
      return frame;
    } else {
      byte[] current = pending.get(nextIndex);
      // A later segment with the same index replaces the stored one.
      pending.put(index, segment);

      if (pending.size() > 15) {
        System.out.println("");
      }
      return null;
    }
  }

}
