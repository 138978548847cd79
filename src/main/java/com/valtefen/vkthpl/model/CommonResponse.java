/*
 * Holds an error message and a service charge, both as Strings. The charge is never parsed into a
 * number, and each value stays null until its setter runs.
 */
package com.valtefen.vkthpl.model;

import java.io.Serializable;

public class CommonResponse implements Serializable
{

	private String ErrorMessage;

	private String Servicecharge;

	public String getServicecharge() {
		return Servicecharge;
	}

	public void setServicecharge(String servicecharge) {
		this.Servicecharge = servicecharge;
	}

	public String getErrorMessage() {
		return ErrorMessage;
	}

	public void setErrorMessage(String errorMessage) {
		this.ErrorMessage = errorMessage;
	}
}
