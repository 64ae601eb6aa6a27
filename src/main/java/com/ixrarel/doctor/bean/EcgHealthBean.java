/*
 * Pairs a date string with a list of integers and renders them in toString as {date:"d", data:[1,
 * 2]}.
 */
package com.ixrarel.doctor.bean;

import java.util.List;

public class EcgHealthBean {
    public EcgHealthBean(String date, List data) {
        this.date = date;
        this.data = data;
    }

    public String date;
    public List<Integer> data;

    @Override
    public String toString() {
        return "{" +
                "date:\"" + date + '\"' +
                ", data:" + data +
                '}';
    }
}
