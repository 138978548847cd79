/*
 * Shared base that gives subclasses public Status and Msg fields, both starting as empty strings.
 */
package com.valtefen.vkthpl.model;

import java.io.Serializable;

public abstract class StatusMsg implements Serializable {
    public String Status = "";
    public String Msg = "";
}
