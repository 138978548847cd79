/*
 * Shows the patient's visit history under a profile header with name, mobile number and photo.
 * onCreateView binds the views, records the screen width and sets the shared header. onResume
 * checks the stored UHID message; for a registered patient with a network, it sends the stored HIS
 * registration id through setRequestCaseSheet and webApiGetDataCaseSheet. The Retrofit reply
 * becomes a CaseHistoryAdapter, which receives the list, the case-sheet frame, the width, the
 * doctor-name view and the swipe image. The swipe image's own click returns the screen to the
 * list. getCaseHistory offers a second path that parses a plain JSON array into myCaseHistoryList
 * and refreshes the adapter.
 */
package com.valtefen.vkthpl.fragment;

import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.valtefen.vkthpl.Categories.Categroies_Fragment;
import com.valtefen.vkthpl.LandingPage_Activity;
import com.valtefen.vkthpl.R;
import com.valtefen.vkthpl.adapter.CaseHistoryAdapter;
import com.valtefen.vkthpl.api.ApiCall;
import com.valtefen.vkthpl.api.ApiDelegates;
import com.valtefen.vkthpl.api.Retrofit2Connector;
import com.valtefen.vkthpl.model.CommonRequest;
import com.valtefen.vkthpl.model.DischargeSummaryResponse;
import com.valtefen.vkthpl.pojo.CaseHistoryListPojo;
import com.google.gson.Gson;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

import utils.asynctask.Async_Task_Post;
import utils.common_functions.Common_Functions;
import utils.common_functions.Common_SharedPreference;

public class CaseSheetHistory_Fragment extends Fragment {

    /**
     * These four fields and width are static, so every instance shares them and the latest
     * onCreateView overwrites them. The callbacks below read whichever values are current.
     */
    private static Context context;
    private static FragmentManager fragmentManager;
    private static Common_Functions commonFunctions;
    private static Common_SharedPreference sharedPreference;
    private ListView listCaseHistory;
    /**
     * Filled only by getCaseHistory, which clears and refills it from each non-empty reply.
     */
    private ArrayList<CaseHistoryListPojo> myCaseHistoryList;
    private CaseHistoryAdapter adapter;
    /**
     * Panel with a message text, shown when the patient is not registered or no case sheet is
     * found.
     */
    private RelativeLayout rl_notRegistered;
    private TextView tv_display_msg;
    private WebView webView;
    /**
     * Frame for a single case sheet; the adapter receives it, and the swipe click hides it again.
     */
    private RelativeLayout caseSheetFrame;
    private ImageView imageSwipe;
    private TextView txtDoctorName;
    /**
     * Screen width in pixels, taken from the default display and passed to the adapter.
     */
    private static int width;
    public static String patientType = "";
    TextView txtName;

    public void onActivityCreate(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup container, Bundle savedInstanceState) {
        View view = layoutInflater.inflate(R.layout.case_sheet_history_new, container, false);
        context = getActivity();
        fragmentManager = getActivity().getSupportFragmentManager();
        commonFunctions = new Common_Functions(context);
        sharedPreference = new Common_SharedPreference(context);
        TextView txtMobileNumber = (TextView) view.findViewById(R.id.txt_mobile_number);
        TextView txtName = (TextView) view.findViewById(R.id.txt_name_case);
        ImageView imageProfile = (ImageView) view.findViewById(R.id.imageView_profile);
        ProgressBar progressBar = (ProgressBar) view.findViewById(R.id.progressBar);
        // Kept as a field because the adapter receives it; nothing is written to it here.
        txtDoctorName = (TextView) view.findViewById(R.id.txt_doctor_name);

        imageSwipe = (ImageView) view.findViewById(R.id.img_swipe);
        LinearLayout liImageSwipe = (LinearLayout) view.findViewById(R.id.li_image_swipe);
        listCaseHistory = (ListView) view.findViewById(R.id.list_case_history);
        rl_notRegistered = (RelativeLayout) view.findViewById(R.id.rl_notRegistered);
        tv_display_msg = (TextView) view.findViewById(R.id.tv_display_msg);
        webView = (WebView) view.findViewById(R.id.web_view);
        caseSheetFrame = (RelativeLayout) view.findViewById(R.id.new_case_sheet_frame);

        // The not-registered panel starts hidden, and onResume or the reply decides whether to
        // show it.
        rl_notRegistered.setVisibility(View.GONE);

        txtName.setText("Name      : " + sharedPreference.readPatientName());
        // The stored image path, the progress bar and a fallback image resource are handed to
        // commonFunctions for the profile picture.
        commonFunctions.aquery_withDefaultImage(imageProfile, progressBar, sharedPreference.readImagePath(), R.mipmap.image_profile);
        // Metrics come from the default display of the window service, so width is the full screen
        // width in pixels, not the width of this fragment's container.
        Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);
        width = metrics.widthPixels;
        txtMobileNumber.setText("Mobile No.: " + sharedPreference.readMobileNo());

