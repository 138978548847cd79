/*
 * Holds the login inputs (mobile number, password, device token and the LoginBy value) as plain
 * strings with getters and setters and no checks, so each value is passed on exactly as set and
 * stays null until set.
 */
package com.valtefen.vkthpl.model;

public class LoginRequest {
	private String MobileNo;
	private String UserPassword;
	private String DeviceTokenNo;
	private String LoginBy;

	public String getDeviceTokenNo() {
		return DeviceTokenNo;
	}

	public void setDeviceTokenNo(String deviceTokenNo) {
		DeviceTokenNo = deviceTokenNo;
	}

	public String getMobileNo() {
		return MobileNo;
	}

	public void setMobileNo(String mobileNo) {
		MobileNo = mobileNo;
	}

	public String getUserPassword() {
		return UserPassword;
	}

	public void setUserPassword(String userPassword) {
		UserPassword = userPassword;
	}

	public String getLoginBy() {
		return LoginBy;
	}

	public void setLoginBy(String loginBy) {
		LoginBy = loginBy;
	}

}
