/*
 * Carries the inherited Status and Msg plus a list of PatientDetailsArray rows. Each row holds a
 * patient's name parts, contact details, registration number, title id, date of birth and a
 * combined age-gender text, all as Strings. The list is stored and returned by reference, so it
 * reads as null until it is set, and edits made through the getter reach this object.
 */
package com.valtefen.vkthpl.model;

import java.io.Serializable;
import java.util.ArrayList;

public class FullPatientDetails extends StatusMsg implements Serializable {

    /**
     * The field and the nested type share the name PatientDetailsArray; each element of the list
     * is one patient row, not an array.
     */
    private ArrayList<PatientDetailsArray> PatientDetailsArray;

    public String getStatus() {
        return Status;
    }

    public void setStatus(String status) {
        Status = status;
    }

    public String getMsg() {
        return Msg;
    }

    public void setMsg(String msg) {
        Msg = msg;
    }

    public ArrayList<PatientDetailsArray> getPatientDetailsArray() {
        return PatientDetailsArray;
    }

    public void setPatientDetailsArray(ArrayList<PatientDetailsArray> patientDetailsArray) {
        PatientDetailsArray = patientDetailsArray;
    }

    /**
     * An inner, non-static class, so each row needs an enclosing FullPatientDetails; outside this
     * class it is created with details.new PatientDetailsArray(). Each row keeps a hidden
     * reference to that outer object, which Java serialization also writes out.
     */
    public class PatientDetailsArray implements Serializable {

        private String Email;
        private String ErrorMessage;
        private String Mobile;
        private String PatientName;
        private String RegistrationNo;
        private String FirstName;
        private String TitleId;
        /**
         * DOB is kept exactly as the text that was set. PatientAgeGender is a separate String, and
         * nothing derives either one from the other or splits age from gender.
         */
        private String DOB;
        private String LastName;
        private String PatientAgeGender;


        public String getDOB() {
            return DOB;
        }

        public void setDOB(String DOB) {
            this.DOB = DOB;
        }

        public String getEmail() {
            return Email;
        }

        public void setEmail(String email) {
            Email = email;
        }

        public String getErrorMessage() {
            return ErrorMessage;
        }

        public void setErrorMessage(String errorMessage) {
            ErrorMessage = errorMessage;
        }

        public String getFirstName() {
            return FirstName;
        }

        public void setFirstName(String firstName) {
            FirstName = firstName;
        }

        public String getLastName() {
            return LastName;
        }

        public void setLastName(String lastName) {
            LastName = lastName;
        }

        public String getMobile() {
            return Mobile;
        }

        public void setMobile(String mobile) {
            Mobile = mobile;
        }

        public String getPatientAgeGender() {
            return PatientAgeGender;
        }

        public void setPatientAgeGender(String patientAgeGender) {
            PatientAgeGender = patientAgeGender;
        }

        public String getPatientName() {
            return PatientName;
        }

        public void setPatientName(String patientName) {
            PatientName = patientName;
        }

        public String getRegistrationNo() {
            return RegistrationNo;
        }

        public void setRegistrationNo(String registrationNo) {
            RegistrationNo = registrationNo;
        }

        public String getTitleId() {
            return TitleId;
        }

        public void setTitleId(String titleId) {
            TitleId = titleId;
        }
    }
}
