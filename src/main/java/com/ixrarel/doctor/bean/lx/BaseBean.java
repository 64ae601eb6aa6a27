/*
 * Empty public class with no fields or methods; adds no behavior.
 */
package com.ixrarel.doctor.bean.lx;

public class BaseBean {

}
