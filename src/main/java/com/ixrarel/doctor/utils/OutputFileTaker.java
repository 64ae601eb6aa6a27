package com.ixrarel.doctor.utils;

import java.io.File;

/**
 * Carries the file a save picked back to its caller.
 */
public class OutputFileTaker {

    private File file;

    public File getFile() {
        return file;
    }

    public void setFile(File file) {
        this.file = file;
    }
}
