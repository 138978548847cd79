/*
 * Holds one doctor's profile as 39 String fields with snake_case or lower-case names, each read
 * and written by a plain getter and setter with no checks, defaults or conversion. Unlike the
 * response types that extend StatusMsg, it carries no Status or Msg and does not implement
 * Serializable. Ids, priorities, links, schedules and long text blocks are all Strings, so every
 * numeric or structured value is passed through as text and any parsing falls to the caller.
 */
package com.valtefen.vkthpl.model;

public class DoctorProfileResponse {


    /**
     * Some fields are declared before designation's accessors and the rest after them. Java allows
     * declarations anywhere in the class body, and none of these fields has an initialiser, so the
     * split changes nothing.
     */
    private String doctor_id;
    private String doctor_prefix;
    private String first_name;
    private String last_name;
    /**
     * dept and specialityId are separate Strings, and nothing keeps one in step with the other.
     */
    private String dept;
    private String designation;
    /**
     * contactno and mobileno are two separate fields and nothing copies one into the other, so a
     * caller that wants a fallback number must check both for null.
     */
    private String contactno;
    private String mobileno;

    public String getDesignation() {
        return designation;
    }

    public void setDesignation(String designation) {
        this.designation = designation;
    }

    /**
     * specialityId and pr_specialityId are independent Strings; nothing checks that they match or
     * that either is set.
     */
    private String specialityId;
    private String pr_specialityId;
    private String gender;
    private String qualification;
    /**
     * brief_profile, short_profile and profile are three unrelated text fields. Setting one leaves
     * the others as they were, which is null if they were never set.
     */
    private String brief_profile;
    private String education_fellowship;
    /**
     * opdschedule and clinic_hours are free text, and nothing parses them into times.
     */
    private String opdschedule;
    /**
     * hospitalId is a String here, while LabDetailsRequest holds its HospitalId as an int, so
     * moving the value between the two needs Integer.parseInt or Integer.toString.
     */
    private String hospitalId;
    private String nationality_id;
    /**
     * Not checked as an email address; any text, including an empty string or null, is stored as
     * given.
     */
    private String enquiry_email;
    private String short_profile;
    private String profile;
    private String blog_link;
    private String certified_board;
    private String primary_work_place;
    private String previous_experience;
    private String membership;
    private String honours_awards;
    private String special_interest;
    private String clinical_focus;
    private String procedures;
    private String clinic_hours;
    private String research_publications;
    private String news_media;
    private String personal_website;
    /**
     * A single String even when it holds several links. Nothing here defines a separator, so
     * splitting it is left to the reader.
     */
    private String social_links;
    /**
     * priority and ceo_priority are Strings, so ordering doctors by them compares text unless the
     * values are parsed first: under String.compareTo, "10" sorts before "9".
     */
    private String priority;
    private String ceo_priority;
    /**
     * Free text; no fixed set of values is enforced here.
     */
    private String type;
    /**
     * doctor_profile_link and image keep whatever text is set, and their format is not checked.
     */
    private String doctor_profile_link;
    private String image;

    public String getDoctor_id() {
        return doctor_id;
    }

    public void setDoctor_id(String doctor_id) {
        this.doctor_id = doctor_id;
    }

    public String getDoctor_prefix() {
        return doctor_prefix;
    }

    public void setDoctor_prefix(String doctor_prefix) {
        this.doctor_prefix = doctor_prefix;
    }

    public String getFirst_name() {
        return first_name;
    }

    public void setFirst_name(String first_name) {
        this.first_name = first_name;
    }

    public String getLast_name() {
        return last_name;
    }

    public void setLast_name(String last_name) {
        this.last_name = last_name;
    }

    public String getDept() {
        return dept;
    }

    public void setDept(String dept) {
        this.dept = dept;
    }

    public String getContactno() {
        return contactno;
    }

    public void setContactno(String contactno) {
        this.contactno = contactno;
    }

    public String getMobileno() {
        return mobileno;
    }

    public void setMobileno(String mobileno) {
        this.mobileno = mobileno;
    }

    public String getSpecialityId() {
        return specialityId;
    }

    public void setSpecialityId(String specialityId) {
        this.specialityId = specialityId;
    }

