/*
 * Empty subclass of the support library's FileProvider that inherits all of its behaviour
 * unchanged.
 */
package com.ixrarel.doctor.utils;

import android.support.v4.content.FileProvider;

public class BuglyFileProvider extends FileProvider {
}
