package com.norravex.constant;

/**
 * Which side of the product a call comes from.
 */
public enum BaseType {
    DOCTOR,
    USER
}
