/*
 * An empty Serializable type with no fields; instances carry no data.
 */
package com.norravex.entity;

import java.io.Serializable;

public class FurtherConsultationBean implements Serializable {

}
