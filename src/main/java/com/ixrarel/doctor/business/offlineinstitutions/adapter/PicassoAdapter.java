/*
 * Declares an empty public class with no fields or methods.
 */
package com.ixrarel.doctor.business.offlineinstitutions.adapter;

public class PicassoAdapter {
}
