/*
 * Turns the current-medication reply into list rows. RecordListActivity sends the patient's
 * request through recordCall and hands the raw JSON to onRecords. onRecords parses it with Gson,
 * flattens each group's medicines into one row apiece and passes them to showRows. A non-success
 * status shows the server message as a toast and still reaches showRows with no rows, so the empty
 * message appears as well.
 */
package com.valtefen.vkthpl.CurrentPatientMedication;

import android.widget.Toast;

import com.valtefen.vkthpl.RecordListActivity;
import com.valtefen.vkthpl.api.ApiDelegates;
import com.valtefen.vkthpl.model.PatientPrescriptionResponce;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Call;

import static utils.RecordRows.joinLines;
import static utils.RecordRows.label;
import static utils.RecordRows.row;
import static utils.RecordRows.value;

/**
 * Lists the patient's current medication.
 */
public class MedicationActivity extends RecordListActivity {

    @Override
    protected String title() {
        return "Current Medication";
    }

    @Override
    protected Call<String> recordCall(ApiDelegates apiInterface, String request) {
        return apiInterface.PatientMedication(request);
    }

    @Override
    protected void onRecords(String msg) {
        // A null parse result skips the screen update entirely; exceptions thrown here are caught
        // and printed by the caller in RecordListActivity.
        PatientPrescriptionResponce response = new Gson().fromJson(msg, PatientPrescriptionResponce.class);
        if (response != null) {
            ArrayList<HashMap<String, String>> rows = new ArrayList<>();
            if (response.getStatus().equals("Success")) {
                if (response.getPatientPrescriptionList() != null) {
                    for (PatientPrescriptionResponce.PatientPrescriptionList group : response.getPatientPrescriptionList()) {
                        if (group.getPatientMedication() == null) {
                            continue;
                        }
                        for (PatientPrescriptionResponce.PatientMedication medicine : group.getPatientMedication()) {
                            // A medicine with an empty indent date falls back to its group's date,
                            // so the row still gets a date taken from its group.
                            String date = value(medicine.getIndentDate()).equals("")
                                    ? value(group.getGroupDate()) : medicine.getIndentDate();
                            rows.add(row(date, value(medicine.getItemName()),
                                    joinLines(medicine.getPrescriptionDetails(), medicine.getInstructions(),
                                            label("Qty: ", medicine.getQty()), label("By: ", medicine.getEnteredby()))));
                        }
                    }
                }
            } else {
                Toast.makeText(context, "" + response.getMsg(), Toast.LENGTH_SHORT).show();
            }
            showRows(rows, "No medication found!");
        }
    }
}
