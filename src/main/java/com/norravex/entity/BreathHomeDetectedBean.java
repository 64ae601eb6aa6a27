/*
 * Empty Serializable type that carries no fields or behaviour.
 */
package com.norravex.entity;

import java.io.Serializable;

public class BreathHomeDetectedBean implements Serializable {

}
