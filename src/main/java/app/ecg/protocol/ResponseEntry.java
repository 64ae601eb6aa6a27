/*
 * Holds one received response, with its sequence, length, ResponseType and payload, as taken from
 * UsbCollector's packet queue.
 */
package app.ecg.protocol;

/**
 * Response entry.
 */
public class ResponseEntry {

  /** The sequence. */
  public int sequence;
  public int length;
  public ResponseType type;
  public byte[] data;

  public ResponseEntry(int sequence, int length, ResponseType type, byte[] data) {
    this.sequence = sequence;
    this.length = length;
    this.type = type;
    this.data = data;
  }


}
