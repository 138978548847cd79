/*
 * Runs a patient sign-in screen that checks the typed credentials, lets the user choose between
 * UHID and mobile-number login, and offers a dialog that requests a new password by mobile number.
 * The login button leads to a patient lookup by encounter through the "doctor" Retrofit client.
 * The credential path, http_Process to webApiGetData, posts a LoginRequest through the "new"
 * client. Each reply is parsed with Gson, its first patient entry is copied into
 * Common_SharedPreference, and a follow-on screen is started. The status field links the radio
 * group to the request and decides which values get stored, and the static context, helper and
 * preference fields are set in onCreate and must exist before any click handler or network
 * callback runs.
 */
package com.valtefen.vkthpl;

import android.app.Activity;
import android.app.Dialog;
import android.app.FragmentManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.text.InputFilter;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.valtefen.vkthpl.Registation.RegistrationActivity;
import com.valtefen.vkthpl.api.ApiCall;
import com.valtefen.vkthpl.api.ApiDelegates;
import com.valtefen.vkthpl.api.Retrofit2Connector;
import com.valtefen.vkthpl.model.CommonRequest;
import com.valtefen.vkthpl.model.ForgetPasswordResponse;
import com.valtefen.vkthpl.model.LoginRequest;
import com.valtefen.vkthpl.model.LoginResponse;
import com.valtefen.vkthpl.model.PatientDetailsArray;
import com.valtefen.vkthpl.model.PatientListResponse;
import com.valtefen.vkthpl.model.ZebarLogin;
import com.google.gson.Gson;

import java.util.ArrayList;

import retrofit2.Call;

import utils.common_functions.Common_Functions;
import utils.common_functions.Common_SharedPreference;
import utils.common_functions.Common_Strings;

/**
 * Activity that is its own click listener for the login and register buttons; the other views get
 * anonymous listeners set up in onCreate.
 */
public class LoginActivityZebar extends Activity implements View.OnClickListener {
    private EditText editTextMobileNo;
    private EditText editTextPassword;
    static FragmentManager fragmentManager;
    static View view;
    /**
     * Static so the static hideKeyboard and the network callbacks can reach them; each onCreate
     * replaces them with instances bound to the newest activity.
     */
    private static Common_Functions commonFunctions;
    private static Common_SharedPreference sharedPreference;
    private static Context context;
    private Button btnLogin, btnRegister;
    /**
     * strMobileNo and strPassword hold the last values read by the login button and are what
     * webApiGetData stores on success; status is "1" for mobile-number login and "0" for UHID
     * login, and strMobileNoDialog holds the number typed in the password dialog.
     */
    private String strMobileNo, strPassword, status,strMobileNoDialog;
    /**
     * Holds the most recently shown password dialog so that a successful reset reply can dismiss
     * it; opening the dialog again replaces this reference.
     */
    private Dialog dialogOtp;
    private static int val = 1;


    /*This method is used to enter Application*/
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls below, otherwise they return null.
        setContentView(R.layout.member_login_fragment);

        // Get instance of Activity
        context = LoginActivityZebar.this;

        // Get instance of Commonfunction Class
        commonFunctions = new Common_Functions(context);

        // Get instance of SharedPreference Class
        sharedPreference = new Common_SharedPreference(context);

        // This method is used for hide soft keyboard
        hideSoftKeyboard();

        // Get Control ID 's From member fragment xml file
        btnLogin = (Button) findViewById(R.id.btn_login);
        btnRegister = (Button) findViewById(R.id.btn_signup);
        TextView txtForgot = (TextView) findViewById(R.id.txt_forgot);
        TextView txtGeneratePw = (TextView) findViewById(R.id.txt_generate_pw);
        editTextMobileNo = (EditText) findViewById(R.id.editTextMobileNo);
        editTextPassword = (EditText) findViewById(R.id.editTextPassword);
        RadioButton rdRegistration = (RadioButton) findViewById(R.id.rd_registration);
        RadioButton rdMobileNo = (RadioButton) findViewById(R.id.rd_mobileNo);
        RadioGroup radioGroup = (RadioGroup) findViewById(R.id.radio_group);




