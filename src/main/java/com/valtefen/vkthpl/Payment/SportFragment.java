/*
 * Shows a booking confirmation tab and books the chosen appointment slot once the terms checkbox
 * is ticked. It displays the amount from CalendarDummey_Fragment and the slot details held in
 * static fields of AppointmentTimeSlotAdapter. The pay button copies those statics into instance
 * fields and opens a confirm dialog. Its Book button runs two chained calls: patient details are
 * fetched by registration number, then a save-appointment request is built from them and sent. A
 * success dialog appears only when the save returns status "true" with a nonzero appointment id.
 * The tab text follows PaymentActivity.tabFlg.
 */
package com.valtefen.vkthpl.Payment;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.valtefen.vkthpl.LandingPage_Activity;
import com.valtefen.vkthpl.R;
import com.valtefen.vkthpl.adapter.AppointmentTimeSlotAdapter;
import com.valtefen.vkthpl.api.ApiCall;
import com.valtefen.vkthpl.api.ApiDelegates;
import com.valtefen.vkthpl.api.Retrofit2Connector;
import com.valtefen.vkthpl.fragment.CalendarDummey_Fragment;
import com.valtefen.vkthpl.model.CommonRequest;
import com.valtefen.vkthpl.model.FullPatientDetails;
import com.google.gson.Gson;

import java.util.ArrayList;

import retrofit2.Call;

import utils.common_functions.Common_Functions;
import utils.common_functions.Common_SharedPreference;

public class SportFragment extends Fragment {

    // Declare Variables
    private static Common_SharedPreference mre;
    private View view;
    private Context context;
    private Button btn_pay;
    private static FragmentManager fragmentManager;
    /**
     * Filled only by the pay button's click handler, so they are null until then; the confirm
     * dialog, the success dialog and the booking request all read them.
     */
    private String selectedDay, DoctorName, DoctorId,
            Date, Specilisation, selectedDate, FacilityId, TimeNew,
            HospitalId;
    TextView txt_dis,txt_pay2,txt_treams,txt_App_details;
    private String GenderId;
    private CheckBox chbox_termsconditions;
    private int count = 0;
    /**
     * Both flags must be true before txt_dis or btn_pay is touched, because setUserVisibleHint can
     * arrive before onCreateView has assigned the views and context.
     */
    private boolean isVisible;
    private boolean isStarted;
    private Common_Functions com_2;



    public SportFragment() {
        // Required empty public constructor
    }


    @Override
    public void onStart() {
        super.onStart();
        // Set before the visibility check so that a later setUserVisibleHint(true) will update the
        // text; onStart changes only the description, while the button label is set only in
        // setUserVisibleHint.
        isStarted = true;
        if (isVisible) {
            // A tabFlg of 0 selects the pay-now text; any other value selects the pay-on-arrival
            // text.
            if (PaymentActivity.tabFlg == 0) {
                txt_dis.setText(context.getResources().getString(R.string.payment_now));
            } else {
                txt_dis.setText(context.getResources().getString(R.string.payment_Arrive));
            }
        }


    }

