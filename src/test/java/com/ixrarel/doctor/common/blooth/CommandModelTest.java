package com.ixrarel.doctor.common.blooth;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

/**
 * The meters take a 02 FD ... FD 02 frame only with the right check byte; the expected values are
 * the check bytes of frames the app itself sends and recognises.
 */
@RunWith(RobolectricTestRunner.class)
public class CommandModelTest {

    @Test
    public void checkByteMatchesTheMetersFrames() {
        // 02FD01030100AFFD02: the change-mode answer
        assertEquals("af", new CommandModel("01", "03", "01", Collections.singletonList("00")).getCheck());
        // 02 FD 01 06 01 02 26 FD 02: query fixed three
        assertEquals("26", new CommandModel("01", "06", "01", Collections.singletonList("02")).getCheck());
    }
}
