package com.norravex.entity;

import java.io.Serializable;

/**
 * A RongCloud user id split into its parts: "d_1_+86-138..." is a doctor, "u_12_+86-136..." a patient
 * user (role, the id on the server, the account).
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
        return "d".equals(role);
    }
}
