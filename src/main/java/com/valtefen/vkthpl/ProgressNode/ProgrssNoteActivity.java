/*
 * Turns the progress-note reply into rows. RecordListActivity sends the request through
 * DoctorProgressnote and passes the JSON to onRecords. onRecords makes one row per note holding
 * the date, the doctor's name and the note text stripped of HTML. A failed status toasts the
 * server message and then shows the empty message.
 */
package com.valtefen.vkthpl.ProgressNode;

import android.text.Html;
import android.widget.Toast;

import com.valtefen.vkthpl.RecordListActivity;
import com.valtefen.vkthpl.api.ApiDelegates;
import com.valtefen.vkthpl.model.CashesheetSummary;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Call;

import static utils.RecordRows.row;
import static utils.RecordRows.value;

/**
 * Lists the doctors' progress notes of the patient.
 */
public class ProgrssNoteActivity extends RecordListActivity {

    @Override
    protected String title() {
        return "Progress Note";
    }

    @Override
    protected Call<String> recordCall(ApiDelegates apiInterface, String request) {
        return apiInterface.DoctorProgressnote(request);
    }

    @Override
    protected void onRecords(String msg) {
        CashesheetSummary response = new Gson().fromJson(msg, CashesheetSummary.class);
        if (response != null) {
            ArrayList<HashMap<String, String>> rows = new ArrayList<>();
            if (response.getStatus().equals("Success")) {
                if (response.getCashesheetSummary() != null) {
                    for (CashesheetSummary.PatientSummeryResponseNew group : response.getCashesheetSummary()) {
                        if (group.getProgressNotes() == null) {
                            continue;
                        }
                        for (CashesheetSummary.ProgressNotes note : group.getProgressNotes()) {
                            // An empty encoded date falls back to the group's date.
                            String date = value(note.getEncodedDate()).equals("")
                                    ? value(group.getGroupDate()) : note.getEncodedDate();
                            // Notes arrive as HTML; fromHtml turns them into plain text and trim
                            // drops blank lines at both ends.
                            String details = Html.fromHtml(value(note.getProgressNote())).toString().trim();
                            // The author line is appended only when the author is present, so a
                            // note without one has no trailing "By:" line.
                            if (!value(note.getEnteredby()).equals("")) {
                                details = details + "\nBy: " + note.getEnteredby();
                            }
                            rows.add(row(date, value(note.getDoctorName()), details));
                        }
                    }
                }
            } else {
                Toast.makeText(context, "" + response.getMsg(), Toast.LENGTH_SHORT).show();
            }
            showRows(rows, "No progress note found!");
        }
    }
}
