/*
 * Carries one entry of a report summary as nine independent strings: a title and subtitle, three
 * detail lines, a date, who entered it, a further summary string and drug instructions. Every
 * field starts as null, and each setter overwrites its field without checks. A line that is never
 * set therefore stays null for whoever reads it.
 */
package com.valtefen.vkthpl.model;

import java.io.Serializable;

public class ReportSummeryItem implements Serializable {

    private String titleName;
    private String subTitleName;
    /**
     * The three numbered detail lines are separate fields. Nothing joins them or enforces an
     * order, so the reader decides how to lay them out.
     */
    private String firstLinedetails;
    private String secLinedetails;
    private String thirdLinedetails;
    /**
     * The date is kept as plain text, with no parsing or format check.
     */
    private String date;
    private String enterBy;
    private String otherStringSummery;
    private String TvDrugInstructions;

    public String getTvDrugInstructions() {
        return TvDrugInstructions;
    }

    public void setTvDrugInstructions(String tvDrugInstructions) {
        TvDrugInstructions = tvDrugInstructions;
    }

    public String getTitleName() {
        return titleName;
    }

    public void setTitleName(String titleName) {
        this.titleName = titleName;
    }

    public String getSubTitleName() {
        return subTitleName;
    }

    public void setSubTitleName(String subTitleName) {
        this.subTitleName = subTitleName;
    }

    public String getFirstLinedetails() {
        return firstLinedetails;
    }

    public void setFirstLinedetails(String firstLinedetails) {
        this.firstLinedetails = firstLinedetails;
    }

    public String getSecLinedetails() {
        return secLinedetails;
    }

    public void setSecLinedetails(String secLinedetails) {
        this.secLinedetails = secLinedetails;
    }

    public String getThirdLinedetails() {
        return thirdLinedetails;
    }

    public void setThirdLinedetails(String thirdLinedetails) {
        this.thirdLinedetails = thirdLinedetails;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getEnterBy() {
        return enterBy;
    }

    public void setEnterBy(String enterBy) {
        this.enterBy = enterBy;
    }

    public String getOtherStringSummery() {
        return otherStringSummery;
    }

    public void setOtherStringSummery(String otherStringSummery) {
        this.otherStringSummery = otherStringSummery;
    }
}
