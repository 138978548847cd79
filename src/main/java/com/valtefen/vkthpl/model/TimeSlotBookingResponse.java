/*
 * Holds the answer to a slot query. It re-exposes the Status and Msg fields inherited from
 * StatusMsg through accessors and adds a list of slot rows. Each row holds a slot, its time and
 * AM/PM part, a booked status, a next value and an error message, all as strings.
 */
package com.valtefen.vkthpl.model;

import java.io.Serializable;
import java.util.ArrayList;

public class TimeSlotBookingResponse extends StatusMsg implements Serializable {


    /**
     * The list has package access and starts as null. Its name matches the row type's name, so
     * inside this class the name means the field in expressions and the type in declarations.
     */
    ArrayList<GetDoctorAppointmentSlotJsonListArray> GetDoctorAppointmentSlotJsonListArray;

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

    public ArrayList<GetDoctorAppointmentSlotJsonListArray> getGetDoctorAppointmentSlotJsonListArray() {
        return GetDoctorAppointmentSlotJsonListArray;
    }

    public void setGetDoctorAppointmentSlotJsonListArray(ArrayList<GetDoctorAppointmentSlotJsonListArray> getDoctorAppointmentSlotJsonListArray) {
        GetDoctorAppointmentSlotJsonListArray = getDoctorAppointmentSlotJsonListArray;
    }

    /**
     * A non-static inner class, so each row is tied to an enclosing response and can only be
     * created through one. Serializing a row also writes that response.
     */
    public class GetDoctorAppointmentSlotJsonListArray implements Serializable {

        private String AppointmentSlot;
        private String AppointmentTime;
        private String AppointmentTimeAmPm;
        private String ErrorMessage;

        private String StatusBooked;

        private String Next;

        public String getAppointmentSlot() {
            return AppointmentSlot;
        }

        public void setAppointmentSlot(String appointmentSlot) {
            this.AppointmentSlot = appointmentSlot;
        }

        public String getAppointmentTime() {
            return AppointmentTime;
        }

        public void setAppointmentTime(String appointmentTime) {
            this.AppointmentTime = appointmentTime;
        }

        public String getAppointmentTimeAmPm() {
            return AppointmentTimeAmPm;
        }

        public void setAppointmentTimeAmPm(String appointmentTimeAmPm) {
            this.AppointmentTimeAmPm = appointmentTimeAmPm;
        }

        public String getErrorMessage() {
            return ErrorMessage;
        }

        public void setErrorMessage(String errorMessage) {
            this.ErrorMessage = errorMessage;
        }

        public String getStatusBooked() {
            return StatusBooked;
        }

        public void setStatusBooked(String statusBooked) {
            this.StatusBooked = statusBooked;
        }

        public String getNext() {
            return Next;
        }

        public void setNext(String next) {
            this.Next = next;
        }
    }
}