    @Override
    public void onStop() {
        super.onStop();
        // Cleared so that hint changes made while the fragment is stopped leave the views alone.
        isStarted = false;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        isVisible = isVisibleToUser;
        if (isVisible && isStarted) {
            if (PaymentActivity.tabFlg == 0) {
                txt_dis.setText(context.getResources().getString(R.string.payment_now));
                btn_pay.setText("PAY NOW");
            } else {
                txt_dis.setText(context.getResources().getString(R.string.payment_Arrive));
                btn_pay.setText("PAY ON ARRIVAL");
            }
        }

    }



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Get the view from fragment_sport.xml
        view = inflater.inflate(R.layout.fragment_sport, container,
                false);
        // Kept for the confirm dialog and for the resource lookups made later in onStart and
        // setUserVisibleHint.
        context = getActivity();
        mre = new Common_SharedPreference(context);
        // Capture Text
        txt_dis = (TextView) view.findViewById(R.id.txt_dis);
        chbox_termsconditions = (CheckBox) view.findViewById(R.id.chbox_termsconditions);
        txt_pay2 = (TextView) view.findViewById(R.id.txt_pay2);
        // Read once when the view is inflated, so later changes to the static amount show only
        // after the view is recreated.
        txt_pay2.setText("Net Payable: Rs." + CalendarDummey_Fragment.ammount);
        txt_App_details = (TextView) view.findViewById(R.id.txt_App_details);
        txt_App_details.setText(mre.readDoctorName() + "\nDate " + AppointmentTimeSlotAdapter.selectedDate + "\nTime " + AppointmentTimeSlotAdapter.TimeNew);
        btn_pay = (Button) view.findViewById(R.id.btn_payon_arrival);
        txt_treams=(TextView)view.findViewById(R.id.txt_treams);

