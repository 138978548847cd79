/*
 * Declares the Retrofit 2 endpoints used with ApiCall, and every method returns a Call<String>, so
 * the response body arrives as text and the caller parses it. Nearly every endpoint is a POST
 * whose single String argument is sent as the whole request body, under a JSON Content-Type
 * header. token is the one form-encoded POST and DoctorProfile the one GET with a query parameter.
 * Every path has no leading slash, so Retrofit resolves it relative to the base URL's path.
 */
package com.valtefen.vkthpl.api;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * This interface defines the API endpoints and how the request parameters
 * need to be presented as Java method arguments.
 */

public interface ApiDelegates {
    @FormUrlEncoded
    @Headers({"Content-Type: application/x-www-form-urlencoded"})
    @POST("api/token")
    Call<String> token(
            @Field("UserName") String UserName,
            @Field("Password") String Password,
            @Field("grant_type") String grant_type

    );

    /**
     * The caller builds the JSON text itself; how the String is turned into body bytes depends on
     * the converter the Retrofit instance is built with.
     */
    @Headers({"Content-Type: application/json"})
    @POST("ForgotPassword")
    Call<String> ForgotPassword(
            @Body String ForgotPassword);

    /**
     * GenerateOTP and GenerateOTPForPatient below are separate server paths, so swapping one
     * method for the other changes which endpoint is called.
     */
    @Headers({"Content-Type: application/json"})
    @POST("GenerateOTP")
    Call<String> GenerateOTP(
            @Body String GenerateOTP);

    @Headers({"Content-Type: application/json"})
    @POST("GenerateOTPForPatient")
    Call<String> GenerateOTPForPatient(
            @Body String GenerateOTPForPatient);

    /**
     * The graph and graph-field requests go to two different paths and each needs its own body.
     */
    @Headers({"Content-Type: application/json"})
    @POST("LabResultGraph")
    Call<String> LabResultGraph(
            @Body String LabResultGraph);

    @Headers({"Content-Type: application/json"})
    @POST("LabResultGraphField")
    Call<String> LabResultGraphField(
            @Body String LabResultGraphField);

    /**
     * Like every endpoint here, the result comes back as raw text, and ApiCall treats only HTTP
     * 200 as success.
     */
    @Headers({"Content-Type: application/json"})
    @POST("MobCheckOTP")
    Call<String> MobCheckOTP(
            @Body String MobCheckOTP);

    @Headers({"Content-Type: application/json"})
    @POST("MobForgatePassword")
    Call<String> MobForgatePassword(
            @Body String MobForgatePassword);

    @Headers({"Content-Type: application/json"})
    @POST("MobPatientLogin")
    Call<String> MobPatientLogin(
            @Body String MobPatientLogin);

    /**
     * Registration has two separate paths, MobSaveRegistrationNew and
     * MobSaveRegistrationForPatient, each taking its own body string.
     */
    @Headers({"Content-Type: application/json"})
    @POST("MobSaveRegistrationNew")
    Call<String> MobSaveRegistrationNew(
            @Body String MobSaveRegistrationNew);

    @Headers({"Content-Type: application/json"})
    @POST("MobSaveRegistrationForPatient")
    Call<String> MobSaveRegistrationForPatient(
            @Body String MobSaveRegistrationForPatient);

    @Headers({"Content-Type: application/json"})
    @POST("DoctorProgressnote")
    Call<String> DoctorProgressnote(
            @Body String DoctorProgressnote);

    /**
     * A leading slash on any of these paths would make Retrofit drop the base URL's path and
     * resolve from the host root.
     */
    @Headers({"Content-Type: application/json"})
    @POST("PatientByEncounterId")
    Call<String> PatientByEncounterId(
            @Body String PatientByEncounterId);

    @Headers({"Content-Type: application/json"})
    @POST("PatientDiagnosis")
    Call<String> PatientDiagnosis(
            @Body String PatientDiagnosis);

    @Headers({"Content-Type: application/json"})
    @POST("PatientLabInfo")
    Call<String> PatientLabInfo(
            @Body String PatientLabInfo);

