/*
 * Holds one Status string, readable through getStatus; no code here assigns it.
 */
package com.valtefen.vkthpl.bean;

public class VersionBean {

    private String Status;

    public String getStatus() {
        return Status;
    }
}
