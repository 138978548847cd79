/*
 * Shows the signed-in user's appointments in a list. onCreateView inflates the layout and resets
 * the shared header and tab bar, which are static fields of LandingPage_Activity. If a network is
 * reported, it reads the stored mobile number and passes it to webApiRequest. That method wraps
 * the number in a CommonRequest, serializes it with Gson and hands the JSON to
 * webApiGetAppointmentListData, which sends it through Retrofit and fills the list from the
 * callback. An empty list or a non-success status shows a toast and sends the user back to
 * Categroies_Fragment.
 */
package com.valtefen.vkthpl.fragment;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.valtefen.vkthpl.Categories.Categroies_Fragment;
import com.valtefen.vkthpl.LandingPage_Activity;
import com.valtefen.vkthpl.R;
import com.valtefen.vkthpl.adapter.CancelAppointmentListAdapter;
import com.valtefen.vkthpl.api.ApiCall;
import com.valtefen.vkthpl.api.ApiDelegates;
import com.valtefen.vkthpl.api.Retrofit2Connector;
import com.valtefen.vkthpl.model.AppaintmentListResponse;
import com.valtefen.vkthpl.model.CommonRequest;
import com.valtefen.vkthpl.pojo.CancelAppointmentListPojo;
import com.google.gson.Gson;

import java.util.ArrayList;

import retrofit2.Call;

import utils.common_functions.Common_Functions;
import utils.common_functions.Common_SharedPreference;

public class CancelAppointment_Fragment extends Fragment {

    private Context context;
    private FragmentManager fragmentManager;
    private Common_Functions commonFunctions;
    private Common_SharedPreference sharedPreference;
    private ListView AppaintList;
    private ArrayList<CancelAppointmentListPojo> myCancelAppointmentList;
    private CancelAppointmentListAdapter adapter;

    public void onActivityCreate(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup container, Bundle savedInstanceState) {

        View view = layoutInflater.inflate(R.layout.cancel_appointment_fragment, container, false);
        context = getActivity();
        fragmentManager = getActivity().getSupportFragmentManager();
        commonFunctions = new Common_Functions(context);
        sharedPreference = new Common_SharedPreference(context);

        AppaintList = (ListView) view.findViewById(R.id.list_cancel_appointment);

        myCancelAppointmentList = new ArrayList<>();

        // The header views are static fields shared with the hosting activity and every other
        // screen, so each fragment sets all of them itself. This set hides the main and inner
        // panels and marks the appointment tab as active with a blue icon and text, while the
        // other three tabs are reset to white.
        LandingPage_Activity.viewMain.setVisibility(View.GONE);
        LandingPage_Activity.viewInside.setVisibility(View.GONE);
        LandingPage_Activity.riHeader.setVisibility(View.VISIBLE);
        LandingPage_Activity.imagePower.setVisibility(View.VISIBLE);
        LandingPage_Activity.imageBack.setVisibility(View.VISIBLE);
        LandingPage_Activity.txtMenu.setText("View Appointment");
        LandingPage_Activity.imageBookAppointment.setImageResource(R.mipmap.ic_book_apt_white);
        LandingPage_Activity.txtBookAppintment.setTextColor(getResources().getColor(R.color.white));
        LandingPage_Activity.imageCaseSheet.setImageResource(R.mipmap.ic_casesheet_white);
        LandingPage_Activity.txtCaseSheet.setTextColor(getResources().getColor(R.color.white));
        LandingPage_Activity.imageCancelAppointment.setImageResource(R.mipmap.ic_cancel_appointment);
        LandingPage_Activity.txtCancelAppointment.setTextColor(getResources().getColor(R.color.blue_background));
        LandingPage_Activity.imageLabReport.setImageResource(R.mipmap.ic_lab_report_white);
        LandingPage_Activity.txtLabReport.setTextColor(getResources().getColor(R.color.white));

        // A view holds only one click listener, so this replaces whatever back action the previous
        // screen installed on the shared back image.
        LandingPage_Activity.imageBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LandingPage_Activity.Changing_Fragment(fragmentManager, new Categroies_Fragment());
            }
        });

        // Without a network nothing is requested, and the list stays empty apart from the toast.
        if (commonFunctions.isNetworkAvailable()) {
            String number = sharedPreference.readMobileNo();
            webApiRequest(number);
        } else {
            Toast.makeText(context, commonFunctions.getString(R.string.strAlertMessage_NetProb), Toast.LENGTH_LONG).show();
        }

        return view;
    }

    /**
     * The stored mobile number is the only field set on the request, and the Gson JSON text, not a
     * URL, is what gets passed on.
     */
    public void webApiRequest(String mobileNo) {
        CommonRequest request = new CommonRequest();
        request.setMobileNo(mobileNo);
        Gson gson = new Gson();
        String json = gson.toJson(request);
        Log.e("request", json);
        webApiGetAppointmentListData(json);
    }

    /**
     * The url parameter carries the JSON body built by webApiRequest. It is given to
     * MobGetAppointmentList as the call argument and is only logged with a path suffix.
     */
    public void webApiGetAppointmentListData(final String url) {
        Call<String> req = Retrofit2Connector.initRetrofit("new").create(ApiDelegates.class).MobGetAppointmentList(url);
        new ApiCall(new ApiCall.OnApiResult<String>() {
            @Override
            public void onResult(String json, String header) {
                try {
                    Log.e("req_url", url + "/AppointmentList");
                    // Gson yields null for an empty body, and then nothing happens. A null status
                    // or a null list throws inside the try and is only printed, leaving the list
                    // blank with no message to the user.
                    AppaintmentListResponse mrsResponse = new Gson().fromJson(json, new AppaintmentListResponse().getClass());
                    Log.e("Response", json);
                    if (mrsResponse != null) {
                        // Status is compared case-sensitively, so only the exact text Success
                        // counts as a result.
                        if (mrsResponse.getStatus().equals("Success")) {
                            if (mrsResponse.getAppointmentListJSon().size() > 0) {

                                // A fresh adapter is built from the response list on every reply,
                                // replacing any earlier one.
                                adapter = new CancelAppointmentListAdapter(getActivity(), mrsResponse.getAppointmentListJSon(), fragmentManager);
                                AppaintList.setAdapter(adapter);
                                adapter.notifyDataSetChanged();
                            } else {
                                Toast.makeText(context, "Do not found Any Appaintment", Toast.LENGTH_SHORT).show();
                                LandingPage_Activity.Changing_Fragment(fragmentManager, new Categroies_Fragment());
                            }
                        } else {
                            // The empty-string prefix turns a null message into the text null
                            // instead of throwing.
                            Toast.makeText(context, "" + mrsResponse.getMsg(), Toast.LENGTH_SHORT).show();
                            LandingPage_Activity.Changing_Fragment(fragmentManager, new Categroies_Fragment());
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).apiHit(req, context);
    }


}
