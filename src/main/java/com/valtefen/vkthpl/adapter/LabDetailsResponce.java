/*
 * Holds a lab-details reply: the Msg and Status fields inherited from StatusMsg plus a list of
 * DoctorLabDetails records. The outer class only exposes getters and setters over those fields,
 * and each DoctorLabDetails is a Serializable record of one lab result with public fields and
 * accessor pairs. Nothing is validated or converted; whatever a caller sets is what the getters
 * return.
 */
package com.valtefen.vkthpl.adapter;

import com.valtefen.vkthpl.model.StatusMsg;

import java.io.Serializable;
import java.util.ArrayList;

public class LabDetailsResponce extends StatusMsg implements Serializable {

    /**
     * Null until setDoctorLabDetails is called; the getter hands back this same list object, so
     * changes made through it show up here.
     */
    private ArrayList<DoctorLabDetails> DoctorLabDetails;

    /**
     * Msg and Status are read and written directly as fields declared on StatusMsg.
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

    public ArrayList<DoctorLabDetails> getDoctorLabDetails() {
        return DoctorLabDetails;
    }

    /**
     * Stores the passed list reference as is; passing null makes getDoctorLabDetails return null.
     */
    public void setDoctorLabDetails(ArrayList<DoctorLabDetails> list) {
        this.DoctorLabDetails = list;

    }

    /**
     * Static nested, so records can be created and serialized on their own, without an outer
     * LabDetailsResponce instance.
     */
    public static class DoctorLabDetails implements Serializable {

        /**
         * String fields given "" and int fields given 0 here return those values from their
         * getters until set, rather than null.
         */
        public String Source = "";
        public int DiagSampleId = 0;
        public int ServiceId = 0;
        public int LabNo = 0;
        public String ServiceName = "";
        public String StatusColor = "";
        public String Result = "";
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
         * OrderDate has no initial value and stays null until setOrderDate runs; StatusId is a
         * primitive and starts at 0.
         */
        public String OrderDate;
        public int StatusId;
        /**
         * MethodName, ServiceRemarks and RightDoctorName start empty, so their getters return ""
         * until a setter changes them.
         */
        private String MethodName = "";
        private String ServiceRemarks="";
        /**
         * FieldType, ValueWordProcessor and PDFURL have no initial value, so their getters return
         * null until set.
         */
        private String FieldType;
        private String ValueWordProcessor;
        private String RightDoctorName="";
        private String PDFURL;
        /**
         * The private fields can only be reached through these accessors, while the public fields
         * can also be read and written directly.
         */
        public String getPDFURL() {
            return PDFURL;
        }
        public void setPDFURL(String PDFURL) {
            this.PDFURL = PDFURL;
        }

        public String getRightDoctorName() {
            return RightDoctorName;
        }

        public void setRightDoctorName(String rightDoctorName) {
            RightDoctorName = rightDoctorName;
        }

        public String getValueWordProcessor() {
            return ValueWordProcessor;
        }

        public void setValueWordProcessor(String valueWordProcessor) {
            ValueWordProcessor = valueWordProcessor;
        }

        public String getFieldType() {
            return FieldType;
        }

        public void setFieldType(String fieldType) {
            FieldType = fieldType;
        }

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

        /**
         * Result is kept as a string whatever it holds; an empty string is its default.
         */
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

        /**
         * UnitName starts as "" rather than null, so a caller can compare it with "" without a
         * null check until a setter passes null.
         */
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

        /**
         * ResultId, like the other int ids, is 0 until set.
         */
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
