/*
 * Holds a payment-save reply as three strings, Status, Message and Msg, each with a plain getter
 * and setter and no checks.
 */
package com.valtefen.vkthpl.Payment;

public class SavePaymentResponse {
  private String Status;
  private String Message;
  private String Msg;

  public String getStatus() {
    return Status;
  }

  public void setStatus(String value) {
    this.Status = value;
  }

  public String getMessage() {
    return Message;
  }

  public void setMessage(String value) {
    this.Message = value;
  }

  public String getMsg() {
    return Msg;
  }

  public void setMsg(String value) {
    this.Msg = value;
  }
}
