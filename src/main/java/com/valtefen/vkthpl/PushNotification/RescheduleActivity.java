/*
 * An activity that lets the user pick a new day for an existing appointment, fetches that doctor's
 * free time slots for the day from the server and shows them in a grid. The appointment being
 * moved arrives as a Serializable under "data" inside the intent's "BUNDLE" extra. The doctor and
 * facility IDs of its first appointment become the request keys. A picked day flows through
 * createRequestForApi, which builds the JSON body, then webApiGetData, which sends it and binds
 * the reply. The field validDate is shared state: it is set on each pick and checked in the reply
 * callback.
 */
package com.valtefen.vkthpl.PushNotification;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.valtefen.vkthpl.NewReschedule.RescheduleTimeSlotAdapter;
import com.valtefen.vkthpl.R;
import com.valtefen.vkthpl.api.ApiCall;
import com.valtefen.vkthpl.api.ApiDelegates;
import com.valtefen.vkthpl.api.Retrofit2Connector;
import com.valtefen.vkthpl.model.TimeSlotBookingRequest;
import com.valtefen.vkthpl.model.TimeSlotBookingResponse;
import com.google.gson.Gson;
import com.harrywhewell.scrolldatepicker.DayScrollDatePicker;
import com.harrywhewell.scrolldatepicker.OnDateSelectedListener;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Retrofit;

import utils.common_functions.Common_SharedPreference;

