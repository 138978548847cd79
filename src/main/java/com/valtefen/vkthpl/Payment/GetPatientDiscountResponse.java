/*
 * Models a discount lookup reply: a status string, a message, and a list of discount rows. Each
 * row carries a flat amount and a percentage, plus separate on-arrival versions of both, all as
 * strings. Callers read the status and message first and then walk the list.
 */
package com.valtefen.vkthpl.Payment;

import java.io.Serializable;
import java.util.ArrayList;

public class GetPatientDiscountResponse {
    private String Msg;

    public String getStatus() {
        return Status;
    }

    public void setStatus(String status) {
        Status = status;
    }

    /**
     * The status is text rather than a boolean, so callers compare it as a string.
     */
    private String Status;

    public ArrayList<PatientDiscount> getPatientDiscount() {
        return PatientDiscount;
    }

    public void setPatientDiscount(ArrayList<PatientDiscount> patientDiscount) {
        PatientDiscount = patientDiscount;
    }

    public String getMsg() {
        return Msg;
    }

    public void setMsg(String msg) {
        Msg = msg;
    }

    /**
     * If a JSON reply has no key with this name, Gson leaves the list null, so check it before
     * iterating.
     */
    private ArrayList<PatientDiscount> PatientDiscount;

    /**
     * This is a non-static inner class, so creating one in code needs an enclosing response, as in
     * response.new PatientDiscount(). Inside this file the name PatientDiscount means this inner
     * type, which shadows the empty top-level PatientDiscount class in the same package. The list
     * above therefore holds these rows.
     */
    public class PatientDiscount implements Serializable {
        private String DiscountAmount;
        private String DiscountAmountOnArrival;
        private String DiscountPercentage;
        private String DiscountPercentageOnArrival;

        public String getDiscountAmount() {
            return DiscountAmount;
        }

        public void setDiscountAmount(String discountAmount) {
            DiscountAmount = discountAmount;
        }

        public String getDiscountAmountOnArrival() {
            return DiscountAmountOnArrival;
        }

        public void setDiscountAmountOnArrival(String discountAmountOnArrival) {
            DiscountAmountOnArrival = discountAmountOnArrival;
        }

        public String getDiscountPercentage() {
            return DiscountPercentage;
        }

        public void setDiscountPercentage(String discountPercentage) {
            DiscountPercentage = discountPercentage;
        }

        public String getDiscountPercentageOnArrival() {
            return DiscountPercentageOnArrival;
        }

        public void setDiscountPercentageOnArrival(String discountPercentageOnArrival) {
            DiscountPercentageOnArrival = discountPercentageOnArrival;
        }
    }
}
