/*
 * Carries the result of a patient request: an error code and message, plus the patient and the
 * user id a device records under. All four fields are final. The constructor stores them as given
 * and does not relate the patient fields to the error code.
 */
package com.obrofen.ecg.sdk.event;

import com.obrofen.ecg.sdk.PatientInfo;

/**
 * The answer to ObrofenEcg.getOrCreatePatient: the patient and the user id a device records under.
 */
public class PatientResponseEvent {
    public final int errorCode;
    public final String message;
    public final PatientInfo patientInfo;
    public final String patientUserId;

    public PatientResponseEvent(int errorCode, String message, PatientInfo patientInfo, String patientUserId) {
        this.errorCode = errorCode;
        this.message = message;
        this.patientInfo = patientInfo;
        this.patientUserId = patientUserId;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getMessage() {
        return message;
    }

    public PatientInfo getPatientInfo() {
        return patientInfo;
    }

    public String getPatientUserId() {
        return patientUserId;
    }
}
