/*
 * Fills a list with one row per appointment in a shared list, showing the doctor's photo, a
 * reformatted date, the patient, the appointment id and a payment status label, and wires each
 * row's Cancel and Pay buttons. Tapping Cancel opens a reason dialog; Submit builds a JSON request
 * with Gson and hands it to webApiCancelAppointment, which posts it through Retrofit and, on a
 * "Success" status, removes that row or switches to Categroies_Fragment when it was the last one.
 * The row button and the dialog buttons share the count flag, and the radio listener and the
 * Submit handler share the reason field, so the dialog must reset both before it is used.
 */
package com.valtefen.vkthpl.adapter;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Spannable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;

import com.valtefen.vkthpl.Categories.Categroies_Fragment;
import com.valtefen.vkthpl.LandingPage_Activity;
import com.valtefen.vkthpl.R;
import com.valtefen.vkthpl.api.ApiCall;
import com.valtefen.vkthpl.api.ApiDelegates;
import com.valtefen.vkthpl.api.Retrofit2Connector;
import com.valtefen.vkthpl.fragment.CancelAppointment_Fragment;
import com.valtefen.vkthpl.model.AppaintmentCancelResponse;
import com.valtefen.vkthpl.model.AppaintmentListResponse;
import com.valtefen.vkthpl.model.CancelAppaintmentRequest;
import com.google.gson.Gson;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

import utils.asynctask.Async_Task_Post;
import utils.common_functions.Common_Functions;
import utils.common_functions.Common_SharedPreference;

public class CancelAppointmentListAdapter extends BaseAdapter
{
    // Guards against opening more than one cancel dialog at a time
    private int count = 0;
    /**
     * Static, so every adapter instance uses the inflater from the most recently constructed one;
     * the constructor sets it before any getView call.
     */
    private static LayoutInflater inflater = null;
    private final Context context;
    /**
     * Held by reference, not copied: webApiCancelAppointment removes items from this same list, so
     * the caller's list changes too.
     */
    private final ArrayList<AppaintmentListResponse.AppointmentListJSon> myCancelAppointmentList ;
    private final Common_Functions commonFunctions;
    private static Common_SharedPreference sharedPreference;
    /**
     * Static and overwritten by each constructor; the cancel callback uses it to replace the
     * screen when the last appointment is cancelled.
     */
    private static FragmentManager fragmentManager;
    /**
     * paymentStatus and doctorCharge are overwritten on every getView call, so after rendering
     * they hold the values of whichever row was drawn last, not of any particular row.
     */
    private String paymentStatus;
    private String doctorCharge;
    private String reason="";

    /**
     * The context is used for inflating, toasts, dialogs and the helper objects, so it must be one
     * that can show a Dialog.
     */
    public CancelAppointmentListAdapter(Context context, ArrayList<AppaintmentListResponse.AppointmentListJSon> myCancelAppointmentList,FragmentManager fragManager) {
        this.context = context;
        this.myCancelAppointmentList=myCancelAppointmentList;
        commonFunctions = new Common_Functions(context);
        sharedPreference = new Common_SharedPreference(context);
        inflater = ( LayoutInflater )context.
                getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        fragmentManager = fragManager;
    }

    @Override
    public int getCount()
    {
        if(myCancelAppointmentList !=null)
        {
            return myCancelAppointmentList.size();
        }
        return 0;
    }

    @Override
    public AppaintmentListResponse.AppointmentListJSon getItem(int position)
    {
        return myCancelAppointmentList.get(position);
    }

    @Override
    public long getItemId(int position)
    {
        // Every row reports id 0; nothing in this adapter relies on stable ids.
        return 0;
    }

    /**
     * Caches the row's child views so a recycled row skips the findViewById lookups.
     */
    class Holder
    {
        TextView txtDateTime,txtName,txtSpecilisation,textPatientName, textPaymentStatus,textApptID;
        ImageView imgDoctor;
        ProgressBar progressBar;
        Button btnCancel, btnPayNow;
        ImageView imgPaid;
    }

