/*
 * Doctor-list entry of seven strings, filled at once by its constructor and changeable afterwards
 * through setters.
 */
package com.valtefen.vkthpl.pojo;

public class BookAllDoctorFilterList {

    private String facilityId;
    private String Id;
    private String name;

    /**
     * Declaring this constructor removes the implicit no-arg one, so every instance needs all
     * seven values; all of them are strings, so passing them in the wrong order compiles without
     * error.
     */
    public BookAllDoctorFilterList(String facilityId, String id, String name, String resultType, String specialisationName, String doctorImagePath, String doctorCharge) {
        this.facilityId = facilityId;
        // Id is capitalized and differs in case from the parameter, so no this is needed here.
        Id = id;
        this.name = name;
        this.resultType = resultType;
        this.specialisationName = specialisationName;
        this.doctorImagePath = doctorImagePath;
        this.doctorCharge = doctorCharge;
    }

    public String getDoctorImagePath() {
        return doctorImagePath;
    }

    public void setDoctorImagePath(String doctorImagePath) {
        this.doctorImagePath = doctorImagePath;
    }

    /**
     * Declaring these fields below the constructor has no effect, since none has an initializer to
     * run.
     */
    private String resultType;

    private String specialisationName;
    private String doctorImagePath;

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public String getFacilityId() {
        return facilityId;
    }

    public void setFacilityId(String facilityId) {
        this.facilityId = facilityId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getResultType() {
        return resultType;
    }

    public void setResultType(String resultType) {
        this.resultType = resultType;
    }

    public String getSpecialisationName() {
        return specialisationName;
    }

    public void setSpecialisationName(String specialisationName) {
        this.specialisationName = specialisationName;
    }

    public String getDoctorCharge() {
        return doctorCharge;
    }

    public void setDoctorCharge(String doctorCharge) {
        this.doctorCharge = doctorCharge;
    }

    private String doctorCharge;

}
