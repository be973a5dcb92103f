/*
 * A province name and its list of cities, with no setters. The paired getters return the same
 * field, and toString gives the name so list adapters show it.
 */
package com.zenmelin.wolf.common.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * A province of the asset province.json with its cities, for the home town picker.
 */
public class Province {
    private String name;
    private List<City> cities = new ArrayList<>();

    public String getName() {
        return name;
    }

    public String getDisplayName() {
        return name;
    }

    /**
     * Returns the held list itself, so changing it changes the province.
     */
    public List<City> getCities() {
        return cities;
    }

    public List<City> getCityList() {
        return cities;
    }

    @Override
    public String toString() {
        return name;
    }

    public static class City {
        private String name;

        public String getName() {
            return name;
        }

        @Override
        public String toString() {
            return name;
        }
    }
}
