/*
 * Feeds a ListView of server notifications and reuses row views through a Holder stored in each
 * row's tag. Tapping a row titled exactly "UpComingAppointment" opens a dialog whose Book and
 * Close buttons send the row's UNIQUEKEY as AppointmentId. Book fetches the appointment and opens
 * RescheduleActivity with it. Close cancels the appointment and removes the row. A row with any
 * other non-empty title opens a read-only dialog. The adapter keeps the list object it is given,
 * so removals here change the caller's list too.
 */
package com.valtefen.vkthpl.PushNotification;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.valtefen.vkthpl.LandingPage_Activity;
import com.valtefen.vkthpl.R;
import com.valtefen.vkthpl.api.ApiCall;
import com.valtefen.vkthpl.api.ApiDelegates;
import com.valtefen.vkthpl.api.Retrofit2Connector;
import com.valtefen.vkthpl.model.AppaintmentCancelResponse;
import com.valtefen.vkthpl.model.CancelAppaintmentRequest;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

import utils.common_functions.Common_Functions;
import utils.common_functions.Common_SharedPreference;

public class NotificationListAdapter extends BaseAdapter {
    /**
     * These belong to each adapter and are built from its own context.
     */
    private LayoutInflater inflater = null;
    private Common_SharedPreference sharedPreference;
    private final Context context;
    int count = 0;
    private final Common_Functions commonFunctions;
    /**
     * Shared with the caller and changed only by webApiCancelAppointment. It must be non-null, and
     * NotificationList_Activity swaps a missing list for an empty one.
     */
    private List<NotificationListResponse.SendNotification> myListMultiStationList;

    public NotificationListAdapter(Context con, ArrayList<NotificationListResponse.SendNotification> myListMultiStationList) {
        this.context = con;
        this.myListMultiStationList = myListMultiStationList;
        commonFunctions = new Common_Functions(context);
        sharedPreference = new Common_SharedPreference(context);
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return myListMultiStationList.size();
    }

