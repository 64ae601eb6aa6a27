// Stand-in for the city picker library's DistrictBean.
package com.lljjcoder.bean;

public class DistrictBean {
    private String id, name;

    public DistrictBean(String id, String name) {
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