        btn_pay.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {

                // Booking proceeds only with the checkbox ticked; otherwise a toast is shown and
                // nothing else happens.
                if (chbox_termsconditions.isChecked()){
                    // Copies the adapter's statics at click time, so the dialog and the booking
                    // request use the slot selected at that moment, not the one selected when the
                    // view was built.
                    TimeNew = AppointmentTimeSlotAdapter.TimeNew;
                        selectedDate = AppointmentTimeSlotAdapter.selectedDate;
                        selectedDay = AppointmentTimeSlotAdapter.selectedDay;
                        Date = AppointmentTimeSlotAdapter.Date;
                        DoctorId = AppointmentTimeSlotAdapter.DoctorId;
                        DoctorName = AppointmentTimeSlotAdapter.DoctorName;
                        FacilityId = AppointmentTimeSlotAdapter.FacilityId;
                        HospitalId = AppointmentTimeSlotAdapter.HospitalId;
                        showAppointmentDialog(TimeNew);
                }else {
                    Toast.makeText(getActivity(),"Please cleck on terms conditions",Toast.LENGTH_SHORT).show();
                }

            }

        });
        txt_treams.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // Opens the terms page in whatever app handles ACTION_VIEW for that address.
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://clinic.example/content/terms-and-conditions"));
                startActivity(browserIntent);

            }
        });
        return view;



    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /* Screen width in pixels */
    @SuppressLint("NewApi")
    public int getWidth() {
        // Returns the default display's width in pixels; for a 1080 px wide screen both dialogs
        // get width 1030.
        Display display = getActivity().getWindowManager().getDefaultDisplay();

        int width = 0;
        Point size = new Point();
        display.getSize(size);
        width = size.x;

        return width;
    }

    /*Book Appointment */
    @SuppressWarnings("deprecation")
    public Dialog showAppointmentDialog(String tiem_selected) {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_book_appointment);
        // The dialog is 50 px narrower than the screen and sizes its height to its content.
        dialog.getWindow().setLayout(getWidth() - 50, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A ColorDrawable of 0 is fully transparent, so only the layout's own background shows
        // around the content.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));

        // set values for custom dialog components
        ImageView imgCross = (ImageView) dialog.findViewById(R.id.img_cross);
        TextView txtSchedule = (TextView) dialog.findViewById(R.id.txt_schedule);
        Button btnClose = (Button) dialog.findViewById(R.id.btnClose);
        Button btnBook = (Button) dialog.findViewById(R.id.btnBook);
        // The schedule reads as "<time> on <day>, <date>", using the values copied when pay was
        // clicked.
        txtSchedule.setText(tiem_selected + " on " + selectedDay + ", " + selectedDate);

        imgCross.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                dialog.dismiss();
                count = 0;
            }
        });
		/* Colse Button */
        System.out.println("Time.selected." + tiem_selected);

        btnClose.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                dialog.dismiss();
                count = 0;
            }
        });

        btnBook.setText("Book");
        btnBook.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // The dialog closes before the connectivity check, so when offline only a toast
                // remains and the user must press pay again to retry.
                dialog.dismiss();
                count = 0;
                if (isNetworkAvailable()) {
                    // The request carries only the registration number read from shared
                    // preferences.
                    CommonRequest request = new CommonRequest();
                    request.setRegistrationNo(mre.readHisRegistrationId());
                    String json = new Gson().toJson(request);
                    Log.e("request", json);

                    webApiGetDataPatientDetails(json);
                } else {
                    Toast.makeText(getActivity(), getString(R.string.strAlertMessage_NetProb), Toast.LENGTH_LONG).show();
                }
            }
        });
        // With back and outside taps disabled, only the cross, Close or Book can dismiss the
        // dialog.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        return dialog;
    }
    /**
     * The url parameter is the JSON request body, not an address; it is passed to
     * MobGetPatientDetailsByRegistrationNo and otherwise only used in a log line.
     */
    private void webApiGetDataPatientDetails(String url) {
        ApiDelegates apiInterface = Retrofit2Connector.initRetrofit("new").create(ApiDelegates.class);
        Call<String> call = apiInterface.MobGetPatientDetailsByRegistrationNo(url);
        new ApiCall(new ApiCall.OnApiResult<String>() {
            @Override
            public void onResult(String response, String error) {
                try {
                    Log.e("Patient List", url + "/MobGetPatientDetailsByRegistrationNo");
                    Gson gson = new Gson();
                    // Any exception in this handler, such as unparsable or null response text or
                    // an empty details array, is caught below and only printed, with no message to
                    // the user.
                    FullPatientDetails full = gson.fromJson(response, new FullPatientDetails().getClass());
                    ArrayList<FullPatientDetails.PatientDetailsArray> details = new ArrayList<>();
                    details = full.getPatientDetailsArray();
                    Log.e("Response", response);
                    if (full != null) {
                        // Only the exact status "Success" continues to booking; any other status
                        // shows the server's message.
                        if (full.getStatus().equals("Success")) {
                            ArrayList<FullPatientDetails.PatientDetailsArray> details1 = new ArrayList<>();
                           mre.readMobileNo();
                            com.valtefen.vkthpl.model.BookNowRequest request = new com.valtefen.vkthpl.model.BookNowRequest();
                            request.setAppointmentDate(AppointmentTimeSlotAdapter.Date);
                            // Start and end times are both the single selected slot time.
                            request.setAppFromTime(TimeNew);
                            request.setAppToTime(TimeNew);
                            request.setDoctorId(AppointmentTimeSlotAdapter.DoctorId);
                            // All patient values come from the first entry of the details array;
                            // concatenating with "" sends the text "null" when a getter returns
                            // null.
                            request.setFullName(details.get(0).getPatientName() + "");
                            request.setTitleId(details.get(0).getTitleId() + "");
                            request.setRegistrationNo(details.get(0).getRegistrationNo() + "");
                            request.setDOB(details.get(0).getDOB() + "");
                              // Gender defaults to "1" and is changed only when the age/gender
                              // text is present, longer than 8 characters and splits on "/" into
                              // at least two parts.
                              GenderId="1";
                            // Gender is the second "/"-separated part of the age/gender text
                            if (details.get(0).getPatientAgeGender()!=null) {
                                // For example "32 Y/Female" (11 characters) splits into ["32 Y",
                                // "Female"] and gives "2", while "25/Male" has only 7 characters
                                // and keeps the default "1"; any second part other than exactly
                                // "Male" gives "2".
                                if (details.get(0).getPatientAgeGender().length() > 8) {
                                    String p = details.get(0).getPatientAgeGender();
                                    String[] split = p.split("/");
                                    if (split.length >= 2) {
                                        String gender = split[1];
                                        if (split[1].equals("Male")) {
                                            GenderId = "1";
                                        } else {
                                            GenderId = "2";
                                        }
                                    }
                                } }
                            request.setGender(GenderId);
                            request.setEmail(details.get(0).getEmail() + "");
                            request.setFacilityID(FacilityId);
                            request.setHospitalLocationId(HospitalId);
                            // These values are the same for every booking; only the date, time,
                            // doctor, patient fields, gender, email, facility, hospital and mobile
                            // vary.
                            request.setAgeMonth("0");
                            request.setAgeYear("0");
                            request.setAgeDay("0");
                            request.setRemarks("Remarks");
                            request.setMobile(mre.readMobileNo());
                            request.setAuthorizationNo("0");
                            request.setPaymentModeId("0");
                            request.setVisitTypeId("1");
                            request.setPackageId("0");
                            String json = new Gson().toJson(request);
                            Log.e("request", json);
                            // Chained inside the first callback so the save runs only after the
                            // patient details were received with status "Success".
                            webApiConfirmAppointment(json);
                        } else {
                            Toast.makeText(getActivity(), "" + full.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).apiHitForAppointment(call, getActivity());
    }
    /**
     * As above, url is the JSON body for MobSaveAppointment.
     */
    private void webApiConfirmAppointment(String url) {
        ApiDelegates apiInterface = Retrofit2Connector.initRetrofit("new").create(ApiDelegates.class);
        Call<String> call = apiInterface.MobSaveAppointment(url);
        new ApiCall(new ApiCall.OnApiResult<String>() {
            @Override
            public void onResult(String response, String error) {
                try {
                    Log.e("req_url", url + "/MobSaveAppointment");
                    Gson gson = new Gson();
                    com.valtefen.vkthpl.model.AppointSaveResponce full = gson.fromJson(response, new com.valtefen.vkthpl.model.AppointSaveResponce().getClass());
                    Log.e("Response", response);
                    if (full != null) {
                        // Status must be the string "true" and the appointment id anything but "0"
                        // for the success dialog to appear; the server's message is shown as a
                        // toast in all three branches.
                        if (full.getStatus().equals("true")) {
                            if (full.getAppointmentId().equals("0")) {
                                Toast.makeText(getActivity(), "" + full.getErrorMessage(), Toast.LENGTH_SHORT).show();
                            } else {
                                showAppointmentDialogSucess(TimeNew);
                                Toast.makeText(getActivity(), "" + full.getErrorMessage(), Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(getActivity(), "" + full.getErrorMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Unlike the patient-details step, a failure here tells the user to retry.
                    Toast.makeText(getActivity(), "Appointment could not be confirmed, please try again", Toast.LENGTH_SHORT).show();
                }
            }
        }).apiHitForAppointment(call, getActivity());
    }
    /*Book Appointment SUCESS */
    @SuppressWarnings("deprecation")
    public Dialog showAppointmentDialogSucess(String tiem_selected) {
        // Built from getActivity() rather than the stored context, with the same sizing and
        // transparent background as the confirm dialog.
        final Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_book_appointment_sucess);
        dialog.getWindow().setLayout(getWidth() - 50, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));

        // set values for custom dialog components
        TextView txtSchedule = (TextView) dialog.findViewById(R.id.txt_schedule);
        Button btnClose = (Button) dialog.findViewById(R.id.btnClose);

        txtSchedule.setText(tiem_selected + " on " + selectedDay + ", " + selectedDate);

        /* Colse Button */
        System.out.println("Time.selected." + tiem_selected);

        btnClose.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {

                Intent myIntent = new Intent(context, LandingPage_Activity.class);
                // FLAG_ACTIVITY_CLEAR_TOP finishes any activities above an existing
                // LandingPage_Activity in the task, so closing returns to that screen.
                myIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(myIntent);
                dialog.dismiss();
                count = 0;
            }
        });

        // The dialog cannot be cancelled, so Close, which goes to the landing page, is the only
        // way out.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        return dialog;
    }
    /**
     * Returns true whenever the system reports an active network; it does not check that the
     * network is connected.
     */
    public boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null;
    }
}
