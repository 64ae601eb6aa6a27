// Stand-in for the city picker library's CityBean.
package com.lljjcoder.bean;

public class CityBean {
    private String id, name;

    public CityBean(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return name;
    }
}
