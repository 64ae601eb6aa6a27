/*
 * Drains a UsbSender's queue on its own thread. Each queued byte array is written to the bulk
 * endpoint, repeating until the whole array is sent or a transfer fails.
 */
package app.ecg.io;

import java.util.concurrent.TimeUnit;

public class SendTask implements Runnable {
    public final UsbSender sender;

    public SendTask(UsbSender sender) {
        this.sender = sender;
    }

    @Override
    public void run() {
        UsbSender.setRunning(sender, true);
        try {
            while (sender.running) {
                // The one-second poll timeout makes the loop re-check running at least once a
                // second, even when nothing is queued.
                byte[] buffer = sender.sendQueue.poll(1000, TimeUnit.MILLISECONDS);
                if (buffer != null) {
                    if (!sender.running) {
                        break;
                    }

                    int length = buffer.length;
                    int done = 0;
                    while (done < length) {
                        int sent = sender.connection.bulkTransfer(sender.endpoint, buffer, done, length - done, 5000);
                        // A zero result drops the rest of this buffer and moves on to the next
                        // one. A negative result stops the sender and discards all queued data.
                        if (sent <= 0) {
                            if (sent < 0) {
                                sender.running = false;
                                sender.sendQueue.clear();
                            }
                            break;
                        }
                        done += sent;
                    }
                }
            }
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }
}
