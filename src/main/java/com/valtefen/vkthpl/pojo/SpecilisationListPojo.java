/*
 * Holds one specialisation entry as four Strings (id, name, result type and image path), filled by
 * setters after default construction. SpecialisationFilterList carries the same four values plus a
 * list index and a constructor.
 */
package com.valtefen.vkthpl.pojo;

public class SpecilisationListPojo {
    private String Id;
    private String Name;
    private String Resultype;
    private String SpecialisationImagePath;

    public String getSpecialisationImagePath() {
        return SpecialisationImagePath;
    }

    public void setSpecialisationImagePath(String specialisationImagePath) {
        SpecialisationImagePath = specialisationImagePath;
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
