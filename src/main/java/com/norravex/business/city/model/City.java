package com.norravex.business.city.model;

/**
 * A province or city of the city table (parentId 0 for a province).
 */
public class City {
    public int id;
    public int parentId;
    public String name;

    public City() {
    }

    public City(String name) {
        this.name = name;
    }

    public City(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public City(int id, int parentId, String name) {
        this.id = id;
        this.parentId = parentId;
        this.name = name;
    }
}
