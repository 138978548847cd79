/*
 * Collects a new patient's title, name, gender, mobile, email, address and date of birth, and
 * registers the patient in two server steps. Tapping book runs validation(), which copies the form
 * into the str* fields. WebApiRegistration() then asks the server to send an OTP to the mobile
 * number. A status of "true" opens a dialog that cannot be cancelled, where the code is typed.
 * Submitting that dialog sends the stored fields plus the OTP to the registration endpoint. On
 * "success" the returned profile is written to shared preferences and the landing page is started,
 * while the title and gender choices come from strTitleId and strGender, set by the click and
 * check listeners.
 */
package com.valtefen.vkthpl.Registation;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import com.valtefen.vkthpl.LandingPage_Activity;
import com.valtefen.vkthpl.R;
import com.valtefen.vkthpl.api.ApiCall;
import com.valtefen.vkthpl.api.ApiDelegates;
import com.valtefen.vkthpl.api.Retrofit2Connector;
import com.valtefen.vkthpl.model.LoginResponse;
import com.google.gson.Gson;
import com.harrywhewell.scrolldatepicker.DayScrollDatePicker;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;

import utils.common_functions.Common_Functions;
import utils.common_functions.Common_SharedPreference;

public class RegistrationActivity extends AppCompatActivity {
    public static DayScrollDatePicker mPicker;
    private Common_Functions com;
    private static FragmentManager fragmentManager;
    private Common_SharedPreference mre;
    private String AppointmentType = "O";
    private TextView title_name;
    private TextView unreg_title;
    private Button btn_book;
    private RadioGroup rg_gander, radio_title;
    private RadioButton rb_male, rb_female;
    private RadioButton radioButton_ms, radioButton_mrs, radioButton_mr, radioButton_Dr, radioButton_baby,radioButton_Master;
    private EditText et_username, et_mobile, et_email, et_address, editTextSelectDob;
    private String strAddress, strMiddleName, strLastName, strMaritalId, strCountryId, strStateId, strCityId, strAreaId, strZipCode, strUniqueValue, strPayerId;
    /**
     * Together with the line above, a snapshot of the form taken by validation(). The second
     * request reads these fields rather than the views, so edits made after tapping book are not
     * sent.
     */
    private String strFirstName, newdob = "", strMobile, strEmail, strDOB, strGender, strFacilityID, strHospitalLocationId, strPaymentFlag, strOTP;
    private ArrayList<LoginResponse.PatientList> myMultiUserList;
    /**
     * Reset to 0 each time the OTP dialog is submitted.
     */
    private int count = 0;
    private Context context;
    private Calendar now;
    /**
     * Title id sent as TitleId in the registration request; it starts empty, but onCreate sets "1"
     * to match the Mr button it checks by default.
     */
    private String strTitleId = "";
    String emailPattern = "[a-zA-Z0-9._-]+@[a-z]+\\.+[a-z]+";
    String emailPattern2
            = "[a-zA-Z0-9._-]+@[a-z]+\\.+[a-z]+\\.+[a-z]+";
    ImageView img_back;

