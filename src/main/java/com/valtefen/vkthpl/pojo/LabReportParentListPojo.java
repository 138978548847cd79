/*
 * Groups lab report entries under one bill date, held once in biilDate rather than in each
 * LabReportChildrenListPojo.
 */
package com.valtefen.vkthpl.pojo;

import java.util.ArrayList;

public class LabReportParentListPojo {
private String biilDate;
    /**
     * Null until setChildren runs. The setter stores the list it is given, not a copy, so later
     * changes to that list show here.
     */
    private ArrayList<LabReportChildrenListPojo> children;

    public String getBiilDate() {
        return biilDate;
    }

    public void setBiilDate(String biilDate) {
        this.biilDate = biilDate;
    }

    public ArrayList<LabReportChildrenListPojo> getChildren() {
        return children;
    }

    public void setChildren(ArrayList<LabReportChildrenListPojo> children) {
        this.children = children;
    }
}