    /**
     * Either inflates a fresh row or reuses the recycled one and its Holder, then rebinds every
     * field and both click listeners for the given position.
     */
    @Override
    public View getView(int position, View view, ViewGroup parent)
    {
        Holder holder;

        // A recycled view already carries its Holder in its tag from the branch below, so only new
        // views need the lookups.
        if (view == null)
        {
            holder = new Holder();
            view = inflater.inflate(R.layout.row_view_appointment, null);

            holder.txtDateTime =  view.findViewById(R.id.textDateTime);
            holder.txtName =  view.findViewById(R.id.textName);
            holder.txtSpecilisation =  view.findViewById(R.id.textSpecilisation);
            holder.imgDoctor =  view.findViewById(R.id.image_doctor);
            holder.progressBar =  view.findViewById(R.id.progressBar);
            holder.btnCancel =  view.findViewById(R.id.btnCancel);
            holder.textPatientName =  view.findViewById(R.id.textPatientName);
            holder.textPaymentStatus =  view.findViewById(R.id.textPaymentStatus);
            holder.textApptID =  view.findViewById(R.id.textApptID);
            holder.btnPayNow =  view.findViewById(R.id.btnPayNow);
            holder.imgPaid =  view.findViewById(R.id.imgPaid);
            view.setTag(holder);

        }else {
            holder = (Holder) view.getTag();
        }

        // Wrapping the path in a Spannable and calling toString gives back a plain String with the
        // same characters as the server value.
        String strDoctorImagePath = Spannable.Factory.getInstance().newSpannable(myCancelAppointmentList.get(position).getDoctorImagePath()).toString();
        // Width and height both come from getDoctorProfileImageHeight, so the photo is always
        // drawn square.
        RelativeLayout.LayoutParams  params= new RelativeLayout.LayoutParams(
                commonFunctions.getDoctorProfileImageHeight(),commonFunctions.getDoctorProfileImageHeight());

        holder.imgDoctor.setLayoutParams(params);
        commonFunctions.aquery_withDefaultImage(holder.imgDoctor,holder.progressBar,strDoctorImagePath,R.mipmap.my_profile_img);

        Calendar calender = Calendar.getInstance();
        // The server sends day-month-year with numeric month; the output keeps day and year but
        // shows the month as its short name.
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
        SimpleDateFormat outputFormat = new SimpleDateFormat("dd-MMM-yyyy");
        String date = "";
        // If the date cannot be parsed the exception is only printed and date stays empty, so the
        // row reads "Appointment date: , " followed by the time.
        try {
            date = outputFormat.format(sdf.parse(myCancelAppointmentList.get(position).getAppointmentDate()));
        }catch (ParseException e){
            e.printStackTrace();
        }


        holder.txtDateTime.setText("Appointment date: "+date +", "+ myCancelAppointmentList.get(position).getFromTime());
        holder.textPatientName.setText("Patient Name: "+ myCancelAppointmentList.get(position).getPatientName());
        holder.textPaymentStatus.setText("Payment Status: "+ myCancelAppointmentList.get(position).getPaymentStatus());
        holder.txtName.setText(myCancelAppointmentList.get(position).getDoctorName());
        holder.textApptID.setText("Appt Id: "+ myCancelAppointmentList.get(position).getAppointmentId());

        // A blank education after trimming shows only the specialisation; otherwise it is appended
        // in brackets, for example specialisation "Cardiology" with education "MD" gives
        // "Cardiology (MD)".
        if (TextUtils.isEmpty(String.valueOf(myCancelAppointmentList.get(position).getEducation().trim())))
        {
            holder.txtSpecilisation.setText(myCancelAppointmentList.get(position).getSpecialisationName());
        }
        else
        {
            holder.txtSpecilisation.setText(myCancelAppointmentList.get(position).getSpecialisationName()
                    +" ("+myCancelAppointmentList.get(position).getEducation()+")");
        }

        doctorCharge = myCancelAppointmentList.get(position).getDoctorCharge();
        paymentStatus = myCancelAppointmentList.get(position).getPaymentStatus();
        // Captured as a final local so each row's listeners keep that row's status, even though
        // the paymentStatus field is overwritten when other rows are bound.
        final String rowStatus = paymentStatus;
         // "S" is shown as Paid with the paid badge; "F" and "unpaid" get a Pay Now button, and
         // "F" is relabelled Failed; every other value gets a Refresh button, with "P" relabelled
         // Pending and any other code left as the raw status text.
         if(paymentStatus.equals("S")) {
             holder.btnPayNow.setVisibility(View.GONE);
             holder.textPaymentStatus.setText("Payment Status: "+ "Paid");
             holder.imgPaid.setVisibility(View.VISIBLE);
         } else {
             holder.imgPaid.setVisibility(View.INVISIBLE);
             holder.btnPayNow.setVisibility(View.VISIBLE);
             if(paymentStatus.equals("F") || paymentStatus.equals("unpaid")) {
                 holder.btnPayNow.setText("Pay Now");
                  if(paymentStatus.equals("F")){
                      holder.textPaymentStatus.setText("Payment Status: "+ "Failed");
                  }
             } else {
                 holder.btnPayNow.setText("Refresh");
                 if(paymentStatus.equals("P")){
                     holder.textPaymentStatus.setText("Payment Status: "+ "Pending");
                 }
             }
         }

          // The position travels in the button's tag because a recycled button gets a new tag and
          // listener on each bind.
          holder.btnCancel.setTag(position);
          holder.btnCancel.setOnClickListener(new View.OnClickListener() {
              @Override
              public void onClick(View v) {
                  // pos is read back from the tag and passed to the dialog, which later uses it to
                  // find the item to remove after a successful cancel.
                  int pos = Integer.parseInt(v.getTag().toString());
                  // The first tap sets count to 1, so later taps do nothing until a dialog button
                  // resets it; the paid row's toast resets it at once.
                  if (count == 0) {
                      count = 1;
                      if (rowStatus.equals("S")) {
                          count = 0;
                          Toast.makeText(context, "For cancellation and Refund, please contact hospital ", Toast.LENGTH_LONG).show();
                      } else {
                          // Registration number and appointment id are read here, while the row is
                          // bound, and go into the dialog so Submit can build the request without
                          // looking at the list again.
                          String RegistrationNo = myCancelAppointmentList.get(position).getRegistrationNo();
                          String appointmentId = myCancelAppointmentList.get(position).getAppointmentId();
                          showAppointmentDialog(pos, RegistrationNo, appointmentId);
                      }
                  }
              }
          });

          holder.btnPayNow.setVisibility(View.GONE);
          holder.btnPayNow.setOnClickListener(new View.OnClickListener() {
              @Override
              public void onClick(View v) {
                  // The branch follows the captured row status: "F" and "unpaid" go to
                  // redirectToTruPay, "S" only shows a toast, and any other status goes to
                  // refreshPaymentStatus.
                  switch (rowStatus) {
                      case "F":
                      case "unpaid":
                          String appointmentId = myCancelAppointmentList.get(position).getAppointmentId();
                          redirectToTruPay(appointmentId);
                          break;
                      case "S":
                          Toast.makeText(context, "Payment already done", Toast.LENGTH_LONG).show();
                          break;
                      default:
                          appointmentId = myCancelAppointmentList.get(position).getAppointmentId();
                          refreshPaymentStatus(appointmentId);
                          break;
                  }
              }
          });
        return view;
      }

