/*
 * Callback that receives a byte array together with begin and end bounds.
 */
package com.ixrarel.doctor.utils;

public interface RecordStreamListener {

    void recordOfByte(byte[] data, int begin, int end);

}
