/*
 * Pairs a user name with a password as final fields; only the password has a getter.
 */
package com.obrofen.ecg.sdk;

/**
 * An organisation user's login.
 */
public class UserCredentials {
    public final String userName;
    public final String password;

    public UserCredentials(String userName, String password) {
        this.userName = userName;
        this.password = password;
    }

    public String getPassword() {
        return password;
    }
}
