/*
 * Shows one case sheet as HTML in a WebView. The caller must supply hospitalId, encounterId, regId
 * and facilityId in the arguments, and onCreateView reads them into fields and sets the header.
 * onResume builds the detail URL from those fields via Common_Strings and starts an
 * Async_Task_Post. Its listener parses the JSON array reply and loads each PrescriptionData string
 * into the WebView. Both the back image and the title return to CaseSheetHistory_Fragment.
 */
package com.valtefen.vkthpl.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.valtefen.vkthpl.LandingPage_Activity;
import com.valtefen.vkthpl.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import utils.asynctask.Async_Task_Post;
import utils.common_functions.Common_Functions;
import utils.common_functions.Common_SharedPreference;
import utils.common_functions.Common_Strings;

public class CaseSheetDetail_Fragment extends Fragment{

    private Context context;
    private FragmentManager fragmentManager;
    private Common_Functions commonFunctions;
    private Common_SharedPreference sharedPreference;
    private View view;
    private Bundle bundle;
    private String HospitalId;
    private String EncounterId;
    private String RegId;
    private String FacilityId;
    private WebView webView;
    private TextView txtName;

    public void onActivityCreate(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup container, Bundle savedInstanceState) {
        view = layoutInflater.inflate(R.layout.case_detail_fragment, container, false);
        context = getActivity();
        fragmentManager = getActivity().getSupportFragmentManager();
        commonFunctions = new Common_Functions(context);
        sharedPreference = new Common_SharedPreference(context);
        webView = (WebView) view.findViewById(R.id.web_view);
        txtName = (TextView) view.findViewById(R.id.txt_name);

        // getArguments returns null when the fragment was created without a bundle, and the first
        // getString below then throws. A missing key just yields null.
        bundle = getArguments();

        HospitalId = bundle.getString("hospitalId");
        EncounterId = bundle.getString("encounterId");
        RegId = bundle.getString("regId");
        FacilityId = bundle.getString("facilityId");

        txtName.setText(sharedPreference.readPatientName());

        LandingPage_Activity.riHeader.setVisibility(View.VISIBLE);
        LandingPage_Activity.imageBack.setVisibility(View.VISIBLE);
        // Unlike the list screens, this one hides the power icon and leaves the tab bar as the
        // previous screen set it.
        LandingPage_Activity.imagePower.setVisibility(View.GONE);
        LandingPage_Activity.txtMenu.setText("Casesheet");
        LandingPage_Activity.imageBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                LandingPage_Activity.Changing_Fragment(fragmentManager,new CaseSheetHistory_Fragment());
            }
        });

        // Tapping the header title does the same as back, replacing this screen with a new history
        // fragment.
        LandingPage_Activity.txtMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LandingPage_Activity.Changing_Fragment(fragmentManager,new CaseSheetHistory_Fragment());
            }
        });

        // Returning true consumes every long press, and setLongClickable(false) disables it as
        // well, so a long press on the page does nothing.
        webView.setOnLongClickListener(new View.OnLongClickListener() {
            public boolean onLongClick(View v) {
                return true;
            }
        });

        webView.setLongClickable(false);

        return view;
    }

    private void getCaseSheetDetail(String caseDetailUrl) {
        Async_Task_Post getCaseDetail=new Async_Task_Post(context,commonFunctions.getString(R.string.strHitType_Manual),false);
        getCaseDetail.execute(caseDetailUrl);
        getCaseDetail.setPostDataDownloadListener(new Async_Task_Post.PostDataDownloadListener() {
            @Override
            public void dataDownloadedSuccessfully(String result) {
                System.out.println("Case Detail Response : " + result);

                JSONArray caseDetailArray;
                JSONObject caseDetailObject;
                try {
                    caseDetailArray = new JSONArray(result);
                    if(caseDetailArray.length() > 0){
                        // Each element that has PrescriptionData is loaded as HTML with no base
                        // URL. Each load replaces the page, so for a reply with two such elements
                        // only the second stays visible.
                        for (int i = 0; i < caseDetailArray.length(); i++){
                            caseDetailObject = caseDetailArray.getJSONObject(i);
                            if(caseDetailObject != null){
                                if (caseDetailObject.has("PrescriptionData")){
                                    String data = caseDetailObject.getString("PrescriptionData");
                                    webView.loadDataWithBaseURL(null, data, "text/html", "UTF-8", null);
                                }
                            }else {
                                commonFunctions.showTypeErrorDialog(getString(R.string.strAlertMessage_Exception));
                            }
                        }
                    }else{
                        // An empty array, such as [], shows the generic exception dialog instead
                        // of a blank page.
                        commonFunctions.showTypeErrorDialog(getString(R.string.strAlertMessage_Exception));
                    }
                } catch (JSONException e) {
                    // Text that is not a JSON array, or an element that is not an object, lands
                    // here and shows the same dialog.
                    e.printStackTrace();
                    commonFunctions.showTypeErrorDialog(getString(R.string.strAlertMessage_Exception));
                }
            }
        });
    }

    /**
     * Runs after onCreateView has filled the id fields, and again on every return to the
     * foreground, so the sheet is fetched anew each time.
     */
    @Override
    public void onResume() {
        super.onResume();
        getCaseSheetDetail(Common_Strings.CaseSheetDetailUrl(HospitalId, EncounterId, RegId, FacilityId));
    }
}
