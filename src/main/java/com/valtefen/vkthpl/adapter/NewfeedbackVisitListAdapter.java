/*
 * Lists a patient's last visits for feedback: each row shows a running number, encounter date,
 * OP/IP type, doctor and specialization, plus one of two icons telling whether feedback was given
 * for that visit. Tapping a row hands the visit's registration, facility, encounter and doctor
 * details to the Common_SharedPreference helper and to static fields, then showNewCaseSheet opens
 * a screen picked from Common_Strings.nextFragment and the row's feedback flag. The list, fragment
 * manager, preference helper and feedback flag are static, so a newly built adapter of this class
 * replaces them for every existing instance.
 */
package com.valtefen.vkthpl.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;

import com.valtefen.vkthpl.LabReport_Fragment;
import com.valtefen.vkthpl.LandingPage_Activity;
import com.valtefen.vkthpl.R;
import com.valtefen.vkthpl.fragment.CaseSheetHistory_Fragment;
import com.valtefen.vkthpl.fragment.CaseSheetforBlk;
import com.valtefen.vkthpl.fragment.FeedBackFragment;
import com.valtefen.vkthpl.model.LastVisitResponse.LastVisitHistory;

import java.util.ArrayList;

import utils.common_functions.Common_Functions;
import utils.common_functions.Common_SharedPreference;
import utils.common_functions.Common_Strings;

public class NewfeedbackVisitListAdapter extends BaseAdapter {

    private static ArrayList<LastVisitHistory> myMultiUserList;
    private static LayoutInflater inflater = null;
    private static FragmentManager fragmentManager;
    private final Context context;
    private static Common_SharedPreference mre;
    private final Common_Functions com_2;
    /**
     * Holds whichever row getView bound most recently, so the click listener re-reads its own
     * position rather than trusting this field.
     */
    private LastVisitHistory data = null;
    private static String IsFeedbackGiven = "";

    public NewfeedbackVisitListAdapter(Context con, ArrayList<LastVisitHistory> myMultiUserList,
                                       FragmentManager fragmentManager) {
        this.myMultiUserList = myMultiUserList;
        this.context = con;
        this.fragmentManager = fragmentManager;
        com_2 = new Common_Functions(context);
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.myMultiUserList = myMultiUserList;
        mre = new Common_SharedPreference(context);
    }

    public int getCount() {
        if (myMultiUserList != null)
            return myMultiUserList.size();
        else
            return 0;
    }

    public LastVisitHistory getItem(int arg0) {

        return myMultiUserList.get(arg0);
    }

    public long getItemId(int arg0) {
        // Every row reports the same id, 0.
        return 0;
    }

