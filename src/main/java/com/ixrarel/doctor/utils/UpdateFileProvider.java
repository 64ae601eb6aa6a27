/*
 * Adds nothing to FileProvider; it inherits all behavior under its own class name.
 */
package com.ixrarel.doctor.utils;

import android.support.v4.content.FileProvider;

public class UpdateFileProvider extends FileProvider {
}
