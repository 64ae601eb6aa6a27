// Stand-in for the city picker library's ProvinceBean.
package com.lljjcoder.bean;

public class ProvinceBean {
    private String id, name;

    public ProvinceBean(String id, String name) {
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
