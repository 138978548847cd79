/*
 * Backs a list of doctor appointment time slots and drives booking from it. getView shows each
 * slot's time. A booked slot (status "1") only shows a toast when tapped. A free slot stores its
 * time in the static TimeNew, checks that the chosen day and time are not in the past, and then
 * starts PaymentActivity. A second path runs from showAppointmentDialog's Book button:
 * webApiGetDataPatientDetails loads the patient by stored registration number, builds a
 * BookNowRequest, and hands it to webApiConfirmAppointment, which on success clears the back stack
 * and shows the success dialog. Both requests read the static fields, so a slot click must set
 * TimeNew before Book is pressed.
 */
package com.valtefen.vkthpl.PushNotification;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.valtefen.vkthpl.Categories.Categroies_Fragment;
import com.valtefen.vkthpl.LandingPage_Activity;
import com.valtefen.vkthpl.Payment.PaymentActivity;
import com.valtefen.vkthpl.R;
import com.valtefen.vkthpl.api.ApiCall;
import com.valtefen.vkthpl.api.ApiDelegates;
import com.valtefen.vkthpl.api.Retrofit2Connector;
import com.valtefen.vkthpl.fragment.CalendarDummey_Fragment;
import com.valtefen.vkthpl.model.AppointSaveResponce;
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

public class RescduleAppointmentTimeSlotAdapter extends BaseAdapter {

