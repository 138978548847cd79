/*
 * Carries a login reply made of Status and Msg inherited from StatusMsg, a MultiPatient string and
 * a list of PatientList profiles. Each PatientList entry is a flat set of string fields covering
 * name parts, age parts, registration ids, contact details, role, image path, hospital, facility
 * and encounter ids, and an error message, with one getter and setter per field. Nothing computes
 * or cross-checks values. For example, PatientName is not built from FirstName, MiddleName and
 * LasttName, and Age is not built from AgeYear, AgeMonth and AgeDays.
 */
package com.valtefen.vkthpl.model;

import java.io.Serializable;
import java.util.ArrayList;

public class LoginResponse extends StatusMsg implements Serializable {


/**
 * Stored as a String; this class never compares it with the size of the list, so the two can
 * disagree.
 */
private String MultiPatient;
/**
 * The field has the same name as the inner class. Java resolves the name by context, as the class
 * inside ArrayList<...> and as this field in expressions. The field is null until set.
 */
private ArrayList<PatientList> PatientList;



public String getStatus() {
return Status;
}

public void setStatus(String status) {
this.Status = status;
}

public String getMsg() {
return Msg;
}

public void setMsg(String msg) {
this.Msg = msg;
}

public String getMultiPatient() {
return MultiPatient;
}

public void setMultiPatient(String multiPatient) {
this.MultiPatient = multiPatient;
}

    public ArrayList<PatientList> getPatientList() {
    return PatientList;
    }

    public void setPatientList(ArrayList<PatientList> patientList) {
    this.PatientList = patientList;
    }

    /**
     * An inner (non-static) class: every PatientList holds a hidden reference to a LoginResponse,
     * must be created through one, and when serialized carries that response along.
     */
    public class PatientList implements Serializable
    {
        private String PatientName;
        private String AgeYear;
        private String RegId;
        private String RegNo;
        private String Age;
        /**
         * Email and Role are declared further down with the other private fields; where a field is
         * declared does not matter to these accessors.
         */
        public String getEmail() {
			return Email;
		}


		public void setEmail(String email) {
			Email = email;
		}


		public String getRole() {
			return Role;
		}


		public void setRole(String role) {
			Role = role;
		}


		private String MobileNo ;
        private String Email ;
        private String Role ;
        private String ImagePath ;
        private String HISRegistrationId ;
        private String HospitalID ;
        private String FacilityId ;
        private String EncounterId ;
        
        /**
         * UserType and Role are separate fields; nothing here links them.
         */
        private String UserType;

        private String Gender;
        private String FirstName;
        private String MiddleName;
        private String LasttName;
        
        private String ErrorMessage;

        private String UHID_MSG;
        private String AgeMonth;
        private String AgeDays;

		public String getRegNo() {
			return RegNo;
		}


		public void setRegNo(String regNo) {
			RegNo = regNo;
		}


		public String getRegId() {
			return RegId;
		}


		public void setRegId(String regId) {
			RegId = regId;
		}


		public String getAgeYear() {
			return AgeYear;
		}


		public void setAgeYear(String ageYear) {
			AgeYear = ageYear;
		}


		public String getPatientName() {
			return PatientName;
		}


		public void setPatientName(String patientName) {
			PatientName = patientName;
		}


		public String getMobileNo() {
			return MobileNo;
		}


		public void setMobileNo(String mobileNo) {
			MobileNo = mobileNo;
		}


		public String getErrorMessage() {
			return ErrorMessage;
		}


		public void setErrorMessage(String errorMessage) {
			ErrorMessage = errorMessage;
		}


		public String getImagePath() {
			return ImagePath;
		}


		public void setImagePath(String imagePath) {
			ImagePath = imagePath;
		}


		public String getHISRegistrationId() {
			return HISRegistrationId;
		}


		public void setHISRegistrationId(String hISRegistrationId) {
			HISRegistrationId = hISRegistrationId;
		}


		public String getHospitalID() {
			return HospitalID;
		}


		public void setHospitalID(String hospitalID) {
			HospitalID = hospitalID;
		}


		public String getFacilityId() {
			return FacilityId;
		}


		public void setFacilityId(String facilityId) {
			FacilityId = facilityId;
		}


		public String getEncounterId() {
			return EncounterId;
		}


		public void setEncounterId(String encounterId) {
			EncounterId = encounterId;
		}


		public String getAge() {
			return Age;
		}


		public void setAge(String age) {
			Age = age;
		}


		public String getUserType() {
			return UserType;
		}


		public void setUserType(String userType) {
			UserType = userType;
		}


		public String getGender() {
			return Gender;
		}


		public void setGender(String gender) {
			Gender = gender;
		}


		public String getFirstName() {
			return FirstName;
		}


		public void setFirstName(String firstName) {
			FirstName = firstName;
		}


		public String getMiddleName() {
			return MiddleName;
		}


		public void setMiddleName(String middleName) {
			MiddleName = middleName;
		}


		public String getLasttName() {
			return LasttName;
		}


		public void setLasttName(String lasttName) {
			LasttName = lasttName;
		}


		public String getUHID_MSG() {
			return UHID_MSG;
		}


		public void setUHID_MSG(String uHID_MSG) {
			UHID_MSG = uHID_MSG;
		}


		public String getAgeMonth() {
			return AgeMonth;
		}


		public void setAgeMonth(String ageMonth) {
			AgeMonth = ageMonth;
		}


		public String getAgeDays() {
			return AgeDays;
		}


		public void setAgeDays(String ageDays) {
			AgeDays = ageDays;
		}

}
    
    public class Abc implements Serializable{
    	
    }
}