    private Dialog showAppointmentDialog(int pos,String RegistrationNo , String AppointmentId) {

        // Cleared on each open so a reason picked in an earlier dialog cannot be submitted for
        // this appointment.
        reason="";

        final Dialog dialog;
        dialog = new Dialog(context);

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_reasons_for_cancelappointment);
        // The width comes from the helper and the height wraps the content, so the dialog grows
        // with the reason list.
        dialog.getWindow().setLayout(commonFunctions.getWidth(), LinearLayout.LayoutParams.WRAP_CONTENT);
        // A transparent window background lets the layout's own background and shape show instead
        // of the default dialog frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        final ImageView closeImage ;
        final TextView scheduleText;
        final RadioGroup radioGrp;
        final TextView apText;
        final TextView subText;
        final Button closeButton;
        final Button bookButton;

        closeImage = dialog.findViewById(R.id.img_cross);
        scheduleText = dialog.findViewById(R.id.txt_schedule);
        radioGrp = dialog.findViewById(R.id.list_reasons);
        apText = dialog.findViewById(R.id.txt_ap);
        subText = dialog.findViewById(R.id.txt_s);
        closeButton = dialog.findViewById(R.id.btnClose);
        bookButton = dialog.findViewById(R.id.btnBook);

        bookButton.setText("Submit");
        closeButton.setText("No");

