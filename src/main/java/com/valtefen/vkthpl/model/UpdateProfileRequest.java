/*
 * Carries a profile update: a registration number, first, middle and last names, an email, a
 * mobile number, and both a new and an old password. Every field is a plain string, null until
 * set, and nothing is checked here, so a field left unset reads as null.
 */
package com.valtefen.vkthpl.model;

public class UpdateProfileRequest {
    private String RegNo;
    private String FirstName;
    private String MiddleName;
    private String LastName;
    private String Email;
    private String MobileNo;
    /**
     * Password and OldPassword are held as plain text for as long as this object lives. Nothing
     * here clears or compares them.
     */
    private String Password;
    private String OldPassword;

    public String getRegNo() {
        return RegNo;
    }

    public void setRegNo(String regNo) {
        this.RegNo = regNo;
    }

    public String getFirstName() {
        return FirstName;
    }

    public void setFirstName(String firstName) {
        this.FirstName = firstName;
    }

    public String getMiddleName() {
        return MiddleName;
    }

    public void setMiddleName(String middleName) {
        this.MiddleName = middleName;
    }

    public String getLastName() {
        return LastName;
    }

    public void setLastName(String lastName) {
        this.LastName = lastName;
    }

    public String getEmail() {
        return Email;
    }

    public void setEmail(String email) {
        this.Email = email;
    }

    public String getMobileNo() {
        return MobileNo;
    }

    public void setMobileNo(String mobileNo) {
        this.MobileNo = mobileNo;
    }

    public String getPassword() {
        return Password;
    }

    public void setPassword(String password) {
        this.Password = password;
    }

    public String getOldPassword() {
        return OldPassword;
    }

    public void setOldPassword(String oldPassword) {
        OldPassword = oldPassword;
    }
}
