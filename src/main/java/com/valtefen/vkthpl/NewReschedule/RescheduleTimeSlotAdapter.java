/*
 * Backs a list of appointment time slots for rescheduling an existing appointment. Each row shows
 * a slot time, and the row is painted and wired by its booked flag. Tapping an open slot checks
 * the chosen day and time against the current clock, then opens a booking dialog. Choosing Book
 * fetches the patient's details by registration number. If that succeeds, it sends a reschedule
 * request built from the first appointment in bundleData, and a success reply opens a dialog that
 * leads to LandingPage_Activity. The doctor, facility, hospital, date and chosen time sit in
 * static fields, so every instance reads whatever the last constructor or slot tap stored.
 */
package com.valtefen.vkthpl.NewReschedule;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.valtefen.vkthpl.LandingPage_Activity;
import com.valtefen.vkthpl.PushNotification.AppointmentList;
import com.valtefen.vkthpl.PushNotification.GetDoctorAppointmentResponse;
import com.valtefen.vkthpl.PushNotification.RescheduleAppointment_Request;
import com.valtefen.vkthpl.PushNotification.RescheduleAppointment_Response;
import com.valtefen.vkthpl.R;
import com.valtefen.vkthpl.api.ApiCall;
import com.valtefen.vkthpl.api.ApiDelegates;
import com.valtefen.vkthpl.api.Retrofit2Connector;
import com.valtefen.vkthpl.model.BookNowRequest;
import com.valtefen.vkthpl.model.CommonRequest;
import com.valtefen.vkthpl.model.FullPatientDetails;
import com.valtefen.vkthpl.model.TimeSlotBookingResponse;
import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import retrofit2.Call;

import utils.common_functions.Common_Functions;
import utils.common_functions.Common_SharedPreference;

public class RescheduleTimeSlotAdapter extends BaseAdapter {
    /**
     * Static and replaced by each constructor; it supplies the registration number, mobile number
     * and reg id that the requests read.
     */
    private static Common_SharedPreference sharedPreference;
    /**
     * Static and re-fetched by every constructor; getView inflates rows with whichever inflater
     * the newest adapter set.
     */
    private static LayoutInflater inflater = null;
    /**
     * Static, so building a second adapter overwrites the values an earlier one reads when it
     * books.
     */
    public static String DoctorId, FacilityId, HospitalId;
    /**
     * Read in two shapes: the slot click splits it on "-" for a day of month, or parses it with
     * "dd MMM yyyy". It is also sent as the appointment date and shown in the dialogs.
     */
    public static String selectedDate;
    Context context;
    String FirstName, LastName, GenderId;
    String PatientName, Email, EmailCheck, TitleId, RegistrationNo, DOB, PatientAgeGender;
    String[] SplitAgeGender;
    /**
     * Time text of the last tapped open slot; the dialogs and both requests read it after the tap
     * returns.
     */
    public static String TimeNew;
    /**
     * Only the first entry of its appointment list is used; it supplies the facility, appointment
     * id and doctor id of the appointment being moved.
     */
    GetDoctorAppointmentResponse bundleData;
    String AppintmentId;
    private final Common_Functions commonFunctions;
    String ErrorMEssage;
    private ArrayList<TimeSlotBookingResponse.GetDoctorAppointmentSlotJsonListArray> myAppointmentList;
    public final int ACTIVITY_RESULT_PAY = 1;
    private Date currentTime = null;

    /**
     * Formatted once in the constructor, so it keeps the clock time from when the adapter was
     * built.
     */
    private String currentDateTimeString;

    /**
     * Checked only on the later-day path; every booking-dialog button sets it back to 0.
     */
    int count = 0;

    /**
     * Stores the slot list, the appointment being rescheduled and the static booking context, and
     * takes a snapshot of the clock for currentDateTimeString.
     */
    public RescheduleTimeSlotAdapter(Context context, ArrayList<TimeSlotBookingResponse.GetDoctorAppointmentSlotJsonListArray> myAppointmentList, GetDoctorAppointmentResponse bundleData, String PassDoctorId, String PassFacilityId, String PassHospitalId, String passSelectedDate) {
        this.context = context;
        this.myAppointmentList = myAppointmentList;
        sharedPreference = new Common_SharedPreference(context);
        commonFunctions = new Common_Functions(context);
        inflater = (LayoutInflater) context.
                getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.bundleData = bundleData;

        DoctorId = PassDoctorId;
        FacilityId = PassFacilityId;
        HospitalId = PassHospitalId;
        selectedDate = passSelectedDate;

        currentTime = Calendar.getInstance().getTime();
        // "hh" is a 12-hour hour with no AM/PM marker, so 14:05 formats as "02:05".
        SimpleDateFormat dt = new SimpleDateFormat("hh:mm");
        currentDateTimeString = dt.format(currentTime).replace(" ","");
    }

