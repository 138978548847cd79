/*
 * Collects the registration fields as strings: title id, first and last name, mobile number,
 * gender id, date of birth and password. They are written only through setters, and the class has
 * no method that reads them back.
 */
package com.valtefen.vkthpl.model;

public class RegistrationRequest {
    private String TitleId;
    private String FirstName;
    private String LastName;
    private String MobileNo;
    private String GenderId;
    /**
     * Dob is free text; the setter enforces no date format.
     */
    private String Dob;
    private String Password;

    public void setTitleId(String titleId) {
        TitleId = titleId;
    }

    public void setFirstName(String firstName) {
        FirstName = firstName;
    }

    public void setLastName(String lastName) {
        LastName = lastName;
    }

    public void setMobileNo(String mobileNo) {
        MobileNo = mobileNo;
    }

    public void setGenderId(String genderId) {
        GenderId = genderId;
    }

    public void setDob(String dob) {
        Dob = dob;
    }

    public void setPassword(String password) {
        Password = password;
    }
}
