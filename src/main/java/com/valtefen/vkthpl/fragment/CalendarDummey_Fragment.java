/*
 * Shows one doctor's header and a month calendar, and when a date from today onward is tapped,
 * fetches that doctor's appointment slots for the day and swaps the calendar for a slot grid. The
 * slot flow runs from the calendar listener to createRequestForApi, which serialises the request,
 * and then to webApiGetData, whose callback builds the adapter. A second chain runs
 * setRequestOPVisitCharge, webApiGetOPVisitCharge, setRequestDiscount and webApiGetDiscount,
 * leaving the fee in ammount and the discount percentage in discount. The flag
 * Common_Strings.CalAndSlotVisiablity records which view is showing, so the back button can return
 * from the grid to the calendar.
 */
package com.valtefen.vkthpl.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.valtefen.vkthpl.LandingPage_Activity;
import com.valtefen.vkthpl.Payment.GetPatientDiscountRequest;
import com.valtefen.vkthpl.Payment.GetPatientDiscountResponse;
import com.valtefen.vkthpl.Payment.OPVisitChargeRequest;
import com.valtefen.vkthpl.Payment.OPVisitChargeResponse;
import com.valtefen.vkthpl.R;
import com.valtefen.vkthpl.adapter.AppointmentTimeSlotAdapter;
import com.valtefen.vkthpl.api.ApiCall;
import com.valtefen.vkthpl.api.ApiDelegates;
import com.valtefen.vkthpl.api.Retrofit2Connector;
import com.valtefen.vkthpl.model.FavDoctorListData;
import com.valtefen.vkthpl.model.TimeSlotBookingRequest;
import com.valtefen.vkthpl.model.TimeSlotBookingResponse;
import com.valtefen.vkthpl.pojo.AppointmentTimeSlotListPojo;
import com.google.gson.Gson;
import com.stacktips.view.CalendarListener;
import com.stacktips.view.CustomCalendarView;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;

import utils.common_functions.Common_Functions;
import utils.common_functions.Common_SharedPreference;
import utils.common_functions.Common_Strings;

public class CalendarDummey_Fragment extends Fragment {

/**
 * Static, so the anonymous listeners and API callbacks share one context, helper and preference
 * store; each call to onCreateView replaces them.
 */
private static Context context;
    private static Common_Functions com_2;
    private static Common_SharedPreference mre;
    private ImageView imageDoctor;
    private ProgressBar progressBar;
    private String DoctorId;
    private String FacilityId;
    private String DoctorName;
    private String doctorImagePath;
    private String DatePassBook;
    private String doctorCharge;
    private String HospitalLocationId;
    /**
     * Static and passed into the slot adapter. The back and menu listeners also use it to switch
     * fragments.
     */
    public static FragmentManager fragmentManager;
    private Bundle bundle;
    private String strCaledarYear;
    private String calendarStringYear;
    private String selectedDateStr;
    private String selectedDay;
    private int selectedDate;
    /**
     * Consultation fee as text, reset to "0" in onCreateView and overwritten when the visit-charge
     * response arrives.
     */
    public static String ammount;
    /**
     * Discount percentage as text, reset to "0" in onCreateView and set from the discount
     * response, or back to "0" when the discount status is not a success.
     */
    public static String discount;

    /**
     * Holds today as dd-MM-yy when the view is built, then year-month-day text after a date tap.
     * webApiGetData parses it back to decide whether to hide past slots.
     */
    private  String dateToPassForHittingService;
    private String appointmentTimeSlotCheck;
    private TextView txtSpecilisation;
    private TextView txtDoctorName;
    private TextView txt_doctorfee;
    private TextView txt_selectdate;

    /**
     * Reset to a new empty list on each accepted date tap.
     */
    private ArrayList<AppointmentTimeSlotListPojo> myAppointmentTimeSlotListPojo;
    private List<FavDoctorListData> myFavDoctorList = null;
    private AppointmentTimeSlotAdapter adapter;
    @Override
    public void setUserVisibleHint (boolean isVisibleToUser) {
        super.setUserVisibleHint (isVisibleToUser);
        if (getFragmentManager() != null) {
            getFragmentManager()
                    .beginTransaction()
                    .detach(this)
                    .attach(this)
                    .commit();
        }
    }

