/*
 * Carries a lab report listing made of Msg and Status inherited from StatusMsg and a list of
 * LabReport entries. Each entry holds department, service, status, date, lab number, sample,
 * station and OPIP values as strings. The accessors only read and write fields, and the list is
 * stored and returned by reference.
 */
package com.valtefen.vkthpl.model;

import java.io.Serializable;
import java.util.ArrayList;

public class LabReportResponce extends StatusMsg implements Serializable {


/**
 * Null until setLabReports is called; the accessors expose it under the property name LabReports.
 */
private ArrayList<LabReport> MobLabInfoArray; 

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

    public ArrayList<LabReport> getLabReports() {
    return MobLabInfoArray;
    }

    public void setLabReports(ArrayList<LabReport> labReport) {
    this.MobLabInfoArray = labReport;
    }
    
    /**
     * An inner (non-static) class: each LabReport keeps a hidden reference to an enclosing
     * LabReportResponce, so it must be created through one, as in response.new LabReport(), and
     * serializing it also serializes that response.
     */
    public class LabReport implements Serializable
    {
        private String DepartmentId;
        private String ServiceId;
        private String ServiceName;
        /**
         * This field shadows the Status inherited by the outer response, so inside LabReport
         * getStatus and setStatus touch only the entry's own value.
         */
        private String Status;
        private String EncodedDate;
        private String LabNo;
        private String DiagSampleId;
        private String StationId;
        private String OPIP;
        
		public String getDepartmentId() {
			return DepartmentId;
		}

		public void setDepartmentId(String departmentId) {
			DepartmentId = departmentId;
		}

		public String getServiceId() {
			return ServiceId;
		}

		public void setServiceId(String serviceId) {
			ServiceId = serviceId;
		}

		public String getServiceName() {
			return ServiceName;
		}

		public void setServiceName(String serviceName) {
			ServiceName = serviceName;
		}

		public String getStatus() {
			return Status;
		}

		public void setStatus(String status) {
			Status = status;
		}

		public String getEncodedDate() {
			return EncodedDate;
		}

		public void setEncodedDate(String encodedDate) {
			EncodedDate = encodedDate;
		}

		public String getLabNo() {
			return LabNo;
		}

		public void setLabNo(String labNo) {
			LabNo = labNo;
		}

		public String getDiagSampleId() {
			return DiagSampleId;
		}

		public void setDiagSampleId(String diagSampleId) {
			DiagSampleId = diagSampleId;
		}

		public String getStationId() {
			return StationId;
		}

		public void setStationId(String stationId) {
			StationId = stationId;
		}

		public String getOPIP() {
			return OPIP;
		}

		public void setOPIP(String oPIP) {
			OPIP = oPIP;
		}

    }

}
