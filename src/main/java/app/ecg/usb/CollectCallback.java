package app.ecg.usb;

/**
 * The Interface CollectCallback.
 */
public interface CollectCallback {
}
