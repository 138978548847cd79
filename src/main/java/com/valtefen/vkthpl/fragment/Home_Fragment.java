/*
 * Shows the home grid of feature tiles for the signed-in patient. onCreateView inflates the
 * layout, keeps context, fragment manager and helpers in static fields, and points every tile at
 * this fragment's onClick. It also records "HomePage" as the next logged page and sets the landing
 * activity's shared header, tab colours and title. onActivityCreated then takes over the landing
 * back button. In single-patient mode it asks to sign out; otherwise it finishes the activity.
 * onClick either sets Common_Strings.nextFragment and starts a separate activity, or swaps
 * fragments through LandingPage_Activity.Changing_Fragment. A billing dialog stores a radio choice
 * in status and picks between two fragments on submit.
 */
package com.valtefen.vkthpl.fragment;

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
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.valtefen.vkthpl.LabResult.LabResultActivity;
import com.valtefen.vkthpl.LandingPage_Activity;
import com.valtefen.vkthpl.Prescription.PrescriptionActivity;
import com.valtefen.vkthpl.R;

import utils.common_functions.Common_Functions;
import utils.common_functions.Common_SharedPreference;
import utils.common_functions.Common_Strings;

/**
 * Implements the click interface so every tile shares one handler, which tells tiles apart by
 * reference.
 */
public class Home_Fragment extends Fragment implements View.OnClickListener {
    private static Common_SharedPreference sharedPreference;
    private static FragmentManager fragmentManager;
    private static Common_Functions commonFunctions;
    /**
     * Static, so it holds the view inflated by the most recently created instance.
     */
    private static View view;
    private static Context context;

