/*
 * Empty Serializable type with no fields or methods of its own.
 */
package com.norravex.business.health.userconfig;

import java.io.Serializable;

public class CouponEntity implements Serializable {

}