        myCaseHistoryList = new ArrayList<>();
        // The screen starts with the list showing and the page view hidden.
        webView.setVisibility(View.GONE);
        caseSheetFrame.setTag(View.GONE);

        // The shared header is reset in full because it is static state of the activity. Here the
        // case-sheet tab is marked blue and the other three tabs white.
        LandingPage_Activity.viewMain.setVisibility(View.GONE);
        LandingPage_Activity.viewInside.setVisibility(View.GONE);
        LandingPage_Activity.riHeader.setVisibility(View.VISIBLE);
        LandingPage_Activity.imagePower.setVisibility(View.VISIBLE);
        LandingPage_Activity.imageBack.setVisibility(View.VISIBLE);
        LandingPage_Activity.txtMenu.setText("Patient Summery");
        LandingPage_Activity.imageBookAppointment.setImageResource(R.mipmap.ic_book_apt_white);
        LandingPage_Activity.txtBookAppintment.setTextColor(getResources().getColor(R.color.white));
        LandingPage_Activity.imageCaseSheet.setImageResource(R.mipmap.ic_casesheet);
        LandingPage_Activity.txtCaseSheet.setTextColor(getResources().getColor(R.color.blue_background));
        LandingPage_Activity.imageCancelAppointment.setImageResource(R.mipmap.ic_view_appointment_white);
        LandingPage_Activity.txtCancelAppointment.setTextColor(getResources().getColor(R.color.white));
        LandingPage_Activity.imageLabReport.setImageResource(R.mipmap.ic_lab_report_white);
        LandingPage_Activity.txtLabReport.setTextColor(getResources().getColor(R.color.white));


