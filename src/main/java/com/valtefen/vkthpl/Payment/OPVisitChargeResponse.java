/*
 * Models a visit charge reply: a status string, a message, and a list of charge rows. Each row
 * gives a service name, the visit charge, the doctor, the service amount and its discount
 * percentage, the split between what the patient and the payer owe, and a non-discount marker, all
 * as strings. Nothing here computes or checks how these amounts relate; callers read them as
 * delivered.
 */
package com.valtefen.vkthpl.Payment;

import java.io.Serializable;
import java.util.ArrayList;

public class OPVisitChargeResponse {
    /**
     * If a JSON reply has no key with this name, Gson leaves the list null, so check it before
     * iterating.
     */
    private ArrayList<OPVisitCharge> OPVisitCharge;

    public ArrayList<OPVisitCharge> getOPVisitCharge() {
        return OPVisitCharge;
    }

    public void setOPVisitCharge(ArrayList<OPVisitCharge> opVisitCharge) {
        OPVisitCharge = opVisitCharge;
    }

    /**
     * The status is text rather than a boolean, so callers compare it as a string.
     */
    private String Status;

    public String getStatus() {
        return Status;
    }

    public void setStatus(String status) {
        Status = status;
    }

    public String getMsg() {
        return Msg;
    }

    public void setMsg(String msg) {
        Msg = msg;
    }

    private String Msg;

    /**
     * This is a non-static inner class, so creating a row in code needs an enclosing response, as
     * in response.new OPVisitCharge(). Its String field below shares the class's name: inside the
     * class, OPVisitCharge used as a value means the field, and used as a type means the class.
     */
    public class OPVisitCharge implements Serializable {
        private String ServiceName;
        private String OPVisitCharge;
        private String DoctorID;
        /**
         * The amounts and the percentage stay strings. For example, a ServiceAmount of "500" with
         * a ServiceDiscountPercentage of "10" is not turned into 450 here; any such arithmetic
         * belongs to the caller.
         */
        private String ServiceAmount;
        private String ServiceDiscountPercentage;
        private String AmountPayableByPatient;
        private String PayorNPayable;
        private String AmountPayableByPayer;
        /**
         * This is the only field that starts with a lowercase letter. Under Gson's default naming
         * its JSON key is "isNonDiscService", and its accessors are getIsNonDiscService and
         * setIsNonDiscService.
         */
        private String isNonDiscService; // for non discount service

        public String getOPVisitCharge() {
            return OPVisitCharge;
        }

        public void setOPVisitCharge(String opVisitCharge) {
            OPVisitCharge = opVisitCharge;
        }

        public String getDoctorID() {
            return DoctorID;
        }

        public void setDoctorID(String doctorID) {
            DoctorID = doctorID;
        }

        public String getServiceName() {
            return ServiceName;
        }

        public void setServiceName(String serviceName) {
            ServiceName = serviceName;
        }

        public String getServiceAmount() {
            return ServiceAmount;
        }

        public void setServiceAmount(String serviceAmount) {
            ServiceAmount = serviceAmount;
        }

        public String getServiceDiscountPercentage() {
            return ServiceDiscountPercentage;
        }

        public void setServiceDiscountPercentage(String serviceDiscountPercentage) {
            ServiceDiscountPercentage = serviceDiscountPercentage;
        }

        public String getAmountPayableByPatient() {
            return AmountPayableByPatient;
        }

        public void setAmountPayableByPatient(String amountPayableByPatient) {
            AmountPayableByPatient = amountPayableByPatient;
        }

        public String getPayorNPayable() {
            return PayorNPayable;
        }

        public void setPayorNPayable(String payorNPayable) {
            PayorNPayable = payorNPayable;
        }

        public String getAmountPayableByPayer() {
            return AmountPayableByPayer;
        }

        public void setAmountPayableByPayer(String amountPayableByPayer) {
            AmountPayableByPayer = amountPayableByPayer;
        }

        public String getIsNonDiscService() {
            return isNonDiscService;
        }

        public void setIsNonDiscService(String isNonDiscService) {
            this.isNonDiscService = isNonDiscService;
        }
    }


}
