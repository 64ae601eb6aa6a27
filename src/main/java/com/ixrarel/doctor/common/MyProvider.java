package com.ixrarel.doctor.common;

import android.support.v4.content.FileProvider;

/**
 * @content 重写FileProvider
 *
 */
public class MyProvider extends FileProvider {
}
