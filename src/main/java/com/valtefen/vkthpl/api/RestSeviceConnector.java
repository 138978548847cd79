/*
 * Builds Retrofit 1 RestAPI instances backed by OkHttp, and keeps each one in a static field.
 * setService reads the shared static base URL, which starts as Common_Strings.baseUrl and is
 * replaced by getService. The other builders use a fixed endpoint instead. Each builder makes a
 * new adapter and client on every call, with request logging off.
 */
package com.valtefen.vkthpl.api;

import com.squareup.okhttp.OkHttpClient;

import retrofit.RequestInterceptor;
import retrofit.RestAdapter;
import retrofit.client.OkClient;
import utils.common_functions.Common_Strings;

public class RestSeviceConnector{

    private static RestAPI service, serviceWeb,serviceTempSec, setServiceWebSandeep;
    /**
     * Shared by every caller: once getService replaces it, later setService calls use the new
     * value too.
     */
    private static String baseUrlstatic = Common_Strings.baseUrl;

    public RestAPI getService(String baseurl, boolean cipher)
    {
        // Replaces the shared base URL with a fixed endpoint before building, whatever arguments
        // are passed.
        baseUrlstatic ="http://203.0.113.10:86/Service1.svc/" ;
        return setService();
    }

    /**
     * A single interceptor goes into every adapter built here; its intercept method leaves each
     * request unchanged.
     */
    private static final RequestInterceptor interceptor = new RequestInterceptor() {
        @Override
        public void intercept(RequestFacade request) {

        }
    };
    public static RestAPI setService(){

        // Each call builds a new adapter and OkHttpClient and overwrites the static service field,
        // so an instance returned earlier stays valid but is no longer the stored one.
        service = new RestAdapter.Builder()
                .setEndpoint(baseUrlstatic)
                .setRequestInterceptor(interceptor)
                .setLogLevel(RestAdapter.LogLevel.NONE)
                .setClient(new OkClient(new com.squareup.okhttp.OkHttpClient()))
                .build()
                .create(RestAPI.class);
        return service;
    }

    /**
     * Uses its own fixed endpoint and does not read the shared base URL, so getService has no
     * effect on it.
     */
    public static RestAPI setServiceWeb() {
        serviceWeb = new RestAdapter.Builder()
                .setEndpoint("http://203.0.113.10:86/api/PatientApp/")
                .setRequestInterceptor(interceptor)
                .setLogLevel(RestAdapter.LogLevel.NONE)
                .setClient(new OkClient(new OkHttpClient()))
                .build()
                .create(RestAPI.class);

        return serviceWeb;
    }

    public static RestAPI setServiceWebSandeep() {
        // Builds the same configuration as setServiceWeb but stores it in a separate static field.
        setServiceWebSandeep = new RestAdapter.Builder()
                .setEndpoint("http://203.0.113.10:86/api/PatientApp/")
                .setRequestInterceptor(interceptor)
                .setLogLevel(RestAdapter.LogLevel.NONE)
                .setClient(new OkClient(new OkHttpClient()))
                .build()
                .create(RestAPI.class);

        return setServiceWebSandeep;
    }

    /**
     * Builds from the shared base URL like setService but returns the adapter without storing it
     * in a field.
     */
    private static RestAPI setServiceAkhil() {
        return new RestAdapter.Builder()
                .setEndpoint(baseUrlstatic)
                .setRequestInterceptor(interceptor)
                .setLogLevel(RestAdapter.LogLevel.NONE)
                .setClient(new OkClient(new OkHttpClient()))
                .build()
                .create(RestAPI.class);
    }
}
