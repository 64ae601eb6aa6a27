/*
 * An empty Serializable type with no fields or methods.
 */
package com.norravex.entity;

import java.io.Serializable;

public class StudioTypeBean implements Serializable {

}
