/*
 * An empty class with no fields or methods, so an instance carries only its type.
 */
package com.ixrarel.doctor.fui.event;

public class EvQueryPaintAction {
}
