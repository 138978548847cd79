/*
 * Read-only pair of CityId and CityName strings; this class never assigns either field.
 */
package com.valtefen.vkthpl.pojo;

public class CityListFilterData {

    private String CityId;
    private String CityName;

    public String getCityId() {
        return CityId;
    }

    public String getCityName() {
        return CityName;
    }
}
