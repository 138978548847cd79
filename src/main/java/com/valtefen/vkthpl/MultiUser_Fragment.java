/*
 * Shows the patients returned by a login response and moves the session on to the landing page.
 * onCreate reads the serialized LoginResponse from the intent extra "data" and hands it to init,
 * which records the next page and then branches: with two or more patients it lists them through
 * MultiUserAdapter, and otherwise it calls singlePatientDetails for the first one.
 * singlePatientDetails copies that patient's fields into Common_SharedPreference, sets static
 * flags in Common_Strings and opens LandingPage_Activity. Going back, by the icon or the system
 * button, asks to sign out instead of leaving.
 */
package com.valtefen.vkthpl;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import com.valtefen.vkthpl.adapter.MultiUserAdapter;
import com.valtefen.vkthpl.model.LoginResponse;

import java.util.ArrayList;

import utils.common_functions.Common_Functions;
import utils.common_functions.Common_SharedPreference;
import utils.common_functions.Common_Strings;

public class MultiUser_Fragment extends AppCompatActivity {

    private static FragmentManager fragmentManager;
    /**
     * Static helpers are rebuilt on every init call; singlePatientDetails and the sign-out handler
     * rely on sharedPreference having been set by init first.
     */
    private static Common_Functions commonFunctions;
    private static Common_SharedPreference sharedPreference;
    private ListView listView;
    /**
     * init replaces the freshly created list with the response's own list, and
     * singlePatientDetails indexes into it.
     */
    private ArrayList<LoginResponse.PatientList> myMultiUserList;
    private MultiUserAdapter adapter;
    private String Response;
    private ImageView backIcon;
    private Context context;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.fragment_multi_user);
        // Must be set before init, because the helpers built there and getWidth use it; getWidth
        // casts it to Activity, which holds because it is this activity.
        context = MultiUser_Fragment.this;
        // The launching intent must carry a Serializable LoginResponse under "data"; init reads
        // its patient list.
        LoginResponse getLoginResponse = (LoginResponse) getIntent().getSerializableExtra("data");
        backIcon = findViewById(R.id.imageBack);
        init(getLoginResponse);
        //onclick back icon
        backIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showExitAlertOnSignout();
            }
        });
    }

    /**
     * System back does not close the screen; it shows the same sign-out confirmation as the back
     * icon.
     */
    @Override
    public void onBackPressed() {
        showExitAlertOnSignout();
    }

    private void init(LoginResponse getLoginResponse) {

        commonFunctions = new Common_Functions(context);
        sharedPreference = new Common_SharedPreference(context);
        listView = findViewById(R.id.listView);
        // Recorded before the branch, so both the list path and the single-patient path leave
        // HomePage as the next page.
        sharedPreference.writeLoggedNextPage("HomePage");

        myMultiUserList = new ArrayList<>();
        myMultiUserList = getLoginResponse.getPatientList();

        // Two or more patients show a selectable list and clear the single-patient flag; otherwise
        // the first entry is taken straight away.
        if (myMultiUserList.size() > 1) {
            Common_Strings.throwMultPatient = "yes";
            Common_Strings.SinglePatient = "";
            adapter = new MultiUserAdapter(context, myMultiUserList, fragmentManager);
            listView.setAdapter(adapter);
        } else {
            Common_Strings.throwMultPatient = "no";
            //throw to main screen if there is at most one patient
            singlePatientDetails(0);

        }
    }

    public void hideSoftKeyboard() {
        // The window token comes from the focused view, so nothing is hidden when no view has
        // focus.
        if (getCurrentFocus() != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
    }

    /**
     * Takes the patient at index i, which must be a valid position in myMultiUserList, writes its
     * profile fields, and finishes this activity so that back from the landing page does not
     * return here.
     */
    public void singlePatientDetails(int i) {
        sharedPreference.writeAge(myMultiUserList.get(i).getAge());
        sharedPreference.writeEmail(myMultiUserList.get(i).getEmail());
        sharedPreference.writeEncounterId(myMultiUserList.get(i).getEncounterId());
        sharedPreference.writeFacilityId(myMultiUserList.get(i).getFacilityId());
        sharedPreference.writeHisRegistrationId(myMultiUserList.get(i).getHISRegistrationId());
        // The HIS registration id is stored both as the registration id and as the registration
        // number.
        sharedPreference.writeRegistrationiNo(myMultiUserList.get(i).getHISRegistrationId());
        sharedPreference.writeHospitalId(myMultiUserList.get(i).getHospitalID());
        sharedPreference.writeUHID_Msg(myMultiUserList.get(i).getUHID_MSG());
        sharedPreference.writeImagePath(myMultiUserList.get(i).getImagePath());
        sharedPreference.writeMobileNo(myMultiUserList.get(i).getMobileNo());
        sharedPreference.writePatientName(myMultiUserList.get(i).getPatientName());
        sharedPreference.writePatientFirstName(myMultiUserList.get(i).getFirstName());
        // The display first name receives the full patient name, not the first name.
        sharedPreference.writePatientFirstNameForDisplay(myMultiUserList.get(i).getPatientName());
        sharedPreference.writePatientLastName(myMultiUserList.get(i).getLasttName());
        myMultiUserList.get(i).getMiddleName();
        sharedPreference.writePatientMiddleName(myMultiUserList.get(i).getMiddleName());
        sharedPreference.writePatientFirstNameForProfile(myMultiUserList.get(i).getFirstName());
        sharedPreference.writePatientLastNameForProfile(myMultiUserList.get(i).getLasttName());
        sharedPreference.writePatientMiddleNameForProfile(myMultiUserList.get(i).getMiddleName());
        sharedPreference.writeRole(myMultiUserList.get(i).getRole());
        sharedPreference.writeUserType(myMultiUserList.get(i).getUserType());
        // The age parts are turned into strings so each can be compared against "0".
        String year = "" + myMultiUserList.get(i).getAgeYear();
        String month = "" + myMultiUserList.get(i).getAgeMonth();
        String days = "" + myMultiUserList.get(i).getAgeDays();
        // Picks the largest non-zero unit: year 5 gives "5Yrs"; year 0 and month 3 give "3month";
        // year 0, month 0 and days 12 give "12days"; all zero gives "0days".
        if (!year.equals("0")) {
            //year
            year = myMultiUserList.get(i).getAgeYear() + "Yrs";
        } else if (!month.equals("0")) {
            //month
            year = myMultiUserList.get(i).getAgeMonth() + "month";

        } else {
            //days
            year = myMultiUserList.get(i).getAgeDays() + "days";
        }
        //Write the Age
        sharedPreference.writeAge(myMultiUserList.get(i).getAge());
        // The age label is kept only in the static Common_Strings field, not in shared
        // preferences.
        Common_Strings.AgePatient = year;
        Common_Strings.SinglePatient = "single";
        Intent intent = new Intent(MultiUser_Fragment.this, LandingPage_Activity.class);
        context.startActivity(intent);
        finish();
    }

    // ALert on signout click
    private void showExitAlertOnSignout() {
        // Builds a new dialog on each call, using the custom layout in place of a system title
        // bar.
        final Dialog dialog = new Dialog(context);
        // requestWindowFeature has to come before setContentView, or Android throws.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.custom_alert_new);

        int width = com.valtefen.vkthpl.MultiUser_Fragment.this.getWidth();
        // Leaves a 50 pixel margin: on a 1080 pixel wide screen the dialog is 1030 wide.
        int limitWidth = width - 50;
        dialog.getWindow().setLayout(limitWidth, WindowManager.LayoutParams.WRAP_CONTENT);
        // A transparent window background lets the layout's own background show through.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        LinearLayout linearLayout_CustomAlert_YesNo = (LinearLayout) dialog.findViewById(R.id.linearLayout_CustomAlert_YesNo);
        LinearLayout linearLayout_CustomAlert_OK = (LinearLayout) dialog.findViewById(R.id.linearLayout_CustomAlert_OK);
        TextView txt_CustomAlert_Heading = (TextView) dialog.findViewById(R.id.txt_CustomAlert_Heading);
        TextView txt_CustomAlert_Message = (TextView) dialog.findViewById(R.id.txt_CustomAlert_Message);
        TextView txt_CustomAlert_Yes = (TextView) dialog.findViewById(R.id.txt_CustomAlert_Yes);
        TextView txt_CustomAlert_No = (TextView) dialog.findViewById(R.id.txt_CustomAlert_No);
        TextView txt_CustomAlert_OK = (TextView) dialog.findViewById(R.id.txt_CustomAlert_OK);

        // SET TITLE
        txt_CustomAlert_Heading.setText("" + getString(R.string.strAppName) + " " + getString(R.string.strAlertTitle));
        //message
        txt_CustomAlert_Message.setText("" + getString(R.string.strAlertMessage_Logout));
        //if YES/NO visible the set YES/NO
        linearLayout_CustomAlert_YesNo.setVisibility(View.VISIBLE);
        // The layout holds both a Yes/No row and an OK row; this alert uses only Yes/No.
        linearLayout_CustomAlert_OK.setVisibility(View.GONE);
        //YES
        txt_CustomAlert_Yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
                SharedPreferences.Editor editor = preferences.edit();
                // Wipes all default shared preferences; commit writes synchronously, so the data
                // is gone before the login screen starts.
                editor.clear();
                editor.commit();
                // The user id, password and status are then blanked through
                // Common_SharedPreference as well.
                sharedPreference.writeUid("");
                sharedPreference.writePassword("");
                sharedPreference.writeStatus("");
                //Take me to Login Page
                dialog.dismiss();
                Intent intent = new Intent(MultiUser_Fragment.this, LoginActivity.class);
                // CLEAR_TASK together with NEW_TASK empties the task, so back from login cannot
                // reach earlier screens.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                finish();
            }
        });
        //NO
        txt_CustomAlert_No.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // SHOW ALERT
        dialog.setCancelable(true);
        // Tapping outside or pressing back dismisses the dialog, just like No.
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    @SuppressLint("NewApi")
    private int getWidth() {
        WindowManager w = ((Activity) context).getWindowManager();
        Display d = w.getDefaultDisplay();
        Point size = new Point();
        d.getSize(size);
        return size.x;
    }

}