    @Headers({"Content-Type: application/json"})
    @POST("PatientLabInfoDetails")
    Call<String> PatientLabInfoDetails(
            @Body String PatientLabInfoDetails);


    /**
     * Each Call returned here can be run only once; a retry needs call.clone() or a fresh call to
     * this method.
     */
    @Headers({"Content-Type: application/json"})
    @POST("MobSpecialisationList")
    Call<String> MobSpecialisationList(
            @Body String MobSpecialisationList);


    @Headers({"Content-Type: application/json"})
    @POST("MobPatientProfile")
    Call<String> MobPatientProfile(
            @Body String MobPatientProfile);

    @Headers("Content-Type: application/json")
    @POST("MobDoctorList")
    Call<String> MobDoctorList(
            @Body String MobDoctorList);

    @Headers("Content-Type: application/json")
    @POST("MobSaveAppointment")
    Call<String> MobSaveAppointment(
            @Body String MobSaveAppointment);

    @Headers("Content-Type: application/json")
    @POST("MobGetAppointmentList")
    Call<String> MobGetAppointmentList(
            @Body String MobGetAppointmentList);

    @Headers("Content-Type: application/json")
    @POST("MobGetDoctorWiseSlot")
    Call<String> MobGetDoctorWiseSlot(
            @Body String MobGetDoctorWiseSlot);

    @Headers("Content-Type: application/json")
    @POST("MobCancelAppointment")
    Call<String> MobCancelAppointment(
            @Body String MobCancelAppointment);

    /**
     * The fetch and the reschedule below take separate body strings, each built by the caller.
     */
    @Headers("Content-Type: application/json")
    @POST("GetDoctorAppointmentByAppointmentId")
    Call<String> GetDoctorAppointmentByAppointmentId(
            @Body String GetDoctorAppointmentByAppointmentId);

    @Headers("Content-Type: application/json")
    @POST("ReschedulePatientAppointment")
    Call<String> ReschedulePatientAppointment(
            @Body String ReschedulePatientAppointment);


    @Headers("Content-Type: application/json")
    @POST("GetPatientPrescription")
    Call<String> GetPatientPrescription(
            @Body String GetPatientPrescription);


    @Headers("Content-Type: application/json")
    @POST("GetInvestigationVisit")
    Call<String> GetInvestigationVisit(
            @Body String GetInvestigationVisit);

    /**
     * GetVitalVisit and PatientvitalDetail near the end are separate paths that each take their
     * own body.
     */
    @Headers("Content-Type: application/json")
    @POST("GetVitalVisit")
    Call<String> GetVitalVisit(
            @Body String GetVitalVisit);

    @Headers("Content-Type: application/json")
    @POST("GetDiagnosisVisit")
    Call<String> GetDiagnosisVisit(
            @Body String GetDiagnosisVisit);

    @Headers("Content-Type: application/json")
    @POST("LastVisit")
    Call<String> LastVisit(
            @Body String LastVisit);

    /**
     * SavePatientFeedback, SaveWriteUs, GetPatientFeedback, GetPatientCashsheet and
     * GetversionStatus also appear in RestAPI, but there they go through the Retrofit 1 adapter
     * with typed bodies or query parameters.
     */
    @Headers("Content-Type: application/json")
    @POST("SavePatientFeedback")
    Call<String> SavePatientFeedback(
            @Body String SavePatientFeedback);

    @Headers("Content-Type: application/json")
    @POST("SaveWriteUs")
    Call<String> SaveWriteUs(
            @Body String SaveWriteUs);

    @Headers("Content-Type: application/json")
    @POST("GetPatientFeedback")
    Call<String> GetPatientFeedback(
            @Body String GetPatientFeedback);

    @Headers("Content-Type: application/json")
    @POST("GetPatientOPVisitCharges")
    Call<String> GetPatientOPVisitCharges(
            @Body String GetPatientOPVisitCharges);

