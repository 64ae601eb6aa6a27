/*
 * USB receiver base that stores its endpoint's address in a public field at construction.
 */
package app.ecg.protocol;

import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;

import app.ecg.io.UsbReceiver;

public abstract class UsbTransferBase extends UsbReceiver {
  public int endpointAddress;

  public UsbTransferBase(UsbDeviceConnection connection, UsbEndpoint endpoint) {
    super(connection, endpoint);
    this.endpointAddress = endpoint.getAddress();
  }
}
