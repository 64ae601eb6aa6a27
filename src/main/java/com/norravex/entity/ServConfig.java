/*
 * An empty Serializable type with no fields, carrying no data.
 */
package com.norravex.entity;

import java.io.Serializable;

public class ServConfig implements Serializable {

}