        // Set OnClickListener on different control like button, textview etc..
        btnLogin.setOnClickListener(this);
        btnRegister.setOnClickListener(this);
        // Defaults to mobile-number login, matching the mobile-number case in the radio listener
        // until the user picks another option.
        status = "1";
        // The Forgot and Generate links open the same dialog and send the same request; only the
        // title shown differs.
        txtForgot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showForgotPasswordDialog("Forgot Password!");
            }
        });
        editTextPassword.setTypeface(Typeface.DEFAULT);
        editTextPassword.setTransformationMethod(new PasswordTransformationMethod());
        txtGeneratePw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showForgotPasswordDialog("Generate Password!");
            }
        });

        // Caps the password at 10 characters; the radio listener reapplies the same limit whenever
        // the login type changes.
        editTextPassword.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Converts the checked button id into its position in the group, so the switch
                // depends on child order in the layout: the first child selects UHID and the
                // second selects mobile number. Any other index, such as -1 when no child matches,
                // hits no case and leaves status unchanged.
                int selectedId = group.indexOfChild(group.findViewById(checkedId));
                switch (selectedId){
                    case 0:
                        // Switching login type clears both fields so a value typed for one type is
                        // not submitted under the other.
                        status = "0";
                        editTextMobileNo.setText("");
                        editTextPassword.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
                        editTextPassword.setText("");
                        editTextMobileNo.setHint("UHID");
                        break;
                    case 1:
                        status = "1";
                        editTextMobileNo.setText("");
                        editTextPassword.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
                        editTextPassword.setText("");
                        editTextMobileNo.setHint("Mobile number");
                        break;
                }

            }
        });

    }

    public void devicekey(Context context) {
        final TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
    }


    /**
     * Closes this screen directly instead of using the default back handling.
     */
    @Override
    public void onBackPressed() {
        finish();
    }

    /*OnClick listener for all control*/
    @Override
    public void onClick(View v) {
        // Both buttons are compared by reference, so a single click can match at most one of the
        // two blocks.
        if (v == btnLogin) {

            strMobileNo = commonFunctions.getTextFromView(editTextMobileNo);
            strPassword = commonFunctions.getTextFromView(editTextPassword);

            // Only non-empty fields reach the network call; for example a filled number with a
            // blank password falls through to the Empty_Password alert, and both blank shows the
            // EnterAll alert.
            if (!strMobileNo.isEmpty() && !strPassword.isEmpty()) {
                // The typed number and password are only checked for emptiness here;
                // WebApiForZebarDevice builds its request from fixed values and reads neither of
                // these arguments.
                WebApiForZebarDevice("","");
            } else {
                if (strMobileNo.isEmpty() && strPassword.isEmpty()) {
                    commonFunctions.showAlertDialogOK(commonFunctions.getString(R.string.strMember_EnterAll));
                } else {
                    if (strMobileNo.isEmpty()) {
                        commonFunctions.showAlertDialogOK(commonFunctions.getString(R.string.strMember_Empty_RegistrationNo));
                    } else if (strPassword.isEmpty()) {
                        commonFunctions.showAlertDialogOK(commonFunctions.getString(R.string.strMember_Empty_Password));
                    }
                }
            }

        }
        // Opens registration on top of this screen without finishing it, so going back from
        // registration returns here.
        if (v == btnRegister) {
            Intent inRegistration = new Intent(getApplicationContext(), RegistrationActivity.class);
            startActivity(inRegistration);


        }

    }

    /**
     * Serializes the current number, password and status into LoginRequest JSON and hands it to
     * webApiGetData; with no network it only shows a toast and sends nothing.
     */
    private void http_Process() {
        if (commonFunctions.isNetworkAvailable()) {
            LoginRequest request = new LoginRequest();
            request.setMobileNo(strMobileNo);
            request.setUserPassword(strPassword);
            request.setLoginBy(status);
            Gson gson = new Gson();
            String json = gson.toJson(request);
            webApiGetData(json);
        } else {
            Toast.makeText(context, commonFunctions.getString(R.string.strAlertMessage_NetProb), Toast.LENGTH_LONG).show();
        }
    }

    private void setRequestDemo() {
    }

    /**
     * Does nothing when no view has focus, because the window token is taken from the focused
     * view.
     */
    public void hideSoftKeyboard() {
        if (getCurrentFocus() != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
    }

    /**
     * Builds a new dialog on each call from the OTP layout, hiding the timer and resend views and
     * relabelling the rest so it asks only for a mobile number, with the passed title shown in
     * txtAp. Back and outside touches are disabled, so it closes only through the cross icon or a
     * successful reset in webApiForgetPassword. The shown dialog is returned and also kept in
     * dialogOtp.
     */
    private Dialog showForgotPasswordDialog(String title) {
        dialogOtp = new Dialog(context);
        dialogOtp.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogOtp.setContentView(R.layout.dialog_otp);
        // Width is the value from getWidth less 50, leaving a margin; the transparent background
        // lets the layout's own shape show.
        dialogOtp.getWindow().setLayout(commonFunctions.getWidth() - 50, WindowManager.LayoutParams.WRAP_CONTENT);
        dialogOtp.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        final ImageView imgCross = (ImageView) dialogOtp.findViewById(R.id.img_cross);
        final TextView txtSchedule = (TextView) dialogOtp.findViewById(R.id.txt_schedule);
        final TextView txtAp = (TextView) dialogOtp.findViewById(R.id.txt_ap);
        final TextView txtS = (TextView) dialogOtp.findViewById(R.id.txt_s);
        final TextView txtResend = (TextView) dialogOtp.findViewById(R.id.txt_resend);
        final TextView txtMinute = (TextView) dialogOtp.findViewById(R.id.txt_minute);
        final EditText edOtp = (EditText) dialogOtp.findViewById(R.id.ed_otp);
        final Button btnBook = (Button) dialogOtp.findViewById(R.id.btnBook);
        final LinearLayout liBook = (LinearLayout) dialogOtp.findViewById(R.id.li_book);

        txtAp.setText(title);
        txtS.setVisibility(View.GONE);
        txtMinute.setVisibility(View.GONE);
        txtResend.setVisibility(View.GONE);
        txtSchedule.setText("Enter Mobile No");
        btnBook.setText("Submit");
        imgCross.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogOtp.dismiss();
            }
        });
        btnBook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The number is read at submit time and sent as typed, so an empty entry still
                // produces a request.
                strMobileNoDialog = commonFunctions.getTextFromView(edOtp);
                // The network is checked twice with the same call, so both else branches show the
                // same toast.
                if (commonFunctions.isNetworkAvailable()) {
                    if (commonFunctions.isNetworkAvailable()) {
                        CommonRequest request = new CommonRequest();
                        request.setMobileNo(strMobileNoDialog);
                        Gson gson = new Gson();
                        String json = gson.toJson(request);
                        webApiForgetPassword(json);
                        // Hides the keyboard using the submit button's window after the request
                        // has been handed to webApiForgetPassword.
                        hideKeyboard(v);
                    } else {
                        Toast.makeText(context, commonFunctions.getString(R.string.strAlertMessage_NetProb), Toast.LENGTH_LONG).show();
                    }
                } else {
                    Toast.makeText(context, commonFunctions.getString(R.string.strAlertMessage_NetProb), Toast.LENGTH_LONG).show();
                }
            }
        });
        dialogOtp.setCancelable(false);
        dialogOtp.setCanceledOnTouchOutside(false);
        dialogOtp.show();
        return dialogOtp;
    }

    /**
     * Relies on the static context set in onCreate; calling it before then would throw a
     * NullPointerException.
     */
    private static void hideKeyboard(View view) {
        InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Activity.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Posts the JSON login body to MobPatientLogin and handles the reply in the callback given to
     * ApiCall; the parameter named url is the request body, not an address.
     */
    private void webApiGetData(final String url) {
        Call<String> stringCall = Retrofit2Connector.initRetrofit("new").create(ApiDelegates.class).MobPatientLogin(url);
        new ApiCall(new ApiCall.OnApiResult<String>() {
            @Override
            public void onResult(String networkResponse, String errorResponse) {
                try {
                    // The request body carries the password, so only the endpoint is logged
                    Log.e("req_url", "/MobPatientLogin");
                    // Gson returns null for a null or empty response string, and the null check
                    // below then makes the callback do nothing.
                    LoginResponse response = new Gson().fromJson(networkResponse, new LoginResponse().getClass());
                    Log.e("Response", networkResponse);
                    if (response != null) {

                        // Any status other than exactly "Success" shows the server message
                        // instead; a null status throws here and is caught below.
                        if (response.getStatus().equals("Success")) {
                            ArrayList<LoginResponse.PatientList> patientList = response.getPatientList();
                            // Credentials and login type are saved before the patient list is
                            // read, so if the list is empty get(0) throws after these three writes
                            // and they stay stored without any navigation.
                            sharedPreference.writeUid(strMobileNo);
                            sharedPreference.writePassword(strPassword);
                            sharedPreference.writeStatus(status);
                            // Only UHID logins store the HIS registration id from the reply.
                            if(status.equals("0")){
                                sharedPreference.writeHisRegistrationId(patientList.get(0).getHISRegistrationId());
                            }
                            sharedPreference.writeEncounterId(patientList.get(0).getEncounterId());
                            // Appending "" turns each value into text, so a null field would be
                            // stored as the text null.
                            sharedPreference.writeEmail(patientList.get(0).getEmail() + "");
                            sharedPreference.writeMobileNo(patientList.get(0).getMobileNo() + "");
                            sharedPreference.writeGender(patientList.get(0).getGender() + "");
                            sharedPreference.writeHospitalId(patientList.get(0).getHospitalID() + "");
                            sharedPreference.writeFacilityId(patientList.get(0).getFacilityId() + "");
                            sharedPreference.writeRegIdNew(patientList.get(0).getRegId() + "");
                            sharedPreference.writeRegNoNew(patientList.get(0).getRegNo() + "");

                            // Age text uses the largest non-zero unit: for example 0 years, 5
                            // months and 12 days gives "5month", and 0, 0 and 12 gives "12days".
                            String DobY = patientList.get(0).getAgeYear() + "";
                            String DobM = patientList.get(0).getAgeMonth() + "";
                            String DobD = patientList.get(0).getAgeDays() + "";
                            String PatientAge = "";
                            if (!DobY.equals("0")) {
                                PatientAge = DobY + "Yrs";
                            } else if (!DobM.equals("0")) {
                                PatientAge = DobM + "month";
                            } else {
                                PatientAge = DobD + "days";
                            }
                            sharedPreference.writeAge(PatientAge);
                            Common_Strings.AgePatient = PatientAge;
                            sharedPreference.writePatientFirstName(patientList.get(0).getPatientName() + "");
                            // The whole patient list, not just the first entry, is kept as JSON
                            // for later screens.
                            String gson = new Gson().toJson(patientList);
                            sharedPreference.writePatientDetails(gson);


                            Intent intent = new Intent(LoginActivityZebar.this, MultiUser_Fragment.class);
                            // Passing the parsed reply as an extra requires LoginResponse to be
                            // Serializable or Parcelable; finishing afterwards keeps back from
                            // returning to login.
                            intent.putExtra("data", response);
                            startActivity(intent);
                            finish();
                        } else {
                            Toast.makeText(getApplicationContext(), response.getMsg() + "", Toast.LENGTH_SHORT).show();
                        }
                    }
                } catch (Exception e) {
                    // Parsing and list errors are only printed; the user sees no message.
                    e.printStackTrace();
                }
            }
        }).apiHit(stringCall, context);

    }

    /**
     * Sends the mobile-number JSON to MobForgatePassword; success is signalled by ErrorMessage
     * equal to "True", in which case the returned password replaces the stored one and the open
     * dialog closes.
     */
    private void webApiForgetPassword(String url) {
        Call<String> stringCall = Retrofit2Connector.initRetrofit("new").create(ApiDelegates.class).MobForgatePassword(url);
        new ApiCall(new ApiCall.OnApiResult<String>() {
            @Override
            public void onResult(String networkResponse, String errorResponse) {
                try {
                    ForgetPasswordResponse response = new Gson().fromJson(networkResponse, new ForgetPasswordResponse().getClass());
                    if (response != null) {

                        if (response.getErrorMessage().equals("True")) {
                            sharedPreference.writePassword(response.getPassword());
                            Toast.makeText(getApplicationContext(), "Successfully Updated", Toast.LENGTH_SHORT).show();
                            dialogOtp.dismiss();
                        } else {
                            // On any other value the ErrorMessage text itself is shown as the
                            // toast.
                            Toast.makeText(getApplicationContext(), response.getErrorMessage() + "", Toast.LENGTH_SHORT).show();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).apiHit(stringCall, context);

    }

    /**
     * Sends the same login request as webApiGetData but only reports failure; a "Success" reply
     * stores nothing and starts no screen.
     */
    private void webApiGetDataDemo(final String url) {
        Call<String> stringCall = Retrofit2Connector.initRetrofit("new").create(ApiDelegates.class).MobPatientLogin(url);
        new ApiCall(new ApiCall.OnApiResult<String>() {
            @Override
            public void onResult(String networkResponse, String errorResponse) {
                try {
                    Log.e("req_url", "/MobPatientLogin");
                    LoginResponse response = new Gson().fromJson(networkResponse, new LoginResponse().getClass());
                    Log.e("Response", networkResponse);
                    if (response != null) {
                        if (!response.getStatus().equals("Success")) {
                            Toast.makeText(getApplicationContext(), response.getMsg() + "", Toast.LENGTH_SHORT).show();

                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).apiHit(stringCall, context);

    }

    /**
     * Builds a ZebarLogin with fixed hospital location, facility and encounter values and passes
     * its JSON to the encounter lookup; the username and password parameters are not read.
     */
    private void WebApiForZebarDevice(String username, String password) {
        if (commonFunctions.isNetworkAvailable()) {
            ZebarLogin login = new ZebarLogin();
            login.setHospitalLocationId("1");
            login.setFacilityId("3");
            login.setEncounterId("109592");
            Gson gson = new Gson();
            String json = gson.toJson(login);
            webApiGetPatientDetailsThroughEncounterNo(json);
        } else {
            Toast.makeText(context, commonFunctions.getString(R.string.strAlertMessage_NetProb), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Looks up a patient by encounter through the "doctor" client and, on "Success", copies the
     * first patient's details into preferences before opening LandingPage_Activity.
     */
    private void webApiGetPatientDetailsThroughEncounterNo(final String url) {
        Call<String> stringCall = Retrofit2Connector.initRetrofit("doctor").create(ApiDelegates.class).PatientByEncounterId(url);
        new ApiCall(new ApiCall.OnApiResult<String>() {
            @Override
            public void onResult(String networkResponse, String errorResponse) {
                try {
                    // Unlike the login log, this one includes the full request body before the
                    // endpoint name.
                    Log.e("req_url", url + "/PatientByEncounterId");
                    PatientListResponse response = new Gson().fromJson(networkResponse, new PatientListResponse().getClass());
                    if (response != null) {
                        if (response.getStatus().equals("Success")) {
                            ArrayList<PatientDetailsArray> patientList = response.getPatientDetailsArray();
                            sharedPreference.writePatientName(patientList.get(0).getPatientName() + "");
                            sharedPreference.writePatientFirstNameForDisplay(patientList.get(0).getPatientName() + "");
                            // The same registration id is written under three preference keys,
                            // while RegNoNew takes the registration number.
                            sharedPreference.writeHisRegistrationId(patientList.get(0).getRegistrationId() + "");
                            sharedPreference.writeRegistrationiNo(patientList.get(0).getRegistrationId() + "");
                            sharedPreference.writeRegIdNew(patientList.get(0).getRegistrationId() + "");
                            sharedPreference.writeRegNoNew(patientList.get(0).getRegistrationNo() + "");
                            sharedPreference.writeAge(patientList.get(0).getAge() + "");
                            sharedPreference.writeGender(patientList.get(0).getGender() + "");
                            sharedPreference.writeMobileNo(patientList.get(0).getMobileNo() + "");
                            // The encounter id is recovered by parsing the request body back into
                            // a ZebarLogin rather than from the reply, so the stored value matches
                            // what was sent.
                            sharedPreference.writeEncounterId(new Gson().fromJson(url, ZebarLogin.class).getEncounterId());
                            // Starts the landing page without finishing this activity, so the
                            // login screen stays in the back stack.
                            Intent intent = new Intent(context, LandingPage_Activity.class);
                            context.startActivity(intent);

                        } else {
                            Toast.makeText(getApplicationContext(), response.getMsg() + "", Toast.LENGTH_SHORT).show();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).apiHit(stringCall, context);
    }


}
