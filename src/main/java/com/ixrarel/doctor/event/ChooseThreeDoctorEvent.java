/*
 * Carries an ArrayList of TertiaryDoctorDtos in one public field set by its constructor.
 */
package com.ixrarel.doctor.event;

import com.ixrarel.doctor.business.diss.bean.TertiaryDoctorDtos;

import java.util.ArrayList;

public class ChooseThreeDoctorEvent {
    public ChooseThreeDoctorEvent(ArrayList<TertiaryDoctorDtos> data) {
        this.data = data;
    }
    public ArrayList<TertiaryDoctorDtos> data;
}
