/*
 * Fetches the current patient's push notifications and shows them in a list. On view creation the
 * fragment reads the stored registration id, turns it into a JSON request with Gson and sends it
 * through Retrofit to GetPatientNotification. The ApiCall callback parses the reply and, on a
 * "success" status, binds its SendNotification items to the ListView through
 * NotificationListAdapter. Any other status shows the server message in a toast. The context and
 * the preference helper must exist before a request is sent, which onCreateView ensures by
 * creating them first.
 */
package com.valtefen.vkthpl.PushNotification;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.RequiresApi;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.valtefen.vkthpl.LandingPage_Activity;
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

public class NotificationList_Fragment extends Fragment {

    /**
     * Static, so the one reference is shared by every instance of this fragment.
     */
    public static TextView txtMenu;
    private ImageView imageView;
    public ArrayList<NotificationListResponse> notificationlistResponse;
    private static final String NOT_AVAILABLE = "N/A";


    private Common_SharedPreference mre;
    private FragmentManager fragmentManager;
    private ListView listView;
    private NotificationListAdapter adapter,notificationListAdapter;
    private Common_Functions com_2;
    private Context context;
    private EditText searchview;
    private Button btnSpecialisation;

    private int state = 0;


    @Override
    @RequiresApi(api = 21)
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.notification_list, container, false);
        // Kept in a field because the callback's toasts and the adapter are built with it after
        // onCreateView has returned.
        context = getActivity();

        listView = (ListView) view.findViewById(R.id.listView);

        imageView = (ImageView) view.findViewById(R.id.imageBack);

        txtMenu =  (TextView)view.findViewById(R.id.textMenu);
        com_2 = new Common_Functions(context);
        mre = new Common_SharedPreference(context);
        // Writes to the landing activity's static title view, which must already be set or this
        // line throws.
        LandingPage_Activity.txtMenu.setText("Notifiction");
        fragmentManager = getActivity().getSupportFragmentManager();
        // Needs mre, created just above, to read the registration id.
        NotificationListRequest();
        btnSpecialisation = (Button)view.findViewById(R.id.btn_specilisation);
        listView = (ListView)view.findViewById(R.id.list);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

        notificationlistResponse = new ArrayList<>();

        // With no connection the list stays empty and only the alert toast appears.
        if (com_2.isNetworkAvailable()==true)
        {
            // state starts at 0 and is not changed in the shown code, so the request branch runs.
            if (state==0)
            {
                NotificationListRequest();
            }else {
                try {
                    JSONObject jsonSpecialization = new JSONObject();
                    jsonSpecialization.put("StationId","0");
                    String request = new Gson().toJson(jsonSpecialization);
                }catch (Exception e)
                {
                    e.printStackTrace();
                }
            }

        }else {
            Toast.makeText(context, com_2.getString(R.string.strAlertMessage_NetProb), Toast.LENGTH_LONG).show();
        }
        return view;
    }

    @Override
    public void setArguments(Bundle args) {
    }

    private void NotificationListRequest() {

        NotificationListRequest request = new NotificationListRequest();

        // Concatenating with an empty string always yields a String, so a null id is sent as the
        // text "null" rather than omitted.
        request.setRegistrationId(""+mre.readRegIdNew());

        String requestJson = new Gson().toJson(request);
        Log.e("request", requestJson);
        NotificationListResonsee(requestJson);
    }

    private void NotificationListResonsee(final String requestJson) {
        String urls = "new";
        Call<String> call = Retrofit2Connector.initRetrofit(urls).create(ApiDelegates.class).GetPatientNotification(requestJson);
        // apiHit starts the call with the fragment's context, and onResult then receives the raw
        // body string.
        new ApiCall(new ApiCall.OnApiResult<String>() {
            @Override
            public void onResult(String response, String error) {
                try {
                    Log.e("req_url", requestJson + "/GetPatientNotification");
                    // Gson returns null for a null body, so the null check below skips all UI work
                    // in that case.
                    NotificationListResponse resp = new Gson().fromJson(response, new NotificationListResponse().getClass());
                    Log.e("Response", response);
                    if (resp != null) {

                        // Lower-casing lets "Success" or "SUCCESS" match. A null status throws
                        // here, the catch below prints it, and nothing is shown.
                        if (resp.getStatus().toLowerCase().equals("success")) {
                            ArrayList<NotificationListResponse.SendNotification> itemlist = resp.getSendNotification();
                            // A missing list becomes an empty one, so the adapter always gets a
                            // non-null list and the view is simply blank.
                            if (itemlist == null) {
                                itemlist = new ArrayList<>();
                            }
                            setAdapter(itemlist);
                        } else {
                            // The empty-string prefix makes a null message show as "null" instead
                            // of failing.
                            Toast.makeText(context, "" + resp.getMsg(), Toast.LENGTH_SHORT).show();

                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).apiHit(call,context);
    }

    /**
     * Each call builds new adapters from the same list and attaches only the first to the
     * ListView, replacing any earlier contents.
     */
    private void setAdapter(ArrayList<NotificationListResponse.SendNotification> itemlist) {
        adapter = new NotificationListAdapter(context, itemlist );
        notificationListAdapter = new NotificationListAdapter(context, itemlist);
        listView.setAdapter(adapter);
    }


}
