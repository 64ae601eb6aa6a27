/*
 * Runs UsbCollector.runLoop for the given collector. An interrupt is printed and the thread then
 * ends.
 */
package app.ecg.usb;

/**
 * Runs the collector's main loop.
 */
public class CollectWorker implements Runnable {
  public final UsbCollector reader;

  public CollectWorker(UsbCollector reader) {
    this.reader = reader;
  }

  @Override
  public void run() {
    try {
      UsbCollector.runLoop(reader);
    } catch (InterruptedException e) {
      e.printStackTrace();
    }
  }
}
