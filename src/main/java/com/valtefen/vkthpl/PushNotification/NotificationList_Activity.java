/*
 * Screen that loads the patient's notifications and shows them through NotificationListAdapter.
 * onCreate builds a request holding the stored registration id and posts it to
 * GetPatientNotification. A reply whose Status is "success" in any letter case produces a new
 * adapter over the returned list. Any other status shows the server's Msg. The back image finishes
 * the screen. txtMenu is a static reference to this screen's menu text view and is cleared in
 * onDestroy.
 */
package com.valtefen.vkthpl.PushNotification;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;

import com.valtefen.vkthpl.R;
import com.valtefen.vkthpl.api.ApiCall;
import com.valtefen.vkthpl.api.ApiDelegates;
import com.valtefen.vkthpl.api.Retrofit2Connector;
import com.google.gson.Gson;

import java.util.ArrayList;

import org.json.JSONObject;

import retrofit2.Call;

import utils.common_functions.Common_Functions;
import utils.common_functions.Common_SharedPreference;

public class NotificationList_Activity extends AppCompatActivity {

    /**
     * Static, so it outlives this activity. onDestroy nulls it only while it still points at this
     * instance's view, which leaves a newer instance's view in place.
     */
    public static TextView txtMenu;
    private Common_Functions commonFunctions;
    private ListView listView;
    private EditText searchview;
    private Button btnSpecialisation;
    private NotificationListAdapter adapter;
    private int state = 0;
    private ImageView imageView;
    private Context context;
    public ArrayList<NotificationListResponse> notificationlistResponse;
    private Common_SharedPreference sharedPreference;
    private static final String NOT_AVAILABLE = "N/A";


    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.notification_list);

        // Set first, because Common_Functions, Common_SharedPreference, the adapter and the toasts
        // all take this context.
        context = NotificationList_Activity.this;

        listView = (ListView) findViewById(R.id.listView);
        imageView = (ImageView) findViewById(R.id.imageBack); // use for back

        txtMenu = (TextView) findViewById(R.id.textMenu);
        commonFunctions = new Common_Functions(context);
        sharedPreference = new Common_SharedPreference(context);

        // This call must follow the sharedPreference assignment, because the request reads the
        // stored registration id from it.
        NotificationListRequest();

        btnSpecialisation = (Button) findViewById(R.id.btn_specilisation);
        listView = (ListView) findViewById(R.id.list);

        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        notificationlistResponse = new ArrayList<>();
        if (commonFunctions.isNetworkAvailable()) {
            if (state == 0) {

                NotificationListRequest();

            } else {
                try {
                    JSONObject jsonNode = new JSONObject();
                    jsonNode.put("StationId", "0");
                    String g = new Gson().toJson(jsonNode);

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        } else {
            Toast.makeText(context, commonFunctions.getString(R.string.strAlertMessage_NetProb), Toast.LENGTH_LONG).show();
        }

    }

    public void setArguments(Bundle bundle) {

    }

    @Override
    protected void onDestroy() {
        // The identity check skips the clear if another instance has since replaced txtMenu with
        // its own view.
        if (txtMenu != null && txtMenu == findViewById(R.id.textMenu)) {
            txtMenu = null;
        }
        super.onDestroy();
    }

    private void NotificationListRequest() {
        NotificationListRequest notificationListRequest = new NotificationListRequest();
        // Prefixing "" turns a null registration id into the text "null", which is then sent as
        // RegistrationId.
        notificationListRequest.setRegistrationId("" + sharedPreference.readRegIdNew());
        String json = new Gson().toJson(notificationListRequest);
        Log.e("request",json);
        NotificationListResonsee(json);
    }

    private void NotificationListResonsee(String json) {
        // The request goes to the endpoint set named "new". ApiCall.apiHit runs the call and
        // passes the raw reply to onResult.
        Call<String> string_call = Retrofit2Connector.initRetrofit("new").
                create(ApiDelegates.class).GetPatientNotification(json);

        new ApiCall(new ApiCall.OnApiResult<String>() {
            @Override
            public void onResult(String result, String error) {
                try {
                    Log.e("req_url", json + "/GetPatientNotification");

                    Gson gson = new Gson();
                    // Gson returns null for a null or empty reply, and the check below then shows
                    // nothing.
                    NotificationListResponse profile_Response = gson.fromJson(result, new NotificationListResponse().getClass());
                    Log.e("Response", result);

                    if (profile_Response != null) {
                        // A missing Status throws here. The catch only prints it, so the list
                        // stays empty and no toast appears.
                        if (profile_Response.getStatus().toLowerCase().equals("success")) {
                            ArrayList<NotificationListResponse.SendNotification> list = profile_Response.getSendNotification();

                            // This list is null when SendNotification is missing from the reply,
                            // so an empty list is shown instead.
                            if (list == null) {
                                list = new ArrayList<>();
                            }
                            setAdapter(list);

                        } else {
                            Toast.makeText(context, "" + profile_Response.getMsg(), Toast.LENGTH_SHORT).show();
                        }

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }


            }
        }).apiHit(string_call, context);

    }
    /**
     * Every successful reply builds a fresh adapter over that reply's list. The adapter then
     * removes cancelled rows from that same list.
     */
    private void setAdapter(ArrayList<NotificationListResponse.SendNotification> datalist) {
        adapter = new NotificationListAdapter(context, datalist);
        listView.setAdapter(adapter);
    }
}
