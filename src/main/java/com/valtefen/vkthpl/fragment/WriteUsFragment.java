/*
 * Shows a contact form in which a signed-in patient picks a callback date from a scrolling day
 * picker limited to the next ten days, sees time slots for that day, and enters an email and
 * remarks. Picking a date fills callbckDate and rebuilds the slot list in the RecyclerView,
 * trimming it to slots still ahead when the pick equals today. Submit runs validation, then
 * GetData merges stored patient fields with the form into one map, serialises it with Gson and
 * hands the string to dataSendToSever. That method posts it through Retrofit 2 via ApiCall, and a
 * reply whose Status reads success closes the hosting activity. onCreateView must run before the
 * other methods, since it binds every view and the shared preference they read.
 */
package com.valtefen.vkthpl.fragment;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valtefen.vkthpl.LandingPage_Activity;
import com.valtefen.vkthpl.R;
import com.valtefen.vkthpl.adapter.MonthDateAdapter;
import com.valtefen.vkthpl.api.ApiCall;
import com.valtefen.vkthpl.api.ApiDelegates;
import com.valtefen.vkthpl.api.CustomCallBacks;
import com.valtefen.vkthpl.api.RestAPI;
import com.valtefen.vkthpl.api.RestSeviceConnector;
import com.valtefen.vkthpl.api.Retrofit2Connector;
import com.google.gson.Gson;
import com.harrywhewell.scrolldatepicker.DayScrollDatePicker;
import com.harrywhewell.scrolldatepicker.OnDateSelectedListener;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import retrofit.RetrofitError;
import retrofit.client.Response;

import retrofit2.Call;
import retrofit2.Retrofit;

import utils.common_functions.Common_Functions;
import utils.common_functions.Common_SharedPreference;

/**
 * Holds the bound views and form state between callbacks; the view fields are set only in
 * onCreateView, so onResume, validation and GetData rely on it having run.
 */
public class WriteUsFragment extends Fragment {

