/*
 * Carries four String request values, DepartmentId, ParameterType, HospitalLocationId and
 * Mobileno, each behind a plain accessor with no checks. It does not extend StatusMsg or implement
 * Serializable, and any field never set reads as null.
 */
package com.valtefen.vkthpl.model;

public class FavDoctorRequest {

    private String DepartmentId;
    /**
     * Free text; nothing here limits it to a fixed set of values.
     */
    private String ParameterType;
    private String HospitalLocationId;
    private String Mobileno;

    public String getDepartmentId() {
        return DepartmentId;
    }

    public void setDepartmentId(String departmentId) {
        DepartmentId = departmentId;
    }

    public String getParameterType() {
        return ParameterType;
    }

    public void setParameterType(String parameterType) {
        ParameterType = parameterType;
    }

    public String getHospitalLocationId() {
        return HospitalLocationId;
    }

    public void setHospitalLocationId(String hospitalLocationId) {
        HospitalLocationId = hospitalLocationId;
    }

    public String getMobileno() {
        return Mobileno;
    }

    public void setMobileno(String mobileno) {
        Mobileno = mobileno;
    }
}
