/*
 * Serializable holder of one recommended service's id and name.
 */
package com.ixrarel.doctor.bean;

import java.io.Serializable;

public class RecommendServiceBean implements Serializable {
    /**
     * A boxed Long, so the id can be null, unlike a primitive.
     */
    private Long id;
    private String name;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
