/*
 * Shows the signed-in patient's visit history. onCreateView wires the views, sends the landing
 * activity's back button to categories, stores the patient name in Common_Strings and requests
 * visits by registration id through setRequestVisitHistoryNew and webApiGetVisitHistory. A
 * "Success" response's visit list is bound to the ListView through NewVisitListAdapter, and
 * onResume fills the header texts from shared preferences. The class also defines a request by
 * mobile number against MobGetVisitHistory and a sign-out confirmation dialog sized from the
 * screen width.
 */
package com.valtefen.vkthpl.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valtefen.vkthpl.Categories.Categroies_Fragment;
import com.valtefen.vkthpl.LandingPage_Activity;
import com.valtefen.vkthpl.R;
import com.valtefen.vkthpl.adapter.NewVisitListAdapter;
import com.valtefen.vkthpl.api.ApiCall;
import com.valtefen.vkthpl.api.ApiDelegates;
import com.valtefen.vkthpl.api.Retrofit2Connector;
import com.valtefen.vkthpl.model.CommonRequest;
import com.valtefen.vkthpl.model.DischargeSummaryResponse;
import com.google.gson.Gson;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Retrofit;

import utils.common_functions.Common_Functions;
import utils.common_functions.Common_SharedPreference;
import utils.common_functions.Common_Strings;

public class VisitHistoryFragment extends Fragment {

