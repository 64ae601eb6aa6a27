/*
 * Drains the collector's packet queue on its own thread and passes each entry to
 * UsbCollector.onPacket until closed is set.
 */
package app.ecg.usb;

import app.ecg.protocol.ResponseEntry;

import java.util.concurrent.TimeUnit;

public class CollectQueueTask implements Runnable {
  public final UsbCollector collector;

  public CollectQueueTask(UsbCollector collector) {
    this.collector = collector;
  }

  @Override
  public void run() {
    while (!collector.closed) {
      try {
        // The one-second timed wait lets the loop recheck closed while idle. A null result means
        // the wait ran out.
        ResponseEntry entry = collector.packetQueue.poll(1000, TimeUnit.MILLISECONDS);
        if(null != entry){
          UsbCollector.onPacket(collector, entry);
        }
      } catch (InterruptedException e) {
        e.printStackTrace();
      }
    }
  }
}