    public void onActivityCreate(Bundle savedInstanceState){
        super.onActivityCreated(savedInstanceState);
    }
    @Override
    public View onCreateView (LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.calendar_dummy, container, false);
        // Context and helpers must be set before anything below reads preferences or builds
        // requests.
        context=getActivity();
        fragmentManager=getActivity().getSupportFragmentManager();
        com_2 =new Common_Functions(context);
        mre=new Common_SharedPreference(context);
        // Starts in calendar mode, so the back button leaves the fragment until slots have loaded.
        Common_Strings.CalAndSlotVisiablity=false;
        // These views are stored in static fields of the activity so the listeners and API
        // callbacks below can change their visibility.
        LandingPage_Activity.calendarView = (CustomCalendarView) rootView.findViewById(R.id.calendar_view);
        LandingPage_Activity.calender_scroller= (ScrollView) rootView.findViewById(R.id.calender_scroller);
        txtDoctorName= (TextView) rootView.findViewById(R.id.text_doctor_name);
        txtSpecilisation= (TextView) rootView.findViewById(R.id.txt_specilisaton);
        txt_doctorfee= (TextView) rootView.findViewById(R.id.txt_docfee);
        txt_selectdate= (TextView) rootView.findViewById(R.id.txt_selectdate);
        // Cleared here so a fee or discount from a previously viewed doctor does not stay visible
        // while the new responses are pending.
        ammount="0";
        discount="0";
        LandingPage_Activity.listViewTimeSlot= (GridView) rootView.findViewById(R.id.listView_time_slot);
        imageDoctor= (ImageView) rootView.findViewById(R.id.imageView_doctor);
        progressBar = (ProgressBar) rootView.findViewById(R.id.progressBar);
        bundle=getArguments();
        txtDoctorName.setText(bundle.getString("doctorName"));
        FacilityId=bundle.getString("facilityId");
        DoctorId=bundle.getString("doctorId");
        // The doctor id is stored in preferences because setRequestOPVisitCharge and
        // setRequestDiscount read it from there, not from this field.
        mre.writeDocterId(""+DoctorId);
        DoctorName=bundle.getString("doctorName");
        mre.writeDoctorName(""+DoctorName);
        HospitalLocationId=bundle.getString("hospitalLocationId");
        doctorImagePath=bundle.getString("doctorImagePath");
        doctorCharge=bundle.getString("doctorCharge");
        if (TextUtils.isEmpty(bundle.getString("doctorEducation").trim()))
        {
            txtSpecilisation.setText(bundle.getString("specilisation"));
        }else {
            txtSpecilisation.setText(bundle.getString("specilisation"));
        }

        // Sets up the shared activity header: the title reads "Choose Appointment" and the
        // book-appointment tab is highlighted while the others are drawn white.
        LandingPage_Activity.imagePower.setVisibility(View.VISIBLE);
        LandingPage_Activity.viewMain.setVisibility(View.GONE);
        LandingPage_Activity.viewInside.setVisibility(View.GONE);
        LandingPage_Activity.riHeader.setVisibility(View.VISIBLE);
        LandingPage_Activity.txtMenu.setText("Choose Appointment");
        LandingPage_Activity.imageBookAppointment. setImageResource(R.mipmap. ic_book_appointment);
        LandingPage_Activity.txtBookAppintment.setTextColor(getResources().getColor(R.color.blue_background));
        LandingPage_Activity.imageCaseSheet. setImageResource(R.mipmap. ic_casesheet_white);
        LandingPage_Activity.txtCaseSheet.setTextColor(getResources().getColor(R.color.white));
        LandingPage_Activity.imageCancelAppointment. setImageResource(R.mipmap. ic_view_appointment_white);
        LandingPage_Activity.txtCancelAppointment.setTextColor(getResources().getColor(R.color.white));
        LandingPage_Activity.imageLabReport. setImageResource(R.mipmap. ic_lab_report_white);
        LandingPage_Activity.txtLabReport.setTextColor(getResources().getColor(R.color.white));

