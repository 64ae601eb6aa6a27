/*
 * Listener told when a USB device is attached or detached.
 */
package app.ecg.usb;

/**
 * The Interface CollectCallback.
 */
public interface CollectCallback {
  void onDeviceAttached(android.hardware.usb.UsbDevice device);

  void onDeviceDetached(android.hardware.usb.UsbDevice device);
}
