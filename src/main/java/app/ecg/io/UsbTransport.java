package app.ecg.io;

/**
 * The link a UsbCollector keeps to whatever opened it; DeviceSession is the one the manager hands on.
 */
public interface UsbTransport {
}