public class RescheduleActivity extends AppCompatActivity {
    Bundle bundle;
    public String dateToPassForHittingService;
    /**
     * Captured at field initialisation and points at this activity; it is used for the toast and
     * handed to the slot adapter.
     */
    private Context context = RescheduleActivity.this;
    private RecyclerView dateRecyclerView;
    private String callbckDate = null;
    public TextView txt_selectdate;
    public GridView listViewTimeSlot;
    /**
     * Filled once in onCreate from the intent; every later step reads its first appointment, so it
     * must hold at least one entry.
     */
    GetDoctorAppointmentResponse DatePassBook;
    /**
     * Of these, only validDate is assigned in the code here: the last picked day as "yyyy-MM-dd",
     * later passed to the adapter.
     */
    String doctorCharge, FacilityId, DoctorId, HospitalLocationId, validDate;
    private RescheduleTimeSlotAdapter adapter;
    public static Common_SharedPreference mre;
    private DayScrollDatePicker mPicker;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reschedule);


        mPicker = (DayScrollDatePicker) findViewById(R.id.day_date_picker);
        Calendar mCalendar = Calendar.getInstance();
        List<String> enddate = endDate();
        listViewTimeSlot = (GridView) findViewById(R.id.listView_time_slot);
        // Calendar.MONTH is zero-based, so adding 1 gives the 1–12 month the picker takes; a
        // Calendar month of 0 becomes 1.
        mPicker.setStartDate(mCalendar.get(Calendar.DAY_OF_MONTH), mCalendar.get(Calendar.MONTH) + 1, mCalendar.get(Calendar.YEAR));
        // endDate returns day, month and year strings in that order; Integer.valueOf strips
        // leading zeros, so "05" becomes 5.
        mPicker.setEndDate(Integer.valueOf(enddate.get(0)), Integer.valueOf(enddate.get(1)), Integer.valueOf(enddate.get(2)));

        {
            // The activity must be started with a "BUNDLE" extra; without it args is null and
            // onCreate throws.
            Bundle args = getIntent().getBundleExtra("BUNDLE");
            DatePassBook = (GetDoctorAppointmentResponse) args.getSerializable("data");
        }

        mPicker.getSelectedDate(new OnDateSelectedListener() {
            @Override
            public void onDateSelected(@Nullable Date date) {
                // A null date sends no request and leaves the grid as it was.
                if (date != null) {
                    callbckDate = String.valueOf(date);
                    try {
                        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
                        // validDate is set before the request so that webApiGetData can capture it
                        // for its stale-reply check.
                        validDate = dateFormat.format(date);
                        String ValidDate = String.valueOf(validDate);

                        // Only the first appointment's IDs are used; an empty list throws here,
                        // and the catch below logs it and sends nothing.
                        createRequestForApi(validDate, (DatePassBook.getAppointmentList().get(0).getDoctorId()), (DatePassBook.getAppointmentList().get(0).getFacilityId()));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }
        });
    }

    /**
     * Gives today plus ten days as [day, month, year] strings for the picker's end bound. The date
     * is formatted "yyyy-MM-dd", split on "-", and the parts are added in reverse order.
     */
    public List<String> endDate() {
        List<String> list = null;

        try {

            list = new ArrayList<String>();
            Date dat = new Date();
            Calendar cal = Calendar.getInstance();
            cal.setTime(dat);

            // Adding to Calendar.DATE rolls over month and year ends, so a start near the end of a
            // month gives next month's date.
            cal.add(Calendar.DATE, 10);
            dat = cal.getTime();
            String ValidDate = String.valueOf(dat);

            DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            String finlaDateBok = dateFormat.format(dat);

            String[] separated = finlaDateBok.split("-");

            list.add(separated[2]);
            list.add(separated[1]);
            list.add(separated[0]);
        } catch (Exception e) {
            // On failure the list may be empty, and the picker setup in onCreate would then throw
            // on get(0).
            Log.e("End error", "end error-- writeus");
        }

        return list;
    }


    /**
     * Returns true when the slot's time of day is at or after the current time, and false when it
     * is earlier or cannot be parsed. For example, at 14:30 a slot of "15:00" gives true and
     * "09:00" gives false. Both values are parsed with the same pattern onto the same base day, so
     * only hours and minutes are compared.
     */
    private boolean checktimings(String timing) {

        boolean islater;
        DateFormat dateFormat = new SimpleDateFormat("kk:mm");
        Calendar cal = Calendar.getInstance();
        String time1 = dateFormat.format(cal.getTime());

        try {
            Date time12 = dateFormat.parse(time1);
            Date time2 = dateFormat.parse(timing);
            islater = time12.after(time2);

            if (islater) {
                return false;
            } else {
                return true;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }


    /**
     * Wraps the picked day and the IDs in a TimeSlotBookingRequest, turns it into a JSON string
     * with Gson, logs it and sends it.
     */
    private void createRequestForApi(String dateSelected, String Doctorid,String FacilityId) {
        String FacilId=FacilityId;
        String Doctorid1 = Doctorid;

        TimeSlotBookingRequest requestt = new TimeSlotBookingRequest();
        requestt.setAppointmentDate(dateSelected);
        requestt.setDoctorId(Doctorid1);
        requestt.setFacilityID(FacilId);

        Gson gsonn = new Gson();
        String requestData = gsonn.toJson(requestt);
        Log.e("request", requestData);
        webApiGetData(requestData);

    }

    private void webApiGetData(String requestData) {

        Retrofit retrofit = Retrofit2Connector.initRetrofit("new");
        ApiDelegates apidelegates = retrofit.create(ApiDelegates.class);
        final Call<String> call = apidelegates.MobGetDoctorWiseSlot(requestData);
        // Snapshot of the day this request is for, kept so the callback can tell whether the user
        // has picked again since.
        final String requestedDate = validDate;

        ApiCall apiCall = new ApiCall(new ApiCall.OnApiResult<String>() {
            @Override
            public void onResult(@NonNull String result, @Nullable String errorMsg) {

                // Drops out-of-date replies. If the user picks day A and then day B before A's
                // reply arrives, A's reply sees validDate equal to B and returns, so the grid
                // never shows A's slots under B.
                if (requestedDate == null || !requestedDate.equals(validDate)) {
                    return;
                }

                try {
                    Gson gsonn = new Gson();
                    TimeSlotBookingResponse basicInfoModel = gsonn.fromJson(result, new TimeSlotBookingResponse().getClass());
                    Log.e("Response", result);

                    if (basicInfoModel != null) {
                        // The status is compared case-insensitively; a null status throws and is
                        // caught at the end, leaving the grid unchanged.
                        if (basicInfoModel.getStatus().toLowerCase().equals("success")) {
                            listViewTimeSlot.setVisibility(View.VISIBLE);
                            ArrayList<TimeSlotBookingResponse.GetDoctorAppointmentSlotJsonListArray> list = basicInfoModel.getGetDoctorAppointmentSlotJsonListArray();


                            ArrayList<TimeSlotBookingResponse.GetDoctorAppointmentSlotJsonListArray> newList = new ArrayList<>();


                            if (list.size() > 0) {


                                // Both days are parsed with "yy-MM-dd". Today's year is formatted
                                // as two digits and mapped back into the century around now on
                                // parsing, while validDate's four-digit year is read literally, so
                                // the two match when today is picked.
                                SimpleDateFormat formatter = new SimpleDateFormat("yy-MM-dd");
                                String dateasperRequirement = formatter.format(Calendar.getInstance().getTime());


                                Date date1 = formatter.parse(dateasperRequirement);
                                Date date2 = formatter.parse(validDate);


                                // For today, only slots that are not yet past are shown
                                if (date1.equals(date2)) {
                                    // Each slot goes through checktimings; a slot whose time
                                    // throws is logged and left out.
                                    for (int i = 0; i < list.size(); i++) {
                                        try {
                                            if (checktimings(list.get(i).getAppointmentTimeAmPm())) {
                                                newList.add(list.get(i));
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }


                                    // The adapter receives the filtered slots, the appointment
                                    // object, the first appointment's doctor, facility and
                                    // hospital location IDs, and the picked day.
                                    adapter = new RescheduleTimeSlotAdapter(context, newList, DatePassBook, DatePassBook.getAppointmentList().get(0).getDoctorId().toString(), DatePassBook.getAppointmentList().get(0).getFacilityId().toString(),DatePassBook.getAppointmentList().get(0).getHospitalLocationId().toString(),  validDate +"" );
                                    listViewTimeSlot.setAdapter(adapter);

                                } else {
                                    adapter = new RescheduleTimeSlotAdapter(context, list, DatePassBook, DatePassBook.getAppointmentList().get(0).getDoctorId().toString(), DatePassBook.getAppointmentList().get(0).getFacilityId().toString(),DatePassBook.getAppointmentList().get(0).getHospitalLocationId().toString(),  validDate +"" );
                                    listViewTimeSlot.setAdapter(adapter);
                                }

                            } else {
                                // An empty slot list only hides the grid; the previous adapter
                                // stays attached to it.
                                listViewTimeSlot.setVisibility(View.GONE);
                            }
                        } else {
                            {
                                listViewTimeSlot.setVisibility(View.GONE);
                                // The "" + prefix makes a null message show as the text "null"
                                // rather than throwing.
                                Toast.makeText(context, "" + basicInfoModel.getMsg(), Toast.LENGTH_SHORT).show();
                            }
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        apiCall.apiHit(call, context);
    }


}
