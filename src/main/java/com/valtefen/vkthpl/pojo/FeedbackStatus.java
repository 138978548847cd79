/*
 * Models a feedback response as a three-level tree: a status and message at the top, then a list
 * of department groups, then inside each group a list of per-sub-department rating records. Every
 * value is held as a String, including ratings and ids, so any numeric handling is left to
 * callers. Both nested types are non-static inner classes, so each instance holds a reference to
 * an enclosing object and must be created through one, as outer.new Inner().
 */
package com.valtefen.vkthpl.pojo;

import java.util.ArrayList;
import java.util.List;

public class FeedbackStatus {
    /**
     * These three fields are public and also have accessors, so a direct write and a setter call
     * change the same state.
     */
    public String Status;
    public String Message;
    /**
     * Null until set, since no list is created here.
     */
    public List<PatientFeebackListModel> PatientFeebackModel;

    public String getStatus() {
        return Status;
    }

    public void setStatus(String Status) {
        this.Status = Status;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

    public List<PatientFeebackListModel> getPatientFeebackModel() {
        return PatientFeebackModel;
    }

    public void setPatientFeebackModel(List<PatientFeebackListModel> PatientFeebackModel) {
        this.PatientFeebackModel = PatientFeebackModel;
    }

    /**
     * Groups the rating records of one department under that department's name.
     */
    public class PatientFeebackListModel {

        private ArrayList<PatientFeebackModel> PatientFeebackModel;
        /**
         * Starts as an empty string, so getDepartmentName returns "" rather than null when nothing
         * was set.
         */
        private String DepartmentName ="";

        public String getDepartmentName() {
            return DepartmentName;
        }

        public void setDepartmentName(String departmentName) {
            DepartmentName = departmentName;
        }

        public ArrayList<PatientFeebackModel> getPatientFeebackModel() {
            return PatientFeebackModel;
        }

        public void setPatientFeebackModel(ArrayList<PatientFeebackModel> patientFeebackModel) {
            PatientFeebackModel = patientFeebackModel;
        }

        /**
         * One rating entry, tied to its department by DepartmentId and to a sub-department by
         * SubDepartmentId.
         */
        public class PatientFeebackModel{

            private String SubDepartmentId;
            private String DepartmentId;
            private String SubDepartment;
            private String Rating;
            private String RegistrationId;

            public String getSubDepartmentId() {
                return SubDepartmentId;
            }

            public void setSubDepartmentId(String SubDepartmentId) {
                this.SubDepartmentId = SubDepartmentId;
            }

            public String getDepartmentId() {
                return DepartmentId;
            }

            public void setDepartmentId(String DepartmentId) {
                this.DepartmentId = DepartmentId;
            }

            public String getSubDepartment() {
                return SubDepartment;
            }

            public void setSubDepartment(String SubDepartment) {
                this.SubDepartment = SubDepartment;
            }

            public String getRating() {
                return Rating;
            }

            public void setRating(String Rating) {
                this.Rating = Rating;
            }

            public String getRegistrationId() {
                return RegistrationId;
            }

            public void setRegistrationId(String registrationId) {
                RegistrationId = registrationId;
            }
        }

    }

}
