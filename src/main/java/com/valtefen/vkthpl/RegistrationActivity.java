/*
 * Registers a new user from a form of name, date of birth, mobile number, password and a gender
 * choice, then confirms the account with an OTP. Pressing the register button validates the
 * fields, serializes them with Gson into a JSON string and posts it. A reply whose error message
 * is "True" yields a registration id, which is saved to shared preferences and opens the OTP
 * dialog. That dialog posts the id and the entered OTP for checking, or asks for a new OTP for the
 * current mobile number. A confirmed OTP stores the returned profile in shared preferences and
 * moves to the landing page, while context, com and mre are static helpers set in onCreate and
 * cleared in onDestroy.
 */
package com.valtefen.vkthpl;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;

import com.valtefen.vkthpl.adapter.MyCityListAdapter;
import com.valtefen.vkthpl.adapter.MyCountryListAdapter;
import com.valtefen.vkthpl.adapter.MyStateListAdapter;
import com.valtefen.vkthpl.api.ApiCall;
import com.valtefen.vkthpl.api.ApiDelegates;
import com.valtefen.vkthpl.api.Retrofit2Connector;
import com.valtefen.vkthpl.model.CommonRequest;
import com.valtefen.vkthpl.model.RegistrationRequest;
import com.valtefen.vkthpl.model.RegistrationResponse;
import com.valtefen.vkthpl.model.ResendOtpRequest;
import com.valtefen.vkthpl.model.ResendOtpResponse;
import com.valtefen.vkthpl.pojo.CityListFilterData;
import com.valtefen.vkthpl.pojo.CityListPojo;
import com.valtefen.vkthpl.pojo.CountryFilterData;
import com.valtefen.vkthpl.pojo.CountryListPojo;
import com.valtefen.vkthpl.pojo.StateFilterData;
import com.valtefen.vkthpl.pojo.StateListPojo;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Calendar;

import retrofit2.Call;

import utils.common_functions.Common_Functions;
import utils.common_functions.Common_SharedPreference;

/**
 * Hosts the registration form and the OTP dialog, and is itself the click listener whose onClick
 * handles the register button.
 */
public class RegistrationActivity extends Activity implements OnClickListener {
    private EditText editTextFirstName, editTextLastName, editTextPassword, editTextSelectDob, editTextConfirmPassword, editTextMobileNo;
    private Button btnRegister;
    private Dialog dialogOtp;
    private RadioGroup radioGroup;
    private RadioButton radioButtonFemale, radioButtonMale, radioButtonFemale2;
    /**
     * Country, state and city ids are static, so one value is shared by every instance of this
     * activity. The country, state and city list adapters set them when a choice is confirmed.
     */
    public static String Country_Id;
    public static String State_Id;
    public static String City_Id;
    /**
     * Registration id parsed from the registration reply; it is saved to shared preferences and
     * handed to the OTP dialog as a string.
     */
    private int RegistrationId;
    /**
     * Static so the static hideKeyboard can reach it; onCreate points it at the current instance
     * and onDestroy clears it, so hideKeyboard needs an instance between those two calls.
     */
    private static Context context;
    /**
     * Shared preference helper: it keeps the registration id after registration and the returned
     * profile after the OTP check.
     */
    private static Common_SharedPreference mre;
    static View view;
    /**
     * Helper for reading view text, alerts, toasts, width and network checks; it is static and
     * follows the same lifecycle as context.
     */
    private static Common_Functions com;
    /**
     * Last OTP text read from the dialog; the check request takes the value read at the moment the
     * button is pressed.
     */
    private String strOtp;
    static FragmentManager fragmentManager;
    Dialog dialog;
    ListView listCountry;
    MyCountryListAdapter countryListAdapter;
    Button bt_selectCountry;
    private ArrayList<CountryListPojo> myCountryList;
    String[] arrayCountryId;
    String[] arrayCountryName;
    String[] arrayErrorMessage;
    private ArrayList<String> myCountryListId = new ArrayList<>();
    private ArrayList<String> myCountryListName = new ArrayList<>();
    private ArrayList<String> ErrorMessageList = new ArrayList<String>();
    ArrayList<CountryFilterData> arrayListData = new ArrayList<CountryFilterData>();
    private ArrayList<StateListPojo> myStateList;
    private final ArrayList<String> myStateListId = new ArrayList<>();
    private final ArrayList<String> myStateListName = new ArrayList<>();
    private final ArrayList<StateFilterData> arrayStateListData = new ArrayList<StateFilterData>();
    private String[] arrayStateId;
    private String[] arrayStateName;
    MyStateListAdapter stateListAdapter;
    private ArrayList<CityListPojo> myCityList;
    private final ArrayList<String> myCityListId = new ArrayList<>();
    private final ArrayList<String> myCityListName = new ArrayList<>();
    private final ArrayList<CityListFilterData> arrayCityListData = new ArrayList<CityListFilterData>();
    private String[] arrayCityId;
    private String[] arrayCityName;
    MyCityListAdapter cityListAdapter;

