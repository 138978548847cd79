/*
 * Collects one doctor list entry as strings: facility, id, name, result type, specialisation name,
 * image path and charge. Every field is written through a setter, and the class exposes no
 * getters.
 */
package com.valtefen.vkthpl.pojo;

public class BookAllDoctorListPojo {

    private String facilityId;
    private String id;
    private String name;
    private String resultType;
    private String specialisationName;
    private String doctorImagePath;
    /**
     * doctorCharge is text, so a caller needs to parse it before doing any arithmetic.
     */
    private String doctorCharge;

    public void setFacilityId(String facilityId) {
        this.facilityId = facilityId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setResultType(String resultType) {
        this.resultType = resultType;
    }

    public void setSpecialisationName(String specialisationName) {
        this.specialisationName = specialisationName;
    }

    public void setDoctorImagePath(String doctorImagePath) {
        this.doctorImagePath = doctorImagePath;
    }

    public void setDoctorCharge(String doctorCharge) {
        this.doctorCharge = doctorCharge;
    }
}