    public String getPr_specialityId() {
        return pr_specialityId;
    }

    public void setPr_specialityId(String pr_specialityId) {
        this.pr_specialityId = pr_specialityId;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getQualification() {
        return qualification;
    }

    public void setQualification(String qualification) {
        this.qualification = qualification;
    }

    public String getBrief_profile() {
        return brief_profile;
    }

    public void setBrief_profile(String brief_profile) {
        this.brief_profile = brief_profile;
    }

    public String getEducation_fellowship() {
        return education_fellowship;
    }

    public void setEducation_fellowship(String education_fellowship) {
        this.education_fellowship = education_fellowship;
    }

    public String getOpdschedule() {
        return opdschedule;
    }

    public void setOpdschedule(String opdschedule) {
        this.opdschedule = opdschedule;
    }

    public String getHospitalId() {
        return hospitalId;
    }

    public void setHospitalId(String hospitalId) {
        this.hospitalId = hospitalId;
    }

    public String getNationality_id() {
        return nationality_id;
    }

    public void setNationality_id(String nationality_id) {
        this.nationality_id = nationality_id;
    }

    public String getEnquiry_email() {
        return enquiry_email;
    }

    public void setEnquiry_email(String enquiry_email) {
        this.enquiry_email = enquiry_email;
    }

    public String getShort_profile() {
        return short_profile;
    }

    public void setShort_profile(String short_profile) {
        this.short_profile = short_profile;
    }

    public String getProfile() {
        return profile;
    }

    public void setProfile(String profile) {
        this.profile = profile;
    }

    public String getBlog_link() {
        return blog_link;
    }

    public void setBlog_link(String blog_link) {
        this.blog_link = blog_link;
    }

    public String getCertified_board() {
        return certified_board;
    }

    public void setCertified_board(String certified_board) {
        this.certified_board = certified_board;
    }

    public String getPrimary_work_place() {
        return primary_work_place;
    }

    public void setPrimary_work_place(String primary_work_place) {
        this.primary_work_place = primary_work_place;
    }

    public String getPrevious_experience() {
        return previous_experience;
    }

    public void setPrevious_experience(String previous_experience) {
        this.previous_experience = previous_experience;
    }

    public String getMembership() {
        return membership;
    }

    public void setMembership(String membership) {
        this.membership = membership;
    }

    public String getHonours_awards() {
        return honours_awards;
    }

    public void setHonours_awards(String honours_awards) {
        this.honours_awards = honours_awards;
    }

    public String getSpecial_interest() {
        return special_interest;
    }

    public void setSpecial_interest(String special_interest) {
        this.special_interest = special_interest;
    }

    public String getClinical_focus() {
        return clinical_focus;
    }

    public void setClinical_focus(String clinical_focus) {
        this.clinical_focus = clinical_focus;
    }

    public String getProcedures() {
        return procedures;
    }

    public void setProcedures(String procedures) {
        this.procedures = procedures;
    }

    public String getClinic_hours() {
        return clinic_hours;
    }

    public void setClinic_hours(String clinic_hours) {
        this.clinic_hours = clinic_hours;
    }

    public String getResearch_publications() {
        return research_publications;
    }

    public void setResearch_publications(String research_publications) {
        this.research_publications = research_publications;
    }

    public String getNews_media() {
        return news_media;
    }

    public void setNews_media(String news_media) {
        this.news_media = news_media;
    }

    public String getPersonal_website() {
        return personal_website;
    }

    public void setPersonal_website(String personal_website) {
        this.personal_website = personal_website;
    }

    public String getSocial_links() {
        return social_links;
    }

    public void setSocial_links(String social_links) {
        this.social_links = social_links;
    }

    public String getPriority() {
        return priority;
    }

    public void setPriority(String priority) {
        this.priority = priority;
    }

    public String getCeo_priority() {
        return ceo_priority;
    }

    public void setCeo_priority(String ceo_priority) {
        this.ceo_priority = ceo_priority;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getDoctor_profile_link() {
        return doctor_profile_link;
    }

    public void setDoctor_profile_link(String doctor_profile_link) {
        this.doctor_profile_link = doctor_profile_link;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
