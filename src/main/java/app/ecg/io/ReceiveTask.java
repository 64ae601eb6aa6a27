/*
 * Thread body for a UsbReceiver. It marks the reader running, then stays in readLoop until running
 * is cleared; an interrupt is only printed.
 */
package app.ecg.io;

public class ReceiveTask implements Runnable {
    public final UsbReceiver reader;

    public ReceiveTask(UsbReceiver reader) {
        this.reader = reader;
    }

    @Override
    public void run() {
        UsbReceiver.setRunning(reader, true);
        try {
            UsbReceiver.readLoop(reader);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }
}
