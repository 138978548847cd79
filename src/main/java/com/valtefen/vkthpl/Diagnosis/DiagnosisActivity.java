/*
 * Supplies VisitTabsActivity with the title, a visit request holding only the registration id, the
 * GetDiagnosisVisit call, the diagnosis-visit list from the reply, and one SelectTabFragment per
 * tab. Once its view exists, each tab's fragment sends its visit's hospital, encounter,
 * registration and facility to PatientDiagnosis. It turns every diagnosis of every returned group
 * into a row with a date, an ICD title and a details line. A non-success status shows the server
 * message instead of rows.
 */
package com.valtefen.vkthpl.Diagnosis;

import android.util.Log;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.valtefen.vkthpl.R;
import com.valtefen.vkthpl.VisitTabFragment;
import com.valtefen.vkthpl.VisitTabsActivity;
import com.valtefen.vkthpl.api.ApiCall;
import com.valtefen.vkthpl.api.ApiDelegates;
import com.valtefen.vkthpl.api.Retrofit2Connector;
import com.valtefen.vkthpl.model.CashesheetSummary;
import com.valtefen.vkthpl.model.CommonRequest;
import com.valtefen.vkthpl.model.DischargeSummaryResponse;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Call;

import utils.CustomToast;

import static utils.RecordRows.row;
import static utils.RecordRows.value;

/**
 * Loads the visits that have a diagnosis and builds one tab of diagnoses per visit.
 */
public class DiagnosisActivity extends VisitTabsActivity {

    @Override
    protected String title() {
        return "Diagnosis";
    }

    @Override
    protected CommonRequest visitRequest() {
        // Only the registration id is set here, read from preferences; the per-visit requests sent
        // later by the tabs add hospital, encounter and facility.
        CommonRequest mRequest = new CommonRequest();
        mRequest.setRegistrationId(mre.readRegIdNew());
        return mRequest;
    }

    @Override
    protected Call<String> visitCall(ApiDelegates apiInterface, String request) {
        return apiInterface.GetDiagnosisVisit(request);
    }

    @Override
    protected ArrayList<DischargeSummaryResponse.SummaryResponse> visits(DischargeSummaryResponse response) {
        return response.getDiagnosisVisit();
    }

    @Override
    protected Fragment tab(int position, ArrayList<DischargeSummaryResponse.SummaryResponse> visits) {
        // Every tab gets the full visit list plus its own position; the fragment picks its visit
        // from these arguments when its view is created.
        return SelectTabFragment.getInstance(position, visits);
    }

    /**
     * One tab page: the header and the diagnoses of a single visit.
     */
    public static class SelectTabFragment extends VisitTabFragment {

        public static Fragment getInstance(int pos, ArrayList<DischargeSummaryResponse.SummaryResponse> data) {
            return withVisit(new SelectTabFragment(), pos, data);
        }

        @Override
        protected void setRequest() {
            // Offline, only a toast appears and the tab keeps its empty list; nothing in this
            // class sends the request again.
            if (CustomToast.isNetworkAvailable(context)) {
                webApiGetDiagnosis(recordRequest());
            } else {
                Toast.makeText(context, getString(R.string.strAlertMessage_NetProb), Toast.LENGTH_LONG).show();
            }
        }

        private void webApiGetDiagnosis(String request) {
            Call<String> call = Retrofit2Connector.initRetrofit("new").create(ApiDelegates.class).PatientDiagnosis(request);
            new ApiCall(new ApiCall.OnApiResult<String>() {
                @Override
                public void onResult(String msg, String error) {
                    try {
                        Log.e("Response", msg);
                        CashesheetSummary response = new Gson().fromJson(msg, CashesheetSummary.class);
                        // isAdded drops a reply that arrives after the tab has left its activity,
                        // when its views may no longer be shown.
                        if (response != null && isAdded()) {
                            if (response.getStatus().equals("Success")) {
                                ArrayList<HashMap<String, String>> rows = new ArrayList<>();
                                if (response.getCashesheetSummary() != null) {
                                    for (CashesheetSummary.PatientSummeryResponseNew group : response.getCashesheetSummary()) {
                                        if (group.getDiagnosis() == null) {
                                            continue;
                                        }
                                        for (CashesheetSummary.Diagnosis diagnosis : group.getDiagnosis()) {
                                            // When either the code or the description is empty,
                                            // the trim below removes the joining space; an empty
                                            // code with "Fever" gives the title "Fever".
                                            String title = value(diagnosis.getICDCode()) + " " + value(diagnosis.getICDDescription());
                                            // The primary flag is matched against "true" ignoring
                                            // case, so "TRUE" with status "Active" gives "Primary
                                            // | Status: Active", while any other value, including
                                            // empty, gives "Secondary".
                                            String details = (value(diagnosis.getPrimaryDiagnosis()).equalsIgnoreCase("true")
                                                    ? "Primary" : "Secondary") + " | Status: " + value(diagnosis.getStatus());
                                            if (!value(diagnosis.getRemarks()).equals("")) {
                                                details = details + "\n" + diagnosis.getRemarks();
                                            }
                                            // An empty onset date falls back to the group's date.
                                            String date = value(diagnosis.getOnsetDate()).equals("")
                                                    ? value(group.getGroupDate()) : diagnosis.getOnsetDate();
                                            rows.add(row(date, title.trim(), details));
                                        }
                                    }
                                }
                                showRows(rows, "No diagnosis found!");
                            } else {
                                // On a non-success status showRows is not called, so the list
                                // stays as it was and no empty message appears.
                                Toast.makeText(context, "" + response.getMsg(), Toast.LENGTH_SHORT).show();
                            }
                        }
                    } catch (Exception e) {
                        // Any exception while parsing or building rows ends here with a printed
                        // stack trace, before showRows, so the screen does not change.
                        e.printStackTrace();
                    }
                }
            }).apiHit(call, context);
        }
    }
}
