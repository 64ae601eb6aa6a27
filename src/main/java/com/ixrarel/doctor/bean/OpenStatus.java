/*
 * Public int flag isOpen with an id string, both set directly.
 */
package com.ixrarel.doctor.bean;

import java.io.Serializable;

public class OpenStatus implements Serializable {
    public int isOpen;
    public String id;
}
