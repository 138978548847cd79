/*
 * Base tab page for one visit. withVisit stores the position and the whole visit list as
 * arguments, and getVisit picks the visit and caches it. onViewCreated binds the views, fills the
 * visit header and then calls the subclass's setRequest. Subclasses build their request with
 * recordRequest and finish with showRows, which either sets the row adapter or reveals the empty
 * panel.
 */
package com.valtefen.vkthpl;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.valtefen.vkthpl.model.CommonRequest;
import com.valtefen.vkthpl.model.DischargeSummaryResponse;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;

import utils.RecordRows;
import utils.common_functions.Common_SharedPreference;

/**
 * One tab page of a VisitTabsActivity: the header of a single visit and the list of its records.
 */
public abstract class VisitTabFragment extends Fragment {
    /**
     * Set in onCreateView from the host activity, so it is null before the view exists.
     */
    protected Context context;
    protected Common_SharedPreference mre;
    protected ListView listRecords;
    protected RelativeLayout rl_notRegistered;
    protected TextView tv_display_msg;
    protected DischargeSummaryResponse.SummaryResponse mObject;

    /**
     * Each tab receives the same list and its own position; pos 2 of five visits selects the third
     * visit.
     */
    protected static Fragment withVisit(VisitTabFragment fragment, int pos, ArrayList<DischargeSummaryResponse.SummaryResponse> data) {
        Bundle args = new Bundle();
        args.putInt("pos", pos);
        args.putSerializable("data", data);
        fragment.setArguments(args);
        return fragment;
    }

    protected DischargeSummaryResponse.SummaryResponse getVisit() {
        // The arguments must come from withVisit; the first call unpacks them, and later calls
        // reuse the cached visit.
        if (mObject == null) {
            ArrayList<DischargeSummaryResponse.SummaryResponse> data =
                    (ArrayList<DischargeSummaryResponse.SummaryResponse>) getArguments().getSerializable("data");
            mObject = data.get(getArguments().getInt("pos"));
        }
        return mObject;
    }

    /** Sends this visit's record request; the reply fills listRecords. */
    protected abstract void setRequest();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.lab_report_fragment, container, false);
        // context and mre are set here because onViewCreated and every subclass request rely on
        // them.
        context = getActivity();
        mre = new Common_SharedPreference(context);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mObject = getVisit();
        listRecords = (ListView) view.findViewById(R.id.list_lab_report);
        rl_notRegistered = (RelativeLayout) view.findViewById(R.id.rl_notRegistered);
        tv_display_msg = (TextView) view.findViewById(R.id.tv_display_msg);
        ((TextView) view.findViewById(R.id.tv_name)).setText("" + mre.readPatientName());
        ((TextView) view.findViewById(R.id.tv_encounter_no)).setText("Visit Id:-" + mObject.getEncounterId());
        ((TextView) view.findViewById(R.id.tv_doctor_name)).setText(RecordRows.value(mObject.getDoctorName()));
        ((TextView) view.findViewById(R.id.tv_date)).setText(RecordRows.value(mObject.getEncounterDate()));
        ((TextView) view.findViewById(R.id.tv_specilisation)).setText(RecordRows.value(mObject.getSpecialization()));
        // The empty panel starts hidden; only showRows or a subclass shows it.
        rl_notRegistered.setVisibility(View.GONE);
        // Called last so the subclass finds mObject, the views, context and mre all set.
        setRequest();
    }

    /** This visit's hospital, encounter, registration and facility: the request of its records. */
    protected String recordRequest() {
        // Only the hospital id comes from preferences; encounter, registration and facility come
        // from this tab's visit, so each tab asks for its own records.
        CommonRequest mRequest = new CommonRequest();
        mRequest.setHospitalId("" + mre.readHospitalId());
        mRequest.setEncounterId("" + mObject.getEncounterId());
        mRequest.setRegistrationId("" + mObject.getRegistrationId());
        mRequest.setFacilityId("" + mObject.getFacilityID());

        String jsonInputString = new Gson().toJson(mRequest);
        Log.e("request", jsonInputString);
        return jsonInputString;
    }

    protected void showRows(ArrayList<HashMap<String, String>> rows, String emptyMsg) {
        if (rows.isEmpty()) {
            rl_notRegistered.setVisibility(View.VISIBLE);
            tv_display_msg.setText(emptyMsg);
        } else {
            // The panel is not hidden here; it stays as onViewCreated left it, which is hidden
            // unless an earlier call showed it.
            listRecords.setAdapter(RecordRows.adapter(context, rows));
        }
    }
}
