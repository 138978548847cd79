/*
 * Drives a patient sign-in screen: the user enters a UHID or mobile number with a password, which
 * are posted as JSON to a login endpoint, and on success the first patient record is saved to
 * shared preferences before the multi-user screen opens. At creation it also registers a
 * notification channel, asks Firebase for an instance token that later login requests carry, and
 * requests facility setup data for fixed IDs whose first entry is cached in preferences. Two
 * dialog paths handle passwords: one posts a mobile number to a forgot-password endpoint, the
 * other requests an OTP for mobile plus UHID and, on a true status, opens a second dialog that
 * submits the OTP and a new password. Every server request is built by Retrofit2Connector and
 * ApiDelegates and run through ApiCall with a callback. Static fields carry the context, helper
 * objects, token and OTP inputs between these steps and are reset in onCreate.
 */
package com.valtefen.vkthpl;

import android.app.Activity;
import android.app.Dialog;
import android.app.FragmentManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.valtefen.vkthpl.Registation.GenerateOptResponse;
import com.valtefen.vkthpl.Registation.GenerateOtp;
import com.valtefen.vkthpl.Registation.Logger;
import com.valtefen.vkthpl.Registation.RegistrationActivity;
import com.valtefen.vkthpl.api.ApiCall;
import com.valtefen.vkthpl.api.ApiDelegates;
import com.valtefen.vkthpl.api.Retrofit2Connector;
import com.valtefen.vkthpl.model.CommonRequest;
import com.valtefen.vkthpl.model.FacilitySetupRequest;
import com.valtefen.vkthpl.model.FacilitySetupResponse;
import com.valtefen.vkthpl.model.ForgetPasswordResponse;
import com.valtefen.vkthpl.model.LoginRequest;
import com.valtefen.vkthpl.model.LoginResponse;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.google.gson.Gson;

import java.util.ArrayList;

import retrofit2.Call;

import utils.common_functions.Common_Functions;
import utils.common_functions.Common_SharedPreference;
import utils.common_functions.Common_Strings;

/**
 * Handles both login buttons through its own onClick, comparing the clicked view by identity; the
 * text links and dialogs use anonymous listeners instead.
 */
public class LoginActivity extends Activity implements View.OnClickListener {
    private Button btnLogin,btnRegister;
    private EditText editTextMobileNo,editTextPassword;