    /**
     * Activity captured in onCreateView; also passed to the response callbacks and ApiCall for
     * toasts and the request.
     */
    private Context context;
    private Spinner spnrContactName, spnrCallBrkDay, spnrCalBrkTime, spnrSelectDept;
    private LinearLayout time_List_view;
    /**
     * Labels for the contact spinner.
     */
    public String[] arr = {"Doctor", "Manager", "Head of Hospital", "Head of Bills Dept", "Head of Service"};
    /**
     * Labels for the department spinner.
     */
    public String[] arrStr = {"Account", "Lab", "Management"};
    /**
     * Default two-hour callback slots, shared by the time spinner and the first slot list shown in
     * the RecyclerView.
     */
    public String[] arr1 = {"9-11", "11-13", "13-15", "15-17", "17-21"};
    /**
     * Labels for the callback day spinner.
     */
    public String[] arr3 = {"Today", "Tomorrow", "This Week"};
    private DayScrollDatePicker mPicker;
    /**
     * Static, so all instances share it; each onCreateView replaces it with one built on the
     * current activity.
     */
    private static Common_SharedPreference sharedPreference;
    private Button btnSubmit;
    /**
     * Read by GetData as the CallBacktime value; the hour string in the date listener is a
     * separate local with the same name.
     */
    public static String times;
    private TextView tvPatientName, tvGender, tvSonOf;
    private EditText edtEmail, edtRemarks,edtName,edtMobile;
    private RecyclerView dateRecyclerView;
    private MonthDateAdapter dateAdapter;
    private String selectCallBrkDay;
    private String selectCalBrkTime,selectValueDept;
    /**
     * Picked callback date as dd-MM-yyyy text; null until the day picker reports a date, and
     * validation checks it before GetData parses it.
     */
    private String callbckDate = null;
    private SimpleDateFormat dateFormatToDisplay;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_new_writeus, container, false);

        sharedPreference = new Common_SharedPreference(getActivity());

        context = getActivity();

       mPicker = view.findViewById(R.id.day_date_picker);
        spnrSelectDept = view.findViewById(R.id.spr_select_dept);
        spnrContactName = view.findViewById(R.id.spr_Contact_name);
        spnrCallBrkDay = view.findViewById(R.id.spr_call_back);
        spnrCalBrkTime = view.findViewById(R.id.spr_calback_time);
        edtRemarks = view.findViewById(R.id.tv_remarks);
        edtEmail = view.findViewById(R.id.edt_email_name);
        time_List_view = view.findViewById(R.id.time_List_view);
        // The slot row stays hidden until the first date is picked.
        time_List_view.setVisibility(View.GONE);
        dateRecyclerView = view.findViewById(R.id.date_recyclerView);
        tvPatientName = view.findViewById(R.id.tv_patient_name);
        tvGender = view.findViewById(R.id.tv_gender);
        tvSonOf = view.findViewById(R.id.tv_sonof);
        // Sets the shared title only when hosted by LandingPage_Activity, whose static txtMenu
        // holds it.
        if (getActivity() instanceof LandingPage_Activity) LandingPage_Activity.txtMenu.setText("Write Us");
        // Appending an empty string turns a null stored mail into the text null instead of
        // throwing.
        edtEmail.setText(sharedPreference.readMail() + "");
        btnSubmit = view.findViewById(R.id.btnSubmit);
        final ArrayAdapter adapter = new ArrayAdapter(getActivity(), android.R.layout.simple_spinner_item, arrStr);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spnrSelectDept.setAdapter(adapter);
        final ArrayAdapter adapter1 = new ArrayAdapter(getActivity(), android.R.layout.simple_spinner_item, arr);
        adapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spnrContactName.setAdapter(adapter1);
        final ArrayAdapter adapter2 = new ArrayAdapter(getActivity(), android.R.layout.simple_spinner_item, arr3);
        adapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spnrCallBrkDay.setAdapter(adapter2);
        final ArrayAdapter adapter3 = new ArrayAdapter(getActivity(), android.R.layout.simple_spinner_item, arr1);
        adapter3.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spnrCalBrkTime.setAdapter(adapter3);
        // Seeds the slot RecyclerView with the default slots; the date listener swaps in a new
        // adapter on every pick.
        dateAdapter = new MonthDateAdapter(getActivity(), arr1);
        dateRecyclerView.setAdapter(dateAdapter);
        dateRecyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        dateRecyclerView.setLayoutManager(layoutManager);

        Calendar calendar = Calendar.getInstance();
        // Holds day, month and year ten days ahead, in the order setEndDate takes them.
        List<String> durationList=endDate();

        // Calendar.MONTH counts from 0, so 1 is added to give the 1 to 12 month the picker takes;
        // the end date from endDate is already 1-based.
        mPicker.setStartDate(calendar.get(Calendar.DAY_OF_MONTH), (calendar.get(Calendar.MONTH) + 1), calendar.get(Calendar.YEAR));
        mPicker.setEndDate(Integer.valueOf(durationList.get(0)), Integer.valueOf(durationList.get(1)), Integer.valueOf(durationList.get(2)));
        // Registers the listener that runs on each pick, setting callbckDate and rebuilding the
        // slot list.
        mPicker.getSelectedDate(new OnDateSelectedListener() {
            @Override
            public void onDateSelected(@Nullable Date date) {
                if (date != null) {
                    callbckDate = String.valueOf(date);
                    try {
                        SimpleDateFormat sdf1 = new SimpleDateFormat("dd-MM-yyyy");
                        Calendar calendar = Calendar.getInstance();
                        // Formatting and then parsing with a day-only pattern drops the time,
                        // leaving today at midnight.
                        Date currentdate = sdf1.parse(sdf1.format(calendar.getTime()));
                        callbckDate = sdf1.format(date);
                        time_List_view.setVisibility(View.VISIBLE);
                        sdf1.parse(callbckDate);
                        SimpleDateFormat sdf4 = new SimpleDateFormat("dd-MM-yyyy kk");
                        Calendar calendars = Calendar.getInstance();
                        // Same round trip at hour precision; the kk pattern gives the hour of day
                        // as 1 to 24, so midnight reads 24.
                        Date currentdates = sdf4.parse(sdf4.format(calendars.getTime()));
                        SimpleDateFormat df = new SimpleDateFormat("kk");
                        String times = df.format(currentdates);

                        // Date.equals compares milliseconds, so the today branch runs only when
                        // the picked Date is exactly today's midnight; any other date gets the
                        // full default list.
                        if (currentdate.equals(date)) {

                            // Two-hour slots from the current hour (at least 9) up to 17
                            int currentHr = Integer.parseInt(times);
                            // Worked cases: hour 12 gives 12-14 and 14-16, because the next step,
                            // 16-18, passes 17; hour 15 gives 15-17; hour 16 gives only 16-17;
                            // hour 17 or later gives an empty list; any hour up to 9 gives 9-11
                            // through 15-17.
                            int firstHr = currentHr;
                            if (currentHr <= 9) {
                                firstHr = 9;
                            }
                            List<String> slots = new ArrayList<>();
                            int sucHr = firstHr + 2;
                            if (sucHr <= 17) {
                                // Slots are collected into a new list, so arr1, which adapter3
                                // also uses for the callback time spinner, keeps its defaults.
                                while (sucHr <= 17) {
                                    String times1 = firstHr + "-" + sucHr;
                                    slots.add(times1);
                                    firstHr = sucHr;
                                    sucHr = sucHr + 2;
                                }
                            } else if (firstHr == 16) {
                                slots.add("16-17");
                            }

                            // Each pick replaces the previous adapter and layout manager with new
                            // ones.
                            dateAdapter = new MonthDateAdapter(getActivity(), slots.toArray(new String[0]));
                            dateRecyclerView.setAdapter(dateAdapter);
                            dateRecyclerView.setHasFixedSize(true);
                            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
                            dateRecyclerView.setLayoutManager(layoutManager);
                        } else {
                            // Other days get a fresh copy of the defaults, including the 17-21
                            // slot that today's list never has.
                            String[] arr2 = {"9-11", "11-13", "13-15", "15-17", "17-21"};

                            dateAdapter = new MonthDateAdapter(getActivity(), arr2);
                            dateRecyclerView.setAdapter(dateAdapter);
                            dateRecyclerView.setHasFixedSize(true);
                            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
                            dateRecyclerView.setLayoutManager(layoutManager);
                        }
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
            }
        });

        // Each spinner listener only toasts the chosen index; GetData reads none of the
        // department, contact or day spinners.
        spnrSelectDept.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                Toast.makeText(getActivity(), "Item number: " + position, Toast.LENGTH_LONG).show();
            }

            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });

        spnrContactName.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                Toast.makeText(getActivity(), "Item number: " + position, Toast.LENGTH_LONG).show();
            }

            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });

        spnrCallBrkDay.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                Toast.makeText(getActivity(), "Item number: " + position, Toast.LENGTH_LONG).show();
            }

            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });
        spnrCalBrkTime.
                setOnItemSelectedListener(new AdapterView.
                        OnItemSelectedListener() {
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        Toast.makeText(getActivity(), "Item number: " + position, Toast.LENGTH_LONG).show();
                    }

                    public void onNothingSelected(AdapterView<?> arg0) {
                    }
                });

        // Sending happens only after validation passes; a failed check has already shown its own
        // toast, so the log line adds nothing for the user.
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (validation()) {
                    GetData();
                } else {
                    Log.e("validation Error","validation Error in writeus");
                }
            }
        });
        return view;
    }

    /**
     * Checks, in order, that the email is present, the email format, the callback date, the time
     * spinner selection and the remarks, stopping at the first failure with a toast and returning
     * false. Each check continues only when Common_Functions.isTextEmpty returns true for its
     * value, so the code treats true as the go-ahead.
     */
    private boolean validation() {
        if (Common_Functions.isTextEmpty(String.valueOf(edtEmail.getText())))
        {
            if (Common_Functions.emailValidation(String.valueOf(edtEmail.getText()))) {
                // Passes callbckDate as it is, which is null until a date has been picked.
                if (Common_Functions.isTextEmpty(callbckDate)) {
                    // String.valueOf turns a missing selection into the text null instead of
                    // throwing.
                    if (Common_Functions.isTextEmpty(String.valueOf(spnrCalBrkTime.getSelectedItem()))) {
                        if (Common_Functions.isTextEmpty(String.valueOf(edtRemarks.getText()))) {
                            return true;
                        } else {
                            Toast.makeText(getActivity(), "Please Enter the Remark", Toast.LENGTH_SHORT).show();
                        }
                    }
                    else
                    {
                        Toast.makeText(getActivity(), "Please Select the Call Back Date", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(getActivity(), "Please Select the Call Back Date", Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(getActivity(), "Please Enter the valid Email id", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(getActivity(), "Please Enter the Email id", Toast.LENGTH_SHORT).show();
        }
        return false;
    }


    @Override
    public void onResume() {
        super.onResume();
        tvPatientName.setText("" + sharedPreference.readPatientName());
        tvGender.setText("UHID " + sharedPreference.readHisRegistrationId() + " | " + sharedPreference.readAge());
        tvSonOf.setText("Mob No: " + sharedPreference.readMobileNo());
    }

    /**
     * Builds the request from stored patient data and the form; RegistrationNo comes from
     * readRegNoNew, not readRegistrationNo. The picked date is read back from callbckDate as
     * dd-MM-yyyy and sent as yyyy-MM-dd.
     */
    private void GetData() {

        Map<String, String> map = new HashMap<>();
        List<Map<String, String>> mapList = new ArrayList<>();
        try {
            String regNo = sharedPreference.readRegistrationNo() + "";
            map.put("RegistrationNo", sharedPreference.readRegNoNew() + "");
            map.put("PatientName", sharedPreference.readPatientName() + "");
            map.put("MobileNo", sharedPreference.readMobileNo() + "");
            map.put("Email", edtEmail.getText() + "");
            SimpleDateFormat sdf1 = new SimpleDateFormat(
                    "dd-MM-yyyy");
            Calendar calendars = Calendar.getInstance();
            // Parses the dd-MM-yyyy text stored by the date listener; a null or differently shaped
            // value throws here and is caught below.
            Date currentdate = sdf1.parse(callbckDate);
            SimpleDateFormat date = new SimpleDateFormat("yyyy-MM-dd");
            String date1 = date.format(currentdate);

            map.put("callBackDate", date1 + "");
            map.put("CallBacktime", times + "");
            map.put("Remark", edtRemarks.getText() + "");
            String encounterNo = sharedPreference.readEncounterNo() + "";
            map.put("EncounterNo", sharedPreference.readEncounterNo() + "");
            // Added last, so the list gets the map only when every step above has succeeded.
            mapList.add(map);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Gson gson = new Gson();
        // The single map is sent as a bare JSON object. If the try block above threw, mapList is
        // empty and the request becomes an empty string.
        String string = mapList.isEmpty() ? "" : gson.toJson(mapList.get(0));
        Log.e("request", string);
        dataSendToSever(string);
    }

    /**
     * Returns the Retrofit 1 service from RestSeviceConnector's static setServiceWeb.
     */
    private RestAPI getService() {
        new RestSeviceConnector();
        return RestSeviceConnector.setServiceWeb();
    }

    /**
     * Retrofit 1 callback for a Status and Message reply: an exact, case-sensitive Success toasts
     * Message and closes the activity, any other status only toasts Message, and an empty or null
     * map toasts a server error. A missing Status throws inside the try and is only printed.
     * onFailure does nothing, so transport errors show no toast.
     */
    private CustomCallBacks<HashMap<String, String>> getSuccessCallBack() {
        return new CustomCallBacks<HashMap<String, String>>(context) {
            @Override
            public void onSucess(HashMap<String, String> custommap, Response response) {
                try {

                    if (custommap != null && !custommap.isEmpty()) {

                        if (custommap.get("Status").equals("Success")) {
                            Toast.makeText(WriteUsFragment.this.getActivity(), "" + custommap.get("Message"), Toast.LENGTH_SHORT).show();
                            WriteUsFragment.this.getActivity().finish();
                        } else {
                            Toast.makeText(WriteUsFragment.this.getActivity(), "" + custommap.get("Message"), Toast.LENGTH_SHORT).show();
                        }

                    } else {
                        Toast.makeText(WriteUsFragment.this.getActivity(), "Server side issue", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(RetrofitError error) {
            }
        };
    }

    /**
     * Returns the date ten days from now as the strings day, month, year, reordering the
     * yyyy-MM-dd split (indexes 2, 1, 0) to match setEndDate. Because the month comes from the
     * formatted text, it is already 1-based. An exception is only logged and the list, possibly
     * partial, is still returned, and the caller reads indexes 0 to 2 from it.
     */
    public List<String> endDate() {
        List<String> durationList = null;
        try {
            durationList = new ArrayList<String>();
            Date d = new Date();
            Calendar c = Calendar.getInstance();
            c.setTime(d);
            c.add(Calendar.DATE, 10);
            Date output = c.getTime();
            SimpleDateFormat outputFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            String formattedDate = outputFormat.format(output);
            String[] arr = formattedDate.split("-");
            durationList.add(arr[2]);
            durationList.add(arr[1]);
            durationList.add(arr[0]);

        } catch (Exception e) {
            Log.e("End error", "end error-- writeus");
        }
        return durationList;
    }
    /**
     * Sends the JSON string through the Retrofit 2 connector named new and
     * ApiDelegates.SaveWriteUs; ApiCall runs the call and invokes onResult with the reply body.
     */
    public void dataSendToSever(String hisRequest){
        Retrofit retrofit = Retrofit2Connector.initRetrofit("new");
        Call<String> call = retrofit.create(ApiDelegates.class).SaveWriteUs(hisRequest);
        ApiCall apiCall = new ApiCall(new ApiCall.OnApiResult<String>() {
            @Override
            public void onResult(String result,String responseMessage) {
                try
                {

                    // Parses the reply into a raw HashMap; String.valueOf lets a non-string Status
                    // compare, and toLowerCase makes this check case-insensitive, unlike
                    // getSuccessCallBack.
                    Map map = new Gson().fromJson(result, new HashMap().getClass());
                    Log.e("Response",result);

                    if (map != null && !map.isEmpty()) {

                        if (String.valueOf(map.get("Status")).toLowerCase().equals("success")) {
                            Toast.makeText(getActivity(),"" + map.get("Message"), Toast.LENGTH_SHORT).show();
                            // The keyboard is hidden before finish, while the activity still has
                            // its focused view and window token.
                            hideSoftKeyboard();
                            getActivity().finish();
                        } else {
                            Toast.makeText(getActivity(),"" + map.get("Message"), Toast.LENGTH_SHORT).show();
                        }

                    } else {
                        Toast.makeText(getActivity(),"Server side issue", Toast.LENGTH_SHORT).show();
                    }
                }
                catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(context, "Server side issue", Toast.LENGTH_SHORT).show();
                }
            }
        });
        apiCall.apiHit(call, context);
    }

    /**
     * Does nothing when no view has focus, since the window token is taken from the focused view.
     */
    public void hideSoftKeyboard()
    {
        if (getActivity().getCurrentFocus() != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), 0);
        }
    }
}
