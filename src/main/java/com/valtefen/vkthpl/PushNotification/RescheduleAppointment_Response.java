/*
 * A Serializable holder for a reschedule reply's status and message string, both null until set.
 */
package com.valtefen.vkthpl.PushNotification;

import java.io.Serializable;

public class RescheduleAppointment_Response implements Serializable
{
    private String Status;

    private String Msg;

    public String getStatus ()
    {
        return Status;
    }

    public void setStatus (String Status)
    {
        this.Status = Status;
    }

    public String getMsg ()
    {
        return Msg;
    }

    public void setMsg (String Msg)
    {
        this.Msg = Msg;
    }

}
