/*
 * Shows a booking summary from the fragment arguments, loads the signed-in patient's details and
 * sends the booking request when the user confirms. onCreateView fills the summary texts, sets up
 * the shared header of LandingPage_Activity and wires the confirm button. onResume then posts a
 * request keyed by the stored mobile number, and getAppointmentData copies the reply into instance
 * fields. Those fields, together with the arguments, form the confirm URL built in the button
 * handler, and getConfirmAppointment shows the returned appointment id. Confirming depends on the
 * patient reply arriving first, because PatientName stays null until it does.
 */
package com.valtefen.vkthpl.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.valtefen.vkthpl.Categories.Categroies_Fragment;
import com.valtefen.vkthpl.LandingPage_Activity;
import com.valtefen.vkthpl.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import utils.asynctask.Async_Task_Post;
import utils.common_functions.Common_Functions;
import utils.common_functions.Common_SharedPreference;
import utils.common_functions.Common_Strings;

public class ConfirmAppointment extends Fragment {
    private Bundle bundle;
    private TextView txtAppointmentId;
    /**
     * These static fields are reassigned on every onCreateView, so they refer to the activity and
     * helpers of the most recently created instance of this fragment.
     */
    private static Context context;
    private static FragmentManager fragmentManager;
    private static Common_Functions commonFunctions;
    private Button btnConfirmAppointment;
    /**
     * Patient fields filled by getAppointmentData; each stays null until a reply containing its
     * key is parsed, and a later reply overwrites it.
     */
    private String EmailCheck,FirstName,LastName,DOB,TitleId,RegistrationNo,Email,GenderId,PatientAgeGender,PatientName,TimeNew,ErrorMEssage;
    String Mobile;
    private String [] SplitAgeGender;
    private static Common_SharedPreference commonSharedPreference;
    public void onActivityCreate(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.confirm_appointment_fragment, container, false);
        context = getActivity();
        fragmentManager = getActivity().getSupportFragmentManager();
        commonFunctions = new Common_Functions(context);
        commonSharedPreference = new Common_SharedPreference(context);
        TextView txtSpilisation = view.findViewById(R.id.text_specilisation);
        TextView txtDocternName = view.findViewById(R.id.txt_doctor_name);
        TextView txtDate = view.findViewById(R.id.txt_date);
        TextView txtTime = view.findViewById(R.id.txt_time);
        txtAppointmentId = view.findViewById(R.id.txt_appointment_id);
        btnConfirmAppointment = (Button) view.findViewById(R.id.btn_confirm_appointment);
        // The arguments must carry date, doctorName, specilisation, time, appointmentTime,
        // doctorId, facilityId and hospitalId; the last three are read only when the confirm
        // button is pressed.
        bundle = this.getArguments();
        txtDate.setText(bundle.getString("date"));
        txtDocternName.setText(bundle.getString("doctorName"));
        txtSpilisation.setText(bundle.getString("specilisation"));
        txtTime.setText(bundle.getString("time"));
        // appointmentTime must be present, since replace is called on it; its colons become
        // hyphens, so "10:30" becomes "10-30" before it goes into the confirm URL.
        TimeNew = bundle.getString("appointmentTime");
        String strNew = TimeNew.replace(":", "-");
        TimeNew = strNew;
        // The header views are static members of LandingPage_Activity, so this fragment
        // reconfigures them: back, home and the title are shown, and power is hidden.
        LandingPage_Activity.riHeader.setVisibility(View.VISIBLE);
        LandingPage_Activity.imageBack.setVisibility(View.VISIBLE);
        LandingPage_Activity.imagePower.setVisibility(View.GONE);
        LandingPage_Activity.imageHome.setVisibility(View.VISIBLE);
        LandingPage_Activity.txtMenu.setText("Book Appointment For");
        // Back and the title both return to the calendar screen, while home goes to the categories
        // screen; each replaces the fragment through LandingPage_Activity.Changing_Fragment.
        LandingPage_Activity.imageBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LandingPage_Activity.Changing_Fragment(fragmentManager, new CalendarDummey_Fragment());
            }

        });
        LandingPage_Activity.txtMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LandingPage_Activity.Changing_Fragment(fragmentManager, new CalendarDummey_Fragment());
            }

        });

        LandingPage_Activity.imageHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LandingPage_Activity.Changing_Fragment(fragmentManager, new Categroies_Fragment());
            }

        });
        // Connectivity is checked at click time; without a network only a toast is shown and
        // nothing is sent.
        btnConfirmAppointment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (commonFunctions.isNetworkAvailable()) {
                    if (PatientName == null) {
                        // The patient data from onResume has not arrived, failed or had no
                        // PatientName, so there is no patient to book for yet.
                        commonFunctions.showTypeErrorDialog(commonFunctions.getString(R.string.strAlertMessage_Exception));
                    } else if (commonFunctions.isNetworkAvailable()) {
                        // The converted time is passed for both time parameters. The mobile number
                        // comes from shared preferences rather than the reply, and EmailCheck is
                        // the reply's email, or "NA" when that email was empty.
                        getConfirmAppointment(Common_Strings.ConfirmAppointment(bundle.getString("date"), TimeNew, TimeNew, bundle.getString("doctorId"), RegistrationNo, TitleId,
                                PatientName.trim(), DOB, GenderId
                                , commonSharedPreference.readMobileNo(), EmailCheck, bundle.getString("facilityId"), bundle.getString("hospitalId")));
                    } else {
                        Toast.makeText(context, commonFunctions.getString(R.string.strAlertMessage_NetProb), Toast.LENGTH_LONG).show();
                    }
                } else {
                    Toast.makeText(context, commonFunctions.getString(R.string.strAlertMessage_NetProb), Toast.LENGTH_LONG).show();
                }
            }
        });
        return view;
    }

    /**
     * Posts the confirm URL and shows the booking result. The reply must be a JSON array: an empty
     * array gives an error dialog, and text that is not a JSON array only prints a stack trace,
     * leaving the screen unchanged.
     */
    private void getConfirmAppointment( String url) {
        final Async_Task_Post getCategory_data = new Async_Task_Post(context, commonFunctions.getString(R.string.strHitType_Manual), false);
        getCategory_data.execute(new String[]{url});
        getCategory_data.setPostDataDownloadListener(new Async_Task_Post.PostDataDownloadListener() {
            @Override
            public void dataDownloadedSuccessfully(String data) {
                System.out.println("Confirm Appointment Response : "+data);
                try {
                    JSONArray jsonArray = new JSONArray(data);
                    if (jsonArray.length() > 0) {
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject = jsonArray.getJSONObject(i);
                            if (jsonObject != null) {
                                if (jsonObject.has("AppointmentId")) {
                                    // If several objects hold AppointmentId, the last one wins,
                                    // because each match overwrites the text. The label is the
                                    // strBookAppointment string, then a space, then the id, so id
                                    // 4521 is appended as " 4521".
                                    txtAppointmentId.setText(commonFunctions.getString(R.string.strBookAppointment)+" "+jsonObject.getString("AppointmentId"));
                                }
                            } else {
                                commonFunctions.showTypeErrorDialog(commonFunctions.getString(R.string.strAlertMessage_Exception));
                            }
                        }
                    } else {
                        commonFunctions.showTypeErrorDialog(commonFunctions.getString(R.string.strAlertMessage_Exception));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

    }
    /**
     * Posts the patient lookup URL and copies each known key of every array object into the fields
     * above. Keys missing from an object leave the earlier value in place, so with several objects
     * the last value seen for each key is kept.
     */
    private void getAppointmentData(String url) {
        final Async_Task_Post getCategory_data = new Async_Task_Post(context, commonFunctions.getString(R.string.strHitType_Manual), false);
        getCategory_data.execute(new String[]{url});
        getCategory_data.setPostDataDownloadListener(new Async_Task_Post.PostDataDownloadListener() {
            @Override
            public void dataDownloadedSuccessfully(String data) {
                System.out.println("Appointment Response : "+data);
                try {
                    JSONArray jsonArray = new JSONArray(data);
                    if (jsonArray.length() > 0) {
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject = jsonArray.getJSONObject(i);
                            if (jsonObject != null) {
                                if (jsonObject.has("DOB")) {
                                    DOB = jsonObject.getString("DOB");
                                }
                                if (jsonObject.has("Email")) {
                                    Email = jsonObject.getString("Email");
                                    // An empty email is replaced by "NA" for the confirm URL. If
                                    // the reply has no Email key at all, EmailCheck keeps its
                                    // previous value, which starts as null.
                                    if(Email!=null&&!Email.equals("")){
                                        EmailCheck=Email;
                                    }else{
                                        EmailCheck="NA";
                                    }
                                }
                                if (jsonObject.has("ErrorMessage")) {
                                    ErrorMEssage = jsonObject.getString("ErrorMessage");
                                }

                                if (jsonObject.has("FirstName")) {
                                    FirstName = jsonObject.getString("FirstName");
                                }
                                if (jsonObject.has("LastName")) {
                                    LastName = jsonObject.getString("LastName");
                                }
                                if (jsonObject.has("PatientAgeGender")) {
                                    PatientAgeGender = jsonObject.getString("PatientAgeGender");
                                    // Value has the form "age/gender"
                                    SplitAgeGender=PatientAgeGender.split("/");
                                    // For "34/Male" the split gives ["34", "Male"] and GenderId
                                    // "1". Any other text in the second slash-separated part, such
                                    // as "Female" or "male", gives "2", since the comparison is
                                    // case-sensitive.
                                    if(SplitAgeGender[1].equals("Male")){
                                        GenderId="1";
                                    }else{
                                        GenderId="2";
                                    }
                                }
                                if (jsonObject.has("PatientName")) {
                                    PatientName = jsonObject.getString("PatientName");
                                    // Assigning PatientName is what lets the confirm button
                                    // proceed; the button label uses the name with surrounding
                                    // spaces trimmed.
                                    btnConfirmAppointment.setText("Book Appointment For "+PatientName.trim());
                                }
                                if (jsonObject.has("RegistrationNo")) {
                                    RegistrationNo = jsonObject.getString("RegistrationNo");
                                }
                                if (jsonObject.has("TitleId")) {
                                    TitleId = jsonObject.getString("TitleId");
                                }
                            } else {
                                commonFunctions.showTypeErrorDialog(commonFunctions.getString(R.string.strAlertMessage_Exception));
                            }
                        }
                    } else {
                        // An empty array shows the generic error dialog and leaves every patient
                        // field as it was, so confirming still reports an error while PatientName
                        // is null.
                        commonFunctions.showTypeErrorDialog(commonFunctions.getString(R.string.strAlertMessage_Exception));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on each resume, so the patient details are requested again and the fields are
        // overwritten when the reply comes; without a network they keep any earlier values.
        if (commonFunctions.isNetworkAvailable()) {
            getAppointmentData(Common_Strings.AppointmentDataUrl(commonSharedPreference.readMobileNo()));
        } else {
            Toast.makeText(context, commonFunctions.getString(R.string.strAlertMessage_NetProb), Toast.LENGTH_LONG).show();
        }
    }
}
