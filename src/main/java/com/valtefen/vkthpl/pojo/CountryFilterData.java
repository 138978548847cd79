/*
 * Read-only pair of CountryId and CountryName strings; this class never assigns either field.
 */
package com.valtefen.vkthpl.pojo;

public class CountryFilterData {

    private String CountryId;
    private String CountryName;

    public String getCountryId() {
        return CountryId;
    }

    public String getCountryName() {
        return CountryName;
    }
}