    /**
     * Public static views bound from this fragment's own layout, reassigned each time the
     * fragment's view is created.
     */
    public static ImageView imageBack, imagePower, imageHome;
    public static RelativeLayout riHeader ;
    private TextView tvPatientName , tvGender , tvSonOf;
    private static FragmentManager fragmentManager;
    private Context context;
    private ListView listView;
    private RecyclerView recyclerView;
    private static Common_Functions commonFunctions;
    private static Common_SharedPreference sharedPreference;
    private  ImageView backIcon;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.activity_visit_history,container,false);
        context = getActivity();
        imageHome = (ImageView) rootView.findViewById(R.id.imageHome);
        imageBack = (ImageView) rootView.findViewById(R.id.imageBack);
        imagePower = (ImageView) rootView.findViewById(R.id.imageLogout);
        riHeader = (RelativeLayout) rootView.findViewById(R.id.header);
        listView = (ListView) rootView.findViewById(R.id.lv_data);
        // Looks up the same view id as imageBack above.
        backIcon = (ImageView) rootView.findViewById(R.id.imageBack);
        tvPatientName = (TextView)rootView.findViewById(R.id.tv_patient_name);
        tvGender = (TextView)rootView.findViewById(R.id.tv_gender);
        tvSonOf = (TextView)rootView.findViewById(R.id.tv_sonof);

        fragmentManager = getActivity().getSupportFragmentManager();
        commonFunctions = new Common_Functions(context);
        sharedPreference = new Common_SharedPreference(context);

       LandingPage_Activity.txtMenu.setText("Visit History");

       // The RecyclerView is looked up, but visit results are bound to listView.
       recyclerView = (RecyclerView) rootView.findViewById(R.id.rv_visit_history);


        // Back on the landing activity's shared button replaces this fragment with categories.
        LandingPage_Activity.imageBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LandingPage_Activity.Changing_Fragment(fragmentManager, new Categroies_Fragment());

            }
        });

        // String concatenation turns a null stored name into the text "null". onResume reads this
        // value after onCreateView has set it.
        Common_Strings.PatientName = ""+sharedPreference.readPatientName();
        // The request is started here; its result arrives later through the ApiCall callback.
        setRequestVisitHistoryNew(sharedPreference.readHisRegistrationId());

        return rootView;


    }

    /**
     * Runs after onCreateView, so Common_Strings.PatientName is already set. The second view shows
     * UHID and age on two lines, e.g. "UHID 123" then "45".
     */
    @Override
    public void onResume() {
        super.onResume();
        tvPatientName.setText(""+ Common_Strings.PatientName);
        tvGender.setText("UHID " + sharedPreference.readHisRegistrationId() +"\n" + sharedPreference.readAge());
        tvSonOf.setText(""+sharedPreference.readRole());
    }

    /**
     * Builds a CommonRequest holding only the mobile number, logs its JSON and sends it to
     * MobGetVisitHistory.
     */
    private void setRequestVisitHistory(String MobileNumber) {

        CommonRequest commonRequest = new CommonRequest();
        commonRequest.setMobileNo(MobileNumber);
        Gson gson = new Gson();
        String json = gson.toJson(commonRequest);
        Log.e("request", json);

        webApiGetDataCaseSheet(json);
    }

    private void webApiGetDataCaseSheet(final String url) {
        Retrofit retrofit = Retrofit2Connector.initRetrofit("new");
        ApiDelegates apiDelegates = retrofit.create(ApiDelegates.class);
        Call<String> apiCall = apiDelegates.MobGetVisitHistory(url);
        ApiCall initCall1 = new ApiCall(new ApiCall.OnApiResult<String>() {
            @Override
            public void onResult(final String result, String strError) {
                try {
                    Log.e("req_url", url + "/MobGetVisitHistory");

                    DischargeSummaryResponse dischargeSummaryResponse = new Gson().fromJson(result, new DischargeSummaryResponse().getClass());
                    Log.e("Response", result);

                    if (dischargeSummaryResponse != null) {
                        // On success the returned visit list is handed to a new adapter along with
                        // the shared fragmentManager.
                        if (dischargeSummaryResponse.getStatus().equals("Success")) {
                            ArrayList<DischargeSummaryResponse.SummaryResponse> vistHisList = new ArrayList<>();
                            vistHisList = dischargeSummaryResponse.getVisitHistory();

                            NewVisitListAdapter visitHistoryAdapter = new NewVisitListAdapter(context, vistHisList, fragmentManager);
                            listView.setAdapter(visitHistoryAdapter);

                        } else {
                            // A non-success status starts the landing activity again and toasts
                            // "Your report is not ready" with the server message appended
                            // directly, without a space.
                            Intent intent = new Intent(context, LandingPage_Activity.class);
                            context.startActivity(intent);

                            Toast.makeText(context,"Your report is not ready"+dischargeSummaryResponse.getMsg(),Toast.LENGTH_SHORT).show();

                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        initCall1.apiHit(apiCall, context);
    }

    /**
     * Builds a CommonRequest holding only the registration number and passes its JSON to
     * webApiGetVisitHistory.
     */
    private void setRequestVisitHistoryNew(String PatientHospitalRegistrationNo){
        CommonRequest commonRequest = new CommonRequest();
        commonRequest.setRegistrationNo(PatientHospitalRegistrationNo);
        Gson gson = new Gson();
        String json = gson.toJson(commonRequest);
        Log.e("request", json);

        webApiGetVisitHistory(json);
    }

    private void webApiGetVisitHistory(final String url) {
        Retrofit retrofit = Retrofit2Connector.initRetrofit("new");
        ApiDelegates apiDelegates = retrofit.create(ApiDelegates.class);
        // This path queries GetInvestigationVisit; the JSON string travels as the url parameter.
        Call<String> apiCall = apiDelegates.GetInvestigationVisit(url);
        ApiCall initCall1 = new ApiCall(new ApiCall.OnApiResult<String>() {
            @Override
            public void onResult(final String result, String strError) {
                try {
                    Log.e("req_url", url + "/GetInvestigationVisit");

                    DischargeSummaryResponse dischargeSummaryResponse = new Gson().fromJson(result, new DischargeSummaryResponse().getClass());
                    Log.e("Response", result);

                    if (dischargeSummaryResponse != null) {
                        // A non-success status leaves the list unchanged and shows no message.
                        if (dischargeSummaryResponse.getStatus().equals( "Success")) {
                            ArrayList<DischargeSummaryResponse.SummaryResponse> vistHisList = new ArrayList<>();
                            vistHisList = dischargeSummaryResponse.getVisitHistory();
                            NewVisitListAdapter visitHistoryAdapter = new NewVisitListAdapter(context, vistHisList, fragmentManager);

                            listView.setAdapter(visitHistoryAdapter);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Unlike the other callbacks, a failure while parsing or binding here also
                    // tells the user with a toast.
                    Toast.makeText(context, "Unable to load visit history", Toast.LENGTH_SHORT).show();
                }
            }
        });
        initCall1.apiHit(apiCall, context);
    }

    /**
     * Builds a custom yes/no alert that asks for sign-out confirmation.
     */
    private void showExitAlertOnSignout() {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.custom_alert_new);
        // The dialog is 50 pixels narrower than the screen, e.g. 1080 wide gives 1030.
        dialog.getWindow().setLayout((getWidth() - 50), LinearLayout.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        LinearLayout linearLayout_YesNo = (LinearLayout) dialog.findViewById(R.id.linearLayout_CustomAlert_YesNo);
        LinearLayout linearLayout_OK= (LinearLayout) dialog.findViewById(R.id.linearLayout_CustomAlert_OK);

        TextView txt_Heading = (TextView) dialog.findViewById(R.id.txt_CustomAlert_Heading);
        TextView txt_Message = (TextView) dialog.findViewById(R.id.txt_CustomAlert_Message);
        TextView txt_Yes = (TextView) dialog.findViewById(R.id.txt_CustomAlert_Yes);
        TextView txt_No = (TextView) dialog.findViewById(R.id.txt_CustomAlert_No);
        TextView txt_OK = (TextView) dialog.findViewById(R.id.txt_CustomAlert_OK);

        txt_Heading.setText(getString(R.string.strAppName) + " "+getString(R.string.strAlertTitle));

        txt_Message.setText(getString(R.string.strAlertMessage_Logout));

        linearLayout_YesNo.setVisibility(View.VISIBLE);
        linearLayout_OK.setVisibility(View.GONE);

        // Yes clears every entry in the default SharedPreferences synchronously through commit.
        txt_Yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.clear();
                editor.commit();
            }
        });

        txt_No.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

            }
        });

        // Back or a touch outside the dialog also closes it.
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    /**
     * Casts context to Activity to reach the default display; Display.getSize fills the Point with
     * the app area's size in pixels, and x is returned.
     */
    @SuppressLint("NewApi")
    private int getWidth() {
        // Getting width of screen
        Display display = ((Activity) context).getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        int width = size.x;

        return width;
    }

}