    /**
     * Binds the views and wires the listeners, then checks Male and Mr as defaults; strGender and
     * strTitleId hold the codes the registration request later sends.
     */
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.member_registration_fragment);
        context = this;
        // Acts only when a view already has focus; just after setContentView it does nothing if no
        // view is focused yet.
        hideSoftKeyboard();
        com = new Common_Functions(context);
        mre = new Common_SharedPreference(context);


        title_name = findViewById(R.id.title_name);
        unreg_title = findViewById(R.id.unreg_title);
        img_back =findViewById(R.id.img_back);
        btn_book = findViewById(R.id.btn_book);
        et_username = findViewById(R.id.et_username);
        et_mobile = findViewById(R.id.et_mobile);
        et_email = findViewById(R.id.et_email);
        et_address = findViewById(R.id.et_address);
        editTextSelectDob = findViewById(R.id.edit_dob);
        rg_gander = findViewById(R.id.rg_gander);
        radio_title = findViewById(R.id.radio_title);
        rb_male = findViewById(R.id.rb_male);
        rb_female = findViewById(R.id.rb_female);

        radioButton_ms = findViewById(R.id.radioButton_ms);
        radioButton_mrs = findViewById(R.id.radioButton_mrs);
        radioButton_mr = findViewById(R.id.radioButton_mr);
        radioButton_baby = findViewById(R.id.radioButton_baby);
        radioButton_Dr = findViewById(R.id.radioButton_Dr);
        radioButton_Master= findViewById(R.id.radioButton_Master);

        ImageView imgbackToScreen = findViewById(R.id.imageBack);
        // Matches the Mr button that is checked as the default further down.
        strTitleId = "1";

        // Each title handler unchecks the other five buttons by hand so that exactly one stays
        // checked, then records its own id: Mr "1", Mrs "2", Dr "4", Master "5", Ms "12", Baby
        // "15".
        radioButton_mr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                radioButton_mr.setChecked(true);
                radioButton_ms.setChecked(false);
                radioButton_mrs.setChecked(false);
                radioButton_baby.setChecked(false);
                radioButton_Dr.setChecked(false);
                radioButton_Master.setChecked(false);
                strTitleId = "1";

            }
        });
        radioButton_ms.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                radioButton_mr.setChecked(false);
                radioButton_ms.setChecked(true);
                radioButton_mrs.setChecked(false);
                radioButton_baby.setChecked(false);
                radioButton_Dr.setChecked(false);
                radioButton_Master.setChecked(false);
                strTitleId = "12";
            }
        });
        radioButton_mrs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                radioButton_mr.setChecked(false);
                radioButton_ms.setChecked(false);
                radioButton_mrs.setChecked(true);
                radioButton_baby.setChecked(false);
                radioButton_Dr.setChecked(false);
                radioButton_Master.setChecked(false);
                strTitleId = "2";

            }
        });
        radioButton_baby.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                radioButton_mr.setChecked(false);
                radioButton_ms.setChecked(false);
                radioButton_mrs.setChecked(false);
                radioButton_baby.setChecked(true);
                radioButton_Dr.setChecked(false);
                radioButton_Master.setChecked(false);
                strTitleId = "15";

            }
        });
        radioButton_Dr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                radioButton_mr.setChecked(false);
                radioButton_ms.setChecked(false);
                radioButton_mrs.setChecked(false);
                radioButton_baby.setChecked(false);
                radioButton_Dr.setChecked(true);
                radioButton_Master.setChecked(false);
                strTitleId = "4";

            }
        });
        radioButton_Master.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                radioButton_mr.setChecked(false);
                radioButton_ms.setChecked(false);
                radioButton_mrs.setChecked(false);
                radioButton_baby.setChecked(false);
                radioButton_Dr.setChecked(false);
                radioButton_Master.setChecked(true);
                strTitleId = "5";

            }
        });
        // Maps the checked gender button to the code sent in the request, female "1" and male "2";
        // any other id leaves strGender unchanged.
        rg_gander.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_female:
                        strGender = "1";
                        break;
                    case R.id.rb_male:
                        strGender = "2";
                        break;
                }
            }
        });


        // Closes the screen without sending anything.
        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               finish();
            }
        });
        // Only a form that passes every check starts the OTP request.
        btn_book.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (validation()) {
                    WebApiRegistration();
                }
            }
        });

        // Checked after the listeners are attached, so if rb_male belongs to rg_gander the group
        // listener sets strGender to "2" without any user action.
        rb_male.setChecked(true);
        radioButton_mr.setChecked(true);

        // Mirrors every text change into newdob, including both setText calls made by the date
        // picker callback, so newdob ends up holding whatever text was written last.
        editTextSelectDob.addTextChangedListener(new TextWatcher() {

            public void afterTextChanged(Editable s) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                newdob = s.toString();

            }
        });

        // Returning true consumes the touch, so the field never takes focus or shows the keyboard;
        // on finger-up the old date is cleared and the picker opens.
        editTextSelectDob.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    editTextSelectDob.setText("");
                    dateofBirth_Picker(v);
                }
                return true;
            }
        });
    }
    /**
     * Opens a date dialog and writes the chosen date as dd-MM-yyyy, rejecting any date after
     * today. currentYear, currentMonth and currentDay hold today's date for the comparison, while
     * the *2 copies set where the dialog opens.
     */
    private void dateofBirth_Picker(View v){
        Calendar calendar = Calendar.getInstance();
        int currentYear   = calendar.get(Calendar.YEAR);
        int currentMonth  = calendar.get(Calendar.MONTH);
        int currentDay    = calendar.get(Calendar.DATE);

        int currentYear2   = calendar.get(Calendar.YEAR);
        int currentMonth2  = calendar.get(Calendar.MONTH);
        int currentDay2    = calendar.get(Calendar.DATE);
        // Runs only when the field has text, splitting it on "/" as day/month/year. The touch
        // handler clears the field before calling here, so on that path the dialog opens at today.
        if (com.getTextFromView(editTextSelectDob).length() != 0) {
            String[] textDate2 = com.getTextFromView(editTextSelectDob).split("/");

            currentYear2 = (Integer.valueOf(textDate2[2]));
            // Calendar months are zero-based, so a typed month 03 becomes 2.
            currentMonth2 = Integer.valueOf(textDate2[1]) - 1;
            currentDay2 = Integer.valueOf(textDate2[0]);
        }
        // The callback compares against the today values captured above, so "today" is fixed at
        // the moment the dialog opens.
        DatePickerDialog datePickerDialog=new DatePickerDialog(RegistrationActivity.this, new DatePickerDialog.OnDateSetListener(){
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {

                // Any earlier year is accepted without checking month or day.
                if (year < currentYear) {
                    String dayOfYear_str = String.valueOf(year);
                    String day_str = String.valueOf(dayOfMonth);
                    String month_str = String.valueOf((monthOfYear + 1));
                    // Zero-pads day and month to two digits; e.g. dayOfMonth 5 and monthOfYear 2
                    // give "05" and "03".
                    if (dayOfMonth < 10) {
                        day_str = "0" + dayOfMonth;
                    } else {
                        day_str = String.valueOf(dayOfMonth);
                    }
                    if ((monthOfYear + 1) < 10) {
                        month_str = "0" + (monthOfYear + 1);
                    } else {
                        month_str = String.valueOf((monthOfYear + 1));
                    }
                    // The field first receives yyyy-MM-dd and is then overwritten with dd-MM-yyyy.
                    // The TextWatcher updates newdob on each setText, so afterwards both the field
                    // and newdob hold dd-MM-yyyy, e.g. "05-03-" followed by the year.
                    editTextSelectDob.setText((dayOfYear_str + "-" + month_str + "-" + day_str));
                    newdob = String.valueOf(editTextSelectDob.getText());
                    newdob = String.valueOf(editTextSelectDob.getText());
                    editTextSelectDob.setText((day_str + "-" + month_str + "-" + dayOfYear_str));

                } else if (year == currentYear) {

                    // Within the current year only dates up to today are accepted
                    if (monthOfYear < currentMonth || (monthOfYear == currentMonth && dayOfMonth <= currentDay)) {

                        String dayOfYear_str = "";

                        dayOfYear_str = String.valueOf(year);

                        String day_str = String.valueOf(dayOfMonth);
                        String month_str = String.valueOf((monthOfYear + 1));
                        if (dayOfMonth < 10) {
                            day_str = "0" + dayOfMonth;
                        } else {
                            day_str = String.valueOf(dayOfMonth);
                        }
                        if ((monthOfYear + 1) < 10) {
                            month_str = "0" + (monthOfYear + 1);
                        } else {
                            month_str = String.valueOf((monthOfYear + 1));
                        }
                        // Same two-step write as the earlier-year branch, leaving dd-MM-yyyy in
                        // the field.
                        editTextSelectDob.setText((dayOfYear_str + "-" + month_str + "-" + day_str));
                        newdob = String.valueOf(editTextSelectDob.getText());
                        newdob = String.valueOf(editTextSelectDob.getText());
                        editTextSelectDob.setText((day_str + "-" + month_str + "-" + dayOfYear_str));

                    } else {
                        // A later date in this year leaves the field empty, since it was cleared
                        // on touch, and only shows a toast, so validation then rejects the form.
                        System.out.println("Invalid Date!");
                        Toast
                                .makeText(
                                        context,
                                        "Please enter DOB ",
                                        Toast.LENGTH_SHORT).show();
                    }
                } else {

                    // Any year after the current one ends here, with the same empty field and
                    // toast.
                    System.out.println("Invalid Date!");
                    Toast.makeText(
                            context,
                            "Please enter DOB ",
                            Toast.LENGTH_SHORT)
                            .show();
                }

            }
        },currentYear2, currentMonth2, currentDay2);

        datePickerDialog.show();
    }
    /**
     * Returns the date ten days from now as a three-item list ordered day, month, year. Each item
     * is cut from a yyyy-MM-dd string, so day and month are two digits. The list is created before
     * anything can throw, so on an exception it is returned as far as it was filled, possibly
     * empty.
     */
    public List<String> endDate() {
        List<String> list = null;
        try {
            list = new ArrayList<>();

            Date date = new Date();
            Calendar c = Calendar.getInstance();
            c.setTime(date);

            c.add(Calendar.DATE, 10); // + 10 days

            Date endDate = c.getTime();

            String dateAfter = String.valueOf(endDate);

            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());

            String d1 = dateFormat.format(endDate);
            String d[] = d1.split("-");

            list.add(d[2]);
            list.add(d[1]);
            list.add(d[0]);

        } catch (Exception e) {
            Log.e("End error", "end error-- writeus");
        }

        return list;
    }

    protected void onStart() {
        super.onStart();
    }

    /**
     * Hides the keyboard again each time the screen returns to the foreground; onRestart does the
     * same.
     */
    protected void onResume() {
        super.onResume();
        hideSoftKeyboard();

    }

    /**
     * Returns true whenever the system reports an active network. isConnected() is not consulted,
     * so an active network counts as available. The registration calls use
     * com.isNetworkAvailable() instead.
     */
    public boolean isNetworkAvailable() {

        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();

        return activeNetworkInfo != null;

    }

    protected void onRestart() {

        super.onRestart();

        hideSoftKeyboard();

    }

    /**
     * Copies every field into the str* snapshot first, then checks them in order and stops at the
     * first failure with a toast: name, mobile present, mobile length, email present, email
     * pattern, address, date of birth. Returns true only when all pass; e.g. a 9-digit mobile
     * fails at the length check and no later field is examined.
     */
    private boolean validation() {

        strFirstName = String.valueOf(et_username.getText());
        strMobile = String.valueOf(et_mobile.getText());
        strEmail = String.valueOf(et_email.getText());
        strAddress = String.valueOf(et_address.getText());
        strDOB = String.valueOf(editTextSelectDob.getText());


        if (TextUtils.isEmpty(String.valueOf(et_username.getText()))) {

            Toast.makeText(context, "Please enter your name", Toast.LENGTH_SHORT).show();
            strFirstName = String.valueOf(et_username.getText());

        } else if (TextUtils.isEmpty(String.valueOf(et_mobile.getText()))) {
            Toast.makeText(context, "Please enter mobile no.", Toast.LENGTH_SHORT).show();
        } else if (String.valueOf(et_mobile.getText()).length() != 10) {
            strMobile = String.valueOf(et_mobile.getText());
            Toast.makeText(context, "Please enter valid mobile no.", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(String.valueOf(et_email.getText()))) {
            Toast.makeText(context, "Please enter Email Id", Toast.LENGTH_SHORT).show();
        } else if (!et_email.getText().toString().trim().matches(emailPattern) && !et_email.getText().toString().trim().matches(emailPattern2)) {
            Toast.makeText(getApplicationContext(), "Please valid email address", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(String.valueOf(et_address.getText()))) {
            Toast.makeText(context, "Please enter Address", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(String.valueOf(editTextSelectDob.getText()))) {
            Toast.makeText(context, "Please enter DOB ", Toast.LENGTH_SHORT).show();
        }  else {
            return true;
        }

        return false;

    }

    /**
     * First step: wraps only the mobile number in GenerateOtp, serializes it with Gson and
     * requests an OTP. Without a network it only shows the alert string.
     */
    private void WebApiRegistration() {

        if (com.isNetworkAvailable()) {

            GenerateOtp generateOtp = new GenerateOtp();
            generateOtp.setMobileNo(strMobile);

            String strSaveDoctorNotesAPI = new Gson().toJson(generateOtp);
            Logger.error("request", strSaveDoctorNotesAPI);
            SaveAppointmentUnRegisteredPatient(strSaveDoctorNotesAPI);

        } else {
            Toast.makeText(context, com.getString(R.string.strAlertMessage_NetProb), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Posts the JSON to GenerateOTPForPatient through the "doctor" Retrofit instance; ApiCall
     * hands the raw response string to onResult.
     */
    private void SaveAppointmentUnRegisteredPatient(final String string) {

        Call<String> call = Retrofit2Connector.initRetrofit("doctor").create(ApiDelegates.class).GenerateOTPForPatient(string);
        new ApiCall(new ApiCall.OnApiResult<String>() {
            @Override
            public void onResult(String response, String error) {
                try {
                    Log.e("req_url", string + "/GenerateOTPForPatient");
                    // Gson returns null for a null or empty response, which is logged rather than
                    // shown. A missing status makes toLowerCase throw, and the catch below prints
                    // the stack trace.
                    UnRegistrationResponse objData = new Gson().fromJson(response, new UnRegistrationResponse().getClass());
                    Logger.error("Response", response);

                    if (objData != null) {

                        // Status is compared case-insensitively with "true", so "True" also opens
                        // the OTP dialog; any other value only shows the server's message.
                        if (objData.getStatus().toLowerCase().equals("true")) {
                            Toast.makeText(getApplicationContext(), "" + objData.getErrorMessage(), Toast.LENGTH_SHORT).show();
                            showAppointmentDialogSucess();

                        } else {
                            Toast.makeText(getApplicationContext(), "" + objData.getErrorMessage(), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Logger.error("web reg", "null data error");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).apiHit(call, context);


    }

    /**
     * Builds the OTP entry dialog. Back and outside touches cannot dismiss it, so its button is
     * the only way out, and that button always submits whatever was typed, even an empty code.
     */
    public Dialog showAppointmentDialogSucess() {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_otp_submit_sucess);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(
                android.graphics.Color.TRANSPARENT));

        Button mbClose12 = (Button) dialog.findViewById(R.id.btnClose);
        EditText edt_otp=(EditText)dialog.findViewById(R.id.edt_otp);
        mbClose12.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Sends the code before dismissing the dialog.
                DialogWebApiRegistration(String.valueOf(edt_otp.getText()));
                dialog.dismiss();
                count=0;
            }
        });


        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        return dialog;
    }

    /**
     * Second step: builds the registration request from the snapshot taken by validation() plus
     * the typed OTP. DOB is sent in the dd-MM-yyyy form the picker wrote. FacilityID,
     * HospitalLocationId and PaymentFlag are fixed values, and the whole name goes in FirstName
     * with empty middle and last names.
     */
    private void DialogWebApiRegistration(String strOtp) {

        if (com.isNetworkAvailable()) {


            MobSaveRegistrationRequest demoListResponse = new MobSaveRegistrationRequest();

            demoListResponse.setTitleId(strTitleId);
            demoListResponse.setFirstName(strFirstName);
            demoListResponse.setMobile(strMobile);
            demoListResponse.setEmail(strEmail);
            demoListResponse.setAddress(strAddress);
            demoListResponse.setDOB(strDOB);
            demoListResponse.setGender(strGender);
            demoListResponse.setFacilityID("3");
            demoListResponse.setOTP(strOtp);
            demoListResponse.setHospitalLocationId("1");
            demoListResponse.setMiddleName("");
            demoListResponse.setLastName("");
            demoListResponse.setPaymentFlag("1");


            // The request carries the OTP, so it is not logged
            String strSaveDoctorNotesAPI = new Gson().toJson(demoListResponse);
            DialogSaveAppointmentUnRegisteredPatient(strSaveDoctorNotesAPI);


        } else {
            Toast.makeText(context, com.getString(R.string.strAlertMessage_NetProb), Toast.LENGTH_LONG).show();
        }
    }

    private void DialogSaveAppointmentUnRegisteredPatient(final String string) {

        // Same call pattern as the OTP request, but against MobSaveRegistrationForPatient.
        Call<String> call = Retrofit2Connector.initRetrofit("doctor").create(ApiDelegates.class).MobSaveRegistrationForPatient(string);
        new ApiCall(new ApiCall.OnApiResult<String>() {
            @Override
            public void onResult(String response, String error) {
                try {
                    Log.e("req_url", "/MobSaveRegistrationForPatient");
                    MobSaveRegistrationResponse objData = new Gson().fromJson(response, new MobSaveRegistrationResponse().getClass());
                    Logger.error("Response", response);

                    if (objData != null) {

                        // Unlike the OTP step, success here means the word "success", compared
                        // case-insensitively.
                        if (objData.getStatus().toLowerCase().equals("success")) {
                            Toast.makeText(getApplicationContext(), "" + objData.getErrorMessage(), Toast.LENGTH_SHORT).show();
                            // Saves the returned profile to shared preferences before leaving.
                            // RegId is written both as the HIS registration id and as the new reg
                            // id, and PatientName both as the patient name and as the display
                            // first name.
                            mre.writeHisRegistrationId(objData.getRegId());
                            mre.writeEncounterId(objData.getEncounterId());
                            mre.writeEmail(objData.getEmail());
                            mre.writeMobileNo(objData.getMobileNo());
                            mre.writeGender(objData.getGender());
                            mre.writeHospitalId(objData.getHospitalID());
                            mre.writeFacilityId(objData.getFacilityId());
                            mre.writeRegIdNew(objData.getRegId());
                            mre.writeRegNoNew(objData.getRegNo());
                            mre.writePatientName(objData.getPatientName());
                            mre.writeAge(objData.getAge());
                            mre.writeRegistrationiNo(objData.getHISRegistrationId());
                            mre.writeUHID_Msg(objData.getUHID_MSG());
                            mre.writeImagePath(objData.getImagePath());
                            mre.writePatientFirstName(objData.getFirstName());
                            mre.writePatientFirstNameForDisplay(objData.getPatientName());
                            mre.writePatientLastName(objData.getLasttName());
                            mre.writePatientMiddleName(objData.getMiddleName());
                            mre.writePatientFirstNameForProfile(objData.getFirstName());
                            mre.writePatientLastNameForProfile(objData.getLasttName());
                            mre.writePatientMiddleNameForProfile(objData.getMiddleName());
                            mre.writeRole(objData.getRole());
                            mre.writeUserType(objData.getUserType());
                            // This activity is not finished, so pressing back on the landing page
                            // returns here.
                            Intent intent=new Intent(RegistrationActivity.this, LandingPage_Activity.class);
                            startActivity(intent);


                        } else {
                            Toast.makeText(getApplicationContext(), "" + objData.getErrorMessage(), Toast.LENGTH_SHORT).show();
                        }

                    } else {
                        Logger.error("web reg", "null data error");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).apiHit(call, context);

    }

    /**
     * Hides the keyboard for the focused view's window and does nothing when no view has focus.
     */
    public void hideSoftKeyboard() {
        if (getCurrentFocus() != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
    }
}
