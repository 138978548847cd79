/*
 * Lists the patients returned at login, one row each with name, UHID, gender and a short age
 * label. Tapping a row copies that patient's details into shared preferences and into
 * Common_Strings.AgePatient, then starts LandingPage_Activity. The patient list and the
 * FragmentManager are static, so each constructor replaces them for every instance. The static
 * savePatientInformation uses the FragmentManager from the most recently built adapter to show
 * Categroies_Fragment.
 */
package com.valtefen.vkthpl.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.valtefen.vkthpl.Categories.Categroies_Fragment;
import com.valtefen.vkthpl.LandingPage_Activity;
import com.valtefen.vkthpl.R;
import com.valtefen.vkthpl.model.LoginResponse;

import java.util.ArrayList;

import utils.common_functions.Common_Functions;
import utils.common_functions.Common_SharedPreference;
import utils.common_functions.Common_Strings;

public class MultiUserAdapter extends BaseAdapter {

    private Common_SharedPreference mre;
    private LayoutInflater inflater = null;
    private final Context context;
    /**
     * Static, so getView and the click handlers of every instance read the list from the latest
     * constructor call.
     */
    private static ArrayList<LoginResponse.PatientList> myMultiUserList;
    private final Common_Functions com_2;
    private static FragmentManager fragmentManager;

    public MultiUserAdapter(Context context, ArrayList<LoginResponse.PatientList> myMultiUserList, FragmentManager fragmentManager) {

        this.context = context;
        this.myMultiUserList = myMultiUserList;
        this.fragmentManager = fragmentManager;
        com_2 = new Common_Functions(context);
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.myMultiUserList = myMultiUserList;
        mre = new Common_SharedPreference(this.context);

    }


    @Override
    public int getCount() {
        // A null list counts as empty, so no rows are shown.
        if (myMultiUserList != null) {
            return myMultiUserList.size();
        } else {
            return 0;
        }
    }


    @Override
    public LoginResponse.PatientList getItem(int position) {
        return myMultiUserList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0.
        return 0;
    }

    class Holder {

        TextView tv_name;
        TextView tv_gender;
        TextView tv_age;
        TextView tv_uhid;

    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        final MultiUserAdapter.Holder holder;
        View rowView;
        // A row is inflated only when nothing can be recycled; a recycled row carries its Holder
        // in its tag.
        if (convertView == null) {
            holder = new MultiUserAdapter.Holder();
            rowView = inflater.inflate(R.layout.row_multi_user, null);

            holder.tv_name = (TextView) rowView.findViewById(R.id.tv_name);
            holder.tv_gender = (TextView) rowView.findViewById(R.id.tv_gender);
            holder.tv_age = (TextView) rowView.findViewById(R.id.tv_age);
            holder.tv_uhid = (TextView) rowView.findViewById(R.id.tv_uhid);
            rowView.setTag(holder);
        } else {
            holder = (MultiUserAdapter.Holder) convertView.getTag();
            rowView = convertView;
        }

        String patientName = myMultiUserList.get(position).getPatientName();

        holder.tv_name.setText(patientName);
        holder.tv_uhid.setText("UHID " + myMultiUserList.get(position).getHISRegistrationId());

        String age_years = myMultiUserList.get(position).getAgeYear() + "";
        String age_months = myMultiUserList.get(position).getAgeMonth() + "";
        String age_days = myMultiUserList.get(position).getAgeDays() + "";

        String baby_age;
        // The age parts are compared as text, so a part counts as zero only when it prints as 0.
        // The largest nonzero unit wins: 0 years and 3 months gives 3month, and 0 years, 0 months
        // and 12 days gives 12days. No space is added before the unit.
        if (!age_years.equals("0")) {
            baby_age = myMultiUserList.get(position).getAgeYear() + "Yrs";
        } else {
            if (!age_months.equals("0")) baby_age = myMultiUserList.get(position).getAgeMonth() + "month";
            else
                baby_age = myMultiUserList.get(position).getAgeDays() + "days";

        }

        String role = myMultiUserList.get(position).getRole();

        holder.tv_gender.setText("" + myMultiUserList.get(position).getGender());
        holder.tv_age.setText(baby_age);

        // Store the selected patient's details and open the landing page
        rowView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                {
                    // All these writes finish before the landing page is started, so the values
                    // are in place when it opens.
                    mre.writeAge(myMultiUserList.get(position).getAge());
                    mre.writeEmail(myMultiUserList.get(position).getEmail());
                    mre.writeEncounterId(myMultiUserList.get(position).getEncounterId());
                    mre.writeFacilityId(myMultiUserList.get(position).getFacilityId());
                    // The HIS registration id and the new registration number are both written
                    // from getRegNo.
                    mre.writeHisRegistrationId(myMultiUserList.get(position).getRegNo());
                    mre.writeHospitalId(myMultiUserList.get(position).getHospitalID());
                    mre.writeUHID_Msg(myMultiUserList.get(position).getUHID_MSG());
                    mre.writeImagePath(myMultiUserList.get(position).getImagePath());
                    mre.writeMobileNo(myMultiUserList.get(position).getMobileNo());
                    mre.writePatientName(myMultiUserList.get(position).getPatientName());
                    mre.writePatientFirstName(myMultiUserList.get(position).getFirstName());
                    mre.writePatientLastName(myMultiUserList.get(position).getLasttName());
                    // The first name is written under three keys: the stored name, the display
                    // name and the profile name.
                    mre.writePatientFirstNameForDisplay(myMultiUserList.get(position).getFirstName());
                    mre.writePatientFirstNameForProfile(myMultiUserList.get(position).getFirstName());
                    mre.writePatientLastNameForProfile(myMultiUserList.get(position).getLasttName());
                    mre.writePatientMiddleNameForProfile(myMultiUserList.get(position).getMiddleName());
                    mre.writeRegIdNew(myMultiUserList.get(position).getRegId());
                    mre.writeRegNoNew(myMultiUserList.get(position).getRegNo());
                    String middlename = myMultiUserList.get(position).getMiddleName();
                    mre.writePatientMiddleName(myMultiUserList.get(position).getMiddleName());
                    mre.writeRole(myMultiUserList.get(position).getRole());
                    mre.writeGender(myMultiUserList.get(position).getGender());
                    mre.writeUserType(myMultiUserList.get(position).getUserType());

                    String age_years = myMultiUserList.get(position).getAgeYear() + "";
                    String age_months = myMultiUserList.get(position).getAgeMonth() + "";
                    String age_days = myMultiUserList.get(position).getAgeDays() + "";

                    // Same largest-nonzero-unit rule as the row's age label, stored in a static
                    // field instead of a view.
                    if (!age_years.equals("0")) {
                        Common_Strings.AgePatient = myMultiUserList.get(position).getAgeYear() + "Yrs";
                    } else {
                        if (!age_months.equals("0"))
                            Common_Strings.AgePatient = myMultiUserList.get(position).getAgeMonth() + "month";
                        else
                            Common_Strings.AgePatient = myMultiUserList.get(position).getAgeDays() + "days";

                    }


                    // No extras are passed; the chosen patient's data travels only through the
                    // preferences and the static field set above.
                    Intent intent = new Intent(context, LandingPage_Activity.class);
                    context.startActivity(intent);
                }
            }
        });

        return rowView;
    }

    public static void savePatientInformation() {

        // Uses the static FragmentManager, which stays null until an adapter has been constructed.
        LandingPage_Activity.Changing_Fragment(fragmentManager, new Categroies_Fragment());
    }
}
