package com.norravex.kits.utils;

public class RegexUtil {

    /** An 11-digit mainland mobile number starting with 1. */
    public static boolean isPhoneNumberValid(String phone) {
        return phone != null && phone.matches("^1\\d{10}$");
    }
}
