/*
 * Carries a lab-details reply made of a status and message pair inherited from StatusMsg and a
 * list of LabDetail rows, each a flat record of one lab service result. The outer accessors read
 * and write the inherited Msg and Status fields and the list reference. LabDetail keeps most
 * values in public fields that its getters and setters read and write directly, so callers may use
 * either route and reach the same data. No method here checks, copies or converts anything.
 */
package com.valtefen.vkthpl.model;

import java.io.Serializable;
import java.util.ArrayList;

public class LabDetailsResponce extends StatusMsg implements Serializable {


/**
 * Null until setLabDetails is called, since nothing initializes it here, so callers must handle a
 * null list as well as an empty one.
 */
private ArrayList<LabDetail> PatientLabDetails;

/**
 * Msg and Status are not declared in this class, so they are the fields inherited from StatusMsg,
 * and these four accessors expose them.
 */
public String getMsg() {
return Msg;
}

public void setMsg(String msg) {
this.Msg = msg;
}

public String getStatus() {
return Status;
}

public void setStatus(String status) {
this.Status = status;
}

    /**
     * Exposes the PatientLabDetails field under the property name LabDetails and returns the
     * stored list itself, so changes a caller makes to it change this response.
     */
    public ArrayList<LabDetail> getLabDetails() {
    return PatientLabDetails;
    }

    public void setLabDetails(ArrayList<LabDetail> PatientLabDetails) {
    this.PatientLabDetails = PatientLabDetails;
    }


    /**
     * A static nested class, so a LabDetail can be created and serialized on its own without an
     * enclosing LabDetailsResponce.
     */
    public static class LabDetail implements Serializable
    {
        /**
         * Most String fields start as empty strings and the int ids start at 0, so an unset value
         * reads as "" or 0 rather than null.
         */
        public String Source = "";
        public int DiagSampleId = 0;
        public int ServiceId = 0;
        public int LabNo = 0;
        public String ServiceName = "";
        /**
         * Has no initializer, but as an int field it still defaults to 0, like the ids around it.
         */
        public int StatusId;
        public String StatusColor = "";
        public String Result = "";
        /**
         * The only String field in LabDetail with no initializer, so unlike the others it stays
         * null until setOrderDate is called.
         */
        public String OrderDate;
        public String AbnormalValue = "";
        public String CriticalValue = "";
        public String StatusCode = "";
        public String Provider = "";
        public String UnitName = "";
        public String EncodedDate = "";
        public int ResultId = 0;
        public String FieldName = "";
        public int FieldId = 0;
        public String ErrorMessage = "";

        /**
         * These two are private, unlike the fields above, so they are reachable only through their
         * getters and setters.
         */
        private String MethodName="";
        private String ServiceRemarks="";

        public String getServiceRemarks() {
            return ServiceRemarks;
        }

        public void setServiceRemarks(String serviceRemarks) {
            ServiceRemarks = serviceRemarks;
        }

        public String getMethodName() {
            return MethodName;
        }

        public void setMethodName(String methodName) {
            MethodName = methodName;
        }

        public String getSource() {
            return Source;
        }

        public void setSource(String source) {
            Source = source;
        }

        public int getDiagSampleId() {
            return DiagSampleId;
        }

        public void setDiagSampleId(int diagSampleId) {
            DiagSampleId = diagSampleId;
        }

        public int getServiceId() {
            return ServiceId;
        }

        public void setServiceId(int serviceId) {
            ServiceId = serviceId;
        }

        public int getLabNo() {
            return LabNo;
        }

        public void setLabNo(int labNo) {
            LabNo = labNo;
        }

        public String getServiceName() {
            return ServiceName;
        }

        public void setServiceName(String serviceName) {
            ServiceName = serviceName;
        }

        public int getStatusId() {
            return StatusId;
        }

        public void setStatusId(int statusId) {
            StatusId = statusId;
        }

        public String getStatusColor() {
            return StatusColor;
        }

        public void setStatusColor(String statusColor) {
            StatusColor = statusColor;
        }

        public String getResult() {
            return Result;
        }

        public void setResult(String result) {
            Result = result;
        }

        public String getOrderDate() {
            return OrderDate;
        }

        public void setOrderDate(String orderDate) {
            OrderDate = orderDate;
        }

        public String getAbnormalValue() {
            return AbnormalValue;
        }

        public void setAbnormalValue(String abnormalValue) {
            AbnormalValue = abnormalValue;
        }

        public String getCriticalValue() {
            return CriticalValue;
        }

        public void setCriticalValue(String criticalValue) {
            CriticalValue = criticalValue;
        }

        public String getStatusCode() {
            return StatusCode;
        }

        public void setStatusCode(String statusCode) {
            StatusCode = statusCode;
        }

        public String getProvider() {
            return Provider;
        }

        public void setProvider(String provider) {
            Provider = provider;
        }

        public String getUnitName() {
            return UnitName;
        }

        public void setUnitName(String unitName) {
            UnitName = unitName;
        }

        public String getEncodedDate() {
            return EncodedDate;
        }

        public void setEncodedDate(String encodedDate) {
            EncodedDate = encodedDate;
        }

        public int getResultId() {
            return ResultId;
        }

        public void setResultId(int resultId) {
            ResultId = resultId;
        }

        public String getFieldName() {
            return FieldName;
        }

        public void setFieldName(String fieldName) {
            FieldName = fieldName;
        }

        public int getFieldId() {
            return FieldId;
        }

        public void setFieldId(int fieldId) {
            FieldId = fieldId;
        }

        public String getErrorMessage() {
            return ErrorMessage;
        }

        public void setErrorMessage(String errorMessage) {
            ErrorMessage = errorMessage;
        }

    }
}