    /**
     * strMobileNo and strPassword are captured on the login click and read again in the login
     * callback to save the credentials; strMobileNoDialog holds the number typed into the
     * forgot-password dialog.
     */
    private String strMobileNo,strPassword,strMobileNoDialog;
    static FragmentManager  fragmentManager;
    static View view;
    /**
     * Static so the static hideKeyboard and every callback can reach it; it is set in onCreate and
     * cleared in onDestroy only by the instance that set it.
     */
    private static Context context;
    private static Common_Functions com_2;
    private static Common_SharedPreference mre;
    /**
     * strMobile and strUHID are written by the generate-OTP dialog and read later by the
     * change-password dialog and its resend link. DeviceTokenId is filled asynchronously by the
     * Firebase callback, so a login sent before that callback runs carries an empty token.
     */
    private static String strMobile,strUHID,strOtp,strPasswordNew,DeviceTokenId = "";
    /**
     * One field shared by all three dialog builders; each build overwrites it, so any later
     * dismiss acts on whichever dialog was created last.
     */
    private Dialog dialogOtp;
    private static int val = 1;
    /**
     * Login mode sent as LoginBy: "1" means the first field holds a mobile number, "0" means it
     * holds a UHID. It is also saved on success and decides whether the HIS registration id is
     * stored.
     */
    private String status;
    /**
     * NotifictionCode builds its channel from a local of the same name read from string resources,
     * not from this constant.
     */
    private static final String CHANNEL_ID = "channel_id01";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.member_login_fragment);
        // Assigned before the helper objects because both are built from this context.
        context = LoginActivity.this;
        com_2 = new Common_Functions(context);
        mre = new Common_SharedPreference(context);
        // These statics outlive any single activity instance, so they are cleared here to keep
        // mobile, UHID, OTP and token values from an earlier instance out of new requests.
        strMobile = strUHID = strOtp = strPasswordNew = DeviceTokenId = "";



        // Does nothing when no view has focus, which is the usual state this early in onCreate.
        hideSoftKeyboard();
        btnLogin = (Button) findViewById(R.id.btn_login);
        btnRegister = (Button) findViewById(R.id.btn_signup);
        TextView txtForgotPassword = (TextView) findViewById(R.id.txt_forgot);
        TextView generatePassword = (TextView) findViewById(R.id.txt_generate_pw);
        editTextMobileNo = (EditText) findViewById(R.id.editTextMobileNo);
        editTextPassword = (EditText) findViewById(R.id.editTextPassword);
        RadioButton rbRegistration = (RadioButton) findViewById(R.id.rd_registration);
        RadioButton rbMobileno = (RadioButton) findViewById(R.id.rd_mobileNo);
        RadioGroup radio_group = findViewById(R.id.radio_group);

        btnLogin.setOnClickListener(this);
        btnRegister.setOnClickListener(this);
        // Until the radio group changes it, the first field is treated as a mobile number.
        status = "1";

        txtForgotPassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both text links open the same generate-OTP dialog; only the title text passed in
                // differs.
                generateOtpAltertBox("Forgot Password!");
            }
        });

        // Reapplies the default typeface while the transformation below masks the typed
        // characters, so the password field keeps the same font as the other field.
        editTextPassword.setTypeface(Typeface.DEFAULT);
        editTextPassword.setTransformationMethod(new PasswordTransformationMethod());

        generatePassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                generateOtpAltertBox("Generate Password!");
            }
        });
        // Caps the password at 10 characters; each radio change below applies the same cap again.
        editTextPassword.setFilters(new InputFilter[] {new InputFilter.LengthFilter(10) });

        radio_group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                // Switches on the checked button's position among the group's children, so the
                // layout order decides the mode: index 0 selects UHID mode ("0"), index 1 selects
                // mobile mode ("1"). Any other index, such as -1 when nothing is found, leaves the
                // state unchanged.
                switch (group.indexOfChild(group.findViewById(checkedId)))
                {
                    case 0:
                        status = "0";
                        // Both fields are cleared so a value typed for one mode is never submitted
                        // under the other mode's LoginBy code.
                        editTextMobileNo.setText("");
                        editTextPassword.setFilters(new InputFilter[] {new InputFilter.LengthFilter(10) });
                        editTextPassword.setText("");
                        editTextMobileNo.setHint("UHID");
                        break;
                    case 1:
                        status = "1";
                        editTextMobileNo.setText("");
                        editTextPassword.setFilters(new InputFilter[] {new InputFilter.LengthFilter(10) });
                        editTextPassword.setText("");
                        editTextMobileNo.setHint("Mobile number");
                        break;
                    default:

                        break;
                }
            }
        });

        // Both calls start asynchronous work and return at once; the token and facility data
        // arrive later through their callbacks.
        NotifictionCode();
        FacilitySetupReq();
    }

    public void devicekey(Context context) {
        TelephonyManager tManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
    }

    @Override
    public void onBackPressed() {
        // Finishes this activity directly instead of using the default back handling.
        finish();

    }

    @Override
    protected void onDestroy() {
        // Clears the shared statics only when they still point at this instance, so a newer
        // LoginActivity that already replaced them keeps its own.
        if (context == this) {
            context = null;
            com_2 = null;
            mre = null;
        }
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        if (v == btnLogin) {

            // Reads both fields at click time; these values stay in the fields so the login
            // callback can save exactly what was submitted.
            strMobileNo = com_2.getTextFromView(editTextMobileNo);
            strPassword = com_2.getTextFromView(editTextPassword);

            // Checks in this order: both filled sends the request; both empty shows the enter-all
            // message; otherwise the specific missing field is named. For example, an empty first
            // field with password "abc" shows the empty-registration-number alert.
            if (!strMobileNo.isEmpty() && !strPassword.isEmpty()) {
                http_Process();
            } else if (strMobileNo.isEmpty() && strPassword.isEmpty()) {
                com_2.showAlertDialogOK(com_2.getString(R.string.strMember_EnterAll));
            }else if (strMobileNo.isEmpty()){
                com_2.showAlertDialogOK(com_2.getString(R.string.strMember_Empty_RegistrationNo));
            }else if (strPassword.isEmpty()){
                com_2.showAlertDialogOK(com_2.getString(R.string.strMember_Empty_Password));
            }

        } else if (v == btnRegister) {
            // Opens registration without finishing this screen, so back from registration returns
            // here.
            Intent ii = new Intent(getApplicationContext(),RegistrationActivity.class);
            startActivity(ii);
        }
    }

    private void http_Process() {
        // Without a network the request is never built and only a toast is shown.
        if (com_2.isNetworkAvailable()) {

            LoginRequest loginRequest = new LoginRequest();

            loginRequest.setMobileNo(strMobileNo);
            loginRequest.setUserPassword(strPassword);
            loginRequest.setLoginBy(status);
            // Carries whatever token the Firebase callback has stored so far, which is empty until
            // that callback succeeds.
            loginRequest.setDeviceTokenNo(DeviceTokenId);

            Gson gson = new Gson();
            // Gson turns the request object into JSON text, and that whole text is passed to the
            // API method as one string argument.
            String request = gson.toJson(loginRequest);
            webApiGetData(request);

        } else {
            Toast.makeText(context, com_2.getString(R.string.strAlertMessage_NetProb), Toast.LENGTH_LONG).show();
        }
    }

    public void hideSoftKeyboard() {
        if (getCurrentFocus() != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
    }

    /**
     * Reuses the OTP dialog layout as a mobile-number form: the timer, seconds and resend views
     * are hidden and the labels are replaced. The dialog is only closed by its cross icon or by a
     * "True" result in webApiForgetPassword.
     */
    private Dialog showForgotPasswordDialog(final String text){

        dialogOtp = new Dialog(context);
        dialogOtp.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogOtp.setContentView(R.layout.dialog_otp);
        // Width is 50 less than the value com_2.getWidth() returns; height wraps the content.
        dialogOtp.getWindow().setLayout(com_2.getWidth() - 50,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // A ColorDrawable of 0 is fully transparent, so only the layout's own background shows
        // around the content.
        dialogOtp.getWindow().setBackgroundDrawable(new ColorDrawable(0));

        ImageView img_cross = dialogOtp.findViewById(R.id.img_cross);
        final TextView txt_schedual = dialogOtp.findViewById(R.id.txt_schedule);
        TextView txt_ap = dialogOtp.findViewById(R.id.txt_ap);
        TextView txt_s = dialogOtp.findViewById(R.id.txt_s);
        final TextView txt_resend = dialogOtp.findViewById(R.id.txt_resend);
        TextView txt_minute = dialogOtp.findViewById(R.id.txt_minute);
        final EditText edt_otp = dialogOtp.findViewById(R.id.ed_otp);
        Button btn_book = dialogOtp.findViewById(R.id.btnBook);
        LinearLayout li_book = dialogOtp.findViewById(R.id.li_book);

        txt_ap.setText(text);

        txt_s.setVisibility(View.GONE);
        txt_minute.setVisibility(View.GONE);
        txt_resend.setVisibility(View.GONE);
        txt_schedual.setText("Enter Mobile No");
        btn_book.setText("Submit");

        img_cross.setOnClickListener ( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogOtp.dismiss();
            }
        });

        btn_book.setOnClickListener ( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The field with id ed_otp is relabelled "Enter Mobile No" above, so its text is
                // the mobile number sent below.
                strMobileNoDialog = com_2.getTextFromView(edt_otp);
                if (com_2.isNetworkAvailable()) {
                    if (com_2.isNetworkAvailable()) {

                        CommonRequest getLoginRequest = new CommonRequest();
                        getLoginRequest.setMobileNo(strMobileNoDialog);
                        Gson gson = new Gson();
                        String request = gson.toJson(getLoginRequest);
                        webApiForgetPassword(request);
                        // Uses the tapped button's window token because the dialog's window, not
                        // the activity's, holds the keyboard focus.
                        hideKeyboard(v);
                    } else {
                        Toast.makeText(context, com_2.getString(R.string.strAlertMessage_NetProb), Toast.LENGTH_LONG).show();
                    }

                } else {
                    Toast.makeText(context, com_2.getString(R.string.strAlertMessage_NetProb), Toast.LENGTH_LONG).show();
                }
            }
        });

        // Back presses and outside taps cannot close this dialog.
        dialogOtp.setCancelable(false);
        dialogOtp.setCanceledOnTouchOutside(false);
        dialogOtp.show();
        return dialogOtp;
    }
    /**
     * Static so it can be used inside anonymous listeners; it reads the static context, which is
     * only set once onCreate has run.
     */
    private static void hideKeyboard(View v) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Activity.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }

    private void webApiGetData(final String url) {

        // initRetrofit is given the key "new" for login, forgot-password and facility calls, while
        // the OTP and password-change calls use "doctor".
        Call<String> call = Retrofit2Connector.initRetrofit("new").create(ApiDelegates.class).MobPatientLogin(url);
        ApiCall apiCall = new ApiCall(new ApiCall.OnApiResult<String>() {
            @Override
            public void onResult(String response1, String error) {

                try {
                    Log.e("req_url","/MobPatientLogin");

                    // Gson maps the raw response string onto LoginResponse; a null response leads
                    // to no message at all, and any exception in parsing or in the saving steps
                    // falls to the catch block, which shows a generic failure toast.
                    LoginResponse response = new Gson().fromJson(response1, new LoginResponse().getClass());
                    Log.e("Response", response1);
                    if (response != null) {
                        // Success is decided by an exact, case-sensitive match on "Success"; every
                        // other status shows the server's message.
                        if (response.getStatus().equals("Success")) {
                            ArrayList<LoginResponse.PatientList> dataList = response.getPatientList();
                            // The saved user id is whatever was typed, so it is a UHID or a mobile
                            // number depending on status.
                            mre.writeUid(strMobileNo); // save username
                            mre.writePassword(strPassword);
                            mre.writeStatus(status);
                            // The HIS registration id is only written in UHID mode; in mobile mode
                            // the value already in preferences is left as it is.
                            if (status.equals("0")){
                                mre.writeHisRegistrationId(dataList.get(0).getHISRegistrationId());
                            }


                            // Only the first patient in the list is copied into individual
                            // preference fields; the whole list is saved as JSON further down. An
                            // empty list throws here and is handled by the catch block.
                            mre.writeEncounterId(dataList.get(0).getEncounterId());
                            // Prefixing with "" turns a null value into the text "null" rather
                            // than throwing.
                            mre.writeEmail(""+dataList.get(0).getEmail());
                            mre.writeMobileNo(String.valueOf(dataList.get(0).getMobileNo()));
                            mre.writeGender(""+dataList.get(0).getGender());
                            mre.writeHospitalId(""+dataList.get(0).getHospitalID());
                            mre.writeFacilityId(""+dataList.get(0).getFacilityId());
                            mre.writeRegIdNew(""+dataList.get(0).getRegId());
                            mre.writeRegNoNew(""+dataList.get(0).getRegNo());


                            // The age parts are turned into strings and compared with "0" as text.
                            String strAgeYear = ""+dataList.get(0).getAgeYear();
                            String strAgeMonth = ""+dataList.get(0).getAgeMonth();
                            String strAgeDay = ""+dataList.get(0).getAgeDays();

                            String Age = "";
                            // Picks the largest non-zero unit: year 3 gives "3Yrs"; year 0 and
                            // month 5 give "5month"; year 0, month 0 and day 12 give "12days".
                            if (!strAgeYear.equals("0"))
                            {
                                Age = strAgeYear+"Yrs";
                            }else if (!strAgeMonth.equals("0")){
                                Age = strAgeMonth+"month";
                            }else {
                                Age = strAgeDay+"days";
                            }
                            // The stored age is the server's own age value, while the string built
                            // above is kept only in the static Common_Strings.AgePatient.
                            mre.writeAge(dataList.get(0).getAge());
                            Common_Strings.AgePatient = Age;
                            mre.writePatientFirstName(String.valueOf(dataList.get(0).getPatientName()));


                            // The full patient list is serialized so that other screens can
                            // rebuild every entry, not just the first.
                            String userString = new Gson().toJson(dataList);

                            mre.writePatientDetails(userString);
                            Intent intent = new Intent(LoginActivity.this, MultiUser_Fragment.class);
                            // Passing the response object as an extra requires LoginResponse to
                            // match one of Intent's putExtra overloads, such as Serializable or
                            // Parcelable.
                            intent.putExtra("data", response);
                            startActivity(intent);
                            // Finishing removes the login screen from the back stack, so back from
                            // the next screen does not return here.
                            finish();


                        } else {
                            // Concatenating with "" shows "null" rather than throwing when the
                            // server sends no message.
                            Toast.makeText(getApplicationContext(), "" + response.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(getApplicationContext(), "Unable to login. Please try again.", Toast.LENGTH_SHORT).show();
                }
            }
        });

        apiCall.apiHit(call, context);
    }

    /**
     * Posts the mobile number to the forgot-password endpoint. Here success is signalled by the
     * errorMessage field equalling "True", and the password returned by the server replaces the
     * stored one.
     */
    private void webApiForgetPassword(final String url) {
        Call<String> call = Retrofit2Connector.initRetrofit("new").create(ApiDelegates.class).MobForgatePassword(url);
        ApiCall apiCall = new ApiCall(new ApiCall.OnApiResult<String>() {
            @Override
            public void onResult(String response1, String error) {

                try {
                    ForgetPasswordResponse response = new Gson().fromJson(response1, new ForgetPasswordResponse().getClass());
                    if (response != null) {
                        // A null errorMessage throws here; the exception is only printed, so the
                        // user sees no message and the dialog stays open.
                        if (response.getErrorMessage().equals("True")) {

                            mre.writePassword(response.getPassword());

                            Toast.makeText(getApplicationContext(), "Successfully Updated", Toast.LENGTH_SHORT).show();
                            // Dismisses the dialog held in dialogOtp, which is the forgot-password
                            // dialog unless another dialog was built after it.
                            dialogOtp.dismiss();

                        } else {
                            Toast.makeText(getApplicationContext(), "" + response.getErrorMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        apiCall.apiHit(call, context);
    }
    /**
     * Sends the same login request as webApiGetData but stores nothing and opens nothing; only a
     * non-"Success" status produces a toast.
     */
    private void webApiGetDataDemo(final String url) {

        Call<String> call = Retrofit2Connector.initRetrofit("new").create(ApiDelegates.class).MobPatientLogin(url);
        ApiCall apiCall = new ApiCall(new ApiCall.OnApiResult<String>() {
            @Override
            public void onResult(String response1, String error) {

                try {
                    Log.e("req_url","/MobPatientLogin");
                    LoginResponse response = new Gson().fromJson(response1, new LoginResponse().getClass());
                    Log.e("Response", response1);
                    if (response != null) {
                        if (!response.getStatus().equals("Success")) {
                               Toast.makeText(getApplicationContext(), "" + response.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        apiCall.apiHit(call, context);
    }

    /**
     * Requests facility setup with the fixed string values "3" and "1" for facility and hospital
     * location.
     */
    private void FacilitySetupReq(){

        FacilitySetupRequest setupRequest = new FacilitySetupRequest();

        setupRequest.setFacilityId("3");
        setupRequest.setHospitalLocationID("1");
        Gson gson = new Gson();
        String request = gson.toJson(setupRequest);
        Log.e("request", request);
        FacilitySetupGetData(request);
    }
    private void FacilitySetupGetData(final String url) {

        Call<String> call = Retrofit2Connector.initRetrofit("new").create(ApiDelegates.class).GetFacilitySetup(url);
        ApiCall apiCall = new ApiCall(new ApiCall.OnApiResult<String>() {
            @Override
            public void onResult(String response1, String error) {

                try {
                    // The logged url is the JSON request text itself, followed by the endpoint
                    // name.
                    Log.e("req_url",url+"/GetFacilitySetup");
                    FacilitySetupResponse response = new Gson().fromJson(response1, new FacilitySetupResponse().getClass());
                    Log.e("Response", response1);
                    if (response != null) {
                        // On "Success" only the first facility entry is cached; an empty list
                        // throws and the exception is printed without any message to the user.
                        if (response.getStatus().equals("Success")) {
                            ArrayList<FacilitySetupResponse.FacilitySetup> dataList = response.getFacilitySetup();



                            mre.writeFacilityName(dataList.get(0).getFacilityName());
                            mre.writePayNowNote(dataList.get(0).getPayNowNote());
                            mre.writePayOnArrivalNote(dataList.get(0).getPayOnArrivalNote());
                            mre.writeLowerNote(dataList.get(0).getLowerNote());
                            mre.writeTermConditionUrl(dataList.get(0).getTermConditionUrl());
                            mre.writeDoctorProfileURL(dataList.get(0).getDoctorProfileURL());
                            mre.writeDisclaimer(dataList.get(0).getDisclaimer());



                            // The server message is shown on both success and failure.
                            Toast.makeText(getApplicationContext(), "" + response.getMsg(), Toast.LENGTH_SHORT).show();


                        } else {
                            Toast.makeText(getApplicationContext(), "" + response.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        apiCall.apiHit(call, context);
    }

    /**
     * Builds the second step of the OTP flow, opened by responseGenerateOpt after an OTP is
     * issued. The mobile and UHID it submits come from the static fields set in the generate-OTP
     * dialog, not from its own et_mobile field.
     */
    private Dialog changePasswordAltertBox(final String text){

        dialogOtp = new Dialog(context);
        dialogOtp.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogOtp.setContentView(R.layout.dialog_change_password);
        dialogOtp.getWindow().setLayout(com_2.getWidth() - 50,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        dialogOtp.getWindow().setBackgroundDrawable(new ColorDrawable(0));

        ImageView img_cross = dialogOtp.findViewById(R.id.img_cross);
        final EditText et_mobile = dialogOtp.findViewById(R.id.et_mobile);
        final EditText et_password = dialogOtp.findViewById(R.id.et_password);
        final EditText et_confirm_password = dialogOtp.findViewById(R.id.et_confirm_password);
        final EditText et_otp = dialogOtp.findViewById(R.id.et_otp);
        final TextView txt_resend = dialogOtp.findViewById(R.id.et_resend);
        Button btn_book = dialogOtp.findViewById(R.id.btn_submit);
        LinearLayout li_book = dialogOtp.findViewById(R.id.li_book);

        img_cross.setOnClickListener ( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogOtp.dismiss();
            }
        });

        txt_resend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(context,"Resend Otp",Toast.LENGTH_LONG).show();
                // Resend needs both values saved by the generate-OTP dialog; if either is empty
                // the dialog closes instead of sending a new request.
                if (TextUtils.isEmpty(strMobile) || TextUtils.isEmpty(strUHID)) {
                    Toast.makeText(context,"Try Again",Toast.LENGTH_LONG).show();
                    dialogOtp.dismiss();
                } else {
                    WebApiGenerateOtpResend(strMobile, strUHID);
                }
            }
        });


        btn_book.setOnClickListener ( new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (com_2.isNetworkAvailable()) {
                    // The four-argument overload checks password, confirmation and OTP in that
                    // order; the mobile text is passed but not checked.
                    if ((validationOfForgetPassword(String.valueOf(et_mobile.getText()),String.valueOf(et_password.getText()),String.valueOf(et_confirm_password.getText()),String.valueOf(et_otp.getText())))) {
                        strOtp = String.valueOf(et_confirm_password.getText());
                        strPasswordNew = String.valueOf(et_otp.getText());

                        // These later assignments are the values sent: the OTP from et_otp and the
                        // new password from et_password.
                        strOtp = String.valueOf(et_otp.getText());
                        strPasswordNew = String.valueOf(et_password.getText());

                           // Mobile and UHID are taken from the statics saved when the OTP was
                           // requested.
                           WebApiChangePassword(strMobile,strUHID,strOtp , strPasswordNew);

                      // Closes the dialog as soon as the request is handed to ApiCall, before any
                      // result arrives; the result is only shown as a toast.
                      dialogOtp.dismiss();

                    } else {
                        Toast.makeText(context,com_2.getString(R.string.strAlertMessage_NetProb),Toast.LENGTH_LONG).show();
                    }

                } else {
                    Toast.makeText(context,com_2.getString(R.string.strAlertMessage_NetProb),Toast.LENGTH_LONG).show();
                }
            }
        });

        dialogOtp.setCancelable(false);
        dialogOtp.setCanceledOnTouchOutside(false);
        dialogOtp.show();
        return dialogOtp;
    }
    /**
     * Collects mobile number and UHID to request an OTP. Both the forgot-password and
     * generate-password links open this dialog.
     */
    private Dialog generateOtpAltertBox(final String text){

        dialogOtp = new Dialog(context);
        dialogOtp.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogOtp.setContentView(R.layout.dailog_generate_otp);
        dialogOtp.getWindow().setLayout(com_2.getWidth() - 50,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        dialogOtp.getWindow().setBackgroundDrawable(new ColorDrawable(0));

        ImageView img_cross = dialogOtp.findViewById(R.id.img_cross);
        final EditText et_mobile = dialogOtp.findViewById(R.id.et_mobile);
        final EditText et_uhid = dialogOtp.findViewById(R.id.et_uhid);
        Button btn_book = dialogOtp.findViewById(R.id.btn_submit);
        LinearLayout li_book = dialogOtp.findViewById(R.id.li_book);

        img_cross.setOnClickListener ( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogOtp.dismiss();
            }
        });

        btn_book.setOnClickListener ( new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (com_2.isNetworkAvailable()) {
                    // The two-argument overload checks UHID first, then mobile, and names the
                    // first empty one.
                    if ((validationOfForgetPassword(String.valueOf(et_mobile.getText()),String.valueOf(et_uhid.getText())))) {
                        // Saved into statics so the change-password dialog and its resend link can
                        // send the same values later.
                        strMobile = String.valueOf(et_mobile.getText());
                        strUHID = String.valueOf(et_uhid.getText());

                        // On a true status the callback opens the change-password dialog, which
                        // replaces dialogOtp with the new dialog.
                        WebApiGenerateOtp(strMobile,strUHID);

                        dialogOtp.dismiss();

                        Toast.makeText(context,"try again",Toast.LENGTH_LONG).show();

                    } else {
                        Toast.makeText(context,com_2.getString(R.string.strAlertMessage_NetProb),Toast.LENGTH_LONG).show();
                    }

                } else {
                    Toast.makeText(context,com_2.getString(R.string.strAlertMessage_NetProb),Toast.LENGTH_LONG).show();
                }
            }
        });

        dialogOtp.setCancelable(false);
        dialogOtp.setCanceledOnTouchOutside(false);
        dialogOtp.show();
        return dialogOtp;
    }
    /**
     * Returns true only when password and confirmation are both non-empty and equal and the OTP is
     * non-empty; the first failing check shows its toast. For example, password "abc" with
     * confirmation "abd" shows the mismatch message and returns false.
     */
    private boolean validationOfForgetPassword(String mobile,String password,String confirm_password,String otp) {

        boolean validate = false;

        if (TextUtils.isEmpty(String.valueOf(password))) {
            Toast.makeText(context, "Please enter password", Toast.LENGTH_SHORT).show();
        }
         else if (TextUtils.isEmpty(String.valueOf(confirm_password))) {
            Toast.makeText(context, "Please enter confirm password", Toast.LENGTH_SHORT).show();

        }else  if (!password.equals(confirm_password)) {
            Toast.makeText(context, "The password and confirmation password do not match.", Toast.LENGTH_SHORT).show();

        } else if (TextUtils.isEmpty(String.valueOf(otp))) {
            Toast.makeText(context, "Please enter otp", Toast.LENGTH_SHORT).show();

        }
        else {
            validate = true;
        }

        return validate;
    }
    /**
     * Returns true only when both UHID and mobile are non-empty; UHID is checked first, so with
     * both empty only the UHID message appears.
     */
    private boolean validationOfForgetPassword(String mobile,String uhid) {

        boolean validate = false;



        if (TextUtils.isEmpty(String.valueOf(uhid))) {
            Toast.makeText(context, "Please Enter UHID", Toast.LENGTH_SHORT).show();
        }
        else if (TextUtils.isEmpty(String.valueOf(mobile))) {
            Toast.makeText(context, "Please Enter Mobile No.", Toast.LENGTH_SHORT).show();

        }
        else {
            validate = true;
        }

        return validate;
    }

    //............................... generate otp...........................................

    private void WebApiGenerateOtp(String strMobile,String strUHID) {
        // The parameters shadow the static fields of the same names; the caller passes in the
        // values it has just saved to those statics.
        if (com_2.isNetworkAvailable()) {
            GenerateOtp otp = new GenerateOtp();
            otp.setMobileNo(strMobile);
            otp.setUHID(strUHID);
            Gson gson = new Gson();
            String request = gson.toJson(otp);
            Logger.error("request", request);
            responseGenerateOpt(request);

        }
        else {
            Toast.makeText(context, com_2.getString(R.string.strAlertMessage_NetProb), Toast.LENGTH_LONG).show();
        }
    }
    private void responseGenerateOpt(final String url) {
            // Uses the "doctor" Retrofit key and the GenerateOTP endpoint.
            Call<String> call = Retrofit2Connector.initRetrofit("doctor").create(ApiDelegates.class).GenerateOTP(url);
            ApiCall apiCall = new ApiCall(new ApiCall.OnApiResult<String>() {
                @Override
                public void onResult(String response1, String error) {

                    try {
                        Log.e("req_url", url + "/GenerateOTP");
                        GenerateOptResponse response = new Gson().fromJson(response1, new GenerateOptResponse().getClass());
                        Logger.error("Response", response1);
                        if (response != null) {
                            // Status is lower-cased before comparing, so "True", "TRUE" and "true"
                            // all count as success and open the change-password dialog.
                            if (response.getStatus().toLowerCase().equals("true")) {

                                changePasswordAltertBox("");

                                Toast.makeText(getApplicationContext(), "" + response.getMsg(), Toast.LENGTH_SHORT).show();

                            }
                            // The server message is shown for every non-null response, whatever
                            // its status.
                            Toast.makeText(getApplicationContext(), "" + response.getMsg(), Toast.LENGTH_SHORT).show();

                        } else {
                            Logger.error("web reg", "null data error");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            apiCall.apiHit(call, context);
        }

    //..........................Change password...............................................
    private void WebApiChangePassword(String strMobile,String strUHID,String strOtp,String strPasswordNew) {
        // Builds the same GenerateOtp model as the OTP request, with password and OTP filled in as
        // well.
        if (com_2.isNetworkAvailable()) {
            GenerateOtp otp = new GenerateOtp();
            // Prefixing with "" sends the text "null" for any null argument instead of throwing
            // during serialization.
            otp.setUHID(""+strUHID);
            otp.setMobileNo(""+strMobile);
            otp.setPassword(""+strPasswordNew);
            otp.setOTP("" + strOtp);
            Gson gson = new Gson();
            String request = gson.toJson(otp);
            responseChangePassword(request);
        }
        else {
            Toast.makeText(context, com_2.getString(R.string.strAlertMessage_NetProb), Toast.LENGTH_LONG).show();
        }
    }
    private void responseChangePassword(final String url) {
            // Sends the OTP and new password to the ForgotPassword endpoint under the "doctor"
            // key.
            Call<String> call = Retrofit2Connector.initRetrofit("doctor").create(ApiDelegates.class).ForgotPassword(url);
            ApiCall apiCall = new ApiCall(new ApiCall.OnApiResult<String>() {
                @Override
                public void onResult(String response1, String error) {

                    try {
                        Log.e("req_url", "/ForgotPassword");
                        GenerateOptResponse response = new Gson().fromJson(response1, new GenerateOptResponse().getClass());
                        Logger.error("Response", response1);
                        if (response != null) {
                            // As with OTP generation, success is a case-insensitive "true" status;
                            // the server message is shown either way.
                            if (response.getStatus().toLowerCase().equals("true")) {
                                Toast.makeText(getApplicationContext(), "" + response.getMsg(), Toast.LENGTH_SHORT).show();
                            }
                            Toast.makeText(getApplicationContext(), "" + response.getMsg(), Toast.LENGTH_SHORT).show();

                        } else {
                            Logger.error("web reg", "null data error");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            apiCall.apiHit(call, context);
        }
    /**
     * Sends the same OTP request as WebApiGenerateOtp, but its callback only shows messages, since
     * the change-password dialog is already open when resend is used.
     */
    private void WebApiGenerateOtpResend(String strMobile,String strUHID) {
        if (com_2.isNetworkAvailable()) {
            GenerateOtp otp = new GenerateOtp();
            otp.setMobileNo(strMobile);
            otp.setUHID(strUHID);
            Gson gson = new Gson();
            String request = gson.toJson(otp);
            Logger.error("request", request);
            responseGenerateOptResend(request);

        }
        else {
            Toast.makeText(context, com_2.getString(R.string.strAlertMessage_NetProb), Toast.LENGTH_LONG).show();
        }
    }

    private void responseGenerateOptResend(final String url) {
        // Shares the GenerateOTP endpoint and request shape with responseGenerateOpt; only the
        // handling of success differs.
        Call<String> call = Retrofit2Connector.initRetrofit("doctor").create(ApiDelegates.class).GenerateOTP(url);
        ApiCall apiCall = new ApiCall(new ApiCall.OnApiResult<String>() {
            @Override
            public void onResult(String response1, String error) {

                try {
                    Log.e("req_url", url + "/GenerateOTP");
                    GenerateOptResponse response = new Gson().fromJson(response1, new GenerateOptResponse().getClass());
                    Logger.error("Response", response1);
                    if (response != null) {
                        if (response.getStatus().toLowerCase().equals("true")) {
                            Toast.makeText(getApplicationContext(), "" + response.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                        Toast.makeText(getApplicationContext(), "" + response.getMsg(), Toast.LENGTH_SHORT).show();

                    } else {
                        Logger.error("web reg", "null data error");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        apiCall.apiHit(call, context);
    }


    //..................................Notification...............................
    private void NotifictionCode(){

        // Notification channels exist from API 26 on; older versions skip this block and post
        // notifications without a channel.
        if (Build.VERSION.SDK_INT >= 26) {
            String CHANNEL_ID = getString(R.string.default_notification_channel_id);
            String CHANNEL_NAME = getString(R.string.default_notification_channel_name);


            NotificationManager manager = getSystemService(NotificationManager.class);
            // IMPORTANCE_LOW makes notifications on this channel appear without sound.
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, CHANNEL_NAME, NotificationManager.IMPORTANCE_LOW));
        }


        // The token is fetched asynchronously, so a login sent before this callback runs carries
        // an empty device token.
        FirebaseInstanceId.getInstance().getInstanceId()
                .addOnCompleteListener(new OnCompleteListener<InstanceIdResult>() {
                    @Override
                    public void onComplete(@NonNull Task<InstanceIdResult> task) {
                        // On failure the error is logged and DeviceTokenId stays empty.
                        if (!task.isSuccessful()) {
                            Log.e("Notification_e", "getInstanceId failed", task.getException());
                            return;
                        }
                        // Get new Instance ID token
                        String token = task.getResult().getToken();
                        // Stored in the static field that http_Process reads when it builds the
                        // login request.
                        DeviceTokenId = ""+token.trim();
                        Log.e("p_notification_token", token);
                    }
                });
    }

    private void setRequestDemo(){
    }
}
