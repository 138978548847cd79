/*
 * Declares the Retrofit 1 endpoints built by RestSeviceConnector. Each method returns void and
 * takes a CustomCallBacks as its last argument, so every request runs asynchronously. The
 * callback's type parameter sets the type that the response is converted into before onSucess
 * receives it.
 */
package com.valtefen.vkthpl.api;

import com.valtefen.vkthpl.bean.CaseSheetBean;
import com.valtefen.vkthpl.bean.VersionBean;
import com.valtefen.vkthpl.pojo.BillHistory;
import com.valtefen.vkthpl.pojo.FeedbackStatus;

import java.util.HashMap;
import java.util.List;

import retrofit.http.Body;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.Query;

public interface RestAPI {

    /**
     * The map is converted by the adapter's converter into a request body; with Retrofit 1's
     * default Gson converter that is a JSON object of its entries.
     */
    @POST("/GetversionStatus")
    void postVersionData(@Body HashMap<String,String> versionBean, CustomCallBacks<VersionBean> customCallBack);

    /**
     * Every argument goes into the query string, and null query values are left out by Retrofit;
     * the response is converted to a list of CaseSheetBean.
     */
    @GET("/GetPatientCashsheet")
    void CaseSheetData(@Query("HospitalId") String HospitalId,
                       @Query("FacilityId") String FacilityId,
                       @Query("RegistrationId") String RegistrationId,
                       @Query("EncounterId") String EncounterId,
                       @Query("FromDate") String FromDate,
                       @Query("Todate") String Todate,
                       CustomCallBacks<List<CaseSheetBean>> customCallBack);

    @GET("/GetMobIPBilling")
    void GetMobIPBilling(@Query("HospitalId") String HospitalId,
                         @Query("FacilityId") String FacilityId,
                         @Query("RegistrationId") String RegistrationId,
                         @Query("EncounterId") String EncounterId,
                         @Query("OPIPNo") String OPIPNo,
                         CustomCallBacks<List<BillHistory>> customCallBack);

    @GET("/GetPatientFeedback")
    void GetPatientFeedback(@Query("RegistrationId") String RegistrationId, CustomCallBacks<FeedbackStatus> customCallBack);

    /**
     * Unlike SaveWriteUs, this body is a String handed to the converter, not a map.
     */
    @POST("/SavePatientFeedback")
    void SavePatientFeedback(@Body String param, CustomCallBacks<HashMap<String,String>> customCallBack);

    /**
     * A list of maps is converted into an array of objects.
     */
    @POST("/SaveWriteUs")
    void SaveWriteUs(@Body List<HashMap<String,String>> multiPartMap, CustomCallBacks<HashMap<String,String>> customCallBack);
}
