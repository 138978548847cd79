/*
 * Holds a parsed vital-details reply: the Status and Msg fields inherited from StatusMsg plus the
 * list of recorded vital sets. VitalAdapter renders each VitalList entry and treats a null or
 * blank value as not recorded.
 */
package com.valtefen.vkthpl.VitalDetails;

import com.valtefen.vkthpl.model.StatusMsg;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Reply of PatientvitalDetail: Status, Msg and the vitals of one visit under the key VitalList.
 */
public class VitalResponse extends StatusMsg implements Serializable {

    /**
     * Shares its name with the nested type; Java keeps field and type names apart, so
     * ArrayList<VitalList> still names the class below. It stays null until set.
     */
    private ArrayList<VitalList> VitalList;

    /**
     * Status and Msg are fields of StatusMsg, read and written here directly.
     */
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

    /**
     * Returns the list itself, or null when it was never set; VitalAdapter accepts null and shows
     * no rows.
     */
    public ArrayList<VitalList> getPatietnListArray() {
        return VitalList;
    }

    public void setPatietnListArray(ArrayList<VitalList> vitalList) {
        VitalList = vitalList;
    }

    /**
     * One recorded set of vitals. The keys are those of CashesheetSummary.Vital.
     */
    public static class VitalList implements Serializable {
        /**
         * Every value is a string with a getter only; compared with CaseSheetBean.Vital, this set
         * adds SPO2, MAC and Enteredby and lacks Status.
         */
        private String VitalDate;
        private String Height;
        private String Weight;
        private String Temperature;
        private String Pulse;
        private String Respiration;
        private String BPSystolic;
        private String BPDiastolic;
        private String SPO2;
        private String BMI;
        private String BSA;
        private String HeadCircumference;
        private String MAC;
        private String Enteredby;

        public String getVitalDate() {
            return VitalDate;
        }

        public String getHeight() {
            return Height;
        }

        public String getWeight() {
            return Weight;
        }

        public String getTemperature() {
            return Temperature;
        }

        public String getPulse() {
            return Pulse;
        }

        public String getRespiration() {
            return Respiration;
        }

        public String getBPSystolic() {
            return BPSystolic;
        }

        public String getBPDiastolic() {
            return BPDiastolic;
        }

        public String getSPO2() {
            return SPO2;
        }

        public String getBMI() {
            return BMI;
        }

        public String getBSA() {
            return BSA;
        }

        public String getHeadCircumference() {
            return HeadCircumference;
        }

        public String getMAC() {
            return MAC;
        }

        public String getEnteredby() {
            return Enteredby;
        }
    }
}
