/*
 * Holds only a status string, kept in a package-access field that stays null until set.
 */
package com.valtefen.vkthpl.model;

public class UpdateVersionCodeResponse {

    String Status;

    public String getStatus() {
        return Status;
    }

    public void setStatus(String status) {
        Status = status;
    }
}