    @Override
    public NotificationListResponse.SendNotification getItem(int position) {
        return myListMultiStationList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0. BaseAdapter's hasStableIds stays false, so ListView does not
        // depend on these ids.
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final Holder holder;
        View rowView = null;
        if (convertView == null) {
            holder = new Holder();
            // Inflating with a null parent drops the root element's layout_* attributes, so the
            // row takes ListView's default sizing.
            rowView = inflater.inflate(R.layout.notification_adpter_list, null);
            holder.tv_title = (TextView) rowView.findViewById(R.id.txttitle);
            holder.tv_message = (TextView) rowView.findViewById(R.id.txtmessage);
            holder.tv_date = (TextView) rowView.findViewById(R.id.txtdate);
            rowView.setTag(holder);

        } else {
            holder = (Holder) convertView.getTag();
            rowView = convertView;
        }
        String title = myListMultiStationList.get(position).getTitle();
        String message = myListMultiStationList.get(position).getMessage();
        String date = myListMultiStationList.get(position).getNotificationDate();
        String UNIQUEKEY = myListMultiStationList.get(position).getUNIQUEKEY();

        // Title, message and date must be non-null here, because trim() is called on each of them.
        holder.tv_title.setText(title.trim());
        holder.tv_message.setText(message.trim());
        holder.tv_date.setText(date.trim());

        // A new listener is set on every bind and captures the current position, so a recycled row
        // never opens the entry it showed before.
        rowView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {

                Bundle mBundle = new Bundle();
                // A null or empty title falls through to the toast. Only the exact, case-sensitive
                // title "UpComingAppointment" gets the reschedule dialog.
                if (!TextUtils.isEmpty(myListMultiStationList.get(position).getTitle())) {
                    if (myListMultiStationList.get(position).getTitle().equals("UpComingAppointment")) {
                        // Prefixing "" turns a null field into the text "null". For example, a
                        // missing UNIQUEKEY would be sent to the server as AppointmentId "null".
                        RechudleNotificationDialog(position,"" + myListMultiStationList.get(position).getTitle(),
                                "" + myListMultiStationList.get(position).getMessage(),
                                "" + myListMultiStationList.get(position).getNotificationDate(),
                                "" + myListMultiStationList.get(position).getUNIQUEKEY());

                    } else {
                        showNotificationDialog("" + myListMultiStationList.get(position).getTitle(),
                                "" + myListMultiStationList.get(position).getMessage(),
                                "" + myListMultiStationList.get(position).getNotificationDate());

                    }

                } else {
                    Toast.makeText(context, "Wrong number exist", Toast.LENGTH_SHORT).show();
                }

            }
        });

        return rowView;
    }

    /**
     * Posts the JSON body to GetDoctorAppointmentByAppointmentId. ApiCall.apiHit runs the call and
     * hands the raw reply string to onResult.
     */
    private void webApiGetDoctorAppointmentDetails(int position, String json) {
        Call<String> string_call = Retrofit2Connector.initRetrofit("new").
                create(ApiDelegates.class).GetDoctorAppointmentByAppointmentId(json);

        new ApiCall(new ApiCall.OnApiResult<String>() {
            @Override
            public void onResult(String result, String error) {
                try {
                    Log.e("req_url", json + "/GetDoctorAppointmentByAppointmentId");

                    Gson gson = new Gson();
                    // Gson returns null for a null or empty reply, and the check below skips all
                    // handling in that case.
                    GetDoctorAppointmentResponse profile_Response = gson.fromJson(result, new GetDoctorAppointmentResponse().getClass());
                    Log.e("Response", result);

                    if (profile_Response != null) {
                        // Msg is shown for both outcomes, before Status is read.
                        Toast.makeText(context, "" + profile_Response.getMsg(), Toast.LENGTH_SHORT).show();
                        // A missing Status throws inside this try, after the toast, and is only
                        // printed. In that case no screen opens.
                        if (profile_Response.getStatus().toLowerCase().equals("success")) {
                            Bundle mBundle = new Bundle();
                            // The whole reply travels under the key "data" inside the extra
                            // "BUNDLE". RescheduleActivity has to read those same two keys.
                            mBundle.putSerializable("data", profile_Response);

                            Intent intent = new Intent(context, RescheduleActivity.class);
                            intent.putExtra("BUNDLE", mBundle);
                            // The context is the NotificationList_Activity that built this
                            // adapter, so startActivity works without FLAG_ACTIVITY_NEW_TASK.
                            context.startActivity(intent);

                        } else {
                            // Any status other than success sends the user to
                            // LandingPage_Activity.
                            Intent intent = new Intent(context, LandingPage_Activity.class);
                            context.startActivity(intent);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }


            }
        }).apiHit(string_call, context);

    }

    /**
     * Read-only dialog for notifications that don't take the reschedule path. It returns the
     * Dialog after it is shown.
     */
    public Dialog showNotificationDialog(String title, String message, String date) {

        final Dialog dialog = new Dialog(context);

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_notification);
        // Width in pixels is commonFunctions.getWidth() minus 50. If that returns 1080, the dialog
        // is 1030 wide and as tall as its content.
        dialog.getWindow().setLayout(commonFunctions.getWidth() - 50, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A transparent window background lets the layout's own background shape show at the
        // edges.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

        TextView tv_title = (TextView) dialog.findViewById(R.id.txt_title);
        TextView txt_description = (TextView) dialog.findViewById(R.id.txt_description);
        TextView txt_date = (TextView) dialog.findViewById(R.id.txt_date);
        Button btnClose = (Button) dialog.findViewById(R.id.btnClose);

        tv_title.setText("" + title);
        txt_description.setText("" + message);
        txt_date.setText("" + date);
        btnClose.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();
                count = 0;

            }
        });

        // Back and outside touches are ignored, so btnClose is the only way to dismiss this
        // dialog.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();

        return dialog;
    }

    /**
     * Three exits: the cross closes the dialog with no request, Book fetches the appointment, and
     * Close sends a cancel request for it. The position argument is passed on so a successful
     * cancel can drop this row.
     */
    public Dialog RechudleNotificationDialog(int position,String title, String message, String date, String UNIQUEKEY) {

        final Dialog dialog = new Dialog(context);

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.reschudle_book_appointment);
        dialog.getWindow().setLayout(commonFunctions.getWidth() - 50, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

        ImageView img_cross = (ImageView) dialog.findViewById(R.id.img_cross);
        TextView tv_title = (TextView) dialog.findViewById(R.id.txt_title);
        TextView txt_description = (TextView) dialog.findViewById(R.id.txt_description);
        TextView txt_date = (TextView) dialog.findViewById(R.id.txt_date);
        Button btnClose = (Button) dialog.findViewById(R.id.btnClose);
        Button btnBook = (Button) dialog.findViewById(R.id.btnBook);

        tv_title.setText("" + title);
        txt_description.setText("" + message);
        txt_date.setText("" + date);
        img_cross.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();
                count = 0;

            }
        });
        btnBook.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Offline taps show a toast and leave the dialog open, so the user can retry.
                if (commonFunctions.isNetworkAvailable()) {
                    CancelAppaintmentRequest appaintmentCancelRequest = new CancelAppaintmentRequest();
                    appaintmentCancelRequest.setAppointmentId("" + UNIQUEKEY);
                    String g = new Gson().toJson(appaintmentCancelRequest);
                    Log.e("DetailsAppointment", g);
                    // The request body holds only AppointmentId, set from the row's UNIQUEKEY.
                    webApiGetDoctorAppointmentDetails(position,g);
                    dialog.dismiss();

                } else {
                    Toast.makeText(context, "Please check network connection", Toast.LENGTH_LONG).show();
                }
            }
        });
        btnClose.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Despite the button's id, this path cancels the appointment on the server, not
                // just the dialog.
                if (commonFunctions.isNetworkAvailable()) {
                    CancelAppaintmentRequest appaintmentCancelRequest = new CancelAppaintmentRequest();
                    // Cancel body: empty RegistrationNo, AppointmentId from UNIQUEKEY, and the
                    // fixed reason "notification".
                    appaintmentCancelRequest.setRegistrationNo("");
                    appaintmentCancelRequest.setAppointmentId("" + UNIQUEKEY);
                    appaintmentCancelRequest.setReasons("notification");
                    String json = new Gson().toJson(appaintmentCancelRequest);
                    Log.e("CancelAppointment", json);
                    webApiCancelAppointment(position,json);
                    // The dialog closes as soon as the request is queued. It does not wait for the
                    // reply.
                    dialog.dismiss();

                } else {
                    Toast.makeText(context, "Please check network connection", Toast.LENGTH_LONG).show();
                }
            }
        });

        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();

        return dialog;
    }

    /**
     * On a reply with Status "Success", the row at the tapped position is removed while more than
     * one row remains. When it was the last row, LandingPage_Activity opens instead and the list is left
     * as is.
     */
    private void webApiCancelAppointment(int position, String json) {
        Call<String> string_call = Retrofit2Connector.initRetrofit("new").
                create(ApiDelegates.class).MobCancelAppointment(json);
        // The row object is captured before the request, so removal goes by identity rather than
        // index. The same row is removed even if the list shifts before the reply arrives.
        final NotificationListResponse.SendNotification cancelledItem = myListMultiStationList.get(position);

        new ApiCall(new ApiCall.OnApiResult<String>() {
            @Override
            public void onResult(String result, String error) {
                try {
                    Log.e("req_url", json + "/MobCancelAppointment");

                    Gson gson = new Gson();
                    AppaintmentCancelResponse profile_Response = gson.fromJson(result, new AppaintmentCancelResponse().getClass());
                    Log.e("Response", result);

                    if (profile_Response != null) {
                        Toast.makeText(context, "" + profile_Response.getCancelMessage(), Toast.LENGTH_SHORT).show();
                        // A refused cancel (Status other than "Success") keeps the row.
                        if (!"Success".equalsIgnoreCase(profile_Response.getStatus())) {
                            return;
                        }
                        if (myListMultiStationList.size() > 1){
                            myListMultiStationList.remove(cancelledItem);
                            // The ListView redraws from the shortened list only after this call.
                            notifyDataSetChanged();
                        }
                        else {
                            Intent intent = new Intent(context, LandingPage_Activity.class);
                            context.startActivity(intent);
                        }

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }


            }
        }).apiHit(string_call, context);

    }

    /**
     * Caches the row's three TextViews in its tag, so reused rows skip findViewById.
     */
    class Holder {
        TextView tv_title;
        TextView tv_message;
        TextView tv_date;
    }
}
