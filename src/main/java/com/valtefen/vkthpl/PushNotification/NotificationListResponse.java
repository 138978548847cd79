/*
 * Gson model of the GetPatientNotification reply, holding Status, Msg and the list of
 * notifications. NotificationList_Activity reads Status and either passes the SendNotification
 * list to NotificationListAdapter or shows Msg.
 */
package com.valtefen.vkthpl.PushNotification;

import java.io.Serializable;
import java.util.ArrayList;

public class NotificationListResponse implements Serializable {
    private String Status;
    private String Msg;
    /**
     * Stays null when the reply has no SendNotification key. The activity replaces that null with
     * an empty list.
     */
    ArrayList<SendNotification> SendNotification;


    public ArrayList<SendNotification> getSendNotification() {
        return SendNotification;
    }

    public void setSendNotification(ArrayList<SendNotification> sendNotification) {
        SendNotification = sendNotification;
    }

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

    public class SendNotification implements Serializable {
        /**
         * Keys are matched with exact case. title and message come from lowercase keys, while
         * NotificationDate and UNIQUEKEY keep their capitals.
         */
        private String title;
        private String message;
        private String NotificationDate;
        /**
         * The adapter sends this value as AppointmentId in both the details request and the cancel
         * request.
         */
        private String UNIQUEKEY;

        public String getUNIQUEKEY() {
            return UNIQUEKEY;
        }

        public void setUNIQUEKEY(String UNIQUEKEY) {
            this.UNIQUEKEY = UNIQUEKEY;
        }

        public String getNotificationDate() {
            return NotificationDate;
        }

        public void setNotificationDate(String notificationDate) {
            NotificationDate = notificationDate;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }
    }
}