        LandingPage_Activity.imageBack.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {

                // While the slot grid is showing, back returns to the calendar. Otherwise it opens
                // the list the user came from, chosen by the "bookBundle" argument. Any other
                // value does nothing.
                if (Common_Strings.CalAndSlotVisiablity) {
                    LandingPage_Activity.calendarView.setVisibility(View.VISIBLE);
                    LandingPage_Activity.calender_scroller.setVisibility(View.VISIBLE);
                    LandingPage_Activity.listViewTimeSlot.setVisibility(View.GONE);
                    Common_Strings.CalAndSlotVisiablity=false;
                } else {
                    if (bundle.getString("bookBundle").equals("FavDoctor")) {
                        LandingPage_Activity.Changing_Fragment( fragmentManager, new FavDoctor_Fragment());
                    } else if (bundle.getString("bookBundle").equals("allBookDoctor")) {
                        LandingPage_Activity.Changing_Fragment(fragmentManager, new BookAllDoctors());
                    } else if (bundle.getString("bookBundle").equals("DoctorNameList")) {
                        LandingPage_Activity.Changing_Fragment(fragmentManager, new ConsultDoctor_Fragment());
                    }
                }
            }
        });
        // Tapping the title goes back only for the "FavDoctor" and "allBookDoctor" sources, not
        // for "DoctorNameList".
        LandingPage_Activity.txtMenu.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                if (bundle.getString("bookBundle").equals("FavDoctor")) {
                    LandingPage_Activity.Changing_Fragment( fragmentManager, new FavDoctor_Fragment());
                } else if(bundle.getString("bookBundle").equals("allBookDoctor")) {
                    LandingPage_Activity.Changing_Fragment(fragmentManager, new BookAllDoctors());
                }
            }
        });

       final Calendar calendar = Calendar.getInstance();
       String date=""+calendar.get(Calendar.DATE);
       String month=""+calendar.get(Calendar.MONTH);
       String year=""+calendar.get(Calendar.YEAR);


        calendar.setTime(new Date(Integer.parseInt(year),Integer.parseInt(month),Integer.parseInt(date)));
        final Calendar calendarSearch = Calendar.getInstance();
        final int currentYear=calendarSearch.get(Calendar.YEAR);
        final  int currentMonth=calendarSearch.get(Calendar.MONTH);
        final  int currentDateFiltered=calendarSearch.get(Calendar.DATE);
        String newDateToPassForHittingService;

        // Today's date as dd-MM-yy
        if ( currentDateFiltered < 10)
                newDateToPassForHittingService="0"+currentDateFiltered;
            else
                newDateToPassForHittingService=String.valueOf(currentDateFiltered);

            // Calendar.MONTH counts from zero, so it is incremented and zero-padded, for example
            // March (2) becomes "-03".
            if ( currentMonth + 1 < 10)
                newDateToPassForHittingService= newDateToPassForHittingService+"-0"+(currentMonth+1);
            else
                newDateToPassForHittingService=newDateToPassForHittingService+"-"+String.valueOf(currentMonth+1);
         // Only the last two year digits are kept: 5 March 2024 gives "05-03-24".
         String year1=String.valueOf(currentYear);
          newDateToPassForHittingService=newDateToPassForHittingService+"-"+year1.substring(year1.length() - 2);
        dateToPassForHittingService= newDateToPassForHittingService;

        System.out.println("Date to pass.."+dateToPassForHittingService);
        String newDate=String.valueOf(currentYear)+"-"+String.valueOf(currentMonth)+"-"+String.valueOf(currentDateFiltered);

        // The calendar opens on the current month, with weeks starting on Monday and days from
        // neighbouring months hidden.
        Calendar cl = Calendar.getInstance(Locale.getDefault());
        LandingPage_Activity.calendarView.setFirstDayOfWeek(Calendar.MONDAY);
        LandingPage_Activity.calendarView.setShowOverflowDate(false);
        LandingPage_Activity.calendarView.refreshCalendar(cl);

        LandingPage_Activity. calendarView.setCalendarListener(new CalendarListener(){
            @Override
            public void onDateSelected(Date date) {

                // The tapped date is formatted and then split to get a one-based day, month and
                // year as ints. For example, "07-05-2024" gives day 7, month 5 and year 2024.
                DateFormat dateFormat=new SimpleDateFormat("dd-MM-yyyy");

                String currentselect=dateFormat.format(date);

                String[] Senddate=currentselect.split("-");
                int year=Integer.parseInt(Senddate[2]);
                int month=Integer.parseInt(Senddate[1]);
                int currentDate=Integer.parseInt(Senddate[0]);

                System.out.println("month"+month);

                selectedDate=Integer.parseInt(Senddate[0]);
               Calendar cal1= Calendar.getInstance();
               // Calendar months count from zero, so the one-based month from the string is
               // reduced by one.
               cal1.set(year, month-1, currentDate);
                calendarStringYear=String.valueOf(year);
                strCaledarYear=String.valueOf(year);
                try {

                    selectedDateStr =  new SimpleDateFormat("dd MMM yyyy").format(cal1.getTime());
                    SimpleDateFormat sdf = new SimpleDateFormat("EEEE");
                    selectedDay=sdf.format(cal1.getTime());
                    System.out.println("Current Date."+""+currentDateFiltered+"selected date"+selectedDate);
                    long epoch=System.currentTimeMillis();
                    Date cogestionTime =new Date(epoch);
                    String currentDate1 =  new SimpleDateFormat("dd MMM yyyy").format(cogestionTime);
                    SimpleDateFormat sdf1 = new SimpleDateFormat("dd MMM yyyy");
                    String selectedDateStr1;
                    // Only the month is zero-padded, not the day. Tapping 7 May 2024 later gives
                    // "2024-05-7" as the service date.
                    if (month<10)
                         selectedDateStr1="0"+month;
                    else
                        selectedDateStr1=""+month;

                    System.out.println("Current cogestion time.."+currentDate1+"Current selected "+selectedDateStr);
                        // Both dates are formatted as "dd MMM yyyy" and parsed again, which strips
                        // the time of day, so before, after and equals compare calendar days only.
                        Date convertedCurrentDate = sdf1.parse(selectedDateStr);
                        Date convertedCurrentDate1 = sdf1.parse(currentDate1);

                        // The selection is stored before the network call because the slot
                        // callback reads the date and day back from preferences for the header and
                        // adapter.
                        mre.writeDoctorId(DoctorId);
                        mre.writeSelectedDate(selectedDateStr);
                        mre.writeSelectedDay(selectedDay);

                        // A future day loads slots and also asks for the visit charge again. A
                        // past day only shows an alert. Today loads slots without asking for the
                        // charge again.
                        if (convertedCurrentDate1.before(convertedCurrentDate)) {

                            DatePassBook = year + "-" + selectedDateStr1+"-"+currentDate;
                            dateToPassForHittingService = strCaledarYear+"-" + selectedDateStr1+"-"+currentDate;
                            myAppointmentTimeSlotListPojo = new ArrayList<AppointmentTimeSlotListPojo>();
                            mre.writeDateToPassForHittingService(dateToPassForHittingService);
                            if(com_2.isNetworkAvailable()) {
                                createRequestForApi(dateToPassForHittingService,DoctorId,FacilityId);
                                setRequestOPVisitCharge();
                            }
                            else
                                Toast.makeText(context,com_2.getString(R.string.strAlertMessage_NetProb), Toast.LENGTH_LONG).show();
                        }
                        if (convertedCurrentDate1.after(convertedCurrentDate)) {
                            com_2.showAlertDialogOK("No Back Date & Time appointment allowed!");

                        }
                        if (convertedCurrentDate1.equals(convertedCurrentDate)) {
                            DatePassBook = year + "-" + selectedDateStr1+"-"+currentDate;
                            dateToPassForHittingService = strCaledarYear+"-" + selectedDateStr1+"-"+currentDate;
                            myAppointmentTimeSlotListPojo = new ArrayList<AppointmentTimeSlotListPojo>();
                            mre.writeDateToPassForHittingService(dateToPassForHittingService);
                            if(com_2.isNetworkAvailable())
                                createRequestForApi(dateToPassForHittingService,DoctorId,FacilityId);
                            else
                                Toast.makeText(context,com_2.getString(R.string.strAlertMessage_NetProb), Toast.LENGTH_LONG).show();
                        }

                } catch (Exception ex) {
                }
            }

            @Override
            public void onMonthChanged(Date date) {

                // The formatter is never applied, so changing the month has no effect here.
                DateFormat df=new SimpleDateFormat("MM-yyyy");

            }
        });

        // The fee request runs on every view creation, independent of any date tap. It relies on
        // the doctor id written to preferences above.
        setRequestOPVisitCharge();
        return rootView;
    }

    @Override
    public void onStart(){
        super.onStart();

    }

    @Override
    public void onResume() {
        super.onResume();
        // Loads the doctor photo each time the fragment resumes, showing a progress bar and
        // falling back to the default profile image.
        com_2.aquery_withDefaultImage(imageDoctor,progressBar,doctorImagePath,R.mipmap.image_profile);
    }

    /**
     * The request body is the JSON form of the date, doctor and facility. It is passed as a string
     * to the slot endpoint.
     */
    private void createRequestForApi(String date, String doctorId,String facilityId){
        TimeSlotBookingRequest timeSlotBookingRequest=new TimeSlotBookingRequest();
        timeSlotBookingRequest.setAppointmentDate(date);
        timeSlotBookingRequest.setDoctorId(doctorId);
        timeSlotBookingRequest.setFacilityID(facilityId);
        Gson gson=new Gson();
        String requestss=gson.toJson(timeSlotBookingRequest);

        Log.e("request",requestss);

        webApiGetData(requestss);
    }

    private void webApiGetData(final String url){

        // The "url" parameter is actually the JSON request body, not an address.
        Call<String> callFormAPI = Retrofit2Connector.initRetrofit("new").create(ApiDelegates.class).MobGetDoctorWiseSlot(url);
        ApiCall apiCall = new ApiCall(new ApiCall.OnApiResult<String>() {
            @Override
            public void onResult(String result, String errorBody) {

                try {

                    Gson gson = new Gson();
                    // A null result from Gson makes the callback do nothing. A missing status
                    // throws and is only printed.
                    TimeSlotBookingResponse timeSlotBookingResponse = gson.fromJson(result,new TimeSlotBookingResponse().getClass());

                    Log.e("Response",result);

                    if(timeSlotBookingResponse !=null){
                        // A status of exactly "Success" (case-sensitive) switches to grid mode and
                        // sets the flag the back button reads.
                        if(timeSlotBookingResponse.getStatus().equals("Success")){

                            LandingPage_Activity.calendarView.setVisibility(View.GONE);
                            LandingPage_Activity.calender_scroller.setVisibility(View.GONE);
                            LandingPage_Activity.listViewTimeSlot.setVisibility(View.VISIBLE);
                            Common_Strings.CalAndSlotVisiablity=true;
                            txt_selectdate.setText("Date : "+mre.readSelectedDate());
                            ArrayList<TimeSlotBookingResponse.GetDoctorAppointmentSlotJsonListArray> timeSlotBookingResponseArrayList =timeSlotBookingResponse.getGetDoctorAppointmentSlotJsonListArray();
                            ArrayList<TimeSlotBookingResponse.GetDoctorAppointmentSlotJsonListArray> newList = new ArrayList<TimeSlotBookingResponse.GetDoctorAppointmentSlotJsonListArray>();
                            // Today is formatted and parsed with the same yy-MM-dd pattern, so it
                            // drops the time of day before being compared with the chosen date.
                            DateFormat sdf = new SimpleDateFormat("yy-MM-dd");
                            Calendar calender = Calendar.getInstance();
                            String currentDate = sdf.format(calender.getTime());
                            Date currentDate1 = sdf.parse(currentDate);
                            Date findDate = sdf.parse(dateToPassForHittingService);
                            // For today only slots that are not yet past are shown
                            if(currentDate1.equals(findDate)){

                                // For today, each slot goes through checktimings. Slots that fail
                                // or throw are left out, and the rest keep their original order.
                                for (int i = 0; i < timeSlotBookingResponseArrayList.size(); i++) {
                                    try {
                                        if (checktimings(timeSlotBookingResponseArrayList.get(i).getAppointmentTimeAmPm()) == true) {
                                            newList.add(timeSlotBookingResponseArrayList.get(i));
                                        }
                                    } catch (Exception e1) {
                                        e1.printStackTrace();
                                    }
                                }
                                // The adapter gets the booking date, the doctor and location ids,
                                // the stored date and day and the fee. It presumably uses them
                                // when a slot is chosen.
                                adapter = new AppointmentTimeSlotAdapter(context, newList,fragmentManager,DatePassBook,bundle.getString("doctorName"),bundle.getString("specilisation"),DoctorId,FacilityId,HospitalLocationId,""+mre.readSelectedDate(),""+mre.readSelectedDay(),doctorCharge);
                                LandingPage_Activity.listViewTimeSlot.setAdapter(adapter);
                            }
                            else{
                                // For a future day, every returned slot is shown unfiltered.
                                adapter = new AppointmentTimeSlotAdapter(context, timeSlotBookingResponseArrayList,fragmentManager,DatePassBook,bundle.getString("doctorName"),bundle.getString("specilisation"),DoctorId,FacilityId,HospitalLocationId,""+mre.readSelectedDate(),""+mre.readSelectedDay(),doctorCharge);
                                LandingPage_Activity.listViewTimeSlot.setAdapter(adapter);
                            }

                        }else {
                            Toast.makeText(getActivity(), ""+timeSlotBookingResponse.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }

                }catch (Exception e){
                    e.printStackTrace();                }
            }
        });

        apiCall.apiHit(callFormAPI,context);

    }

    private void setRequestOPVisitCharge(){

        OPVisitChargeRequest opVisitChargeRequest=new OPVisitChargeRequest();
        // Every field comes from preferences. Prefixing with "" turns a null into the text "null"
        // instead of leaving the field null.
        opVisitChargeRequest.setLoginFacilityId(""+mre.readFacilityId());
        opVisitChargeRequest.setDoctorId(""+mre.readDocterId());
        opVisitChargeRequest.setHospitalLocationID(""+mre.readHospitalId());
        opVisitChargeRequest.setRegistrationId(""+mre.readHisRegistrationId());
        Gson gson=new Gson();
        String requestss=gson.toJson(opVisitChargeRequest);

        Log.e("request",requestss);

        webApiGetOPVisitCharge(requestss);

    }

    private void webApiGetOPVisitCharge(final String url){

        Call<String> callFormAPI = Retrofit2Connector.initRetrofit("new").create(ApiDelegates.class).GetPatientOPVisitCharges(url);
        ApiCall apiCall = new ApiCall(new ApiCall.OnApiResult<String>() {
            @Override
            public void onResult(String result, String errorBody) {

                try {
                    Log.e("req_url",url+"/GetPatientOPVisitCharges");
                            Gson gson = new Gson();
                    OPVisitChargeResponse opVisitChargeResponse = gson.fromJson(result,new OPVisitChargeResponse().getClass());

                    Log.e("Response",result);

                    if(opVisitChargeResponse !=null){
                        // The status is lower-cased and either "success" or "sucess" is accepted.
                        if(opVisitChargeResponse.getStatus().toLowerCase().equals("success")||opVisitChargeResponse.getStatus().toLowerCase().equals("sucess")) {
                            ArrayList<OPVisitChargeResponse.OPVisitCharge> opVisitChargeArrayList =new ArrayList<>();
                            opVisitChargeArrayList=opVisitChargeResponse.getOPVisitCharge();
                            // Only the first charge entry is used. An empty list throws inside the
                            // try and is only printed, which leaves ammount and the fee text
                            // unchanged.
                            ammount=""+opVisitChargeArrayList.get(0).getServiceAmount();
                            String servicAmount=ammount;
                            // The amount is parsed as a float and cast to int, which drops the
                            // fraction: "450.75" is shown as "Rs. 450".
                            txt_doctorfee.setText("Consultation Charges: "+"Rs. " + ((int) Float.parseFloat(ammount)));
                            // The discount lookup starts only after a successful charge, using the
                            // same amount text, so discount is fetched for the fee just shown.
                            setRequestDiscount(servicAmount);
                        }else {
                            Toast.makeText(getActivity(), ""+opVisitChargeResponse.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                    Log.e("Response",result);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });

        apiCall.apiHitForAppointment(callFormAPI,context);

    }

    private void setRequestDiscount(final String servicAmount){

        GetPatientDiscountRequest getPatientDiscountRequest=new GetPatientDiscountRequest();
        getPatientDiscountRequest.setLoginFacilityId(""+mre.readFacilityId());
        getPatientDiscountRequest.setDoctorId(""+mre.readDocterId());
        getPatientDiscountRequest.setHospitalLocationID(""+mre.readHospitalId());
        getPatientDiscountRequest.setServiceAmount(servicAmount);
        // IsTeam is always sent as the text "false".
        getPatientDiscountRequest.setIsTeam("false");
        Gson gson=new Gson();
        String requestss=gson.toJson(getPatientDiscountRequest);

        Log.e("request",requestss);

        webApiGetDiscount(requestss);

    }

    private void webApiGetDiscount(final String url){

        Call<String> callFormAPI = Retrofit2Connector.initRetrofit("new").create(ApiDelegates.class).GetPatientDiscount(url);
        ApiCall apiCall = new ApiCall(new ApiCall.OnApiResult<String>() {
            @Override
            public void onResult(String result, String errorBody) {

                try {
                    Log.e("req_url",url+"/GetPatientDiscount");
                    Gson gson = new Gson();
                    GetPatientDiscountResponse getPatientDiscountResponse = gson.fromJson(result,new GetPatientDiscountResponse().getClass());

                    Log.e("Response",result);

                    if(getPatientDiscountResponse !=null){
                        if(getPatientDiscountResponse.getStatus().toLowerCase().equals("success")||getPatientDiscountResponse.getStatus().toLowerCase().equals("sucess")) {
                            ArrayList<GetPatientDiscountResponse.PatientDiscount> patientDiscountArrayList=new ArrayList<>();
                            patientDiscountArrayList=getPatientDiscountResponse.getPatientDiscount();
                            // Only the first discount entry's percentage is kept, and it is stored
                            // as text for use elsewhere.
                            discount=""+patientDiscountArrayList.get(0).getDiscountPercentage();

                        }else {
                            discount="0";
                            Toast.makeText(getActivity(), ""+getPatientDiscountResponse.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                    Log.e("Response",result);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });

        apiCall.apiHitForAppointment(callFormAPI,context);

    }
    public void refreshAppointmentSlotList(){

    }

    private boolean checktimings(String model_slotTime) {

        // "kk" is the 1 to 24 hour field. Both times are parsed with no date, so they land on the
        // same day and only the time of day is compared.
        DateFormat sdf = new SimpleDateFormat("kk:mm");
        Calendar calender = Calendar.getInstance();
        String currentTime = sdf.format(calender.getTime());

        Date StartTime;
        try {
            StartTime = sdf.parse(currentTime);
            Date endTime = sdf.parse(model_slotTime);
            // A slot passes when the current time is not later than it. At 14:30 a "14:00" slot
            // fails, while "14:30" and "15:00" pass.
            if(StartTime.after(endTime)){
                return  false;
            }else {
                return  true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached only after a parse failure, so a slot time that cannot be parsed is hidden.
        return false;
    }
}
