package com.norravex.uitls;

import com.google.gson.Gson;

import java.util.List;

/**
 * The service time list as the JSON text the server keeps.
 */
public class ServiceTimeUtil {

    public static String getDate(List<?> times) {
        return new Gson().toJson(times);
    }
}
