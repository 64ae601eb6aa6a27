package com.norravex.business.city;

import com.norravex.business.city.db.DBManager;
import com.norravex.business.city.model.City;
import com.norravex.business.city.model.LocateState;

import java.util.List;

/**
 * The province/city lists of the bundled city database, and the located city shared by the
 * screens that show it.
 */
public class CityHelp {
    private static CityHelp instance;
    private static LocateState locateState = LocateState.LOCATING;
    private static String city;

    private final DBManager dbManager = new DBManager();

    private CityHelp() {
        dbManager.copyDBFile();
    }

    public static synchronized CityHelp init() {
        if (instance == null) {
            instance = new CityHelp();
        }
        return instance;
    }

    public List<City> getAllProvinces() {
        return dbManager.getAllProvinces();
    }

    /** The cities of a province; 0 gives the hot cities (the first entry stands for the located city). */
    public List<City> getAllCities(int parentId) {
        return dbManager.getAllCities(parentId);
    }

    /** A null city keeps the last located one. */
    public static void setLocateState(LocateState state, String city) {
        locateState = state;
        if (city != null) {
            CityHelp.city = city;
        }
    }

    public static LocateState getLocateState() {
        return locateState;
    }

    /** The located city, or what locating is doing when there is none yet. */
    public static String getCity() {
        if (locateState == LocateState.SUCCESS && city != null) {
            return city;
        }
        return locateState == LocateState.LOCATING ? "定位中" : "定位失败";
    }
}
