package com.norravex.entity;

import java.io.Serializable;

/**
 * A RongCloud user id split into its parts: "doctor_1" is a doctor, "user_12" a patient user
 * (role, then the id on the server).
 */
public class RongUserParse implements Serializable {
    private String role = "";

    public static RongUserParse newInstance(String rongId) {
        RongUserParse parse = new RongUserParse();
        if (rongId != null && rongId.contains("_")) {
            parse.role = rongId.substring(0, rongId.indexOf('_'));
        }
        return parse;
    }

    public boolean isDoctor() {
        return "doctor".equals(role);
    }
}
