package com.valtefen.vkthpl.LabResult;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.valtefen.vkthpl.R;
import com.valtefen.vkthpl.VisitTabFragment;
import com.valtefen.vkthpl.adapter.LabReportAdapterNew;
import com.valtefen.vkthpl.api.ApiCall;
import com.valtefen.vkthpl.api.ApiDelegates;
import com.valtefen.vkthpl.api.Retrofit2Connector;
import com.valtefen.vkthpl.model.DischargeSummaryResponse;
import com.valtefen.vkthpl.model.LabReportRequest;
import com.valtefen.vkthpl.model.LabReportResponce;
import com.google.gson.Gson;

import java.util.ArrayList;

import retrofit2.Call;

import utils.CustomToast;
import utils.common_functions.Common_SharedPreference;
import utils.common_functions.Common_Strings;

/**
 * One tab page: the header and the lab tests of a single visit.
 */
public class SelectTabFragment extends VisitTabFragment {
    /**
     * The visit of the tab the user sees (or of the visit row tapped on the footer's route). The lab
     * detail screens read its doctor, date and visit id.
     */
    public static DischargeSummaryResponse.SummaryResponse mObjectForLabDetails;

    public static Fragment getInstance(int pos, ArrayList<DischargeSummaryResponse.SummaryResponse> data) {
        return withVisit(new SelectTabFragment(), pos, data);
    }

    /**
     * The pager also creates the neighbouring page, so the visit is made current only when its
     * page becomes the visible one.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && getArguments() != null) {
            selectVisit(getVisit());
        }
    }

    /**
     * Stores the visit where the lab list adapter and the lab detail screens read it, as a visit
     * row tap in the visit history does.
     */
    private void selectVisit(DischargeSummaryResponse.SummaryResponse visit) {
        mObjectForLabDetails = visit;
        Common_Strings.doctorName = "" + visit.getDoctorName();
        Common_Strings.specialization = "" + visit.getSpecialization();
        if (getActivity() != null) {
            Common_SharedPreference preference = new Common_SharedPreference(getActivity());
            preference.writeEncounterId("" + visit.getEncounterId());
            preference.writeFacilityId("" + visit.getFacilityID());
            preference.writeDoctorName("" + visit.getDoctorName());
            preference.writeEncounterDate("" + visit.getEncounterDate());
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((TextView) view.findViewById(R.id.tv_name)).setText(mre.readPatientName() + "\nUHID " + mre.readHisRegistrationId());
        // The first page is made visible before it is attached, so the prefs are written here.
        if (getUserVisibleHint()) {
            selectVisit(mObject);
        }
    }

    @Override
    protected void setRequest() {
        if (CustomToast.isNetworkAvailable(context)) {
            LabReportRequest labReportRequest = new LabReportRequest();
            labReportRequest.setHospitalId("" + mre.readHospitalId());
            labReportRequest.setEncounterId("" + mObject.getEncounterId());
            labReportRequest.setRegistrationId("" + mObject.getRegistrationId());
            labReportRequest.setFacilityId("" + mObject.getFacilityID());
            labReportRequest.setFromDate("1900-01-01 00:00");
            labReportRequest.setTodate("2079-01-01 23:59");
            labReportRequest.setLabType("LIS");
            labReportRequest.setOPIP("");

            String jsonRequest = new Gson().toJson(labReportRequest);
            Log.e("request", jsonRequest);
            webApiGetData(jsonRequest);
        } else {
            Toast.makeText(context, getString(R.string.strAlertMessage_NetProb), Toast.LENGTH_LONG).show();
        }
    }

    private void webApiGetData(String request) {
        Call<String> call = Retrofit2Connector.initRetrofit("new").create(ApiDelegates.class).PatientLabInfo(request);
        new ApiCall(new ApiCall.OnApiResult<String>() {
            @Override
            public void onResult(String jsonResponce, String error) {
                try {
                    Log.e("Response", jsonResponce);
                    LabReportResponce parsedResponce = new Gson().fromJson(jsonResponce, LabReportResponce.class);
                    if (parsedResponce != null && isAdded()) {
                        if (parsedResponce.getStatus().equals("Success")) {
                            ArrayList<LabReportResponce.LabReport> labReports = parsedResponce.getLabReports();
                            if (labReports == null || labReports.isEmpty()) {
                                rl_notRegistered.setVisibility(View.VISIBLE);
                                tv_display_msg.setText("No Lab report found!");
                            } else {
                                listRecords.setAdapter(new LabReportAdapterNew(context, labReports, getFragmentManager()));
                            }
                        } else {
                            Toast.makeText(context, "" + parsedResponce.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).apiHit(call, context);
    }
}
