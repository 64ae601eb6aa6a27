/*
 * USB receiver that only adds a reference to the UsbCollector that owns it.
 */
package app.ecg.usb;

import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;

import app.ecg.protocol.UsbTransferBase;

public class CollectReader extends UsbTransferBase {
  public final UsbCollector owner;

  public CollectReader(UsbCollector owner, UsbDeviceConnection connection, UsbEndpoint endpoint) {
    super(connection, endpoint);
    this.owner = owner;
  }

}