    EditText editTextCountrySearch, editTextStateSearch, editTextCitySearch;
    /**
     * Gender and title ids sent with the registration; onCreate and the radio group listener
     * overwrite these empty defaults.
     */
    private String GenderId = "";
    private String titleId = "";
    String strAddress, strPinCode, strCountry, strState, strCity, strEmailId;
    private String strFirstName, strLastName, strDob, strPassword, strConfirmPassword, strMobileNo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.member_registration_fragment);
        context = this;
        com = new Common_Functions(context);
        mre = new Common_SharedPreference(context);
        // These defaults equal the values for the first radio button, so a form sent without
        // touching the group carries gender "2" and title "1".
        GenderId = "2";
        titleId = "1";

        editTextPassword.setTypeface(Typeface.DEFAULT);
        editTextPassword.setTransformationMethod(new PasswordTransformationMethod());

        editTextConfirmPassword.setTypeface(Typeface.DEFAULT);
        editTextConfirmPassword.setTransformationMethod(new PasswordTransformationMethod());

        // Opens the date picker when the finger lifts, after clearing the field; returning true
        // consumes every touch event, so the field's own touch handling does not run.
        editTextSelectDob.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_UP:
                        editTextSelectDob.setText("");
                        dateofBirth_Picker(v);
                }
                return true;
            }
        });

        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                RadioButton checkedRadioButton = (RadioButton) radioGroup.findViewById(i);
                int idx = radioGroup.indexOfChild(checkedRadioButton);
                // The position of the checked button selects the gender and title ids
                switch (idx) {
                    case 0:
                        GenderId = "2";
                        titleId = "1";
                        break;
                    case 1:
                        GenderId = "1";
                        titleId = "2";
                        break;
                    case 2:
                        GenderId = "1";
                        titleId = "12";
                        break;

                    default:
                        break;
                }
            }
        });
    }

    /**
     * Hides the soft keyboard for the window that holds the given view, using the static context,
     * so it depends on a live instance.
     */
    private static final void hideKeyboard(View view) {
        InputMethodManager inputManager = (InputMethodManager) context.getSystemService(INPUT_METHOD_SERVICE);
        inputManager.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.RESULT_UNCHANGED_SHOWN);
    }

    @Override
    public void onClick(final View view) {
        // The keyboard is hidden for any clicked view, before the check for the register button.
        com.HidingSoftKeyBoard(btnRegister);
        if (view == btnRegister) {
            strFirstName = com.getTextFromView(editTextFirstName);
            strLastName = com.getTextFromView(editTextLastName);
            strDob = com.getTextFromView(editTextSelectDob);
            strMobileNo = com.getTextFromView(editTextMobileNo);
            strPassword = com.getTextFromView(editTextPassword);
            strConfirmPassword = com.getTextFromView(editTextConfirmPassword);

            // To pass, first name, last name, date of birth, password and confirmation must all be
            // non-empty. The mobile number must be 10 to 12 characters, for example "9876543210"
            // passes and 9 digits fails. Both passwords must be at least 4 characters and equal
            // exactly.
            if ((strFirstName.isEmpty() || strLastName.isEmpty() || strMobileNo.length() < 10 || strMobileNo.length() > 12 || strDob.isEmpty() || strPassword.isEmpty() || strConfirmPassword.isEmpty() || !strConfirmPassword.equals(strPassword)) ||
                    strPassword.length() < 4 || strConfirmPassword.length() < 4) {
                // Picks one message for the first failure, in this order: a blank field, a short
                // or long mobile number, a short password, then a mismatch. For example, with all
                // fields filled, mobile "12345" and matching passwords "abcd" give the invalid
                // number message. Passwords "abc" and "abcd" give the short password message,
                // because length is tested before equality. A blank mobile number hits the first
                // branch, not the length branches.
                if (strFirstName.isEmpty() || strLastName.isEmpty() || strMobileNo.isEmpty() || strDob.isEmpty() || strPassword.isEmpty() || strConfirmPassword.isEmpty()) {
                    com.showAlertDialogOK(getString(R.string.strMember_EnterAll));
                } else if (strMobileNo.length() < 10) {
                    com.showAlertDialogOK(getString(R.string.strMember_Invalid_Number));
                } else if (strMobileNo.length() > 12) {
                    com.showAlertDialogOK(getString(R.string.strMember_Invalid_Number));
                } else if (strPassword.length() < 4) {
                    com.showAlertDialogOK(com.getString(R.string.strPassowrdGreater));
                } else if (!strConfirmPassword.equals(strPassword)) {
                    com.showAlertDialogOK(com.getString(R.string.strMember_Empty_samePassword));
                }
            } else {
                // The confirmation text is sent as the password. By here it matches the password
                // field exactly.
                http_Process(view, strFirstName, strLastName, strMobileNo, strDob, strConfirmPassword);
            }
        }
    }

    /**
     * Shows a date picker that starts on today's date, or on the date already in the field, and
     * writes an accepted date back as year-month-day.
     */
    private void dateofBirth_Picker(View v) {
        final Calendar calendar = Calendar.getInstance();
        final int currentYear = calendar.get(Calendar.YEAR);
        final int currentMonth = calendar.get(Calendar.MONTH);
        final int currentDay = calendar.get(Calendar.DAY_OF_MONTH);

        int mPickerYear = currentYear;
        int mPickerMonth = currentMonth;
        int mPickerDay = currentDay;

        // An existing date in the field is read as day/month/year
        if (com.getTextFromView(editTextSelectDob).length() != 0) {
            final String[] strings = (com.getTextFromView(editTextSelectDob).split("/"));
            // Splitting "05/03/1990" gives day 5, month index 2 and year 1990, since the picker
            // counts months from zero.
            mPickerYear = Integer.valueOf(strings[2]);
            mPickerMonth = Integer.valueOf(strings[1]) - 1;
            mPickerDay = Integer.valueOf(strings[0]);
        }
        DatePickerDialog dialog = new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                // Only dates up to today are accepted
                if (year < currentYear || (year == currentYear && (month < currentMonth ||
                        (month == currentMonth && day <= currentDay)))) {
                    String Date;

                    Date = String.valueOf(year);

                    // The picker's month starts at zero, so one is added, and months and days
                    // below 10 get a leading zero; year 1990, month 0, day 5 becomes "1990-01-05".
                    if ((month + 1) < 10) {
                        Date += "-0" + (month + 1);
                    } else Date += "-" + (month + 1);

                    if (day < 10) {
                        Date += "-0" + day;
                    } else Date += "-" + day;
                    editTextSelectDob.setText(Date);
                } else {
                    // A future date leaves the field unchanged, shows a short toast and calls
                    // onClick with the touched view.
                    System.out.println("Invalid Date!");
                    com.Toast_Short(com.getString(R.string.strMember_Invalid_DOB));
                    onClick(v);
                }
            }
        }, mPickerYear, mPickerMonth, mPickerDay);
        dialog.show();

    }

    /**
     * Builds and shows the OTP dialog for the given registration id, with the helper's width less
     * 50 and a transparent background. Back and outside touches do not cancel it; the cross icon
     * or a confirmed OTP closes it.
     */
    private Dialog showOTPDialog(final String registrationId) {
        // Kept in a field so the OTP check reply can dismiss it; each call replaces the previous
        // reference.
        dialogOtp = new Dialog(context);
        dialogOtp.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogOtp.setContentView(R.layout.dialog_otp);
        dialogOtp.getWindow().setLayout(com.getWidth() - 50, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialogOtp.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        ImageView imgCross = (ImageView) dialogOtp.findViewById(R.id.img_cross);
        TextView txtSchedule = (TextView) dialogOtp.findViewById(R.id.txt_schedule);
        TextView txtAp = (TextView) dialogOtp.findViewById(R.id.txt_ap);
        TextView txtS = (TextView) dialogOtp.findViewById(R.id.txt_s);
        TextView txtResend = (TextView) dialogOtp.findViewById(R.id.txt_resend);

        final EditText edOtp = (EditText) dialogOtp.findViewById(R.id.ed_otp);
        final Button btnBook = (Button) dialogOtp.findViewById(R.id.btnBook);
        final LinearLayout liBook = (LinearLayout) dialogOtp.findViewById(R.id.li_book);

        imgCross.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogOtp.dismiss();
            }
        });

        btnBook.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The OTP is read when the button is pressed and sent with the registration id
                // captured when the dialog was built; without a network only a long toast appears.
                strOtp = com.getTextFromView(edOtp);
                if (com.isNetworkAvailable()) {
                    setRequestCheckOtp(registrationId, strOtp);
                    hideKeyboard(v);
                } else {
                    Toast.makeText(context, com.getString(R.string.strAlertMessage_NetProb), Toast.LENGTH_LONG).show();
                }
            }
        });

        txtResend.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Resend uses the mobile number now in the form field, which may differ from the
                // registered one if it was edited after sending.
                strMobileNo = com.getTextFromView(editTextMobileNo);
                strOtp = com.getTextFromView(edOtp);
                if (com.isNetworkAvailable()) {
                    setRequestResendOtp(strMobileNo);
                    hideKeyboard(v);
                } else {
                    Toast.makeText(context, com.getString(R.string.strAlertMessage_NetProb), Toast.LENGTH_LONG).show();
                }
            }
        });

        dialogOtp.setCancelable(false);
        dialogOtp.setCanceledOnTouchOutside(false);
        dialogOtp.show();
        return dialogOtp;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // The static helpers are cleared only while they still point at this instance, so
        // destroying an older instance does not wipe those a newer instance has set.
        if (context == this) {
            context = null;
            com = null;
            mre = null;
        }
        super.onDestroy();
    }

    /**
     * Sends the registration only when the network helper reports a connection, adding the stored
     * title and gender ids; the view argument is used only to hide the keyboard.
     */
    private void http_Process(View view, String strFirstName, String strLastName, String mobileNo, String strDob, String strPassword) {
        if (com.isNetworkAvailable()) {
            setRegistrationRequest(titleId, strFirstName, strLastName, mobileNo, GenderId, strDob, strPassword);
            hideKeyboard(view);
        } else {
            Toast.makeText(context, com.getString(R.string.strAlertMessage_NetProb), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Shows a non-cancelable alert with the given message and only the OK row visible; pressing OK
     * opens the login screen and finishes this activity.
     */
    public Dialog showRegisterAlertDialogOK(String strMessage) {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.custom_alert);
        dialog.getWindow().setLayout(com.getWidth() - 5, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        LinearLayout linearLayoutYesNo = (LinearLayout) dialog.findViewById(R.id.linearLayout_CustomAlert_YesNo);
        LinearLayout linearLayoutOK = (LinearLayout) dialog.findViewById(R.id.linearLayout_CustomAlert_OK);
        TextView txtHead = (TextView) dialog.findViewById(R.id.txt_CustomAlert_Heading);
        TextView txtMessage = (TextView) dialog.findViewById(R.id.txt_CustomAlert_Message);
        TextView txtYes = (TextView) dialog.findViewById(R.id.txt_CustomAlert_Yes);
        TextView txtNo = (TextView) dialog.findViewById(R.id.txt_CustomAlert_No);
        TextView txtOK = (TextView) dialog.findViewById(R.id.txt_CustomAlert_OK);
        txtHead.setText(getString(R.string.strAppName) + " " + getString(R.string.strAlertTitle));
        txtMessage.setText(strMessage);
        linearLayoutYesNo.setVisibility(View.GONE);
        linearLayoutOK.setVisibility(View.VISIBLE);
        txtOK.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
                startActivity(intent);
                finish();
            }
        });
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();

        return dialog;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Returns the last four characters, so "9876543210" gives "3210"; a string of exactly four is
     * returned as it is, and a shorter one throws IllegalArgumentException.
     */
    private String lastfourCharOfStr(String str) {
        if (str.length() == 4) {
            return str;
        } else if (str.length() > 4) {
            return str.substring(str.length() - 4);
        } else {
            throw new IllegalArgumentException("word has less than 3 characters!");
        }
    }

    /**
     * Copies the form values into a registration request and serializes it with Gson; the
     * resulting JSON text is what webApiRegistration receives as its url argument.
     */
    private void setRegistrationRequest(String strTitle, String strFirstName, String strLastName, String mobileNo, String gender, String strDob, String strPassword) {

        RegistrationRequest request = new RegistrationRequest();
        request.setTitleId(strTitle);
        request.setFirstName(strFirstName);
        request.setLastName(strLastName);
        request.setMobileNo(mobileNo);
        request.setGenderId(gender);
        request.setDob(strDob);
        request.setPassword(strPassword);

        Gson gson = new Gson();
        String data = gson.toJson(request);
        webApiRegistration(data);
    }

    /**
     * Posts the registration JSON through a newly created Retrofit service and handles the reply
     * in the callback. An error message equal to "True" counts as success; any other value shows
     * the already-registered alert.
     */
    private void webApiRegistration(final String url) {
        ApiDelegates vHISApis = Retrofit2Connector.initRetrofit("new").create(ApiDelegates.class);
        Call<String> call = vHISApis.MobSaveRegistrationNew(url);
        new ApiCall(new ApiCall.OnApiResult<String>() {
            @Override
            public void onResult(String response, String error) {
                // An exception while parsing or reading the reply, such as a null error message,
                // is printed and dropped, so the user sees no message in that case.
                try {
                    Log.e("req_url", "/MobSaveRegistrationNew");
                    RegistrationResponse apiResponse = new Gson().fromJson(response, new RegistrationResponse().getClass());
                    Log.e("Response", response);

                    if (apiResponse != null) {
                        if (apiResponse.getErrorMessage().equals("True")) {
                            System.out.println("Inside true");
                            // Appending "" turns the id into text before parsing, so this works
                            // whether the getter returns a number or a string. A non-numeric id
                            // throws and ends in the catch, so no OTP dialog opens.
                            RegistrationId = Integer.parseInt(apiResponse.getRegistrationId() + "");
                            mre.writeRegistrationid(String.valueOf(RegistrationId));
                            System.out.println("Registartion Iside...." + mre.readRegistrationid());
                            showOTPDialog(String.valueOf(RegistrationId));
                        } else {
                            com.showAlertDialogOK("The mobile number is already registered. Please use any other mobile number or Insert the set password for the mobile number.");
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).apiHit(call, context);
    }

    /**
     * Builds the OTP check request: the first argument becomes the registration id, and the
     * second, which the dialog fills with the typed OTP, becomes the OTP number.
     */
    private void setRequestCheckOtp(String strPatient_Id, String strMobileNo) {
        ResendOtpRequest request = new ResendOtpRequest();
        request.setRegistrationId(strPatient_Id);
        request.setOTPNo(strMobileNo);

        Gson gson = new Gson();
        String data = gson.toJson(request);
        webApiCheckOtp(data);
    }

    /**
     * Posts the OTP check. On "True" it closes the dialog, clears the form fields except the date
     * of birth, copies the returned profile into shared preferences and replaces this screen with
     * the landing page. Any other value shows a long "Wrong OTP" toast.
     */
    private void webApiCheckOtp(final String url) {
        ApiDelegates vHISApis = Retrofit2Connector.initRetrofit("new").create(ApiDelegates.class);
        Call<String> call = vHISApis.MobCheckOTP(url);
        new ApiCall(new ApiCall.OnApiResult<String>() {
            @Override
            public void onResult(String response, String error) {
                try {
                    Log.e("req_url", "/MobCheckOTP");
                    ResendOtpResponse apiResponse = new Gson().fromJson(response, new ResendOtpResponse().getClass());
                    Log.e("Response", response);


                    if (apiResponse != null) {
                        if (apiResponse.getErrorMessage().equals("True")) {
                            dialogOtp.dismiss();
                            editTextFirstName.setText("");
                            editTextLastName.setText("");
                            editTextMobileNo.setText("");
                            editTextPassword.setText("");
                            editTextConfirmPassword.setText("");
                            // Appending "" stores a null value as the text "null" instead of
                            // passing null; the image path is written without it.
                            mre.writeAge(apiResponse.getAge()+"");
                            mre.writeAgeMonth(apiResponse.getAgeMonth()+"");
                            mre.writeAgeDay(apiResponse.getAgeDays()+"");
                            mre.writeHisRegistrationId(apiResponse.getHISRegistrationId()+"");
                            mre.writeHospitalId(apiResponse.getHospitalID()+"");
                            mre.writeImagePath(apiResponse.getImagePath());
                            mre.writeMobileNo(apiResponse.getMobileNo()+"");
                            mre.writePatientName(apiResponse.getPatientName()+"");
                            mre.writePatientFirstName(apiResponse.getFirstName()+"");
                            mre.writePatientMiddleName(apiResponse.getMiddleName()+"");
                            mre.writePatientLastName(apiResponse.getPatientName()+"");
                            mre.writeUHID_Msg(apiResponse.getUHID_MSG()+"");
                            mre.writeUserType(apiResponse.getUserType()+"");
                            mre.writeGender(apiResponse.getGender()+"");
                            // Finishing here means back from the landing page does not return to
                            // this screen.
                            Intent intent = new Intent(getApplicationContext(), LandingPage_Activity.class);
                            startActivity(intent);
                            finish();
                        } else {
                            com.Toast_Long("Wrong OTP");
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).apiHit(call, context);
    }

    /**
     * Sends a resend request carrying only the mobile number, logging the JSON before posting it.
     */
    private void setRequestResendOtp(String mobileNo) {
        CommonRequest request = new CommonRequest();
        request.setMobileNo(mobileNo);

        Gson gson = new Gson();
        String data = gson.toJson(request);
        Log.e("request",data);
        webApiResendOtp(data);
    }

    /**
     * Posts the resend request and reads the reply as a registration response; "True" in the error
     * message shows "Resend OTP", and any other value asks the user to send again.
     */
    private void webApiResendOtp(final String url) {
        ApiDelegates vHISApis = Retrofit2Connector.initRetrofit("new").create(ApiDelegates.class);
        Call<String> call = vHISApis.MobResendOTP(url);
        new ApiCall(new ApiCall.OnApiResult<String>() {
            @Override
            public void onResult(String response, String error) {
                try {
                    Log.e("req_url", url + "/MobResendOTP");
                    RegistrationResponse apiResponse = new Gson().fromJson(response, new RegistrationResponse().getClass());
                    Log.e("Response", response);


                    if (apiResponse != null) {
                        if (apiResponse.getErrorMessage().equals("True")) {
                            com.Toast_Long("Resend OTP");
                        } else {
                            com.Toast_Long("Failed!Please send again!");
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).apiHit(call, context);
    }
}
