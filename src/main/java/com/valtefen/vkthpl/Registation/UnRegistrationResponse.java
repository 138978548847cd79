/*
 * Holds four strings, ErrorMessage, Status, OTPno and MobileNo, each with a plain getter and
 * setter; nothing is checked or converted, so a getter returns null until its setter has been
 * called.
 */
package com.valtefen.vkthpl.Registation;

public class UnRegistrationResponse {

    private String ErrorMessage;
    private String Status;
    private String OTPno;
    private String MobileNo;

    public String getErrorMessage() {
        return ErrorMessage;
    }

    public void setErrorMessage(String ErrorMessage) {
        this.ErrorMessage = ErrorMessage;
    }

    public String getStatus() {
        return Status;
    }

    public void setStatus(String Status) {
        this.Status = Status;
    }

    public String getOTPno() {
        return OTPno;
    }

    public void setOTPno(String OTPno) {
        this.OTPno = OTPno;
    }

    public String getMobileNo() {
        return MobileNo;
    }

    public void setMobileNo(String MobileNo) {
        this.MobileNo = MobileNo;
    }
}
