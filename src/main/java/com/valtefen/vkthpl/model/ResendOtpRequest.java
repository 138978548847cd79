/*
 * Pairs a registration id with an OTP number. Both are plain strings, null until set and never
 * validated here.
 */
package com.valtefen.vkthpl.model;

public class ResendOtpRequest {

    private String RegistrationId;
    private String OTPNo;

    public String getRegistrationId() {
        return RegistrationId;
    }

    public void setRegistrationId(String registrationId) {
        this.RegistrationId = registrationId;
    }

    public String getOTPNo() {
        return OTPNo;
    }

    public void setOTPNo(String otpNo) {
        this.OTPNo = otpNo;
    }
}
