/*
 * Builds one command frame and queues it for the USB sender. The frame holds a 0xAA start byte,
 * the module byte, a length byte of payload+1, the sequence number, the payload and a two-byte
 * checksum, high byte first. A null payload sends an empty frame of 6 bytes.
 */
package app.ecg.protocol;

import app.common.util.Checksum;

import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;

import app.ecg.io.UsbSender;

public class CommandSender extends UsbSender {

  public CommandSender(UsbDeviceConnection connection, UsbEndpoint endpoint) {
    super(connection, endpoint);
  }

  public boolean sendFrame(byte module, byte sequence, byte[] data) {
    int len = data != null ? data.length : 0;
    byte[] frame = new byte[len + 6];
    frame[0] = (byte) 0xAA;
    // Puts the module in the top five bits; for example module 2 becomes 0x10.
    frame[1] = (byte) ((module << 3) & 0xF8);
    frame[2] = (byte) (len + 1);
    frame[3] = sequence;

    for (int i = 0; i < len; i++) {
      frame[i + 4] = data[i];
    }

    int crc = Checksum.compute(frame, 1, len + 3, null);
    frame[len + 4] = (byte) (crc >> 8);
    frame[len + 5] = (byte) crc;

    // Returns false only if the thread is interrupted while waiting to enqueue.
    try {
      this.sendQueue.put(frame);
      return true;
    } catch (InterruptedException e) {
      e.printStackTrace();
      return false;
    }
  }
}
