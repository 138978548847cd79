/*
 * Lets a patient pick a date for an appointment with one doctor and loads that doctor's time slots
 * for it. onCreateView reads the doctor and facility details from the fragment arguments, restyles
 * header views held statically by LandingPage_Activity, and wires a CalendarView listener. Each
 * selected date is compared with today: a past date raises an alert, while today or later builds a
 * day-month-short-year string and, when the network is up, posts a slot request through
 * getAppointmentTime. The response callback refills the slot list and swaps the calendar for the
 * slot grid once any row carries a time, and onResume loads the doctor's photo.
 */
package com.valtefen.vkthpl.fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CalendarView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.valtefen.vkthpl.LandingPage_Activity;
import com.valtefen.vkthpl.R;
import com.valtefen.vkthpl.adapter.AppointmentTimeSlotAdapter;
import com.valtefen.vkthpl.pojo.AppointmentTimeSlotListPojo;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import utils.asynctask.Async_Task_Post;
import utils.common_functions.Common_Functions;
import utils.common_functions.Common_SharedPreference;
import utils.common_functions.Common_Strings;

public class BookAppointment extends Fragment implements View.OnClickListener
{

    /**
     * These three fields are reassigned on every onCreateView, so each instance holds its own
     * host's context and manager.
     */
    private Common_Functions commonFunctions;
    private Context context;
    private FragmentManager fragmentManager;
    private CalendarView calendarView;
    private Bundle bundle;
    private GridView listViewTimeSlot;
    private ImageView imageDoctor;
    private ProgressBar progressBar;
    private AppointmentTimeSlotAdapter adapter;
    /**
     * The identifiers, image path and charge come from the arguments. dateToPassForHittingService
     * starts as today in dd-MM-yy form and is overwritten with the selected date before every
     * request. DatePassBook holds that same date as year-month-day.
     */
    private String strCaledarYear,DatePassBook,doctorImagePath,calendarStringYear,FacilityId,DoctorId,dateToPassForHittingService,HospitalLocationId,doctorCharge,appointmentTimeSlotCheck;
    /**
     * Replaced with a new empty list before each request; the response callback clears it again
     * and appends one entry per JSON object.
     */
    private ArrayList<AppointmentTimeSlotListPojo> myAppointmentTimeSlotListPojo;
    /**
     * prevDay, prevMonth and prevYear are the date read in onCreateView, with a zero-based month,
     * and serve as the reference for changeUpdate; selectedDate is the last day of the month
     * tapped.
     */
    private int prevDay, prevMonth, prevYear, selectedDate;
    String  strDate,yearCurrent,yearcurrentstr;
    RelativeLayout ri_doctor_image;
    LinearLayout liDate;
    int setDay, setYear, setMonth;
    Button btnClick;