    private LinearLayout liFavouriteDoctor,liMedicine,liSupport,liPayment,liLabReport,
            liCaseSheet,liBookAppointment,liCancelAppointment;
    /**
     * Holds "0" or "1"; it is reset to "0" in onCreateView, set by the billing radio group and
     * read when billing is submitted.
     */
    private String status;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Visibility and listener are set again here because each fragment replaces the landing
        // activity's shared back listener with its own.
        LandingPage_Activity.imageBack.setVisibility(View.VISIBLE);
        LandingPage_Activity.imageBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                        // Only the exact text "single" triggers the sign-out prompt; any other
                        // value finishes the activity.
                        if (Common_Strings.SinglePatient.equals("single")) {
                            showExitAlertOnSignout();
                        } else {
                            getActivity().finish();
                        }
            }
        });
    }

    /**
     * Its name differs from the lifecycle callback, so the framework never calls it; calling it
     * runs only the superclass handler, without the back-button setup.
     */
    public void onActivityCreate(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.home_fragment, container, false);

        context = getActivity();
        fragmentManager = getActivity().getSupportFragmentManager();
        commonFunctions = new Common_Functions(context);
        sharedPreference = new Common_SharedPreference(context);

        liCaseSheet = (LinearLayout) view.findViewById(R.id.li_case_sheet);
        liBookAppointment = (LinearLayout) view.findViewById(R.id.li_book_appointment);
        liLabReport = (LinearLayout) view.findViewById(R.id.li_lab_report);
        liCancelAppointment = (LinearLayout) view.findViewById(R.id.li_cancel_appointment);
        liFavouriteDoctor = (LinearLayout) view.findViewById(R.id.li_fav_doctor);
        liSupport = (LinearLayout) view.findViewById(R.id.li_support);
        liMedicine = (LinearLayout) view.findViewById(R.id.li_medicine);
        liPayment = (LinearLayout) view.findViewById(R.id.li_to_come);

        // Each tile routes to onClick below, which compares the clicked view against these fields.
        liCaseSheet.setOnClickListener(this);
        liPayment.setOnClickListener(this);
        liBookAppointment.setOnClickListener(this);
        liLabReport.setOnClickListener(this);
        liBookAppointment.setOnClickListener(this);
        liCancelAppointment.setOnClickListener(this);
        liFavouriteDoctor.setOnClickListener(this);
        liSupport.setOnClickListener(this);
        liMedicine.setOnClickListener(this);

        // Resets the billing choice so the dialog starts with the provision summary option.
        status ="0";


        // Stores "HomePage" through the shared preference helper as the page reached after login.
        sharedPreference.writeLoggedNextPage("HomePage");

        // Hides two landing views and the home icon, since this is the home screen, and shows the
        // header, power and back icons.
        LandingPage_Activity.viewMain.setVisibility(View.GONE);
        LandingPage_Activity.viewInside.setVisibility(View.GONE);
        LandingPage_Activity.riHeader.setVisibility(View.VISIBLE);
        LandingPage_Activity.imagePower.setVisibility(View.VISIBLE);
        LandingPage_Activity.imageHome.setVisibility(View.GONE);
        LandingPage_Activity.imageBack.setVisibility(View.VISIBLE);
        // Puts the stored patient name on the first line and "Categories" on the second.
        LandingPage_Activity.txtMenu.setText(sharedPreference.readPatientName() + "\nCategories");

        // Highlights the Categories tab with black text and shows the Profile tab with white text.
        LandingPage_Activity.imageCategories.setImageResource(R.mipmap.categories);
        LandingPage_Activity.txtCategories.setTextColor(getResources().getColor(R.color.black));
        LandingPage_Activity.imageProfile.setImageResource(R.mipmap.profile);
        LandingPage_Activity.txtProfile.setTextColor(getResources().getColor(R.color.white));

        return view;
    }

    @Override
    public void onClick(View view) {
        // This check stands outside the else-if chain below, but a view matches at most one tile
        // field, so only one branch acts.
        if(view==liCaseSheet){
            // nextFragment is set before the activity starts so the started activity can read
            // which screen was requested.
            Common_Strings.nextFragment="casesheet";
            Intent intent = new Intent(getActivity(), PrescriptionActivity.class);
            getActivity().startActivity(intent);
        }
        if(view==liFavouriteDoctor){
            Bundle bundle = new Bundle();
            // Stores two origin markers before the swap: the argument bundle value "HomeList" and
            // the shared flag "yes".
            bundle.putString("allDoctorList", "HomeList");
            Common_Strings.DoctorListOpenDirect = "yes";
            FavDoctor_Fragment fragment = new FavDoctor_Fragment();
            fragment.setArguments(bundle);
            LandingPage_Activity.Changing_Fragment(fragmentManager, fragment);
        }else if(view==liBookAppointment){
            Bundle bundle = new Bundle();
            // The fragment receives an empty argument bundle.
            ConsultDoctor_Fragment fragment = new ConsultDoctor_Fragment();
            fragment.setArguments(bundle);
            LandingPage_Activity.Changing_Fragment(fragmentManager, fragment);
        }else if(view==liCancelAppointment){
            // Swaps in the cancel screen without arguments.
            LandingPage_Activity.Changing_Fragment(fragmentManager, new CancelAppointment_Fragment());
        }else if(view==liLabReport){
            Common_Strings.nextFragment="labresult";
            Intent intent1 = new Intent(getActivity(), LabResultActivity.class);
            getActivity().startActivity(intent1);
        }else if(view==liSupport){
            // Support has no action
        }else if(view==liMedicine){
            // Swaps in the medication screen without arguments.
            LandingPage_Activity.Changing_Fragment(fragmentManager, new Medication_Fragment());
        }else if(view==liPayment){
            // Payment has no action
        }
    }



    /**
     * Builds and shows a modal billing choice and returns the already-shown dialog. Only Close or
     * Submit dismiss it.
     */
    private Dialog showBillingDialog(){
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_billing);

        // Width comes from the helper's getWidth minus 50 pixels, and height wraps the content.
        dialog.getWindow().setLayout(commonFunctions.getWidth() - 50, LinearLayout.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        Button btnClose = (Button)dialog.findViewById(R.id.btnClose);
        Button btnSubmit = (Button)dialog.findViewById(R.id.btnSubmit);
        RadioGroup radioGroup = (RadioGroup) dialog.findViewById(R.id.radio_group);
        RadioButton rdBilling = (RadioButton) dialog.findViewById(R.id.rd_billing);


        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // "0", the default, opens the provision summary; any other value opens billing.
                if (status.equals("0")){
                    LandingPage_Activity.Changing_Fragment(fragmentManager, new ProvisionSummary_Fragment());
                }else{
                    LandingPage_Activity.Changing_Fragment(fragmentManager, new Billing_Fragment());
                }
            }
        });

        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // Maps the checked button to its position in the group: the first child sets "0"
                // and the second sets "1". Any other index, including -1 when the id matches no
                // direct child, leaves status unchanged.
                switch (radioGroup.indexOfChild(radioGroup.findViewById(i))) {
                    case 0:
                       status = "0";
                        break;
                    case 1:
                        status = "1";
                        break;
                }
            }
        });

        // Neither the back key nor an outside touch closes it.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();

        return dialog;
    }


    /**
     * Sign-out confirmation shown only in single-patient mode. Yes clears the default shared
     * preferences and closes the activity, and No, the back key or an outside touch dismisses it.
     */
    private void showExitAlertOnSignout() {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.custom_alert_new);
        dialog.getWindow().setLayout(getWidth() - 50, LinearLayout.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        LinearLayout linearLayout_YesNo = (LinearLayout) dialog.findViewById(R.id.linearLayout_CustomAlert_YesNo);
        LinearLayout linearLayout_OK = (LinearLayout) dialog.findViewById(R.id.linearLayout_CustomAlert_OK);
        final TextView txtHeading = (TextView) dialog.findViewById(R.id.txt_CustomAlert_Heading);
        TextView txtMessafe = (TextView) dialog.findViewById(R.id.txt_CustomAlert_Message);
        TextView txtYes = (TextView) dialog.findViewById(R.id.txt_CustomAlert_Yes);
        TextView txtNo = (TextView) dialog.findViewById(R.id.txt_CustomAlert_No);
        TextView txtOK = (TextView) dialog.findViewById(R.id.txt_CustomAlert_OK);

        txtHeading.setText(getString(R.string.strAppName) + " " + getString(R.string.strAlertTitle));
        txtMessafe.setText(getString(R.string.strAlertMessage_Logout));

            linearLayout_YesNo.setVisibility(LinearLayout.VISIBLE);
            linearLayout_OK.setVisibility(LinearLayout.GONE);

        txtYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
                SharedPreferences.Editor editor = sp.edit();
                editor.clear();
                editor.commit();
                // The activity finishes only after commit has cleared the preferences.
                getActivity().finish();
            }
        });

        txtNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    /**
     * Returns the default display's width in pixels; the cast holds because context is the hosting
     * activity.
     */
    private int getWidth() {
        Display display = ((Activity) context).getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        return size.x;
    }
}
