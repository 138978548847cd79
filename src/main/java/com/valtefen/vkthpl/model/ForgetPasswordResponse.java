/*
 * Holds four Strings, Email, PatientName, Password and ErrorMessage, behind plain accessors. It
 * neither extends StatusMsg nor implements Serializable, so it has no Status or Msg fields, and
 * ErrorMessage is its only error field.
 */
package com.valtefen.vkthpl.model;

public class ForgetPasswordResponse {

    private String Email;
    private String PatientName;
    private String Password;
    private String ErrorMessage;

    public String getEmail() {
        return Email;
    }

    public void setEmail(String email) {
        Email = email;
    }

    public String getPatientName() {
        return PatientName;
    }

    public void setPatientName(String patientName) {
        PatientName = patientName;
    }

    public String getPassword() {
        return Password;
    }

    public void setPassword(String password) {
        Password = password;
    }

    public String getErrorMessage() {
        return ErrorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        ErrorMessage = errorMessage;
    }
}