    @SuppressLint({"InflateParams", "SetTextI18n"})
    public View getView(final int position, View convertView, ViewGroup parent) {
        Holder holder;
        if (convertView == null) {
            holder = new Holder();

            // Inflated without a parent, so layout_ attributes on the row's root view are not
            // applied.
            convertView = inflater
                    .inflate(R.layout.row_feedback_visit_list_user, null);

            holder.tv_name = convertView
                    .findViewById(R.id.tv_name);

            holder.tv_gender = convertView
                    .findViewById(R.id.tv_gender);

            holder.tv_age = convertView
                    .findViewById(R.id.tv_age);
            holder.tv_uhid = convertView
                    .findViewById(R.id.tv_uhid);

            holder.llVisitLayout = convertView.findViewById(R.id.rl);
            holder.img_feedback = convertView.findViewById(R.id.feedback);
            holder.img_notfeedback = convertView.findViewById(R.id.not_feedback);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        // Any exception while binding is only logged and the row is returned as it is, so a
        // recycled view may keep another visit's text and icon.
        try {
            data = new LastVisitHistory();
            data = myMultiUserList.get(position);

            String age = mre.readAge();

            // Example: the first row, position 0, for a visit whose getOPIP() returns "O" reads
            // "1. " then the encounter date then " (OP)".
            holder.tv_name.setText(
                    position + 1 + ". " + data.getEncounterDate() + " (" + data.getOPIP() + "P)");

            // Doctor and specialization go on separate lines, each indented by three spaces;
            // tv_age and tv_uhid are not filled here.
            holder.tv_gender.setText("   " + data.getDoctorName() +
                    "\n" + "   " + data.getSpecialization() + "\n" + "   ");

            // String.valueOf turns a null flag into "null", so only an exact "1" shows the given
            // icon and any other value, null included, shows the pending one. Both icons are set
            // on every bind because a recycled row keeps the visibility left by the row it drew
            // before.
            if (String.valueOf(data.getIsFeedbackGiven()).equals("1")) {
                holder.img_feedback.setVisibility(View.VISIBLE);
                holder.img_notfeedback.setVisibility(View.GONE);
            } else {
                holder.img_notfeedback.setVisibility(View.VISIBLE);
                holder.img_feedback.setVisibility(View.GONE);
            }

            // This body runs later on tap, outside the try, so an exception thrown in it is not
            // caught by the catch below.
            holder.llVisitLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String FacilityID = "" + data.getFacilityID();
                    // Reloads the tapped row because the shared data field now holds whichever row
                    // was bound last.
                    data = new LastVisitHistory();
                    data = myMultiUserList.get(position);
                    Common_Strings.doctorName = "" + data.getDoctorName();
                    Common_Strings.specialization = "" + data.getSpecialization();
                    mre.writeRegId(data.getRegistrationId() + "");
                    mre.writeRegistrationid(data.getRegistrationId() + "");
                    mre.writeFacilityId(data.getFacilityID() + "");
                    mre.writeEncounterId(data.getEncounterId());
                    CaseSheetHistory_Fragment.patientType = "" + data.getOPIP();
                    mre.writeEncounterId("" + data.getEncounterId());
                    String encounterNo = data.getEncounterNo();
                    mre.writeEncounterNo("" + data.getEncounterNo());
                    mre.writeMobile(data.getMobileNo() + "");
                    mre.writeRegistrationiNo(data.getRegNo() + "");
                    mre.writeRegistrationid("" + data.getRegistrationId());
                    mre.writeOPIP(data.getOPIP() + "");
                    mre.writeDocterId("" + data.getDoctorId());
                    mre.writeDoctorName(data.getDoctorName() + "");
                    mre.writeEncounterDate(data.getEncounterDate() + "");
                    // Every value is written before showNewCaseSheet runs, so the fragment it
                    // opens can read this visit's details.
                    mre.writeFeedbackEncounterId(data.getEncounterId());
                    // Stored statically because showNewCaseSheet takes no arguments and reads the
                    // flag from here.
                    IsFeedbackGiven = data.getIsFeedbackGiven();
                    showNewCaseSheet();
                }
            });

        } catch (Exception e) {

            Log.e("error", e + "");
        }

        return convertView;
    }

    /**
     * "labresult" opens the lab report and "casesheet" opens the case sheet. Any other value opens
     * feedback only for an exact "0". A value that is neither "0" nor "1" shows the pending icon
     * but still gets the toast. nextFragment must not be null, or equals() throws.
     */
    private void showNewCaseSheet() {
        if (Common_Strings.nextFragment.equals("labresult")) {
            LandingPage_Activity.Changing_Fragment(fragmentManager,
                    new LabReport_Fragment());
        } else if (Common_Strings.nextFragment.equals("casesheet")) {
            LandingPage_Activity.Changing_Fragment(fragmentManager,
                    new CaseSheetforBlk());
        } else {
            // Calling equals on the literal keeps a null flag from throwing; null falls through to
            // the toast.
            if ("0".equals(IsFeedbackGiven)) {
                LandingPage_Activity.Changing_Fragment(fragmentManager,
                        new FeedBackFragment());
            } else {
                Toast.makeText(context, "Shared Feedback Already", Toast.LENGTH_LONG).show();
            }
        }

    }


    /**
     * Caches each row's views, including both feedback icons, so a recycled row skips
     * findViewById.
     */
    class Holder {
        TextView tv_name;
        TextView tv_gender;
        TextView tv_age;
        TextView tv_uhid;
        ImageView img_feedback;
        ImageView img_notfeedback;
        RelativeLayout llVisitLayout;

    }
}
