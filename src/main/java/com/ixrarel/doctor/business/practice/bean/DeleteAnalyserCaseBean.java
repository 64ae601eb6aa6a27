/*
 * An empty Serializable type: it has no fields or methods.
 */
package com.ixrarel.doctor.business.practice.bean;

import java.io.Serializable;

public class DeleteAnalyserCaseBean implements Serializable {

}
