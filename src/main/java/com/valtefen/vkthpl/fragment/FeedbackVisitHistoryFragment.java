/*
 * Shows the signed-in patient's visit history inside the landing activity. onCreateView inflates
 * the layout and binds its views. It also repoints the landing activity's shared back button and
 * title, copies the stored patient name into a shared static string, and starts the history
 * request. The request serializes a CommonRequest holding the registration id with Gson and sends
 * it through Retrofit via ApiCall. The callback either fills the ListView through an adapter or
 * reopens the landing activity with a toast. onResume then fills the patient header from shared
 * preferences, and a sign-out dialog sized from the display width can clear the default
 * preferences.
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
import com.valtefen.vkthpl.adapter.NewfeedbackVisitListAdapter;
import com.valtefen.vkthpl.api.ApiCall;
import com.valtefen.vkthpl.api.ApiDelegates;
import com.valtefen.vkthpl.api.Retrofit2Connector;
import com.valtefen.vkthpl.model.CommonRequest;
import com.valtefen.vkthpl.model.LastVisitResponse;
import com.google.gson.Gson;

import java.util.ArrayList;

import retrofit2.Call;

import utils.common_functions.Common_Functions;
import utils.common_functions.Common_SharedPreference;
import utils.common_functions.Common_Strings;

public class FeedbackVisitHistoryFragment extends Fragment {

    /**
     * Public static header views: each new instance overwrites them with the views from its own
     * inflated layout.
     */
    public static ImageView imageHome, imageBack, imagePower;
    public static RelativeLayout riHeader;
    private ListView listView;
    private RecyclerView recyclerView;
    /**
     * These static helpers are shared by every instance and reassigned on each onCreateView, so
     * they always belong to the most recently created view.
     */
    private static Common_SharedPreference sharedPreference;
    private static FragmentManager fragmentManager;
    private static Common_Functions commonFunctions;
    private ImageView backIcon;
    private TextView tvPatientName,tvGender,tvSonOf;

    private Context context;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View convertView = inflater.inflate(R.layout.activity_visit_history, container, false);
        // The hosting activity is kept as the context for the adapter, toasts, the dialog and the
        // Activity cast in getWidth.
        this.context = getActivity();

        imageHome = (ImageView) convertView.findViewById(R.id.imageHome);
        imageBack = (ImageView) convertView.findViewById(R.id.imageBack);
        imagePower = (ImageView) convertView.findViewById(R.id.imageLogout);
        riHeader = (RelativeLayout) convertView.findViewById(R.id.header);
        listView = convertView.findViewById(R.id.lv_data);

        // Uses the same id as imageBack, so both fields refer to the same view.
        backIcon = convertView.findViewById(R.id.imageBack);
        tvPatientName = convertView.findViewById(R.id.tv_patient_name);
        tvGender = convertView.findViewById(R.id.tv_gender);
        tvSonOf = convertView.findViewById(R.id.tv_sonof);

        fragmentManager = getActivity().getSupportFragmentManager();
        commonFunctions = new Common_Functions(context);
        sharedPreference = new Common_SharedPreference(context);

        // Writes the title into the landing activity's shared static text view, not into this
        // fragment's layout.
        LandingPage_Activity.txtMenu.setText("Visit History");
        recyclerView = convertView.findViewById(R.id.rv_visit_history);

        // Replaces whatever back listener the previous fragment installed, so back from this
        // screen swaps in Categroies_Fragment; Home_Fragment installs its own listener the same
        // way.
        LandingPage_Activity.imageBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LandingPage_Activity.Changing_Fragment(fragmentManager,
                        new Categroies_Fragment());
            }
        });

        // The empty-string concatenation turns a null read into the four-character text "null"
        // instead of a null reference.
        Common_Strings.PatientName = "" + sharedPreference.readPatientName();

        // The request runs asynchronously; the list is filled later in the ApiCall callback, after
        // the view has been returned.
        setRequestVisitHistory(sharedPreference.readRegIdNew());
        return convertView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Relies on PatientName having been set in onCreateView, which the fragment lifecycle runs
        // before onResume.
        tvPatientName.setText(""+Common_Strings.PatientName);
        // Builds two lines, the UHID and then the age; for a stored id X and age Y the text is
        // "UHID X", a line break, then "Y".
        tvGender.setText("UHID "+sharedPreference.readHisRegistrationId()+"\n"+sharedPreference.readAge());
        tvSonOf.setText(""+sharedPreference.readRole());
    }

    /**
     * Wraps the id in a CommonRequest and serializes it to a JSON string, which is sent as the
     * call's argument.
     */
    private void setRequestVisitHistory(String patientId){
        final CommonRequest request = new CommonRequest();
        request.setRegistrationId(patientId);
        String requestJson = new Gson().toJson(request);
        Log.e("request",requestJson);
        webApiGetDataCaseSheet(requestJson);
    }

    /**
     * Gson returns null for a null or empty body, and then nothing is shown. Any exception,
     * including a missing status, is caught, printed and reported with a toast; the list stays empty.
     */
    private void webApiGetDataCaseSheet(final String requestJson) {
        // Builds the LastVisit call on the Retrofit instance keyed "new"; ApiCall.apiHit executes
        // it at the end of this method.
        Call<String> callNewVersion = Retrofit2Connector.initRetrofit("new").create(ApiDelegates.class).LastVisit(requestJson);
        new ApiCall(new ApiCall.OnApiResult<String>() {
            @Override
            public void onResult(String results, String error) {
                try {
                    Log.e("req_url", requestJson + "/LastVisit");
                    LastVisitResponse data = new Gson().fromJson(results, new LastVisitResponse().getClass());
                    Log.e("Response", results);
                    if (data != null) {
                        // The comparison is case-sensitive, so any status other than exactly
                        // "Success" takes the else branch.
                        if (data.getStatus().equals("Success")) {
                            ArrayList<LastVisitResponse.LastVisitHistory> lastVisitList = new ArrayList<>();
                            // The empty list created just above is replaced by whatever the parsed
                            // response holds, and that is what the adapter receives.
                            lastVisitList = data.getLastVisit();
                             NewfeedbackVisitListAdapter adapter = new NewfeedbackVisitListAdapter(context, lastVisitList, fragmentManager);
                            // Setting a new adapter replaces any list shown before.
                            listView.setAdapter(adapter);

                        } else {
                            Intent intent = new Intent(context, LandingPage_Activity.class);
                            context.startActivity(intent);
                            // The message is appended with no separator: a msg of "N" gives "Your
                            // report is not readyN".
                            Toast.makeText(context, "Your report is not ready" + data.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Prefers the error text that ApiCall passed in and falls back to the fixed
                    // message when it is null.
                    Toast.makeText(context, error != null ? error : "Unable to load visit history", Toast.LENGTH_SHORT).show();
                }
            }
        }).apiHit(callNewVersion, context);
    }

    /**
     * Builds a sign-out confirmation. Yes clears the default shared preferences, and No, the back
     * key or a touch outside closes it.
     */
    private void showExitAlertOnSignout() {

        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.custom_alert_new);
        // The dialog is the display width minus 50 pixels wide, so 1080 gives 1030, and as tall as
        // its content.
        dialog.getWindow().setLayout(getWidth() - 50, LinearLayout.LayoutParams.WRAP_CONTENT);
        // A transparent window background lets the layout's own background show.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        LinearLayout linearLayout_YesNo = (LinearLayout) dialog.findViewById(R.id.linearLayout_CustomAlert_YesNo);
        LinearLayout linearLayout_OK = (LinearLayout) dialog.findViewById(R.id.linearLayout_CustomAlert_OK);
        final TextView txtHeading = (TextView) dialog.findViewById(R.id.txt_CustomAlert_Heading);
        TextView txtMessafe = (TextView) dialog.findViewById(R.id.txt_CustomAlert_Message);
        TextView txtYes = (TextView) dialog.findViewById(R.id.txt_CustomAlert_Yes);
        TextView txtNo = (TextView) dialog.findViewById(R.id.txt_CustomAlert_No);
        TextView txtOK = (TextView) dialog.findViewById(R.id.txt_CustomAlert_OK);

        txtHeading.setText(getString(R.string.strAppName) + " " + getString(R.string.strAlertTitle));
        txtMessafe.setText(getString(R.string.strAlertMessage_Logout));

        // The shared alert layout holds both a yes/no row and an OK row; this dialog shows only
        // the yes/no row.
        linearLayout_YesNo.setVisibility(LinearLayout.VISIBLE);
        linearLayout_OK.setVisibility(LinearLayout.GONE);

        txtYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
                SharedPreferences.Editor editor = sp.edit();
                editor.clear();
                // commit writes synchronously, so the preferences are already cleared when it
                // returns.
                editor.commit();
            }
        });

        txtNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    @SuppressLint("NewApi")
    private int getWidth() {
        // The cast holds because context is the hosting activity; getSize fills size with the
        // display size in pixels.
        Display display = ((Activity) context).getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        return size.x;
    }
}
