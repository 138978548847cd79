/*
 * Holds one feedback item: title, subtitle, rating, department and sub-department ids, a position
 * and remarks. position and remarks can be set but have no getters here.
 */
package com.valtefen.vkthpl.pojo;

public class FeedBackTemp {

    /**
     * title starts as an empty string, while every other String field starts as null.
     */
    private String title = "";
    private String subTitle;
    /**
     * rating is a String, so numeric comparison or averaging needs parsing first.
     */
    private String rating;
    private String deptId;
    private String subDeptId;
    private int position;
    private String remarks;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public String getRating() {
        return rating;
    }

    public void setRating(String rating) {
        this.rating = rating;
    }

    public String getDeptId() {
        return deptId;
    }

    public void setDeptId(String deptId) {
        this.deptId = deptId;
    }

    public String getSubDeptId() {
        return subDeptId;
    }

    public void setSubDeptId(String subDeptId) {
        this.subDeptId = subDeptId;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }
}