        // Returns from a case sheet to the list: the list slides in with the forward animation
        // while the page view and the frame are hidden.
        imageSwipe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listCaseHistory.setVisibility(View.VISIBLE);
                listCaseHistory.startAnimation(AnimationUtils.loadAnimation(context, R.anim.screen_forward_in));
                webView.setVisibility(View.GONE);
                caseSheetFrame.setVisibility(View.GONE);
            }

        });

        // Replaces the back action left on the shared back image by the previous screen, such as
        // the one CaseSheetDetail_Fragment installs that leads here.
        LandingPage_Activity.imageBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LandingPage_Activity.Changing_Fragment(fragmentManager, new Categroies_Fragment());
            }
        });

        return view;
    }

    /**
     * Reads the reply as a JSON array of visit objects and copies each known key into a
     * CaseHistoryListPojo. The list is cleared only when the array has elements, so an empty reply
     * keeps earlier entries and shows the not-found panel instead.
     */
    private void getCaseHistory(String prescriptionListUrl) {
        Async_Task_Post getHistory = new Async_Task_Post(context, commonFunctions.getString(R.string.strHitType_Manual), false);
        getHistory.execute(prescriptionListUrl);
        getHistory.setPostDataDownloadListener(new Async_Task_Post.PostDataDownloadListener() {
            @Override
            public void dataDownloadedSuccessfully(String result) {
                System.out.println("Case History Response : " + result);

                JSONArray caseHistoryArray;
                JSONObject caseHistoryObject;
                try {
                    caseHistoryArray = new JSONArray(result);
                    if (caseHistoryArray.length() > 0) {
                        myCaseHistoryList.clear();
                        for (int i = 0; i < caseHistoryArray.length(); i++) {
                            caseHistoryObject = caseHistoryArray.getJSONObject(i);
                            if (caseHistoryObject != null) {
                                CaseHistoryListPojo caseHistoryListPojo = new CaseHistoryListPojo();
                                // Each key is copied only when present, so an absent key leaves
                                // that field of the pojo untouched rather than throwing. The
                                // facility key is spelled FacilityID.
                                if (caseHistoryObject.has("DischargeDate")) {
                                    String DischargeDate = caseHistoryObject.getString("DischargeDate");
                                    caseHistoryListPojo.setDischargeDate(DischargeDate);
                                }
                                if (caseHistoryObject.has("DoctorId")) {
                                    String DoctorId = caseHistoryObject.getString("DoctorId");
                                    caseHistoryListPojo.setDoctorId(DoctorId);
                                }
                                if (caseHistoryObject.has("DoctorName")) {
                                    String DoctorName = caseHistoryObject.getString("DoctorName");
                                    caseHistoryListPojo.setDoctorName(DoctorName);
                                }
                                if (caseHistoryObject.has("EncounterDate")) {
                                    String EncounterDate = caseHistoryObject.getString("EncounterDate");
                                    caseHistoryListPojo.setEncounterDate(EncounterDate);
                                }
                                if (caseHistoryObject.has("EncounterId")) {
                                    String EncounterId = caseHistoryObject.getString("EncounterId");
                                    caseHistoryListPojo.setEncounterId(EncounterId);
                                }
                                if (caseHistoryObject.has("EncounterNo")) {
                                    String EncounterNo = caseHistoryObject.getString("EncounterNo");
                                    caseHistoryListPojo.setEncounterNo(EncounterNo);
                                }
                                if (caseHistoryObject.has("FacilityID")) {
                                    String FacilityId = caseHistoryObject.getString("FacilityID");
                                    caseHistoryListPojo.setFacilityId(FacilityId);
                                }
                                if (caseHistoryObject.has("HospitalId")) {
                                    String HospitalId = caseHistoryObject.getString("HospitalId");
                                    caseHistoryListPojo.setHospitalId(HospitalId);
                                }
                                if (caseHistoryObject.has("HospitalName")) {
                                    String HospitalName = caseHistoryObject.getString("HospitalName");
                                    caseHistoryListPojo.setHospitalName(HospitalName);
                                }
                                if (caseHistoryObject.has("MobileNo")) {
                                    String MobileNo = caseHistoryObject.getString("MobileNo");
                                    caseHistoryListPojo.setMobileNo(MobileNo);
                                }
                                if (caseHistoryObject.has("Name")) {
                                    String Name = caseHistoryObject.getString("Name");
                                    caseHistoryListPojo.setName(Name);
                                }
                                if (caseHistoryObject.has("OPIP")) {
                                    String OPIP = caseHistoryObject.getString("OPIP");
                                    caseHistoryListPojo.setOpip(OPIP);
                                }
                                if (caseHistoryObject.has("PI")) {
                                    String PI = caseHistoryObject.getString("PI");
                                    caseHistoryListPojo.setPi(PI);
                                }
                                if (caseHistoryObject.has("RegNo")) {
                                    String RegNo = caseHistoryObject.getString("RegNo");
                                    caseHistoryListPojo.setRegNo(RegNo);
                                }
                                if (caseHistoryObject.has("RegistrationId")) {
                                    String RegistrationId = caseHistoryObject.getString("RegistrationId");
                                    caseHistoryListPojo.setRegistrationId(RegistrationId);
                                }
                                if (caseHistoryObject.has("EncDate")) {
                                    String EncDate = caseHistoryObject.getString("EncDate");
                                    caseHistoryListPojo.setEncDate(EncDate);
                                }
                                if (caseHistoryObject.has("EncTime")) {
                                    String EncTime = caseHistoryObject.getString("EncTime");
                                    caseHistoryListPojo.setEncTime(EncTime);
                                }
                                myCaseHistoryList.add(caseHistoryListPojo);
                            } else {
                                // A null element shows the exception dialog, and the loop
                                // continues with the next element.
                                commonFunctions.showTypeErrorDialog(getString(R.string.strAlertMessage_Exception));
                            }
                        }
                        // Refreshes the adapter built by webApiGetDataCaseSheet, so that reply
                        // must have arrived before this one.
                        adapter.notifyDataSetChanged();
                    } else {
                        rl_notRegistered.setVisibility(View.VISIBLE);
                        tv_display_msg.setText("No case sheet found !");
                    }
                } catch (JSONException e) {
                    // A parse failure is only printed, and the screen keeps whatever it showed.
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        String UhidOh = sharedPreference.readUHID_Msg();
        // A UHID message without any digit means the patient has no hospital registration
        if (UhidOh.contains("0") || UhidOh.contains("1") || UhidOh.contains("2") || UhidOh.contains("3") || UhidOh.contains("4") || UhidOh.contains("5") || UhidOh.contains("6") || UhidOh.contains("7") || UhidOh.contains("8") || UhidOh.contains("9")) {
            // The panel is hidden first so an earlier not-registered message does not linger. A
            // single digit anywhere in the text is enough, so a message like A7 passes.
            rl_notRegistered.setVisibility(View.GONE);
            if (commonFunctions.isNetworkAvailable()) {
                // The HIS registration id, not the mobile number, identifies the patient for the
                // visit-history call.
                String regId = sharedPreference.readHisRegistrationId();
                setRequestCaseSheet(regId);
            } else {
                Toast.makeText(context, commonFunctions.getString(R.string.strAlertMessage_NetProb), Toast.LENGTH_LONG).show();
            }
        } else {
            rl_notRegistered.setVisibility(View.VISIBLE);
            tv_display_msg.setText("You are not registered in hospital yet");
        }
    }

    private void setRequestCaseSheet(String regId) {
        CommonRequest request = new CommonRequest();
        // The registration id is placed in the request's mobile-number field, which is the only
        // field set before Gson serializes it.
        request.setMobileNo(regId);
        Gson gson = new Gson();
        String json = gson.toJson(request);
        Log.e("request", json);
        webApiGetDataCaseSheet(json);
    }

    /**
     * The url parameter holds the serialized request JSON from setRequestCaseSheet and is passed
     * as the argument of MobGetVisitHistory. The suffix added when logging is not sent.
     */
    private void webApiGetDataCaseSheet(final String url) {
        Call<String> req = Retrofit2Connector.initRetrofit("new").create(ApiDelegates.class).MobGetVisitHistory(url);
        new ApiCall(new ApiCall.OnApiResult<String>() {
            @Override
            public void onResult(String json, String header) {
                try {
                    Log.e("req_url", url + "/MobGetVisitHistory");
                    // Gson returns null for an empty body, which leaves the screen unchanged. A
                    // parse error or missing status is caught, printed and shown as a message.
                    DischargeSummaryResponse mrsResponse = new Gson().fromJson(json, new DischargeSummaryResponse().getClass());
                    Log.e("Response", json);
                    if (mrsResponse != null) {
                        // Only the exact, case-sensitive text Success is accepted. Anything else
                        // shows the server message, with a null message shown as the text null,
                        // and leaves the list as it was.
                        if (mrsResponse.getStatus().equals("Success")) {
                            ArrayList<DischargeSummaryResponse.SummaryResponse> dsList = new ArrayList<>();
                            dsList = mrsResponse.getVisitHistory();
                            // A new adapter is built on every successful reply, and onResume runs
                            // on each return to this screen, so the list is rebuilt from the
                            // latest reply each time. Besides the list, the adapter receives the
                            // frame, width, doctor-name view and swipe image.
                            adapter = new CaseHistoryAdapter(context, dsList, fragmentManager, listCaseHistory, caseSheetFrame, width, txtDoctorName, imageSwipe);
                            listCaseHistory.setAdapter(adapter);
                        } else {
                            Toast.makeText(getActivity(), "" + mrsResponse.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                } catch (Exception e) {
                    // Unlike the appointment screen, failures here always reach the user as a
                    // toast, not just a printed trace.
                    e.printStackTrace();
                    Toast.makeText(context, commonFunctions.getString(R.string.strAlertMessage_Exception), Toast.LENGTH_SHORT).show();
                }
            }
        }).apiHit(req, context);
    }
}
