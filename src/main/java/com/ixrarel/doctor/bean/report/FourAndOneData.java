/*
 * Empty serializable class with no fields or methods.
 */
package com.ixrarel.doctor.bean.report;

import java.io.Serializable;

public class FourAndOneData implements Serializable {

}