    @Headers("Content-Type: application/json")
    @POST("GetPatientNotification")
    Call<String> GetPatientNotification(
            @Body String GetPatientNotification);

    /**
     * GetPatientDischargeSummary and MobGetDischargeSummary are two different paths and cannot be
     * used in place of each other.
     */
    @Headers("Content-Type: application/json")
    @POST("GetPatientDischargeSummary")
    Call<String> GetPatientDischargeSummary(
            @Body String GetPatientDischargeSummary);

    @Headers("Content-Type: application/json")
    @POST("GetPatientCashsheet")
    Call<String> GetPatientCashsheet(
            @Body String GetPatientCashsheet);

    /**
     * The method and path are named PatientMedication while the body argument is named
     * GetPatientMedication; only the path decides the request.
     */
    @Headers("Content-Type: application/json")
    @POST("PatientMedication")
    Call<String> PatientMedication(
            @Body String GetPatientMedication);


    @Headers("Content-Type: application/json")
    @POST("GetPatientDiscount")
    Call<String> GetPatientDiscount(
            @Body String GetPatientDiscount);

    @Headers("Content-Type: application/json")
    @POST("SavePatientPaymentDetails")
    Call<String> SavePatientPaymentDetails(
            @Body String SavePatientPaymentDetails);

    @Headers("Content-Type: application/json")
    @POST("MobGetDischargeSummary")
    Call<String> MobGetDischargeSummary(
            @Body String MobGetDischargeSummary);

    @Headers("Content-Type: application/json")
    @POST("MobGetPatientDetailsByRegistrationNo")
    Call<String> MobGetPatientDetailsByRegistrationNo(
            @Body String MobGetPatientDetailsByRegistrationNo);

    @Headers("Content-Type: application/json")
    @POST("MobGetCaseSheet")
    Call<String> MobGetCaseSheet(
            @Body String MobGetCaseSheet);

    /**
     * The path is MobResendOTP even though the argument is named ResendOTP.
     */
    @Headers("Content-Type: application/json")
    @POST("MobResendOTP")
    Call<String> MobResendOTP(
            @Body String ResendOTP);

    /**
     * The value passed as HospitalId is sent as the docid query parameter; a GET has no body, so
     * the JSON Content-Type here is only a header.
     */
    @GET("doctor-details.php?")
    @Headers("Content-Type: application/json")
    Call<String> DoctorProfile(
            @Query("docid") String HospitalId);

    @Headers({"Content-Type: application/json"})
    @POST("MobGetDoctorConsultationCharges")
    Call<String> MobGetDoctorConsultationCharges(
            @Body String MobGetDoctorConsultationCharges);


    @Headers({"Content-Type: application/json"})
    @POST("GetFacilitySetup")
    Call<String> GetFacilitySetup(
            @Body String GetFacilitySetup);

    @Headers({"Content-Type: application/json"})
    @POST("VerifyPaymentDetails")
    Call<String> VerifyPaymentDetails(
            @Body String VerifyPaymentDetails);


    @Headers({"Content-Type: application/json"})
    @POST("GetversionStatus")
    Call<String> GetversionStatus(
            @Body String GetversionStatus);

    @Headers({"Content-Type: application/json"})
    @POST("SensitivityDetails")
    Call<String> SensitivityDetails(
            @Body String SensitivityDetails);

    /**
     * MobGetDoctorList and the earlier MobDoctorList are separate paths.
     */
    @Headers({"Content-Type: application/json"})
    @POST("MobGetDoctorList")
    Call<String> MobGetDoctorList(
            @Body String MobGetDoctorList);

    @Headers({"Content-Type: application/json"})
    @POST("MobGetVisitHistory")
    Call<String> MobGetVisitHistory(
            @Body String MobGetVisitHistory);

    /**
     * The last endpoint follows the same pattern of a String body posted as JSON with a text
     * response.
     */
    @Headers({"Content-Type: application/json"})
    @POST("PatientvitalDetail")
    Call<String> PatientvitalDetail(
            @Body String PatientvitalDetail);




}
