/*
 * Supplies VisitTabsActivity with the screen title and one SelectTabFragment per visit tab. Each
 * fragment checks its visit's OPIP value: an inpatient visit fetches the discharge summary, any
 * other visit fetches the prescription, and both use the same per-visit request JSON. The
 * prescription reply becomes one row per medicine, dated by its group. The discharge reply becomes
 * at most one row holding the summary text converted from HTML. On a non-success status both paths
 * toast the server message and leave the list untouched.
 */
package com.valtefen.vkthpl.Prescription;

import android.text.Html;
import android.util.Log;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.valtefen.vkthpl.R;
import com.valtefen.vkthpl.VisitTabFragment;
import com.valtefen.vkthpl.VisitTabsActivity;
import com.valtefen.vkthpl.api.ApiCall;
import com.valtefen.vkthpl.api.ApiDelegates;
import com.valtefen.vkthpl.api.Retrofit2Connector;
import com.valtefen.vkthpl.model.DischargeSummaryResponse;
import com.valtefen.vkthpl.model.PatientPrescriptionResponce;
import com.valtefen.vkthpl.model.ResponseDischargeSummary;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Call;

import utils.CustomToast;

import static utils.RecordRows.joinLines;
import static utils.RecordRows.label;
import static utils.RecordRows.row;
import static utils.RecordRows.value;

/**
 * Loads the patient's visits and builds one tab per visit. An IP visit shows its discharge
 * summary, an OP visit its prescription.
 */
public class PrescriptionActivity extends VisitTabsActivity {

    @Override
    protected String title() {
        return "OP Prescription/Discharge Summary";
    }

    @Override
    protected Fragment tab(int position, ArrayList<DischargeSummaryResponse.SummaryResponse> visits) {
        return SelectTabFragment.getInstance(position, visits);
    }

    /**
     * One tab page: the header and the prescription or discharge summary of a single visit.
     */
    public static class SelectTabFragment extends VisitTabFragment {

        public static Fragment getInstance(int pos, ArrayList<DischargeSummaryResponse.SummaryResponse> data) {
            return withVisit(new SelectTabFragment(), pos, data);
        }

        private boolean isIpVisit() {
            // Only the first letter is tested, so "IP" or "I" picks the discharge summary, while
            // "OP", an empty value or any other start picks the prescription.
            return value(mObject.getOPIP()).startsWith("I");
        }

        @Override
        protected void setRequest() {
            if (CustomToast.isNetworkAvailable(context)) {
                String jsonInputString = recordRequest();
                // One ApiDelegates instance serves both branches; the method called decides the
                // endpoint, while the request body is the same.
                ApiDelegates apiInterface = Retrofit2Connector.initRetrofit("new").create(ApiDelegates.class);
                if (isIpVisit()) {
                    webApiGetDischargeSummary(apiInterface.GetPatientDischargeSummary(jsonInputString));
                } else {
                    webApiGetPrescription(apiInterface.GetPatientPrescription(jsonInputString));
                }
            } else {
                Toast.makeText(context, getString(R.string.strAlertMessage_NetProb), Toast.LENGTH_LONG).show();
            }
        }

        private void webApiGetPrescription(Call<String> call) {
            new ApiCall(new ApiCall.OnApiResult<String>() {
                @Override
                public void onResult(String msg, String error) {
                    try {
                        Log.e("Response", msg);
                        PatientPrescriptionResponce response = new Gson().fromJson(msg, PatientPrescriptionResponce.class);
                        // The isAdded check drops replies that arrive after the fragment has left
                        // its activity.
                        if (response != null && isAdded()) {
                            if (response.getStatus().equals("Success")) {
                                ArrayList<HashMap<String, String>> rows = new ArrayList<>();
                                if (response.getPatientPrescriptionList() != null) {
                                    for (PatientPrescriptionResponce.PatientPrescriptionList group : response.getPatientPrescriptionList()) {
                                        if (group.getPatientMedication() == null) {
                                            continue;
                                        }
                                        for (PatientPrescriptionResponce.PatientMedication medicine : group.getPatientMedication()) {
                                            // Unlike the current-medication list, every medicine
                                            // here is dated by its group date, not by its own
                                            // indent date.
                                            rows.add(row(value(group.getGroupDate()), value(medicine.getItemName()),
                                                    joinLines(medicine.getPrescriptionDetails(), medicine.getInstructions(),
                                                            label("Qty: ", medicine.getQty()), label("By: ", medicine.getEnteredby()))));
                                        }
                                    }
                                }
                                // A success reply with no groups, or with only groups that lack a
                                // medication list, shows the empty message.
                                showRows(rows, "No prescription found!");
                            } else {
                                Toast.makeText(context, "" + response.getMsg(), Toast.LENGTH_SHORT).show();
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }).apiHit(call, context);
        }

        private void webApiGetDischargeSummary(Call<String> call) {
            new ApiCall(new ApiCall.OnApiResult<String>() {
                @Override
                public void onResult(String msg, String error) {
                    try {
                        Log.e("Response", msg);
                        ResponseDischargeSummary response = new Gson().fromJson(msg, ResponseDischargeSummary.class);
                        if (response != null && isAdded()) {
                            // Because the comparison starts from the literal, a null status takes
                            // the else branch and shows the message toast instead of throwing.
                            if ("Success".equals(response.getStatus())) {
                                ArrayList<HashMap<String, String>> rows = new ArrayList<>();
                                // An empty summary produces no row, so showRows then shows the
                                // empty message; at most one row is ever added.
                                if (!value(response.getPatientSummary()).equals("")) {
                                    // Html.fromHtml strips the markup so the row shows plain text,
                                    // and trim removes blank lines left at the ends by block tags;
                                    // the finalize date fills the date column.
                                    rows.add(row(value(response.getFinalizeDateTime()), "Discharge Summary",
                                            joinLines(Html.fromHtml(response.getPatientSummary()).toString().trim(),
                                                    label("Finalized by: ", response.getFinalizeBy()))));
                                }
                                showRows(rows, "No discharge summary found!");
                            } else {
                                // A failure status skips showRows, so the tab keeps whatever list
                                // or panel it already showed.
                                Toast.makeText(context, "" + response.getMsg(), Toast.LENGTH_SHORT).show();
                            }
                        }
                    } catch (Exception e) {
                        // Exceptions from parsing or from the HTML conversion are only printed,
                        // and the tab stays unchanged.
                        e.printStackTrace();
                    }
                }
            }).apiHit(call, context);
        }

    }
}
