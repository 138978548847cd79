/*
 * Holds a doctor listing as a Status and Msg pair plus a list of DoctorList entries, each a set of
 * String attributes such as ID, name, specialisation, charge and image path. Callers fill it
 * through the setters and read it back through the getters. No method checks or converts a value,
 * so every field stays null until it is set.
 */
package com.valtefen.vkthpl.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * No serialVersionUID is declared, so the runtime derives one from the class shape, and adding,
 * removing or renaming a field changes it.
 */
public class AllDoctorList  implements Serializable {
    private String Msg;
    private String Status;

    public String getStatus() {
        return Status;
    }

    public void setStatus(String status) {
        Status = status;
    }

    public String getMsg() {
        return Msg;
    }

    /**
     * Returns the stored list itself, or null if setDoctorList was never called. The name
     * DoctorList in the body resolves to the field, not the nested class, because a simple name in
     * an expression is looked up as a variable first.
     */
    public ArrayList<DoctorList> getDoctorList() {
        return DoctorList;
    }

    public void setDoctorList(ArrayList<DoctorList> doctorList) {
        DoctorList = doctorList;
    }

    public void setMsg(String msg) {
        Msg = msg;
    }

    private ArrayList<DoctorList> DoctorList;


    /**
     * This is a non-static inner class. Each entry keeps a hidden reference to an enclosing
     * AllDoctorList and must be created through an outer instance (outer.new DoctorList()).
     * Serializing an entry also writes that enclosing object.
     */
    public class DoctorList implements Serializable {
        private String ID;
        private String Name;
        private String ResultType;

        public String getID() {
            return ID;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public String getName() {
            return Name;
        }

        public void setName(String name) {
            Name = name;
        }

        public String getResultType() {
            return ResultType;
        }

        public void setResultType(String resultType) {
            ResultType = resultType;
        }

        public String getFacilityId() {
            return FacilityId;
        }

        public void setFacilityId(String facilityId) {
            FacilityId = facilityId;
        }

        private String FacilityId;

        public String getSpecialisationName() {
            return SpecialisationName;
        }

        public void setSpecialisationName(String specialisationName) {
            SpecialisationName = specialisationName;
        }

        public String getDoctorImagePath() {
            return DoctorImagePath;
        }

        public void setDoctorImagePath(String doctorImagePath) {
            DoctorImagePath = doctorImagePath;
        }

        public String getEducation() {
            return Education;
        }

        public void setEducation(String education) {
            Education = education;
        }

        public String getDesignation() {
            return Designation;
        }

        public void setDesignation(String designation) {
            Designation = designation;
        }

        public String getDoctorCharge() {
            return DoctorCharge;
        }

        public void setDoctorCharge(String doctorCharge) {
            DoctorCharge = doctorCharge;
        }

        private String SpecialisationName;
        private String DoctorImagePath;
        private String Education;
        private String Designation;
        private String DoctorCharge;

        public String getWebProfileId() {
            return WebProfileId;
        }

        public void setWebProfileId(String webProfileId) {
            WebProfileId = webProfileId;
        }

        private  String WebProfileId;
    }



}
