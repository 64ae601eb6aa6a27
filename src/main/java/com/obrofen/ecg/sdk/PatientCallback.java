/*
 * Receives the answer to a patient lookup as a PatientResponseEvent.
 */
package com.obrofen.ecg.sdk;

import com.obrofen.ecg.sdk.event.PatientResponseEvent;

public interface PatientCallback {
    void onPatientResponse(PatientResponseEvent response);
}
