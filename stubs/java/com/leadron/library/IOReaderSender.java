// Stand-in for the Leadron PC-80B SDK's link: the app sends commands and may supply bytes to read.
package com.leadron.library;

public interface IOReaderSender {
    int toRead(byte[] data);

    void toSend(byte[] data);
}