    /**
     * A null slot list shows as an empty grid rather than failing.
     */
    public int getCount() {
        return myAppointmentList != null ? myAppointmentList.size() : 0;
    }

    public TimeSlotBookingResponse.GetDoctorAppointmentSlotJsonListArray getItem(int position) {
        return myAppointmentList.get(position);
    }

    /**
     * Every row reports id 0, so row ids can't tell slots apart.
     */
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        Holder holder;
        // Rows are recycled: a fresh view is inflated with its Holder stored in the tag, and a
        // reused view gets its Holder back from the tag.
        if (view == null) {
            holder = new Holder();
            view = inflater.inflate(R.layout.row_appointment_list, null);
            holder.txtTime = (TextView) view.findViewById(R.id.textTimeSlot);
            view.setTag(holder);
        } else {
            holder = (Holder) view.getTag();
        }
        if (currentDateTimeString.equals(myAppointmentList.get(position).getAppointmentTimeAmPm())){
            myAppointmentList.get(position).getAppointmentTimeAmPm();
        } else {
            myAppointmentList.get(position).getAppointmentTimeAmPm();
        }
        holder.txtTime.setText(myAppointmentList.get(position).getAppointmentTimeAmPm());

        // Captured as final so the click listener below can read this row's time when it fires.
        final String timetoDisplay = myAppointmentList.get(position).getAppointmentTimeAmPm();
        // Going through String.valueOf means only a value that prints as "1" counts as booked; any
        // other value, including null (which prints "null"), makes the slot open.
        if (String.valueOf(myAppointmentList.get(position).getStatusBooked()).equals("1")) {
            holder.txtTime.setBackgroundResource(R.drawable.bg_time);
            // The listener is set on every bind because a recycled view still holds the listener
            // of the row it last showed.
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    Toast.makeText(context, "Selected time slot is already booked!", Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            holder.txtTime.setBackgroundResource(R.drawable.bg_time_green);
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Stored statically before any check, so the dialogs and requests read this
                    // slot's time later.
                    TimeNew = myAppointmentList.get(position).getAppointmentTimeAmPm().replace(":", ":");
                    final Calendar calendar = Calendar.getInstance();
                    // Today's day of month, compared only against the leading number of
                    // selectedDate.
                    int date = calendar.get(Calendar.DAY_OF_MONTH);

                    System.out.println("Selected Date with time" + selectedDate);

                    // A later day of the month can be booked without checking the time
                    if (selectedDate.contains("-") && Integer.parseInt(selectedDate.split("-")[0]) > date) {
                        // Example: a selectedDate beginning "25-" when today is the 12th gives 25
                        // > 12, so the dialog opens with no time check. A date with no "-" skips
                        // this branch.
                        System.out.println("Check if");
                        if (commonFunctions.isNetworkAvailable()) {
                            // The dialog opens from this path only while count is 0.
                            if (count == 0) {

                                showAppointmentDialog(TimeNew);
                            }
                        } else
                            Toast.makeText(context, commonFunctions.getString(R.string.strAlertMessage_NetProb), Toast.LENGTH_LONG).show();
                    } else {
                        // Any parse failure in this block is caught below, so the tap then shows
                        // nothing.
                        try {
                            System.out.println("Check else");

                            final long timestamp = System.currentTimeMillis();
                            java.util.Date time = new java.util.Date(timestamp);
                            SimpleDateFormat datecurrent = new SimpleDateFormat("dd MMM yyyy");
                            SimpleDateFormat curtime = new SimpleDateFormat("dd MMM yyyy kk mm");

                            // Formatting and re-parsing today drops the clock time, so d2 is today
                            // at midnight and compares with d1 by day alone.
                            String currentDate = datecurrent.format(time);

                            SimpleDateFormat sdformat = new SimpleDateFormat("dd MMM yyyy");
                            System.out.println("Current time" + currentDate + "selected time.." + timetoDisplay);
                            Date d1 = sdformat.parse(selectedDate);
                            Date d2 = sdformat.parse(currentDate);

                            // The before, after and equals checks exclude each other, so at most
                            // one of the three actions runs per tap.
                            if (d2.before(d1)) {
                                System.out.println("Time.before.");
                                if (commonFunctions.isNetworkAvailable()) {
                                    showAppointmentDialog(TimeNew);
                                } else
                                    Toast.makeText(context, commonFunctions.getString(R.string.strAlertMessage_NetProb), Toast.LENGTH_LONG).show();
                            }

                            if (d2.after(d1)) {
                                System.out.println("Time.after.");
                                // A day already past is rejected whatever the slot time.
                                commonFunctions.showAlertDialogOK("Please select Valid Time!");
                            }

                            // Same day: the slot must not lie before the current time
                            if (d2.equals(d1)) {
                                System.out.println("Time.eqals.");
                                // "kk" is the hour from 1 to 24, so 14:05 formats as "14:05". Both
                                // strings are parsed with the same pattern, so the comparison
                                // covers clock time only.
                                SimpleDateFormat currenttimeformat = new SimpleDateFormat("kk:mm");
                                String currenttimeString = currenttimeformat.format(time);
                                SimpleDateFormat outdate = new SimpleDateFormat("kk:mm");
                                Date endTime1 = currenttimeformat.parse(currenttimeString);
                                // Parsing reads the slot text from its start as "kk:mm".
                                Date d12 = outdate.parse(timetoDisplay);

                                // Only a slot strictly before now is rejected. With the clock at
                                // 10:15, a 10:00 slot is refused and a 10:15 slot is accepted.
                                if (d12.before(endTime1)) {
                                    System.out.println("Time.end.");
                                    commonFunctions.showAlertDialogOK("Please select Valid Time!");
                                } else {
                                    if (commonFunctions.isNetworkAvailable()) {
                                        showAppointmentDialog(TimeNew);
                                    } else
                                        Toast.makeText(context, commonFunctions.getString(R.string.strAlertMessage_NetProb), Toast.LENGTH_LONG).show();

                                }
                            }

                        } catch (Exception e) {
                            // The failure is only printed, so the user sees no message.
                            e.printStackTrace();
                        }

                    }
                }
            });
        }
        return view;
    }

    /**
     * Confirmation dialog for the chosen slot. It is as wide as commonFunctions.getWidth() minus
     * 50 and can't be cancelled by back or an outside touch, so only its cross or buttons close
     * it.
     */
    public Dialog showAppointmentDialog(final String selectedTime) {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_book_appointment);
        dialog.getWindow().setLayout(commonFunctions.getWidth() - 50, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        ImageView imgCancel = (ImageView) dialog.findViewById(R.id.img_cross);
        TextView textSchedule = (TextView) dialog.findViewById(R.id.txt_schedule);
        // The view with id btnClose only closes the dialog; the one with id btnBook, relabelled
        // below, starts booking.
        Button btnBookNow = (Button) dialog.findViewById(R.id.btnClose);
        Button btnEnquiryNow = (Button) dialog.findViewById(R.id.btnBook);

        textSchedule.setText(selectedTime + " on " + selectedDate);

        imgCancel.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
                count = 0;
            }
        });

        System.out.println("Time.selected." + selectedTime);
        btnBookNow.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
                count = 0;
            }
        });

        btnEnquiryNow.setText("Book");
        btnEnquiryNow.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // The dialog closes before the network check, so it is gone whether or not a
                // request starts.
                dialog.dismiss();
                count = 0;
                if (commonFunctions.isNetworkAvailable()) {
                    // The lookup carries only the stored registration number, turned into JSON and
                    // handed to the call as its argument.
                    CommonRequest request = new CommonRequest();
                    request.setRegistrationNo(sharedPreference.readHisRegistrationId());

                    Gson gson = new Gson();
                    String requestNew = gson.toJson(request);
                    Log.e("request", requestNew);
                    webApiGetDataPatientDetails(requestNew);
                } else
                    Toast.makeText(context, commonFunctions.getString(R.string.strAlertMessage_NetProb), Toast.LENGTH_LONG).show();
            }
        });
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();

        return dialog;
    }

    /**
     * Shown after a successful reschedule. Its single button closes it and starts
     * LandingPage_Activity from the adapter's context.
     */
    public Dialog showAppointmentDialogSucess(final String selectedTime) {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_book_appointment_sucess);
        dialog.getWindow().setLayout(commonFunctions.getWidth() - 50, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        TextView textSchedule = (TextView) dialog.findViewById(R.id.txt_schedule);
        Button btnBookNow = (Button) dialog.findViewById(R.id.btnClose);

        textSchedule.setText(selectedTime + " on " + selectedDate);

        System.out.println("Time.selected." + selectedTime);
        btnBookNow.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
                count = 0;
                Intent intent = new Intent(context, LandingPage_Activity.class);
                context.startActivity(intent);
            }
        });

        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        return dialog;
    }

    /**
     * Reuses the booking layout with new labels and a greeting built from the PatientName field.
     * PAY NOW only shows a toast and closes, and the other two controls only close.
     */
    public Dialog showConfirmAppointmentDialog(final String selectedTime) {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_book_appointment);
        dialog.getWindow().setLayout(commonFunctions.getWidth() - 50, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        ImageView imgCancel = (ImageView) dialog.findViewById(R.id.img_cross);
        TextView textSchedule = (TextView) dialog.findViewById(R.id.txt_schedule);
        TextView textAppoinmentDate = (TextView) dialog.findViewById(R.id.txt_ap);
        TextView textAppointmentTime = (TextView) dialog.findViewById(R.id.txt_s);
        Button btnBookNow = (Button) dialog.findViewById(R.id.btnClose);
        Button btnEnquiryNow = (Button) dialog.findViewById(R.id.btnBook);
        LinearLayout linearLayout = (LinearLayout) dialog.findViewById(R.id.li_book);
        textAppoinmentDate.setText("Thanks!!");
        textAppointmentTime.setText(selectedTime);
        textSchedule.setPadding(0, 0, 0, 100);
        textSchedule.setText("Dear " + PatientName + ", " + context.getString(R.string.strAppointment));
        btnBookNow.setText("PAY NOW");
        btnEnquiryNow.setText("PAY ON ARRIVAL");

        btnBookNow.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                Toast.makeText(context, "Comming Soon...", Toast.LENGTH_SHORT).show();
                dialog.dismiss();
            }
        });

        btnEnquiryNow.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        imgCancel.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();

        return dialog;
    }

    /**
     * The argument is the JSON reschedule request, not a URL. The reply is parsed into
     * RescheduleAppointment_Response, and a null parse result shows nothing.
     */
    private void webApiConfirmAppointment(final String url) {
        Call<String> call = Retrofit2Connector.initRetrofit("new").create(ApiDelegates.class).ReschedulePatientAppointment(url);

        new ApiCall(new ApiCall.OnApiResult<String>() {
            @Override
            public void onResult(String response, String error) {
                try {
                    Log.e("req_url", url + "/ReschedulePatientAppointment");
                    Gson gson = new Gson();
                    RescheduleAppointment_Response rejectResult = gson.fromJson(response, new RescheduleAppointment_Response().getClass());

                    Log.e("Response", response);
                    if (rejectResult != null) {
                        // Lower-casing first means "Success" and "SUCCESS" both count; anything
                        // else shows only the server message.
                        if (rejectResult.getStatus().toLowerCase().equals("success")) {
                            showAppointmentDialogSucess(TimeNew);
                            Toast.makeText(context, "" + rejectResult.getMsg(), Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(context, "" + rejectResult.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        }).apiHit(call, context);
    }

    /**
     * Second step of booking: it loads the patient record and, on success, sends the reschedule
     * request. Only the first patient entry is read, so an empty list throws and ends in the
     * failure toast.
     */
    private void webApiGetDataPatientDetails(final String url) {
        Call<String> call = Retrofit2Connector.initRetrofit("new").create(ApiDelegates.class).MobGetPatientDetailsByRegistrationNo(url);
        new ApiCall(new ApiCall.OnApiResult<String>() {
            @Override
            public void onResult(String response, String error) {
                try {
                    Log.e("Patient List", url + "/MobGetPatientDetailsByRegistrationNo");
                    Gson gson = new Gson();
                    FullPatientDetails rejectResult = gson.fromJson(response, new FullPatientDetails().getClass());
                    ArrayList<FullPatientDetails.PatientDetailsArray> PatientDetailsArrayList = new ArrayList<FullPatientDetails.PatientDetailsArray>();
                    // Kept null when the reply didn't parse, so the null check below covers both.
                    PatientDetailsArrayList = rejectResult != null ? rejectResult.getPatientDetailsArray() : null;

                    Log.e("Response", "" + response);
                    if (rejectResult != null) {
                        // This status check is case-sensitive, unlike the one in
                        // webApiConfirmAppointment.
                        if (rejectResult.getStatus().equals("Success")) {
                            String userLoginID = sharedPreference.readMobileNo();
                            BookNowRequest request = new BookNowRequest();
                            request.setAppointmentDate(selectedDate);
                            request.setAppFromTime(TimeNew);
                            request.setAppToTime(TimeNew);
                            request.setDoctorId(DoctorId);
                            request.setFullName("" + PatientDetailsArrayList.get(0).getPatientName());
                            request.setTitleId("" + PatientDetailsArrayList.get(0).getTitleId());
                            request.setRegistrationNo("" + PatientDetailsArrayList.get(0).getRegistrationNo());
                            request.setDOB("" + PatientDetailsArrayList.get(0).getDOB());
                            // Defaults to "1" and stays so when the age/gender text is null, 8
                            // characters or shorter, or has no "/".
                            GenderId = "1";
                            // The gender is the second part of "age/gender"
                            if (PatientDetailsArrayList.get(0).getPatientAgeGender() != null && PatientDetailsArrayList.get(0).getPatientAgeGender().length() > 8) {
                                String[] ageGenderParts = PatientDetailsArrayList.get(0).getPatientAgeGender().split("/");
                                if (ageGenderParts.length >= 2) {
                                    String Gender = ageGenderParts[1];
                                    if (ageGenderParts[1].equals("Male")) {
                                        GenderId = "1";
                                    } else {
                                        GenderId = "2";
                                    }

                                }
                            }

                            request.setGender(GenderId);

                            request.setEmail("" + PatientDetailsArrayList.get(0).getEmail());
                            request.setFacilityID(FacilityId);
                            request.setHospitalLocationId(HospitalId);
                            request.setAgeMonth("0");
                            request.setAgeYear("0");
                            request.setAgeDay("0");
                            request.setRemarks("Remarks");

                            request.setMobile(sharedPreference.readMobileNo());
                            request.setAuthorizationNo("0");
                            request.setPaymentModeId("0");
                            request.setVisitTypeId("1");
                            request.setPackageId("0");

                            // The reschedule request takes facility, appointment and doctor from
                            // bundleData's first appointment, not from the static DoctorId or
                            // FacilityId. Date and time come from selectedDate and TimeNew, and
                            // the registration id from shared preferences.
                            RescheduleAppointment_Request requestNew = new RescheduleAppointment_Request();
                            requestNew.setFacilityId("" + bundleData.getAppointmentList().get(0).getFacilityId());
                            requestNew.setAppointmentId("" + bundleData.getAppointmentList().get(0).getAppointmentId());
                            requestNew.setAppointmentDate("" + selectedDate);
                            requestNew.setAppointmentSource("M");
                            requestNew.setDoctorId("" + bundleData.getAppointmentList().get(0).getDoctorId());
                            requestNew.setFromTime("" + TimeNew);
                            requestNew.setRegistrationId("" + sharedPreference.readRegIdNew());

                            Gson gsonNew = new Gson();
                            String requestString = gsonNew.toJson(requestNew);
                            Log.e("request", requestString);
                            // Chains into the confirm call, whose success reply opens the success
                            // dialog.
                            webApiConfirmAppointment(requestString);
                        } else {
                            Toast.makeText(context, "" + rejectResult.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        // Reached when the patient reply didn't parse.
                        Toast.makeText(context, "Unable to book appointment. Please try again.", Toast.LENGTH_SHORT).show();
                    }
                } catch (
                        Exception e
                        )

                {
                    // Covers every failure in this step, including an empty patient list, an empty
                    // bundleData appointment list or a null status.
                    e.printStackTrace();
                    Toast.makeText(context, "Unable to book appointment. Please try again.", Toast.LENGTH_SHORT).show();
                }

            }


        }).

                apiHitForAppointment(call, context);

    }

    /**
     * Caches the row's time view so recycled rows skip findViewById.
     */
    class Holder {
        TextView txtTime;
    }
}
