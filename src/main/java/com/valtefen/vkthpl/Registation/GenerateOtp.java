/*
 * A plain holder for a mobile number, UHID, password and OTP string, each null until set. It has
 * no checks and is not Serializable, so it cannot go into a Bundle with putSerializable.
 */
package com.valtefen.vkthpl.Registation;

public class GenerateOtp {

    private String MobileNo;
    private String UHID;
    private String Password;
    private String OTP;

    public String getMobileNo() {
        return MobileNo;
    }

    public void setMobileNo(String MobileNo) {
        this.MobileNo = MobileNo;
    }

    public String getUHID() {
        return UHID;
    }

    public void setUHID(String UHID) {
        this.UHID = UHID;
    }

    public String getPassword() {
        return Password;
    }

    public void setPassword(String Password) {
        this.Password = Password;
    }

    public String getOTP() {
        return OTP;
    }

    public void setOTP(String OTP) {
        this.OTP = OTP;
    }
}
