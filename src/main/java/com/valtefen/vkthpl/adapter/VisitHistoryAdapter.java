/*
 * Lists a patient's past visits in a RecyclerView, one row per entry of the supplied list, showing
 * a numbered date and a visit-type line. Tapping a row copies that visit's encounter,
 * registration, facility, doctor and contact details into Common_SharedPreference. It also sets
 * static fields on CaseSheetHistory_Fragment and Common_Strings, then starts LandingPage_Activity
 * with no extras. The visit details reach the next screen only through those preferences and
 * statics, all of which are written before the activity is started.
 */
package com.valtefen.vkthpl.adapter;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valtefen.vkthpl.LandingPage_Activity;
import com.valtefen.vkthpl.R;
import com.valtefen.vkthpl.fragment.CaseSheetHistory_Fragment;
import com.valtefen.vkthpl.model.DischargeSummaryResponse;

import java.util.ArrayList;

import utils.common_functions.Common_Functions;
import utils.common_functions.Common_SharedPreference;
import utils.common_functions.Common_Strings;

public class VisitHistoryAdapter extends RecyclerView.Adapter<VisitHistoryAdapter.MyViewHolder> {
    private LayoutInflater inflater = null;
    private TextView txtDoctorName;
    private ListView listView;
    private RelativeLayout caseSheetFrame;
    private ImageView imageSwipe;
    private Context context;
    /**
     * Stored by reference, not copied; a null list makes getItemCount throw.
     */
    private ArrayList<DischargeSummaryResponse.SummaryResponse> myCaseHistoryList;
    /**
     * Static, so the last adapter constructed sets it for all instances.
     */
    private static FragmentManager fragmentManager;
    private Common_Functions commonFunctions;
    private int width;

    /**
     * Shared across rows and reassigned by every bind and every tap.
     */
    private DischargeSummaryResponse.SummaryResponse data;
    private Common_SharedPreference sharedPreference;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView tvVisitDate, tvPatientType;
        public LinearLayout llVisitLayout;

        public MyViewHolder(View view) {
            super(view);
            tvPatientType = (TextView) view.findViewById(R.id.tv_visit_type);
            tvVisitDate = (TextView) view.findViewById(R.id.tv_visit_date);
            llVisitLayout = (LinearLayout) view.findViewById(R.id.ll_visit_layout);
        }
    }

    public VisitHistoryAdapter(Context context, ArrayList<DischargeSummaryResponse.SummaryResponse> myCaseHistoryList, FragmentManager fragmentManager) {
        this.context = context;
        this.myCaseHistoryList = myCaseHistoryList;
        this.commonFunctions = new Common_Functions(context);
        VisitHistoryAdapter.fragmentManager = fragmentManager;
        sharedPreference = new Common_SharedPreference(context);
    }

    @Override
    public int getItemCount() {
        return myCaseHistoryList.size();
    }

    @Override
    public VisitHistoryAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {


        // Inflated against parent without attaching, since RecyclerView attaches the view itself.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_item_visit_history, parent, false);


        return new VisitHistoryAdapter.MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(VisitHistoryAdapter.MyViewHolder holder, final int position) {

        // Any exception while binding is only logged, which leaves the row with whatever was set
        // before the failure.
        try {
            data = new DischargeSummaryResponse.SummaryResponse();
            data = myCaseHistoryList.get(position);

            // The position is shown 1-based and joined to the date with no separator, so index 2
            // with date "D" shows "3D".
            holder.tvVisitDate.setText((position + 1) + data.getEncounterDate());
            sharedPreference.readAge();
            // Joins the OPIP value, a literal "P /" and the stored age, so "O" and "30" give "OP
            // /30". The age comes from preferences, not from the visit.
            holder.tvPatientType.setText(data.getOPIP() + "P /" + sharedPreference.readAge());

            // the row's own item, since the field is overwritten by later binds
            final DischargeSummaryResponse.SummaryResponse rowData = data;

            holder.llVisitLayout.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {

                    // Points the shared field back at this row's visit before the writes below.
                    data = rowData;
                    String name_parakh = "" + data.getFacilityID();
                    // Each value is prefixed with "" so that a null is written as the text "null"
                    // rather than as null.
                    sharedPreference.writeEncounterId("" + data.getEncounterId());
                    sharedPreference.writeRegId("" + data.getRegistrationId());

                    sharedPreference.writeFacilityId("" + data.getFacilityID());


                    CaseSheetHistory_Fragment.patientType = "" + data.getOPIP();
                    Common_Strings.doctorName = "" + data.getDoctorName();
                    sharedPreference.writeEncounterId("" + data.getEncounterId());
                    data.getEncounterNo();
                    sharedPreference.writeEncounterNo("" + data.getEncounterNo());
                    sharedPreference.writeMobile("" + data.getMobileNo());
                    sharedPreference.writeRegistrationiNo("" + data.getRegNo());
                    sharedPreference.writeRegistrationid("" + data.getRegistrationId());
                    sharedPreference.writeOPIP("" + data.getOPIP());
                    sharedPreference.writeDocterId("" + data.getDoctorId());
                    sharedPreference.writeDoctorName("" + data.getDoctorName());
                    // Launched last, so every preference and static above is already set.
                    showNewCaseSheet();

                }
            });
        } catch (Exception e) {
            Log.e("error", "" + e);
        }

    }

    private void showNewCaseSheet() {
        // Uses the adapter's context and passes no extras.
        Intent intent = new Intent(context, LandingPage_Activity.class);
        context.startActivity(intent);
    }
}
