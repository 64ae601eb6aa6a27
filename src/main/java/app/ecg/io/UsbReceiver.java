/*
 * Reads a bulk IN endpoint on its own thread and splits each transfer into framed packets. A
 * packet starts with 0xAA, followed by a byte packing a 5-bit index and a 3-bit type, a length
 * byte, the data, and a 2-byte high-first checksum. Each checked packet becomes a ResponseEntry
 * offered to the owning collector's packetQueue. Bad bytes are logged and skipped up to the next
 * 0xAA. The constructor starts the thread, ReceiveTask sets running, and readLoop runs until
 * running is cleared.
 */
package app.ecg.io;

import app.common.util.Checksum;
import app.ecg.protocol.ResponseEntry;
import app.ecg.protocol.ResponseType;
import app.ecg.protocol.UsbTransferBase;
import app.ecg.usb.CollectReader;

import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.util.Log;

public abstract class UsbReceiver {
    public UsbDeviceConnection connection;
    public UsbEndpoint endpoint;
    public String threadName;
    public volatile boolean running = false;

    public UsbReceiver(UsbDeviceConnection connection, UsbEndpoint endpoint) {
        this.connection = connection;
        this.endpoint = endpoint;
        Thread thread = new Thread(new ReceiveTask(this));
        threadName = "USB " + connection.getSerial() + " Recieve 0x" + Integer.toHexString(endpoint.getAddress() & 0xff);
        thread.setName(threadName);
        thread.start();
    }

    public static boolean setRunning(UsbReceiver reader, boolean running) {
        return reader.running = running;
    }

    public static void readLoop(UsbReceiver reader) throws InterruptedException {
        // One 512-byte buffer is reused for every read. A packet cut off at the end of a transfer
        // is logged and dropped, because nothing carries over to the next read.
        byte[] buffer = new byte[512];
        while (reader.running) {
            long start = System.currentTimeMillis();
            // The one-second timeout keeps the loop coming back to re-check running.
            int length = reader.connection.bulkTransfer(reader.endpoint, buffer, buffer.length, 1000);

            if (length > 0) {
                // The reader must also be a UsbTransferBase and, further down, a CollectReader.
                // These casts supply the endpoint address for logs and the target queue.
                UsbTransferBase transfer = (UsbTransferBase) reader;
                int index = 0;
                boolean error = false;
                for (int i = 0; i < length; ) {
                    if (buffer[i] == (byte) 0xaa) {
                        // Five bytes is the smallest packet: start byte, index/type byte, length
                        // byte, and two checksum bytes with no data.
                        if (length - i < 5) {
                            Log.e("UsbDriver", "Usb Device Recieve (" + Integer.toHexString(transfer.endpointAddress & 0xff) + ") Packet length error:" + (length - i));
                            break;
                        }

                        // 数据段长度
                        int dataLength = buffer[i + 2] & 0xff;

                        // 整个数据包的长度 = 命令头长度（3) + 数据段长度 + 校验码(2)
                        int packetLength = dataLength + 3 + 2;
                        if ((length - i) < packetLength) {
                            Log.e("UsbDriver", "Usb Device Recieve (" + Integer.toHexString(transfer.endpointAddress & 0xff) + ") Packet length not enough: need " + packetLength + ",real " + (length - i) );
                            break;
                        }

                        // 计算出校验码下标
                        index = i + packetLength - 2;
                        // Worked case: with dataLength 4 the packet is 9 bytes. The checksum sits
                        // at i+7 and i+8, and Checksum covers the 6 bytes from i+1 to i+6, that is
                        // the index/type byte, the length byte and the data.
                        int crc16 = ((buffer[index] << 8) & 0xff00) | (buffer[index + 1] & 0xff);
                        int crc = Checksum.compute(buffer, i + 1, dataLength + 2, null);
                        if (crc16 != crc) {
                            Log.e("UsbDriver", "Usb Device (" + Integer.toHexString(transfer.endpointAddress & 0xff) + ") Recieve error, checksum=" + crc16 + ",sum=" + crc);
                            // On a mismatch only one byte is skipped. The next byte then goes
                            // through the head check, which skips ahead to the next 0xAA.
                            i = i + 1;
                            continue;
                        }

                        // 命令索引
                        int responseIndex = (buffer[i + 1] >> 3) & 0x1f;
                        // 响应类型：0-命令执行结果，其他-业务包
                        int responseType = buffer[i + 1] & 0x07;


                        byte[] data;
                        ResponseType command = null;
                        if (responseType > 0) {
                            data = new byte[dataLength];
                            System.arraycopy(buffer, i + 3, data, 0, data.length);
                        } else {
                            ResponseType[] types = ResponseType.values();
                            int commandIndex = buffer[i + 3] & 0xff;
                            // Type 0 needs at least one data byte, which names a ResponseType by
                            // ordinal. An empty body or an ordinal past the enum's end skips the
                            // whole packet.
                            if (dataLength < 1 || commandIndex >= types.length) {
                                Log.e("UsbDriver", "Usb Device Recieve (" + Integer.toHexString(transfer.endpointAddress & 0xff) + ") Packet command error: length=" + dataLength + ",command=" + commandIndex);
                                i += packetLength;
                                continue;
                            }
                            command = types[commandIndex];
                            // For type 0 the payload leaves out the ordinal byte; other types keep
                            // all dataLength bytes.
                            data = new byte[dataLength - 1];
                            System.arraycopy(buffer, i + 4, data, 0, data.length);
                        }
                        // Each checked packet goes to the consumer through the owning collector's
                        // packetQueue, in buffer order.
                        final ResponseEntry response = new ResponseEntry(responseIndex, responseType, command, data);
                        ((CollectReader) reader).owner.packetQueue.offer(response);


                        i += packetLength;


                    } else {
                        // The error flag limits the hex dump of the whole transfer to once per
                        // read, however many bad regions it holds.
                        if (!error) {
                            String msg = "Usb Device Recieve (" + Integer.toHexString(transfer.endpointAddress & 0xff) + ") packet head error: "
                                    + "need 0xAA - current 0x" + Integer.toHexString(buffer[i] & 0xff)
                                    + ",length=" + length + "\n";
                            for (int j = 0; j < length; j++) {
                                String hex = Integer.toHexString(buffer[j] & 0xff).toUpperCase();
                                if (hex.length() == 1) {
                                    msg += "0" + hex + " ";
                                } else {
                                    msg += hex + " ";
                                }
                            }
                            Log.e("UsbDriver", msg);
                        }
                        error = true;

                        for ( ; i < length && buffer[i] != (byte) 0xaa; i++);
                    }
                }
            } else if (length < 0) {
                // A negative result that comes back in under 200 ms ends the loop. A slower
                // failure, such as the one-second timeout, just retries.
                if (System.currentTimeMillis() - start < 200) {
                    reader.running = false;
                    break;
                }
            }
        }
    }
}
