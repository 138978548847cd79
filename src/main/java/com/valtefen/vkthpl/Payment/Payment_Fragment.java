/*
 * Runs the final payment step of booking an appointment. It shows payment notes and the net amount
 * for the active tab and, once the terms box is checked, books the slot picked earlier. Slot and
 * doctor data come from static fields of AppointmentTimeSlotAdapter, amounts from
 * CalendarDummey_Fragment, and notes and patient identifiers from Common_SharedPreference. A pay
 * click fetches the patient's details by registration number and builds a BookNowRequest from the
 * first record. In that response handler, PaymentActivity.tabFlg picks the route: 0 hands the
 * request to PayUBazActivity, and any other value posts it to the save-appointment service and
 * shows a success dialog.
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
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import retrofit2.Retrofit;

import utils.common_functions.Common_Functions;
import utils.common_functions.Common_SharedPreference;

public class Payment_Fragment extends Fragment {
    private Common_SharedPreference mre;
    TextView txt_dis;
    Common_Functions com_2;
    /**
     * Static, so every instance shares them. Only the pay-now branch of displayStr sets them, and
     * the patient-details handler sends AfterDiscountRate, truncated to int, as the discount
     * amount.
     */
    private static float Discount, AfterDiscountRate;
    private Context context;
    private View view;
    private FragmentManager fragmentManager;
    /**
     * Except GenderId, these are copied from AppointmentTimeSlotAdapter's static fields on a pay
     * click, so they stay null until the first click. GenderId is set while the booking request is
     * built.
     */
    private String Specilisation, DoctorId, DoctorName, selectedDate, selectedDay, Date, TimeNew, GenderId;
    Button btn_pay;
    TextView txt_treams;
    TextView txt_pay2;
    TextView txt_lower;
    TextView txt_App_details;
    CheckBox chbox_termsconditions;
    private String FacilityId, HospitalId;
    /**
     * isVisible and isStarted together gate displayStr. Whichever of onStart or setUserVisibleHint
     * arrives while the other flag is already true triggers the refresh.
     */
    private boolean isVisible;
    private boolean isStarted;

    @Override
    public void onStart() {
        super.onStart();
        isStarted = true;
        if (isVisible) {
            displayStr();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Cleared so that a visibility change while stopped does not refresh the views.
        isStarted = false;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisible = isVisibleToUser;
        if (isVisible && isStarted) {
            displayStr();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Views are bound here, before onStart, so the gated displayStr call finds txt_dis,
        // txt_lower, txt_pay2 and btn_pay set.
        view = inflater.inflate(R.layout.fragment_sport, container, false);
        context = getActivity();
        mre = new Common_SharedPreference(context);
        fragmentManager = getActivity().getSupportFragmentManager();
        txt_dis = view.findViewById(R.id.txt_dis);
        chbox_termsconditions = view.findViewById(R.id.chbox_termsconditions);
        txt_pay2 = view.findViewById(R.id.txt_pay2);
        txt_lower = view.findViewById(R.id.txt_pay6);
        txt_App_details = view.findViewById(R.id.txt_App_details);
        txt_App_details.setText(mre.readDoctorName()
                + "\nDate " + AppointmentTimeSlotAdapter.selectedDate
                + "\nTime " + AppointmentTimeSlotAdapter.TimeNew);
        btn_pay = view.findViewById(R.id.btn_payon_arrival);
        txt_treams = view.findViewById(R.id.txt_treams);
        btn_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Booking goes ahead only with the terms box checked. The selection is copied into
                // fields so that the dialogs and the booking request use the values current at
                // this click.
                if (chbox_termsconditions.isChecked()) {
                    TimeNew = AppointmentTimeSlotAdapter.TimeNew;
                    selectedDate = AppointmentTimeSlotAdapter.selectedDate;
                    selectedDay = AppointmentTimeSlotAdapter.selectedDay;
                    Date = AppointmentTimeSlotAdapter.Date;
                    DoctorId = AppointmentTimeSlotAdapter.DoctorId;
                    DoctorName = AppointmentTimeSlotAdapter.DoctorName;
                    FacilityId = AppointmentTimeSlotAdapter.FacilityId;
                    HospitalId = AppointmentTimeSlotAdapter.HospitalId;
                    // Only tab 0 (pay now) starts the booking chain; any other tab only shows a
                    // message.
                    if (PaymentActivity.tabFlg == 0) {
                        GetDataPatientDetails();
                    } else {
                        Toast.makeText(getActivity(), "This feature is coming soon \nplease go to Pay Now Screen", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(getActivity(), "Please cleck on terms conditions", Toast.LENGTH_SHORT).show();
                }
            }
        });
        txt_treams.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(Intent.ACTION_VIEW);
                // Opens the stored terms URL in whatever app handles ACTION_VIEW. Prefixing an
                // empty string turns a null preference into the text null.
                i.setData(Uri.parse("" + mre.readTermConditionUrl()));
                startActivity(i);
            }
        });
        return view;
    }

    private int count = 0;

    @Override
    public void onResume() {
        super.onResume();
    }

    @SuppressLint("NewApi")
    public int getWidth() {
        Display display = getActivity().getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        return size.x;
    }

    /* Fills the payment notes and the net payable amount for the current tab */
    private void displayStr() {
        if (PaymentActivity.tabFlg == 0) {

            // The pay-now note must split into at least four parts on ###, and the lower note into
            // at least three. With fewer parts, indexing split throws
            // ArrayIndexOutOfBoundsException.
            String Discount_Note = "" + mre.readPayNowNote();
            String[] split = Discount_Note.split("###");
            txt_dis.setText("1) " + split[0] + "\n\n2) " + split[1] + "\n\n3) " + split[2] + "\n\n4) " + split[3]);

            String Lower_Note = "" + mre.readLowerNote();
            String[] split6 = Lower_Note.split("###");
            txt_lower.setText("1) " + split6[0] + "\n\n2) " + split6[1] + "\n\n3) " + split6[2]);

            btn_pay.setText("PAY NOW");
            // Example: amount "500" and discount "10" give Discount 500*10/100 = 50 and
            // AfterDiscountRate 450, shown as "Net Payable: Rs.450 ( Rs. 500 - Rs. 50 ) ".
            Discount = Float.parseFloat(CalendarDummey_Fragment.ammount) * Float.parseFloat(CalendarDummey_Fragment.discount) / 100;
            AfterDiscountRate = Float.parseFloat(CalendarDummey_Fragment.ammount) - Discount;
            // The test uses the truncated discount. With amount 500 and discount 0.1, Discount is
            // 0.5 and (int) gives 0, so only "Rs.499" is shown, from 499.5 truncated, with no
            // breakdown.
            if ((int) Discount == 0) {
                txt_pay2.setText("Net Payable: Rs." + (int) AfterDiscountRate);
            } else {
                txt_pay2.setText("Net Payable: Rs." + (int) AfterDiscountRate + " ( Rs. "
                        + (int)Float.parseFloat(CalendarDummey_Fragment.ammount) + " - Rs. " + (int) Discount + " ) ");
            }
        } else {
            // The pay-on-arrival note needs at least two ### parts. This branch shows the full
            // amount truncated to whole rupees and leaves Discount and AfterDiscountRate as an
            // earlier call set them.
            String Discount_Note = "" + mre.readPayOnArrivalNote();
            String[] split = Discount_Note.split("###");
            txt_dis.setText("1) " + split[0] + "\n\n2) " + split[1]);

            String Lower_Note = "" + mre.readLowerNote();
            String[] split6 = Lower_Note.split("###");
            txt_lower.setText("1) " + split6[0] + "\n\n2) " + split6[1] + "\n\n3) " + split6[2]);

            btn_pay.setText("PAY ON ARRIVAL");
            txt_pay2.setText("Net Payable: Rs." + (int)Float.parseFloat(CalendarDummey_Fragment.ammount));
        }
    }


    /**
     * Builds a fixed-size confirmation dialog for the given time. Its Book button repeats
     * GetDataPatientDetails' network check and request building, then starts the same
     * patient-details call.
     */
    public Dialog showAppointmentDialog(String Time) {

        final Dialog dialog = new Dialog(context);

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_book_appointment);
        dialog.getWindow().setLayout(getWidth() - 50, LinearLayout.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        ImageView imgClose = (ImageView) dialog.findViewById(R.id.img_cross);
        TextView txt_schedule = (TextView) dialog.findViewById(R.id.txt_schedule);
        Button btnClose = (Button) dialog.findViewById(R.id.btnClose);
        Button btnBook = (Button) dialog.findViewById(R.id.btnBook);
        // selectedDay and selectedDate are filled only on a pay click; before one, they print as
        // null.
        txt_schedule.setText(Time + " on " + selectedDay + ", " + selectedDate);

        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                count = 0;
            }
        });
        System.out.println("Time.selected." + Time);
        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                count = 0;
            }
        });
        btnBook.setText("Book");
        btnBook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                count = 0;
                if (isNetworkAvailable()) {
                    CommonRequest commonRequest = new CommonRequest();
                    commonRequest.setRegistrationNo(mre.readHisRegistrationId());

                    Gson gson = new Gson();
                    String request = gson.toJson(commonRequest);
                    Log.e("request", "" + request);
                    webApiGetDataPatientDetails(request);
                } else {
                    Toast.makeText(getActivity(), getString(R.string.strAlertMessage_NetProb), Toast.LENGTH_LONG).show();
                }
            }
        });

        // With both flags off, only the close icon, Close or Book can dismiss the dialog.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        return dialog;
    }

    /**
     * Sends the stored registration number as JSON to the patient-details call, or shows the
     * network alert when no active network is reported.
     */
    private void GetDataPatientDetails() {


        if (isNetworkAvailable()) {
            CommonRequest commonRequest = new CommonRequest();
            commonRequest.setRegistrationNo(mre.readHisRegistrationId());

            Gson gson = new Gson();
            String request = gson.toJson(commonRequest);
            Log.e("request", "" + request);
            webApiGetDataPatientDetails(request);
        } else {
            Toast.makeText(getActivity(), getString(R.string.strAlertMessage_NetProb), Toast.LENGTH_LONG).show();
        }

    }

    private void webApiGetDataPatientDetails(String req) {
        // The call is built from Retrofit2Connector's "new" instance and handed to
        // ApiCall.apiHitForAppointment at the end. Its OnApiResult callback receives the response
        // body as a string.
        Retrofit retrofit = Retrofit2Connector.initRetrofit("new");
        ApiDelegates service = retrofit.create(ApiDelegates.class);
        Call<String> call = service.MobGetPatientDetailsByRegistrationNo(req);
        final String url = req;
        final ApiCall apiCall = new ApiCall(new ApiCall.OnApiResult<String>() {
            @Override
            public void onResult(String result, String message) {
                try {
                    Log.e("Patient List", url + "/MobGetPatientDetailsByRegistrationNo");
                    Gson gson = new Gson();
                    // Any exception from here to the end of the try lands in the catch and shows
                    // the retry toast. That includes an empty patient list reaching get(0).
                    FullPatientDetails responseData = gson.fromJson(result, new FullPatientDetails().getClass());
                    ArrayList<FullPatientDetails.PatientDetailsArray> patientDetailsArraylist = new ArrayList<>();
                    patientDetailsArraylist = responseData.getPatientDetailsArray();
                    Log.e("Response", "" + result);
                    if (responseData != null) {
                        // Status must equal "Success" exactly, case included; otherwise the
                        // server's Msg is toasted.
                        if (responseData.getStatus().equals("Success")) {
                            mre.readMobileNo();

                            BookNowRequest appDetailsRequest = new BookNowRequest();
                            appDetailsRequest.setAppointmentDate(AppointmentTimeSlotAdapter.Date);
                            appDetailsRequest.setAppFromTime(TimeNew);
                            appDetailsRequest.setAppToTime(TimeNew);
                            appDetailsRequest.setDoctorId(AppointmentTimeSlotAdapter.DoctorId);
                            // Patient fields come from the first record only. Appending an empty
                            // string turns a null value into the text null.
                            appDetailsRequest.setFullName(patientDetailsArraylist.get(0).getPatientName() + "");
                            appDetailsRequest.setTitleId(patientDetailsArraylist.get(0).getTitleId() + "");
                            appDetailsRequest.setRegistrationNo(patientDetailsArraylist.get(0).getRegistrationNo() + "");
                            appDetailsRequest.setDOB(patientDetailsArraylist.get(0).getDOB() + "");
                            // Defaults to 1 unless the age/gender text is longer than 8 characters
                            // and splits on / into at least two parts. Example: "32 Years/Female"
                            // gives split[1] "Female", which is not "Male", so GenderId becomes
                            // "2".
                            GenderId = "1";
                            if (patientDetailsArraylist.get(0).getPatientAgeGender() != null) {
                                if (patientDetailsArraylist.get(0).getPatientAgeGender().length() > 8) {
                                    String[] split = patientDetailsArraylist.get(0).getPatientAgeGender().split("/");
                                    if (split.length >= 2) {
                                        String name1 = split[1];
                                        if (split[1].equals("Male")) {
                                            GenderId = "1";
                                        } else {
                                            GenderId = "2";
                                        }
                                    }
                                }
                            }
                            appDetailsRequest.setGender(GenderId);
                            appDetailsRequest.setEmail(patientDetailsArraylist.get(0).getEmail() + "");
                            appDetailsRequest.setFacilityID(FacilityId);
                            appDetailsRequest.setHospitalLocationId(HospitalId);
                            appDetailsRequest.setAgeMonth("0");
                            appDetailsRequest.setAgeYear("0");
                            appDetailsRequest.setAgeDay("0");
                            appDetailsRequest.setRemarks("Remarks");
                            appDetailsRequest.setMobile(mre.readMobileNo());
                            appDetailsRequest.setAuthorizationNo("0");
                            appDetailsRequest.setPaymentModeId("0");
                            appDetailsRequest.setVisitTypeId("1");
                            appDetailsRequest.setPackageId("0");
                            // Sends the net payable after discount, truncated to int, in the
                            // discount-amount field; for 500 at 10 percent this is "450".
                            appDetailsRequest.setDiscountAmount(String.valueOf((int) AfterDiscountRate));
                            appDetailsRequest.setSelectedDate(selectedDate);
                            appDetailsRequest.setSelectedTime(TimeNew);
                            // The tab flag is read when the response arrives, not at click time.
                            if (PaymentActivity.tabFlg == 0) {

                                Intent intent = new Intent(context, PayUBazActivity.class);
                                // The whole request object is passed as the DetailsOfPatient extra
                                // for PayUBazActivity to read.
                                intent.putExtra("DetailsOfPatient", appDetailsRequest);
                                context.startActivity(intent);
                            } else {

                                Gson gson1 = new Gson();
                                String request1 = gson1.toJson(appDetailsRequest);
                                Log.e("request", "" + request1);
                                webApiConfirmAppointment(request1);
                            }
                            // Toasted on both routes after the hand-off, with the server's Msg.
                            Toast.makeText(context, "" + responseData.getMsg(), Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(getActivity(), "" + responseData.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(context, "Unable to book appointment, please try again", Toast.LENGTH_SHORT).show();
                }

            }

        });
        // The request starts here and onResult runs later, so fields such as TimeNew are read as
        // they stand when the response arrives.
        apiCall.apiHitForAppointment(call, getActivity());
    }

    /**
     * Posts the booking JSON to the save-appointment call. Success needs Status "true" and an
     * AppointmentId other than "0", which opens the success dialog. Each parsed outcome also
     * toasts ErrorMessage.
     */
    private void webApiConfirmAppointment(String req) {
        Retrofit retrofit = Retrofit2Connector.initRetrofit("new");
        ApiDelegates service = retrofit.create(ApiDelegates.class);
        Call<String> call = service.MobSaveAppointment(req);
        final String url = req;
        final ApiCall apiCall = new ApiCall(new ApiCall.OnApiResult<String>() {
            @Override
            public void onResult(String result, String message) {
                try {
                    Log.e("req_url", url + "/MobSaveAppointment");
                    Gson gson = new Gson();
                    com.valtefen.vkthpl.model.AppointSaveResponce responseData = gson.fromJson(result, new com.valtefen.vkthpl.model.AppointSaveResponce().getClass());
                    Log.e("Response", "" + result);
                    if (responseData != null) {
                        if (responseData.getStatus().equals("true")) {
                            // A true status with AppointmentId "0" counts as not booked and only
                            // toasts the message.
                            if (responseData.getAppointmentId().equals("0")) {
                                Toast.makeText(getActivity(), "" + responseData.getErrorMessage(), Toast.LENGTH_SHORT).show();
                            } else {
                                showAppointmentDialogSucess(TimeNew);
                                Toast.makeText(getActivity(), "" + responseData.getErrorMessage(), Toast.LENGTH_SHORT).show();
                            }

                        } else {
                            Toast.makeText(getActivity(), "" + responseData.getErrorMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(context, "Unable to save appointment, please try again", Toast.LENGTH_SHORT).show();
                }

            }


        });
        apiCall.apiHitForAppointment(call, getActivity());
    }

    /**
     * Fixed-width success dialog that cannot be cancelled. Close starts LandingPage_Activity with
     * FLAG_ACTIVITY_CLEAR_TOP, which removes activities above an existing instance from the back
     * stack.
     */
    public Dialog showAppointmentDialogSucess(String Time) {

        final Dialog dialog = new Dialog(getActivity());

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_book_appointment_sucess);
        dialog.getWindow().setLayout(getWidth() - 50, LinearLayout.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        TextView txt_schedule = (TextView) dialog.findViewById(R.id.txt_schedule);
        Button btnClose = (Button) dialog.findViewById(R.id.btnClose);
        txt_schedule.setText(Time + " on " + selectedDay + ", " + selectedDate);

        System.out.println("Time.selected." + Time);
        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, LandingPage_Activity.class);
                intent.setFlags(android.content.Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                dialog.dismiss();
                count = 0;
            }
        });

        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        return dialog;
    }

    /**
     * Returns true when ConnectivityManager reports an active network and false when it returns
     * null.
     */
    public boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null;
    }
}
