/*
 * Request body for the notification list. NotificationList_Activity sets RegistrationId, and Gson
 * turns it into the JSON sent to GetPatientNotification.
 */
package com.valtefen.vkthpl.PushNotification;

import java.io.Serializable;

public class NotificationListRequest implements Serializable {
    private String RegistrationId;

    public String getRegistrationId() {
        return RegistrationId;
    }

    public void setRegistrationId(String registrationId) {
        RegistrationId = registrationId;
    }
}