    private LayoutInflater inflater = null;
    /**
     * These fields are static, so every instance shares one copy. Each new adapter's constructor
     * overwrites them through this, and the last one built wins. TimeNew is written only by a
     * free-slot click and read by both web calls and the success dialog.
     */
    public static String Date,DoctorName,Specilisation,DoctorId,FacilityId,HospitalId,TimeNew,selectedDate,selectedDay;
    private ArrayList<TimeSlotBookingResponse.GetDoctorAppointmentSlotJsonListArray> myAppointmentList;
    /**
     * Gate for the future-day branch of a slot click, which starts payment only while this is 0.
     * Closing any of the dialogs resets it to 0.
     */
    int count=0;
    /**
     * PatientName is filled from the patient-details response and read by
     * showConfirmAppointmentDialog. Before that response arrives it is null.
     */
    String PatientName, DOB,RegistrationNo,TitleId,FirstName, LastName,GenderId,Email,AppintmentId,ErrorMEssage,PatientAgeGender,EmailCheck;
    Context context;
    private final Common_Functions com_2;
    String[] SplitAgeGender;
    String doctorCharge;
    private Date currentTime = null;
    private String currentDateTimeString;
    public final int ACTIVITY_RESULT_PAY = 1;
    private FragmentManager fragmentManager;
    private Common_SharedPreference mre;
    /**
     * selectedDate must start with a numeric day followed by a space, and must parse as "dd MMM
     * yyyy", because the slot click relies on both forms.
     */
    public RescduleAppointmentTimeSlotAdapter(Context context, ArrayList<TimeSlotBookingResponse.GetDoctorAppointmentSlotJsonListArray> myAppointmentList, String Date, String DoctorName, String Specilisation, String DoctorId, String FacilityId, String HospitalId,String selectedDate,String selectedDay,String doctorCharge) {

        this.context = context;
        this.myAppointmentList = myAppointmentList;
        mre = new Common_SharedPreference(context);
        com_2 = new Common_Functions(context);
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.Date = Date;
        this.DoctorName = DoctorName;
        this.Specilisation = Specilisation;
        this.DoctorId = DoctorId;
        this.FacilityId = FacilityId;
        this.HospitalId = HospitalId;
        this.selectedDate = selectedDate;
        this.selectedDay = selectedDay;
        this.doctorCharge = doctorCharge;
        currentTime = Calendar.getInstance().getTime();
        String pattern = "hh:mm";
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern);
        // "hh" is a 12-hour clock, so a construction time of 14:05 formats as "02:05". The value
        // is fixed when the adapter is built and does not advance.
        currentDateTimeString = simpleDateFormat.format(currentTime).replace(" ","");
        // fragmentManager stays null when the context is not a FragmentActivity. The confirm
        // dialog's cross button, refreshFragment and the back-stack clearing after a saved
        // appointment all read it.
        if (context instanceof FragmentActivity) {
            this.fragmentManager = ((FragmentActivity) context).getSupportFragmentManager();
        }
    }
    @Override
    public int getCount() {
        // A null list counts as empty, so the list never calls getItem or getView for it.
        if (myAppointmentList != null) {
            return myAppointmentList.size();
        } else {
            return 0;
        }
    }
    @Override
    public TimeSlotBookingResponse.GetDoctorAppointmentSlotJsonListArray getItem(int position) {
        return myAppointmentList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so row ids cannot tell slots apart.
        return 0;
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View vi = convertView;
        RescduleAppointmentTimeSlotAdapter.Holder holder;
        // Holder pattern: a new row is inflated and its TextView cached in the tag. A recycled row
        // reuses the cached view instead of searching the layout again.
        if (vi == null) {
            holder = new RescduleAppointmentTimeSlotAdapter.Holder();
            vi = inflater.inflate(R.layout.row_appointment_list, null);
            holder.txtTime = (TextView) vi.findViewById(R.id.textTimeSlot);
            vi.setTag(holder);
        } else {
            holder = (RescduleAppointmentTimeSlotAdapter.Holder) vi.getTag();
        }

        if (currentDateTimeString.equals(myAppointmentList.get(position).getAppointmentTimeAmPm())) {
            myAppointmentList.get(position).getAppointmentTimeAmPm();
        }
        else {
            myAppointmentList.get(position).getAppointmentTimeAmPm();
        }

        holder.txtTime.setText(myAppointmentList.get(position).getAppointmentTimeAmPm());
        String timetoDisplay = myAppointmentList.get(position).getAppointmentTimeAmPm();
        // String.valueOf lets the check match "1" whether the getter returns a number or text. Any
        // other value, including null, is treated as free.
        if (String.valueOf(myAppointmentList.get(position).getStatusBooked()).equals("1")) {
            holder.txtTime.setBackgroundResource(R.drawable.bg_time);
            // The listener is set again on every bind, because a recycled row still carries the
            // listener of the slot it showed before.
            vi.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    Toast.makeText(context,"Selected time slot is already booked!",Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            holder.txtTime.setBackgroundResource(R.drawable.bg_time_green);
            
            vi.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // TimeNew is stored before any date check, so tapping a slot that is then
                    // rejected as past still replaces the shared time.
                    RescduleAppointmentTimeSlotAdapter.TimeNew = myAppointmentList.get(position).getAppointmentTimeAmPm().replace(":", ":");
                    int currentDate = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
                    System.out.println("Selected Date with time"+selectedDate);
                    // The first space-separated token of selectedDate is read as a day of the
                    // month. If it is 15 and today is the 12th, 15 > 12 and payment starts at
                    // once. If it is 12 or less, the full date comparison below runs. This parse
                    // sits outside the try, so a non-numeric token is not caught here.
                    int selcteDate = Integer.parseInt(selectedDate.split(" ")[0]);
                    if(selcteDate > currentDate) {
                        System.out.println("Check if");
                        if ((com_2.isNetworkAvailable())) {
                            // This branch also requires a network connection. When offline, only a
                            // toast is shown.
                            if (count == 0) {
                                Intent intent = new Intent(context, PaymentActivity.class);
                                context.startActivity(intent);
                            }
                        } else {
                            Toast.makeText(context, com_2.getString(R.string.strAlertMessage_NetProb), Toast.LENGTH_LONG).show();
                        }
                    }else {
                        try {
                            System.out.println("Check else");
                            Long tsLong = System.currentTimeMillis();
                            Date d = new Date(tsLong);
                            // Formatting the current instant as "dd MMM yyyy" and parsing it back
                            // drops the time of day. Both dates then fall at midnight and compare
                            // by calendar day alone.
                            String pattern = "dd MMM yyyy";
                            SimpleDateFormat format = new SimpleDateFormat("dd MMM yyyy");
                            SimpleDateFormat format2 = new SimpleDateFormat("dd MMM yyyy kk mm");
                            String currentDateTimeString = format.format(d);
                            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern);
                            System.out.println("Current time" + currentDateTimeString + "selected time.." + timetoDisplay);

                            // A selectedDate that does not match "dd MMM yyyy" throws a
                            // ParseException, which the catch below prints, and nothing further
                            // happens.
                            Date date = format.parse(selectedDate);
                            Date currentTime = format.parse(currentDateTimeString);
                            // Only one of before, after and equals can hold for two Date values,
                            // so exactly one of the three blocks below runs.
                            if (currentTime.before(date)) {
                                System.out.println("Time.before.");
                                if ((com_2.isNetworkAvailable())) {
                                    Intent intent = new Intent(context, PaymentActivity.class);
                                    context.startActivity(intent);
                                } else {
                                    Toast.makeText(context, com_2.getString(R.string.strAlertMessage_NetProb), Toast.LENGTH_LONG).show();
                                }
                            }

                            if (currentTime.after(date)) {
                                System.out.println("Time.after.");
                                com_2.showAlertDialogOK("Please select Valid Time!");

                            }

                            // Same day: the slot must not lie before the current time
                            if (currentTime.equals(date)) {
                                System.out.println("Time.eqals.");
                                // "kk:mm" is a 24-hour clock. Both times parse onto the same base
                                // day, so the comparison is by time of day only. At 14:10, slot
                                // "14:30" is not before the current time and goes to payment,
                                // while slot "09:00" raises the alert. parse reads from the start
                                // of the text, so a trailing " PM" on the slot is ignored.
                                simpleDateFormat = new SimpleDateFormat("kk:mm");
                                String currentDateTime = simpleDateFormat.format(d);
                                simpleDateFormat = new SimpleDateFormat("kk:mm");
                                currentTime = simpleDateFormat.parse(currentDateTime);
                                Date endTime = simpleDateFormat.parse(timetoDisplay);
                                if (endTime.before(currentTime)) {
                                    System.out.println("Time.end.");
                                    com_2.showAlertDialogOK("Please select Valid Time!");
                                } else {
                                    if ((com_2.isNetworkAvailable())) {
                                        Intent intent = new Intent(context, PaymentActivity.class);
                                        context.startActivity(intent);
                                    } else {
                                        Toast.makeText(context, com_2.getString(R.string.strAlertMessage_NetProb), Toast.LENGTH_LONG).show();
                                    }
                                }

                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                }
            });
        }
        return vi;
    }

    class Holder {
        TextView txtTime;
    }

    /**
     * Shows a booking prompt for the given time, with the stored day and date. Only Book continues
     * the flow, by fetching patient details. The cross and Close buttons just dismiss the dialog
     * and reset count. The returned dialog is already showing.
     */
    public Dialog showAppointmentDialog(String time) {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_book_appointment);
        int width = com_2.getWidth();
        // The width is 50 pixels less than com_2.getWidth(), and the height wraps the content.
        dialog.getWindow().setLayout(width - 50, LinearLayout.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        ImageView img_cross = (ImageView)dialog.findViewById(R.id.img_cross);
        TextView txt_schedule = (TextView) dialog.findViewById(R.id.txt_schedule);
        Button btnClose = (Button)dialog.findViewById(R.id.btnClose);
        Button btnBook = (Button)dialog.findViewById(R.id.btnBook);
        txt_schedule.setText(time +" on "+selectedDay+", "+selectedDate);
        img_cross.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                count = 0;
            }
        });
        System.out.println("Time.selected."+time);

        btnClose.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                count = 0;
            }
        });
        btnBook.setText("Book");
        btnBook.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                count = 0;
                // The network check runs before the request is built. When offline, the dialog is
                // already gone and only a toast explains why.
                if ((com_2.isNetworkAvailable())){
                    CommonRequest request = new CommonRequest();
                    // The request carries only the stored registration number. Its JSON text is
                    // the body passed to the patient-details call.
                    request.setRegistrationNo(mre.readHisRegistrationId());
                    Gson gson = new Gson();
                    String reqString = gson.toJson(request);
                    Log.e("request",reqString);
                    webApiGetDataPatientDetails(reqString);
                }else
                {
                    Toast.makeText(context, com_2.getString(R.string.strAlertMessage_NetProb), Toast.LENGTH_LONG).show();
                }
            }
        });
        // Back presses and outside touches are both disabled, so the buttons are the only way to
        // close the dialog and reset count.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();

        return dialog;
    }
    /**
     * Confirms a saved appointment using the same time, day and date text as the booking prompt.
     * Its single Close button dismisses it and resets count.
     */
    public Dialog showAppointmentDialogSucess(String time) {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_book_appointment_sucess);
        int width = com_2.getWidth();
        dialog.getWindow().setLayout(width - 50, LinearLayout.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

        TextView txt_schedule = (TextView) dialog.findViewById(R.id.txt_schedule);
        Button btnClose = (Button)dialog.findViewById(R.id.btnClose);
        txt_schedule.setText(time +" on "+selectedDay+", "+selectedDate);

        System.out.println("Time.selected."+time);

        btnClose.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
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
     * Reuses the booking layout with relabelled buttons. The cross button also navigates back to
     * the categories fragment through fragmentManager.
     */
    public Dialog showConfirmAppointmentDialog(String time) {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_book_appointment);
        int width = com_2.getWidth();
        dialog.getWindow().setLayout(width - 50, LinearLayout.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        ImageView img_cross = (ImageView)dialog.findViewById(R.id.img_cross);
        TextView txt_schedule = (TextView) dialog.findViewById(R.id.txt_schedule);
        TextView txt_ap = (TextView) dialog.findViewById(R.id.txt_ap);
        TextView txt_s = (TextView) dialog.findViewById(R.id.txt_s);
        Button btnClose = (Button)dialog.findViewById(R.id.btnClose);
        Button btnBook = (Button)dialog.findViewById(R.id.btnBook);
        LinearLayout li_book = (LinearLayout)dialog.findViewById(R.id.li_book);
        txt_ap.setText("Thanks!!");
        txt_s.setText(time);
        txt_schedule.setPadding(0,0,0,100);
        // String concatenation turns a null PatientName into the text "null" in this greeting.
        txt_schedule.setText("Dear "+PatientName+", "+context.getString(R.string.strAppointment));
        btnClose.setText("PAY NOW");
        btnBook.setText("PAY ON ARRIVAL");

        // The button relabelled "PAY NOW" only shows a placeholder toast and closes the dialog.
        // "PAY ON ARRIVAL" below just closes it.
        btnClose.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(context,"Comming Soon...",Toast.LENGTH_SHORT).show();
                dialog.dismiss();
            }
        });

        btnBook.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        img_cross.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                Categroies_Fragment categroies_fragment = new Categroies_Fragment();
                LandingPage_Activity.Changing_Fragment(fragmentManager, categroies_fragment);
            }
        });

        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        return dialog;
    }
    /**
     * Removes the fragment tagged with the current fragment's class name and adds it back under
     * the same tag in one transaction. It then asks the calendar fragment to reload its slot list.
     * It depends on a non-null fragmentManager.
     */
    void refreshFragment(CalendarDummey_Fragment fragment, Fragment currentFragment) {
        String backStateName = currentFragment.getClass().getName();
        Fragment myFragment = fragmentManager.findFragmentByTag(backStateName);
        FragmentTransaction fragTransaction = fragmentManager.beginTransaction();
        fragTransaction.remove(myFragment);
        fragTransaction.add(myFragment, backStateName);
        fragTransaction.commit();
        fragment.refreshAppointmentSlotList();
    }
    /**
     * Posts the booking JSON to MobSaveAppointment. The callback parses the reply into an
     * AppointSaveResponce, and ApiCall.apiHitForAppointment runs the call with the context.
     */
    private void webApiConfirmAppointment(String commanUrl) {
        ApiDelegates apiService = Retrofit2Connector.initRetrofit("new").create(ApiDelegates.class);
        Call<String> call = apiService.MobSaveAppointment(commanUrl);
        new ApiCall(new ApiCall.OnApiResult<String>() {
            @Override
            public void onResult(String result, String error) {
                try {
                    Log.e("req_url", commanUrl+"/MobSaveAppointment");
                    Gson gson = new Gson();
                    AppointSaveResponce patientListResponse = new AppointSaveResponce();
                    patientListResponse = gson.fromJson(result, patientListResponse.getClass());
                    Log.e("Response",result);
                    if (patientListResponse != null) {
                        // Status is compared as the text "true", not as a boolean. Any exception,
                        // including a null result, is printed and reported with a toast.
                        if (patientListResponse.getStatus().equals("true")) {
                            // Even when status is "true", an appointment id of "0" means the save
                            // did not happen. The server's error message is shown instead.
                            if (patientListResponse.getAppointmentId().equals("0")) {
                                Toast.makeText(context, "" + patientListResponse.getErrorMessage(), Toast.LENGTH_SHORT).show();
                            }
                            else {
                                if (fragmentManager.getBackStackEntryCount() > 0) {
                                    // The entry count is read once into n, because each immediate
                                    // pop shrinks it. Popping n times empties the whole back stack
                                    // before the success dialog appears.
                                    for (int i = 0, n = fragmentManager.getBackStackEntryCount(); i < n; i++) {
                                        fragmentManager.popBackStackImmediate();
                                    }
                                }
                                // The success dialog shows TimeNew, the slot last clicked, and not
                                // a time read from the response.
                                showAppointmentDialogSucess(TimeNew);
                                Toast.makeText(context, "" + patientListResponse.getErrorMessage(), Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(context, "" + patientListResponse.getErrorMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(context, "Unable to save appointment, please try again", Toast.LENGTH_SHORT).show();
                }
            }
        }).apiHitForAppointment(call, context);

    }

    /**
     * Fetches the patient record by registration number, then builds the booking request from the
     * first record returned. That request is sent through webApiConfirmAppointment, so a save only
     * starts after this lookup succeeds.
     */
    private void webApiGetDataPatientDetails(String commanUrl) {
        ApiDelegates apiService = Retrofit2Connector.initRetrofit("new").create(ApiDelegates.class);
        Call<String> call = apiService.MobGetPatientDetailsByRegistrationNo(commanUrl);
        new ApiCall(new ApiCall.OnApiResult<String>() {
            @Override
            public void onResult(String result, String error) {
                // A failed parse or a missing field ends in the catch below with no message to
                // the user.
                try {
                    Log.e("Patient List", commanUrl+"/MobGetPatientDetailsByRegistrationNo");
                    Gson gson = new Gson();
                    FullPatientDetails patientListResponse = new FullPatientDetails();
                    patientListResponse = gson.fromJson(result, patientListResponse.getClass());
                    ArrayList<FullPatientDetails.PatientDetailsArray> patientDetailsArray = new ArrayList();
                    // A null parse result leaves the array null, so the size check below can skip
                    // it safely.
                    patientDetailsArray = patientListResponse != null ? patientListResponse.getPatientDetailsArray() : null;
                    Log.e("Response","" + result);
                    if (patientListResponse != null) {
                        // Booking goes ahead only on status "Success" with at least one record.
                        // Otherwise the response's msg is shown as a toast.
                        if (patientListResponse.getStatus().equals("Success") && patientDetailsArray != null && !patientDetailsArray.isEmpty()) {
                            ArrayList<FullPatientDetails.PatientDetailsArray> patientDetailsArray1 = new ArrayList();
                            String MNo = mre.readMobileNo();

                            BookNowRequest request = new BookNowRequest();
                            // The date comes from the shared Date field. Both the start and end
                            // time are the single clicked slot time, TimeNew.
                            request.setAppointmentDate(Date);
                            request.setAppFromTime(TimeNew);
                            request.setAppToTime(TimeNew);
                            request.setDoctorId(DoctorId);
                            // Appending "" turns a null value into the text "null" in the request,
                            // here and in the other fields built the same way.
                            request.setFullName(patientDetailsArray.get(0).getPatientName() + "");
                            PatientName = patientDetailsArray.get(0).getPatientName();
                            request.setTitleId(patientDetailsArray.get(0).getTitleId() + "");
                            request.setRegistrationNo(patientDetailsArray.get(0).getRegistrationNo() + "");
                            request.setDOB(patientDetailsArray.get(0).getDOB() + "");
                            // GenderId defaults to "1". It is only recomputed when the age/gender
                            // text is longer than 8 characters and splits on "/" into at least two
                            // parts. For "30 Yrs/Female" the length is 13 and the second part is
                            // "Female", which is not "Male", so the id becomes "2". Text of 8
                            // characters or fewer keeps "1".
                            GenderId = "1";
                            if (patientDetailsArray.get(0).getPatientAgeGender() != null && patientDetailsArray.get(0).getPatientAgeGender().length() > 8) {
                                String[] SplitAgeGender = patientDetailsArray.get(0).getPatientAgeGender().split("/");
                                if (SplitAgeGender.length >= 2) {
                                    String GenderName = SplitAgeGender[1];
                                    if (SplitAgeGender[1].equals("Male")) {
                                        GenderId = "1";
                                    } else {
                                        GenderId = "2";
                                    }
                                }
                            }
                            request.setGender(GenderId);
                            request.setEmail(patientDetailsArray.get(0).getEmail() + "");
                            request.setFacilityID(FacilityId);
                            request.setHospitalLocationId(HospitalId);
                            // The age parts, remarks, authorization, payment mode, visit type and
                            // package are fixed values. Only the patient, doctor, place, time and
                            // mobile fields vary between bookings.
                            request.setAgeMonth("0");
                            request.setAgeYear("0");
                            request.setAgeDay("0");
                            request.setRemarks("Remarks");
                            request.setMobile(mre.readMobileNo());
                            request.setAuthorizationNo("0");
                            request.setPaymentModeId("0");
                            request.setVisitTypeId("1");
                            request.setPackageId("0");
                            Gson gson1 = new Gson();
                            String reqString = gson1.toJson(request);
                            Log.e("request",reqString);
                            // The serialized request is the body of the save call. Its response
                            // handling decides between the error toast and the success path.
                            webApiConfirmAppointment(reqString);

                        } else {
                            Toast.makeText(context, "" + patientListResponse.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        // A null parsed response shows the error passed in by ApiCall, or the
                        // network message when there is none.
                        Toast.makeText(context, error != null ? error : com_2.getString(R.string.strAlertMessage_NetProb), Toast.LENGTH_SHORT).show();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).apiHitForAppointment(call, context);

    }


}