        // Each of the three radio ids maps to a fixed reason string stored in the shared reason
        // field; an id outside these cases leaves reason unchanged.
        radioGrp.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            public void onCheckedChanged(RadioGroup group, int checkedId)
            {
                switch (checkedId)
                {
                    case R.id.rdAvailable:
                    {
                        reason="Doctor do not Available";
                        break;
                    }

                    case R.id.rdFinances:
                    {
                        reason="Finances";
                        break;
                    }
                    case R.id.rdPersonal:
                    {
                        reason="Personal Reasons";
                        break;
                    }

                }

            }

        });

        apText.setText("Cancel Appointment With Reasons");
        subText.setText("Do you wish to cancel the\nAppointment ?");
        scheduleText.setVisibility(View.GONE);

        // Both the cross and the No button dismiss the dialog and clear count, which is what lets
        // the row's Cancel button open a dialog again.
        closeImage.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                dialog.dismiss();
                count=0;
            }
        });

        closeButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                dialog.dismiss();
                count=0;
            }
        });

        bookButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // count is cleared even when validation fails and the dialog stays open; the
                // dialog is modal, so the list behind it cannot be tapped meanwhile.
                count=0;
                // reason starts empty on every open, so tapping Submit before choosing a radio
                // button takes the else branch and shows the toast.
                if(reason!="" && reason.length()>0 )
                {
                    // Without a network the dialog stays open with a toast, so the user can retry
                    // Submit after connectivity returns.
                    if (commonFunctions.isNetworkAvailable())
                    {
                        CancelAppaintmentRequest cancelAppaintmentRequest=new CancelAppaintmentRequest();
                        cancelAppaintmentRequest.setRegistrationNo(RegistrationNo);
                        cancelAppaintmentRequest.setReasons(""+reason);
                        cancelAppaintmentRequest.setAppointmentId(AppointmentId);
                        // Gson turns the request into a JSON object carrying the registration
                        // number, reason and appointment id; that JSON string is what
                        // webApiCancelAppointment sends.
                        String json = new Gson().toJson(cancelAppaintmentRequest);
                        Log.e("CancelAppointment",json);

                        // The request is started before the dialog is dismissed; the result
                        // arrives later in the ApiCall callback.
                        webApiCancelAppointment(pos,json);
                        dialog.dismiss();
                    }else{
                        Toast.makeText(context,commonFunctions.getString(R.string.strAlertMessage_NetProb), Toast.LENGTH_LONG).show();
                    }
                }else{
                    Toast.makeText(context,"Please select any reason", Toast.LENGTH_LONG).show();
                }
            }
        });

        // Back presses and outside taps cannot close the dialog, so the only ways out are the
        // cross, No and Submit handlers, each of which resets count.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        return dialog;
    }

    private Dialog showCancelAppointmentDialog(String message) {
        final Dialog dialog;
        dialog = new Dialog(context);

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_book_appointment);
        dialog.getWindow().setLayout(commonFunctions.getWidth()-50, 550);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        final ImageView closeImage ;
        final TextView scheduleText;
        final TextView apText;
        final TextView subText;
        final Button closeButton;
        final Button bookButton;
        View horizonatlLine, verticalLine;

        closeImage = dialog.findViewById(R.id.img_cross);
        scheduleText = dialog.findViewById(R.id.txt_schedule);
        apText = dialog.findViewById(R.id.txt_ap);
        subText = dialog.findViewById(R.id.txt_s);
        closeButton = dialog.findViewById(R.id.btnClose);
        bookButton = dialog.findViewById(R.id.btnBook);
        horizonatlLine = dialog.findViewById(R.id.horizontal_line);
        verticalLine = dialog.findViewById(R.id.vertical_line);
        bookButton.setVisibility(View.INVISIBLE);
        closeButton.setVisibility(View.INVISIBLE);
        horizonatlLine.setVisibility(View.GONE);
        verticalLine.setVisibility(View.GONE);

        apText.setText("Thanks!!");
        subText.setText(message);
        scheduleText.setVisibility(View.GONE);

        closeImage.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                dialog.dismiss();
                CancelAppointment_Fragment cancelAppointment = new CancelAppointment_Fragment();
                cancelAppointment.webApiRequest(sharedPreference.readMobileNo());
            }
        });

        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        return dialog;
    }

    private void redirectToTruPay(String appointmentID) {
    }

    private void refreshPaymentStatus(String appointmentID) {
    }

    private void getCancelPatientAppointment(String jsonForm)
    {
        Async_Task_Post async_task_post = new Async_Task_Post(context, commonFunctions.getString(R.string.strHitType_Manual),false);
        async_task_post.execute(jsonForm);
        async_task_post.setPostDataDownloadListener(new Async_Task_Post.PostDataDownloadListener() {
            @Override
            public void dataDownloadedSuccessfully(String Data)
            {
                System.out.println("Cancel Patient Appointment Data Response : " + Data);
                try
                {
                    JSONArray jsonResponse = new JSONArray(Data);

                    if (jsonResponse.length()>0)
                    {
                        for (int i = 0; i < jsonResponse.length(); i++)
                        {
                            JSONObject json = jsonResponse.getJSONObject(i);

                            if (json!=null)
                            {
                                if (json.has("CancelMessage"))
                                {
                                    if (json.getString("CancelMessage")!=null && !json.getString("CancelMessage").equals(""))
                                    {
                                        Toast.makeText(context,""+json.getString("CancelMessage"), Toast.LENGTH_SHORT).show();
                                        if (myCancelAppointmentList.size()>1)
                                        {
                                            CancelAppointment_Fragment cancel_appointment = new CancelAppointment_Fragment();
                                            cancel_appointment.webApiRequest(sharedPreference.readMobileNo());
                                        }
                                        else
                                        {
                                            LandingPage_Activity.Changing_Fragment(fragmentManager, new Categroies_Fragment());
                                        }
                                    }
                                }
                            }
                            else
                            {
                                commonFunctions.showTypeErrorDialog(context.getString(R.string.strAlertMessage_Exception));
                            }
                        }
                    }
                    else
                    {
                        commonFunctions.showTypeErrorDialog(context.getString(R.string.strAlertMessage_Exception));
                    }
                }
                catch (JSONException e)
                {
                    e.printStackTrace();
                }
            }
        });
    }

    private void webApiCancelAppointment(final int pos , String url) {
        // The item is captured before the network call so that, when the callback runs, it removes
        // this exact object by reference rather than whatever then sits at pos.
        final AppaintmentListResponse.AppointmentListJSon cancelledItem = myCancelAppointmentList.get(pos);
        // The url parameter carries the JSON body built by the dialog and is passed as the
        // argument of MobCancelAppointment.
        Call<String> call = Retrofit2Connector.initRetrofit("new").create(ApiDelegates.class).
                MobCancelAppointment(url);
        // ApiCall runs the call through apiHit and hands the body and an error message to onResult
        // once the request finishes.
        new ApiCall(new ApiCall.OnApiResult<String>() {
            @Override
            public void onResult(String response, String ErrorMsg) {
                try {
                    Log.e("req_url", url + "/MobCancelAppointment");
                    // The body is mapped into AppaintmentCancelResponse; if Gson yields null,
                    // nothing is shown and the list is unchanged.
                    AppaintmentCancelResponse cancelAppaintmentResponse = new Gson()
                            .fromJson(response, new AppaintmentCancelResponse().getClass());
                    Log.e("Response", response);
                    // The server's cancel message is shown as a toast before the status check, so
                    // the user sees it whether or not the cancel succeeded.
                    if (cancelAppaintmentResponse != null) {
                        Toast.makeText(context, "" + cancelAppaintmentResponse.getCancelMessage(), Toast.LENGTH_SHORT).show();
                        // A refused cancel (Status other than "Success") keeps the row.
                        if (!"Success".equalsIgnoreCase(cancelAppaintmentResponse.getStatus())) {
                            return;
                        }
                        // With more rows left, the cancelled item is removed and
                        // notifyDataSetChanged makes the list redraw without it.
                        if(myCancelAppointmentList.size()>1) {
                            myCancelAppointmentList.remove(cancelledItem);
                            CancelAppointmentListAdapter.this.notifyDataSetChanged();
                        }else{
                            // When the cancelled appointment was the only row, the screen switches
                            // to Categroies_Fragment instead of showing an empty list.
                            LandingPage_Activity.Changing_Fragment(fragmentManager, new Categroies_Fragment());
                        }
                    }
                } catch (Exception e) {
                    // Any failure while parsing or updating is only printed; the list and screen
                    // stay as they were.
                    e.printStackTrace();
                }
            }

        }).apiHit(call, context);
    }
 }
