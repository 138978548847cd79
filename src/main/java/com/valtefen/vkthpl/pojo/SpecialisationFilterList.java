/*
 * Holds one specialisation entry together with its position in a list. A single constructor sets
 * all five values, taking index first and then id, name, result type and image path in that order.
 * Because all but index are Strings, a call that swaps two of them still compiles.
 */
package com.valtefen.vkthpl.pojo;

public class SpecialisationFilterList {
    /**
     * A primitive int, so it can never be null; getIndex boxes it into an Integer on each call.
     */
    private int index;
    private String Id;
    private String Name;
    private String Resultype;
    private String SpecialisationImagePath;

    public SpecialisationFilterList( int index, String id, String name, String resultype, String specialisationImagePath) {
        this.index = index;
        Id = id;
        Name = name;
        Resultype = resultype;
        SpecialisationImagePath = specialisationImagePath;
    }

    public String getSpecialisationImagePath() {
        return SpecialisationImagePath;
    }

    public void setSpecialisationImagePath(String specialisationImagePath) {
        SpecialisationImagePath = specialisationImagePath;
    }

    public Integer getIndex() {
        return index;
    }

    public void setId(Integer index) {
        this.index = index;
    }

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getResultype() {
        return Resultype;
    }

    public void setResultype(String resultype) {
        Resultype = resultype;
    }
}
