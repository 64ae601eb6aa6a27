/*
 * Declares no fields or methods; it is only a Serializable marker type.
 */
package com.norravex.entity;

import java.io.Serializable;

public class TaskInfo implements Serializable {

}