    public void onActivityCreate(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup containerGroup, Bundle getBundle) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        final View view=inflater.inflate(R.layout.book_appointment_with_time_slot,containerGroup,false);
        context=getActivity();
        fragmentManager=getActivity().getSupportFragmentManager();
        commonFunctions = new Common_Functions(context);
        Common_SharedPreference mySharedPreference = new Common_SharedPreference(context);
        TextView TextDoctorName=(TextView)view.findViewById(R.id.text_doctor_name);
        TextView TextSpeciliasation=(TextView)view.findViewById(R.id.txt_specilisaton);
        listViewTimeSlot=(GridView)view.findViewById(R.id.listView_time_slot);
        imageDoctor=(ImageView)view.findViewById(R.id.imageView_doctor);
        progressBar=(ProgressBar)view.findViewById(R.id.progressBar);
        calendarView=(CalendarView)view.findViewById(R.id.calendarView);
        calendarView.setShowWeekNumber(false);
        calendarView.setUnfocusedMonthDateColor(Color.GRAY);
        calendarView.setFocusedMonthDateColor(Color.BLACK);
        calendarView.setSelectedWeekBackgroundColor(Color.WHITE);
        // The fragment has to be created with an arguments bundle holding the keys read below,
        // since getArguments returns null when no arguments were set and the next line would then
        // throw.
        bundle=getArguments();
        TextDoctorName.setText(bundle.getString("doctorName"));
        TextSpeciliasation.setText(bundle.getString("specilisation") + " (" + bundle.getString("doctorEducation") + ")");
        FacilityId=bundle.getString("facilityId");
        DoctorId=bundle.getString("doctorId");
        HospitalLocationId=bundle.getString("hospitalLocationId");
        doctorImagePath=bundle.getString("doctorImagePath");
        doctorCharge=bundle.getString("doctorCharge");
        // Shows the header and hides the main and inner views. It highlights the book-appointment
        // tab in blue while the case-sheet, view-appointment and lab-report tabs go white.
        LandingPage_Activity.imagePower.setVisibility(View.VISIBLE);
        LandingPage_Activity.viewMain.setVisibility(View.GONE);
        LandingPage_Activity.viewInside.setVisibility(View.GONE);
        LandingPage_Activity.riHeader.setVisibility(View.VISIBLE);
        LandingPage_Activity.txtMenu.setText("Choose Appointment");
        LandingPage_Activity.imageBookAppointment.setImageResource(R.mipmap.ic_book_appointment);
        LandingPage_Activity.txtBookAppintment.setTextColor(getResources().getColor(R.color.blue_background));
        LandingPage_Activity.imageCaseSheet.setImageResource(R.mipmap.ic_casesheet_white);
        LandingPage_Activity.txtCaseSheet.setTextColor(getResources().getColor(R.color.white));
        LandingPage_Activity.imageCancelAppointment.setImageResource(R.mipmap.ic_view_appointment_white);
        LandingPage_Activity.txtCancelAppointment.setTextColor(getResources().getColor(R.color.white));
        LandingPage_Activity.imageLabReport.setImageResource(R.mipmap.ic_lab_report_white);
        LandingPage_Activity.txtLabReport.setTextColor(getResources().getColor(R.color.white));
        // Back returns to the list the user came from, chosen by the bookBundle argument, and a
        // value other than the three listed leaves the tap with no effect. The bundle field is
        // read at click time, not when the listener is set.
        LandingPage_Activity.imageBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (bundle.getString("bookBundle").equals("FavDoctor")) {
                    LandingPage_Activity.Changing_Fragment(fragmentManager, new FavDoctor_Fragment());
                } else if (bundle.getString("bookBundle").equals("allBookDoctor")) {
                    LandingPage_Activity.Changing_Fragment(fragmentManager, new BookAllDoctors());
                }else if (bundle.getString("bookBundle").equals("DoctorNameList"))
                {
                    LandingPage_Activity.Changing_Fragment(fragmentManager,new ConsultDoctor_Fragment());

                }

            }
        });
        // Same routing as the back button but only for FavDoctor and allBookDoctor, so taps on the
        // title do nothing when the origin is DoctorNameList.
        LandingPage_Activity.txtMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (bundle.getString("bookBundle").equals("FavDoctor")) {
                    LandingPage_Activity.Changing_Fragment(fragmentManager, new FavDoctor_Fragment());
                } else if (bundle.getString("bookBundle").equals("allBookDoctor")) {
                    LandingPage_Activity.Changing_Fragment(fragmentManager, new BookAllDoctors());
                }

            }
        });

        doctorImagePath.equals("");

        final Calendar c1 = Calendar.getInstance();
        // Captured once when the view is built, so a view left open past midnight still compares
        // against the earlier day in changeUpdate.
        prevDay = c1.get(Calendar.DAY_OF_MONTH);
        prevMonth = c1.get(Calendar.MONTH); //+1 while sending to server
        prevYear = c1.get(Calendar.YEAR);




        Date date2 = new Date(prevYear, prevMonth, prevDay);
        c1.setTime(date2);

        // Builds the initial request date from today. Example: 5 March 2024 gives month 2, so
        // dayTHook "05", monthTHook "03", yearShort "24" and the string "05-03-24".
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        String dayTHook = day + "";
        String monthTHook = month + "";
        String yearTHook = year + "";
        if (day < 10) {
            dayTHook = "0" + day;
        }
        // Calendar.MONTH is zero-based, hence the +1 before padding; the else branch covers months
        // 10 to 12, which need no padding.
        if (month + 1 < 10) {
            monthTHook = "0" + (month + 1);
        } else {
            monthTHook = (month + 1) + "";
        }
        // Keeps the last two digits of the year, so "2024" becomes "24".
        String yearShort = yearTHook.substring(yearTHook.length() - 2);
        dateToPassForHittingService = dayTHook + "-" + monthTHook + "-" + yearShort;
        System.out.println("Date to pass.." + dateToPassForHittingService);


        String newDateForDateChange = yearTHook +"-"+monthTHook+"-"+dayTHook;

        // CalendarView reports a zero-based month, the same convention as prevMonth, so its
        // arguments can be passed straight to changeUpdate.
        calendarView.setOnDateChangeListener(new CalendarView.OnDateChangeListener() {
            @Override
            public void onSelectedDayChange(CalendarView view, int year, int month, int dayOfMonth) {

                selectedDate = dayOfMonth;
                // Both branches run the same date comparison and request and differ only in the
                // text they print.
                if (changeUpdate(year, month, dayOfMonth)) {
                    System.out.println("Change if..");
                    Calendar cal = Calendar.getInstance();
                    // month is still zero-based here, which is what Calendar.set expects; it is
                    // bumped only after the selection has been formatted.
                    cal.set(year, month, dayOfMonth);
                    calendarStringYear=String.valueOf(year);
                    strCaledarYear = calendarStringYear.substring(calendarStringYear.length() - 2);
                    SimpleDateFormat dateFormat = new SimpleDateFormat("dd MMM yyyy");
                    String dateSelected = dateFormat.format(cal.getTime());
                    SimpleDateFormat dateFormat1 = new SimpleDateFormat("EEEE");
                    String dayName = dateFormat1.format(cal.getTime());
                    try {


                        System.out.println("Current Date." + day + "selected date" + dayOfMonth);
                        long date = System.currentTimeMillis();
                        Date oldNow = new Date(date);
                        String currectDate = new SimpleDateFormat("dd MMM yyyy").format(oldNow);

                        SimpleDateFormat dates = new SimpleDateFormat("dd MMM yyyy");
                        // From here month is one-based and unpadded. Example: picking 5 March 2024
                        // yields DatePassBook "2024-3-5" and dateToPassForHittingService "5-3-24".
                        month=month+1;

                        System.out.println("Current cogestion time.." +currectDate+"Current selected "+dateSelected);
                        // Both the selection and the current time go through the same day-level
                        // pattern and are parsed back, which drops the time of day, so the checks
                        // below compare calendar days only.
                        Date date1 = dates.parse(dateSelected);
                        Date date2 = dates.parse(currectDate);

                        // date2 is today and date1 the selection, so this branch handles a future
                        // day.
                        if (date2.before(date1)) {
                            DatePassBook = year+"-"+month+"-"+dayOfMonth;
                            dateToPassForHittingService = dayOfMonth+"-"+month+"-"+strCaledarYear;
                            // The field is replaced before each request, and the callback reads
                            // whatever list the field holds when the reply arrives.
                            myAppointmentTimeSlotListPojo=new ArrayList<AppointmentTimeSlotListPojo>();
                            if (commonFunctions.isNetworkAvailable())
                            {
                                getAppointmentTime(Common_Strings.AppointmentTimeSLotUrl(dateToPassForHittingService, DoctorId, FacilityId),dateSelected,dayName);
                            }
                            else
                            {
                                // Without network only a toast appears, but DatePassBook and
                                // dateToPassForHittingService have already been set to the new
                                // date.
                                Toast.makeText(context, commonFunctions.getString(R.string.strAlertMessage_NetProb), Toast.LENGTH_LONG).show();
                            }

                        }
                        // A selection earlier than today only shows the alert; the request date
                        // fields keep their previous values.
                        if (date2.after(date1)) {

                            commonFunctions.showAlertDialogOK("No Back Date & Time appointment allowed!");
                        }
                        // Today itself is allowed and fetched exactly like a future day.
                        if (date2.equals(date1)) {

                            DatePassBook = year+"-"+month+"-"+dayOfMonth;
                            dateToPassForHittingService = dayOfMonth+"-"+month+"-"+strCaledarYear;
                            myAppointmentTimeSlotListPojo=new ArrayList<AppointmentTimeSlotListPojo>();
                            if (commonFunctions.isNetworkAvailable())
                            {
                                getAppointmentTime(Common_Strings.AppointmentTimeSLotUrl(dateToPassForHittingService,DoctorId,FacilityId),dateSelected,dayName);
                            }
                            else
                            {
                                Toast.makeText(context, commonFunctions.getString(R.string.strAlertMessage_NetProb), Toast.LENGTH_LONG).show();
                            }
                        }


                    } catch (Exception e) {
                        // parse failures are ignored
                    }
                }
                else{
                    // Reached when the tapped date equals the date captured in onCreateView, which
                    // for a view built the same day means today, so it ends in the equals branch
                    // and fetches today's slots.
                    System.out.println("Change else..");
                    Calendar cal = Calendar.getInstance();
                    cal.set(year, month, dayOfMonth);
                    calendarStringYear=String.valueOf(year);
                    strCaledarYear = calendarStringYear.substring(calendarStringYear.length() - 2);
                    SimpleDateFormat dateFormat = new SimpleDateFormat("dd MMM yyyy");
                    String dateSelected = dateFormat.format(cal.getTime());
                    SimpleDateFormat dateFormat1 = new SimpleDateFormat("EEEE");
                    String dayName = dateFormat1.format(cal.getTime());
                    try {


                        System.out.println("Current Date." + day + "selected date" + dayOfMonth);
                        long date = System.currentTimeMillis();
                        Date oldNow = new Date(date);
                        String currectDate = new SimpleDateFormat("dd MMM yyyy").format(oldNow);

                        SimpleDateFormat dates = new SimpleDateFormat("dd MMM yyyy");
                        month=month+1;

                        Date date1 = dates.parse(dateSelected);
                        Date date2 = dates.parse(currectDate);

                        if (date2.before(date1)) {
                            DatePassBook = year+"-"+month+"-"+dayOfMonth;
                            dateToPassForHittingService = dayOfMonth+"-"+month+"-"+strCaledarYear;
                            myAppointmentTimeSlotListPojo=new ArrayList<AppointmentTimeSlotListPojo>();
                            if (commonFunctions.isNetworkAvailable()) {
                                getAppointmentTime(Common_Strings.AppointmentTimeSLotUrl(dateToPassForHittingService, DoctorId, FacilityId),dateSelected,dayName);
                            } else {
                                Toast.makeText(context, commonFunctions.getString(R.string.strAlertMessage_NetProb), Toast.LENGTH_LONG).show();
                            }

                        }
                        if (date2.after(date1)) {

                            commonFunctions.showAlertDialogOK("No Back Date & Time appointment allowed!");
                        }
                        if (date2.equals(date1)) {

                            DatePassBook = year+"-"+month+"-"+dayOfMonth;
                            dateToPassForHittingService = dayOfMonth+"-"+month+"-"+strCaledarYear;
                            myAppointmentTimeSlotListPojo=new ArrayList<AppointmentTimeSlotListPojo>();
                            if (commonFunctions.isNetworkAvailable())
                            {
                                getAppointmentTime(Common_Strings.AppointmentTimeSLotUrl(dateToPassForHittingService,DoctorId,FacilityId),dateSelected,dayName);
                            }
                            else
                            {
                                Toast.makeText(context, commonFunctions.getString(R.string.strAlertMessage_NetProb), Toast.LENGTH_LONG).show();
                            }
                        }


                    } catch (Exception e) {
                        // parse failures are ignored
                    }
                }
            }
        });

        return view;
    }
    /**
     * Returns true when the day, the zero-based month or the year differs from the date captured
     * in onCreateView. Example: with 5 March 2024 stored as (5, 2, 2024), selecting (5, 2, 2024)
     * returns false and (6, 2, 2024) returns true.
     */
    private boolean changeUpdate(int year, int monthOfYear, int dayOfMonth) {
        if (dayOfMonth != prevDay || monthOfYear != prevMonth
                || year != prevYear) {
            return true;

        } else {
            return false;
        }
    }

    /**
     * Posts to the given slot URL through Async_Task_Post and handles the reply in the listener
     * registered right after execute.
     */
    private void getAppointmentTime(String url, final String dateSelected, final String dayName)
    {
        Async_Task_Post mypTask_Post = new Async_Task_Post(context, commonFunctions.getString(R.string.strHitType_Manual),false);
        mypTask_Post.execute(url);
        mypTask_Post.setPostDataDownloadListener(new Async_Task_Post.PostDataDownloadListener()
        {
            @Override
            public void dataDownloadedSuccessfully(String data)
            {
                System.out.println("Case History Response : " + data);
                try
                {
                    // The reply must be a JSON array. A JSONException from parsing or from a
                    // non-object element is only printed, which leaves the calendar visible.
                    JSONArray responseArray = new JSONArray(data);
                    // An empty array is treated as a failure and gets the generic exception dialog
                    // instead of the no-slots toast.
                    if (responseArray.length() > 0)
                    {


                        myAppointmentTimeSlotListPojo.clear();
                        appointmentTimeSlotCheck = "";
                        for (int j = 0; j < responseArray.length(); j++)
                        {
                            JSONObject responseObject = responseArray.getJSONObject(j);
                            if (responseObject != null)
                            {
                                AppointmentTimeSlotListPojo pojo = new AppointmentTimeSlotListPojo();
                                // Each key is optional. A missing key leaves the matching setter
                                // uncalled, yet the pojo is still added to the list.
                                if (responseObject.has("AppointmentSlot"))
                                {
                                    pojo.setAppointmentTimeSlot(responseObject.getString("AppointmentSlot"));
                                }
                                if (responseObject.has("AppointmentTime"))
                                {
                                    pojo.setAppointmentTime(responseObject.getString("AppointmentTime"));
                                }
                                if (responseObject.has("AppointmentTimeAmPm"))
                                {
                                    pojo.setAppointmentTimeAmPm(responseObject.getString("AppointmentTimeAmPm"));
                                    // The field ends up holding AppointmentTimeAmPm from the last
                                    // row that has the key. It is reset per response, so a
                                    // response without that key reads as no slots.
                                    appointmentTimeSlotCheck = responseObject.getString("AppointmentTimeAmPm");
                                }
                                // ErrorMessage is stored on the pojo only. It neither stops the
                                // row being added nor changes the outcome chosen below.
                                if (responseObject.has("ErrorMessage"))
                                {
                                    pojo.setErrorMessage(responseObject.getString("ErrorMessage"));


                                }
                                myAppointmentTimeSlotListPojo.add(pojo);
                                System.out.println("Appointment Time"+myAppointmentTimeSlotListPojo.get(j).getAppointmentTimeAmPm());

                            } else
                            {
                                commonFunctions.showTypeErrorDialog(commonFunctions.getString(R.string.strAlertMessage_Exception));
                            }
                        }

                        // Chooses the outcome. If no row carried AppointmentTimeAmPm, the no-slot
                        // toast appears and the calendar stays up. Otherwise the calendar is
                        // hidden and the slot grid is shown in its place.
                        if (appointmentTimeSlotCheck.equals(""))
                        {
                            Toast.makeText(context,commonFunctions.getString(R.string.strTimeSlot),Toast.LENGTH_LONG).show();
                        }
                        else
                        {
                            calendarView.setVisibility(View.GONE);
                            listViewTimeSlot.setVisibility(View.VISIBLE);

                        }

                    } else {
                        commonFunctions.showTypeErrorDialog(commonFunctions.getString(R.string.strAlertMessage_Exception));
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the photo is requested again each time the fragment returns.
        // The path comes from the arguments, and R.mipmap.image_profile is the default image.
        commonFunctions.aquery_withDefaultImage(imageDoctor,progressBar,doctorImagePath, R.mipmap.image_profile);
    }

    @Override
    public void onClick(View view) {

    }
}
