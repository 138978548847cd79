/*
 * Shows one patient visit's case sheet inside the landing activity. onCreateView fills a header
 * from stored patient and visit values, sets the activity title and back action, and then starts
 * setRequestOPSummery, whose JSON reply createDisplayData flattens into ReportSummeryItem rows for
 * the drug list. A second path, GetData with its callback, hands a list of CaseSheetBean to
 * drawCaseSheet, which calls the prepare methods in a fixed order; each appends a title and its
 * rows as views to the shared ll_layout. The static inflater and fragment manager, and the item
 * view fields reused across calls, are state these methods share, so onCreateView must run before
 * any table is built. The WebView and screenshot helpers render content for printing.
 */
package com.valtefen.vkthpl.fragment;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Html;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.print.PrintHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valtefen.vkthpl.LandingPage_Activity;
import com.valtefen.vkthpl.R;
import com.valtefen.vkthpl.adapter.DrugSummeryAdapter;
import com.valtefen.vkthpl.adapter.VitalTableAdapter;
import com.valtefen.vkthpl.api.ApiCall;
import com.valtefen.vkthpl.api.ApiDelegates;
import com.valtefen.vkthpl.api.CustomCallBacks;
import com.valtefen.vkthpl.api.RestAPI;
import com.valtefen.vkthpl.api.RestSeviceConnector;
import com.valtefen.vkthpl.api.Retrofit2Connector;
import com.valtefen.vkthpl.bean.CaseSheetBean;
import com.valtefen.vkthpl.model.CashesheetSummary;
import com.valtefen.vkthpl.model.CommonRequest;
import com.valtefen.vkthpl.model.ReportSummeryItem;
import com.google.gson.Gson;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Pattern;

import retrofit.RetrofitError;
import retrofit.client.Response;

import retrofit2.Call;

import utils.common_functions.Common_SharedPreference;
import utils.common_functions.Common_Strings;

public class CaseSheet extends Fragment {
    final int MY_PERMISSIONS_REQUEST_WRITE_EXTERNEL = 0;
    /**
     * Static, so one inflater is shared by every instance and holds whichever one onCreateView
     * stored last; prepareVital, prepareVitalsUsingRecyclerView and preparePatientReferralHistory
     * inflate their tables with it.
     */
    private static LayoutInflater inflater;
    private Context context;
    private LinearLayout ll_layout;
    private ArrayList<String> visitDate;
    private String EncounterId;
    private Bundle bundle;
    private WebView webView;
    /**
     * Static copy of the host activity's support fragment manager, captured in onCreateView and
     * read later by the back-arrow listener to swap in the visit history screen.
     */
    private static FragmentManager fragmentManager;
    private TextView tv_error, tv_name, tv_encounter_no, tvSpecilisation;
    /**
     * Public header views; besides the values set in onCreateView, a successful summary reply
     * overwrites both with the group date and the shared doctor name.
     */
    public TextView tv_doctor_name, tv_date;
    /**
     * Each holds the last row view built by its prepare method; because they are fields, a value
     * survives from one bean or call to the next.
     */
    private TextView itemAllergy, itemPatientMedication, itemPatientReferralHistory, itemProgressNotes;
    /**
     * Reads the stored hospital, facility, registration and encounter ids that every request and
     * the header use.
     */
    private Common_SharedPreference mre;
    /**
     * The drug summary list from the layout; webApiGetDataOPSummery gives it a layout manager and
     * adapter once the reply arrives.
     */
    private RecyclerView recyclerView;
    private DrugSummeryAdapter summeryAdapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself; attaching here as well would give the view a parent twice.
        View view = inflater.inflate(R.layout.casesheet_fragment, container, false);
        // The host activity doubles as the context; takeScreenShot later casts it back to
        // Activity.
        context = getActivity();
        // Stored in the static field so later table-building methods, which receive no inflater,
        // can reuse it.
        CaseSheet.inflater = inflater;
        fragmentManager = getActivity().getSupportFragmentManager();
        mre = new Common_SharedPreference(context);
        ScrollView scrollView = (ScrollView) view.findViewById(R.id.scroll_view);
        ll_layout = view.findViewById(R.id.ll_layout);
        webView = view.findViewById(R.id.wvWebView);
        tv_error = view.findViewById(R.id.tv_error);
        recyclerView = view.findViewById(R.id.rv_drug_details);
        tv_name = view.findViewById(R.id.tv_name);
        tv_encounter_no = view.findViewById(R.id.tv_encounter_no);
        tv_doctor_name = view.findViewById(R.id.tv_doctor_name);
        tv_date = view.findViewById(R.id.tv_date);
        tvSpecilisation = view.findViewById(R.id.tv_specilisation);

        if (("" + mre.readPatientFirstName()) != null) {
            // The name alone is shown first and then replaced by name plus UHID when a
            // registration id is stored; for example name "A" and id 7 give "A\n UHID 7".
            String uhid = "" + mre.readHisRegistrationId();
            tv_name.setText("" + mre.readPatientName());
            if (mre.readHisRegistrationId() != null)
                tv_name.setText(mre.readPatientName() + "\n UHID " + uhid);

        }

        // The visit label appears only when an encounter id is stored; otherwise the layout's own
        // text stays.
        if (mre.readEncounterId() != null)
            tv_encounter_no.setText("Visit Id:-" + mre.readEncounterId());
        // The text shown comes from the static Common_Strings.doctorName, not from the stored
        // doctor name used in the test.
        if (("" + mre.readDoctorName()) != null)
            tv_doctor_name.setText("" + Common_Strings.doctorName);
        // The date shown is the stored encounter date; the selected date only takes part in the
        // test.
        if (("" + mre.readSelectedDate()) != null)
            tv_date.setText("" + mre.readEncounterDate());
        // A null specialization clears the field rather than leaving the layout's text in place.
        if (Common_Strings.specialization != null)
            tvSpecilisation.setText("" + Common_Strings.specialization);
        else
            tvSpecilisation.setText("");

        Button print = (Button) view.findViewById(R.id.print);
        // patientType must be non-null since equals is called on it; inpatient visits ("IP") get
        // the discharge summary title and all others the prescription title.
        if (CaseSheetHistory_Fragment.patientType.equals("IP"))
            LandingPage_Activity.txtMenu.setText("Discharge Summary");
        else
            LandingPage_Activity.txtMenu.setText("Prescription");

        // Replaces the activity's shared back-arrow listener, so while this screen is open the
        // arrow always leads to the visit history fragment through the activity's fragment helper.
        LandingPage_Activity.imageBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FragmentManager fm = fragmentManager;
                Fragment f = new VisitHistoryFragment();
                LandingPage_Activity.Changing_Fragment(fm, f);
            }
        });

        // Starts the asynchronous summary request; its callback fills the drug list and header
        // fields after this method has returned.
        setRequestOPSummery();
        return view;
    }

    /**
     * Shows a loading message and asks the callback-style REST service for case sheet data of the
     * stored visit over a fixed, very wide date range; the reply arrives through
     * getSuccessCallBack.
     */
    private void GetData() {
        tv_error.setVisibility(View.VISIBLE);
        tv_error.setText("Loading ...");

        getService().CaseSheetData(mre.readHospitalId(), mre.readFacilityId(), mre.readRegId(), mre.readEncounterId(), "1900-01-01", "2059-01-01", getSuccessCallBack());
    }

    /**
     * Builds a new connector on every call and returns its service interface; no instance is
     * cached between calls.
     */
    private RestAPI getService() {
        RestSeviceConnector connector = new RestSeviceConnector();
        return connector.setServiceWebSandeep();
    }

    /**
     * Turns the service reply into screen state: an empty or unsuccessful reply leaves an error
     * message showing, and a good one is drawn and the message hidden.
     */
    private CustomCallBacks<List<CaseSheetBean>> getSuccessCallBack() {
        return new CustomCallBacks<List<CaseSheetBean>>(context) {
            @Override
            public void onSucess(List<CaseSheetBean> caseSheetBeans, Response response) {
                // The order of the tests matters: null and empty are checked before get(0), and
                // only the first bean's status decides whether the whole list is drawn.
                if (caseSheetBeans == null || caseSheetBeans.isEmpty() || caseSheetBeans.get(0).getStatus().equalsIgnoreCase("true") == false) {
                    tv_error.setVisibility(View.VISIBLE);
                    tv_error.setText("No  Casesheet data found");
                } else {
                    drawCaseSheet(caseSheetBeans);
                    tv_error.setVisibility(View.GONE);
                }
            }

            // Network and conversion failures all show the same message, whatever the cause.
            @Override
            public void onFailure(RetrofitError retrofitError) {
                tv_error.setVisibility(View.VISIBLE);
                tv_error.setText("Page not found");
            }
        };
    }

    /**
     * Appends one block per bean to ll_layout: an underlined group date, then the sections in a
     * fixed order, then a thin divider. Two beans give date, sections, divider, date, sections,
     * divider. Nothing is removed first, so each call adds to what is already shown.
     */
    private void drawCaseSheet(List<CaseSheetBean> caseSheetBeans) {
        for (int i = 0; i < caseSheetBeans.size(); i++) {
            CaseSheetBean caseSheetBean = caseSheetBeans.get(i);
            TextView tv_date = new TextView(context);
            // The underline span covers the whole date string, from index 0 to its length.
            String myString=caseSheetBean.getGroupDate();
            SpannableString spanText= new SpannableString(myString);
            spanText.setSpan(new UnderlineSpan(),0,myString.length(),0);
            tv_date.setText(spanText);
            tv_date.setTextColor(context.getResources().getColor(R.color.black));
            tv_date.setPadding(0, 20, 0, 0);
            ll_layout.addView(tv_date);

            // Each prepare method reads the first element of its list before anything else, so
            // every list in the bean must hold at least one element.
            prepareChiefComplain(caseSheetBean);
            prepareAllergy(caseSheetBean);
            prepareVitalsUsingRecyclerView(caseSheetBean);
            prepareTemplate(caseSheetBean);
            prepareEMRPatientOrders(caseSheetBean);
            prepareDiagnosis(caseSheetBean);
            preparePatientMedication(caseSheetBean);
            preparePatientReferralHistory(caseSheetBean);
            prepareProgressNotes(caseSheetBean);

            View v = new View(context);
            // A one pixel high, full width line in the app colour separates consecutive beans.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                    new ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT, 1));
            v.setLayoutParams(lp);
            // Margins are set on the same params object after it is attached, which still applies
            // because the view keeps that reference and has not been laid out yet.
            lp.setMargins(0, 20, 0, 20);
            v.setBackgroundColor(context.getResources().getColor(R.color.AppDefaultColor));
            ll_layout.addView(v);
            // Reapplied on each pass with the same value, leaving room at the bottom of the list.
            ll_layout.setPadding(0, 0, 0, 70);
        }

    }

    /**
     * Adds the allergy title when the first allergy entry's status is "true" in any case, then
     * builds one text view per entry while the bean's own status is "true"; each new view replaces
     * the previous one in itemAllergy.
     */
    private void prepareAllergy(CaseSheetBean caseSheetBean) {
        if (caseSheetBean.getAllergy().get(0).getStatus().equalsIgnoreCase("true")) {
            TextView tv_allergy = new TextView(context);
            tv_allergy.setText("Alergies:");
            tv_allergy.setTextColor(context.getResources().getColor(R.color.AppDefaultColor));
            tv_allergy.setTextSize(15);
            tv_allergy.setPadding(0, 30, 0, 5);
            ll_layout.addView(tv_allergy);
            for (int j = 0; j < caseSheetBean.getAllergy().size(); j++) {
                // This test reads the bean's status, not the entry's, so it gives the same answer
                // on every pass of the loop.
                if (caseSheetBean.getStatus().equalsIgnoreCase("true")) {
                    itemAllergy = new TextView(context);
                    itemAllergy.setTextColor(getResources().getColor(R.color.dark_grey));
                    StringBuffer ingredients = new StringBuffer();
                    // A null or empty name leaves the builder empty, so that entry's view shows no
                    // text.
                    if (caseSheetBean.getAllergy().get(j).getAllergyName() != null && !caseSheetBean.getAllergy().get(j).getAllergyName().equals("")) {
                        ingredients.append(caseSheetBean.getAllergy().get(j).getAllergyName());
                        ingredients.append("");
                    }
                    itemAllergy.setText(ingredients);
                }
            }
            // Added once after the loop, so only the view for the last built entry reaches the
            // layout.
            if (itemAllergy != null) {
                ll_layout.addView(itemAllergy);
            }
        }
    }

    /**
     * Unlike the allergy section, every entry gets its own view and is added inside the loop,
     * including entries whose description is empty, which add a blank line.
     */
    private void prepareChiefComplain(CaseSheetBean caseSheetBean) {
        if (caseSheetBean.getChiefComplain().get(0).getStatus().equalsIgnoreCase("true")) {
            TextView tv_chf = new TextView(context);
            tv_chf.setText("Chief Complaints:");
            tv_chf.setTextColor(context.getResources().getColor(R.color.AppDefaultColor));
            tv_chf.setTextSize(15);
            tv_chf.setPadding(0, 30, 0, 5);
            ll_layout.addView(tv_chf);
            for (int j = 0; j < caseSheetBean.getChiefComplain().size(); j++) {
                TextView cf = new TextView(context);
                cf.setTextColor(getResources().getColor(R.color.dark_grey));
                StringBuilder chieffComplains = new StringBuilder();

                if (caseSheetBean.getChiefComplain().get(j).getProblemDescription() != null && !caseSheetBean.getChiefComplain().get(j).getProblemDescription().equals("")) {
                    chieffComplains.append(caseSheetBean.getChiefComplain().get(j).getProblemDescription());

                }

                // Server text uses <br/> for line breaks; replacing it gives real newlines, so
                // "Fever<br/>Cough" shows on two lines, while other tags stay as literal text.
                cf.setText(chieffComplains.toString().replaceAll("<br/>", "\n"));
                ll_layout.addView(cf);
            }
        }
    }


    /**
     * Writes one line per diagnosis: the ICD description followed by a space, plus "( Primary )"
     * when the primary flag is "true" in any case, so "Asthma" marked primary shows "Asthma (
     * Primary )".
     */
    private void prepareDiagnosis(CaseSheetBean caseSheetBean) {
        if (caseSheetBean.getDiagnosis().get(0).getStatus().equalsIgnoreCase("true")) {
            TextView tvDiagnosisTItle = new TextView(context);
            tvDiagnosisTItle.setText("Diagnosis:");
            tvDiagnosisTItle.setTextColor(context.getResources().getColor(R.color.AppDefaultColor));
            tvDiagnosisTItle.setTextSize(15);
            tvDiagnosisTItle.setPadding(0, 30, 0, 5);
            ll_layout.addView(tvDiagnosisTItle);
            for (int j = 0; j < caseSheetBean.getDiagnosis().size(); j++) {
                TextView diagnosisItem = new TextView(context);
                diagnosisItem.setTextColor(getResources().getColor(R.color.dark_grey));
                StringBuffer ingredients = new StringBuffer();
                if (caseSheetBean.getDiagnosis().get(j).getICDDescription() != null && !caseSheetBean.getDiagnosis().get(j).getICDDescription().equals("")) {
                    ingredients.append(caseSheetBean.getDiagnosis().get(j).getICDDescription());
                    ingredients.append(" ");
                }
                // The null and empty checks run before equalsIgnoreCase; only the value "true"
                // adds the marker.
                if (caseSheetBean.getDiagnosis().get(j).getPrimaryDiagnosis() != null && !caseSheetBean.getDiagnosis().get(j).getPrimaryDiagnosis().equals("") && caseSheetBean.getDiagnosis().get(j).getPrimaryDiagnosis().equalsIgnoreCase("true")) {
                    ingredients.append("( Primary )");
                }
                diagnosisItem.setText(ingredients);
                ll_layout.addView(diagnosisItem);
            }
        }
    }

    /**
     * Lists orders numbered from 1 in list order, appending the CPT code in parentheses when it is
     * not blank.
     */
    private void prepareEMRPatientOrders(CaseSheetBean caseSheetBean) {
        if (caseSheetBean.getEMRPatientOrders().get(0).getStatus().equalsIgnoreCase("true")) {
            TextView tvOrders = new TextView(context);
            tvOrders.setText("Orders:");
            tvOrders.setTextColor(context.getResources().getColor(R.color.AppDefaultColor));
            tvOrders.setTextSize(15);
            tvOrders.setPadding(0, 30, 0, 5);
            ll_layout.addView(tvOrders);

            for (int j = 0; j < caseSheetBean.getEMRPatientOrders().size(); j++) {
                TextView ordersItem = new TextView(context);
                ordersItem.setTextColor(context.getResources().getColor(R.color.dark_grey));
                StringBuilder orderes = new StringBuilder();
                if (caseSheetBean.getEMRPatientOrders().get(j).getOrders() != null && !caseSheetBean.getEMRPatientOrders().get(j).getOrders().equals("")) {
                    orderes.append(caseSheetBean.getEMRPatientOrders().get(j).getOrders());
                    orderes.append("");
                }
                // Numbering uses the list position, so the first order reads "1. " followed by its
                // text, even when that text is empty.
                ordersItem.setText((j + 1) + ". " + "" + orderes.toString());

                // trim is called before any null test, so every order needs a non-null CPT code; a
                // blank code adds nothing, and a code "X1" turns "1. CBC" into "1. CBC( CPTCode X1
                // )".
                if (caseSheetBean.getEMRPatientOrders().get(j).getCPTCode().trim().equals("")) {

                } else if (caseSheetBean.getEMRPatientOrders().get(j).getCPTCode() != null) {
                    ordersItem.append("( CPTCode " + caseSheetBean.getEMRPatientOrders().get(j).getCPTCode() + " )");
                }
                ll_layout.addView(ordersItem);
            }
        }
    }

    /**
     * Builds a line per medication whose own status is "true": the name, a colon and space, then
     * the prescription details. "Paracetamol" with details "1-0-1" gives "Paracetamol: 1-0-1"; a
     * missing name leaves the details alone.
     */
    private void preparePatientMedication(CaseSheetBean caseSheetBean) {
        if (caseSheetBean.getPatientMedication().get(0).getStatus().equalsIgnoreCase("true")) {
            TextView tvPatientMedication = new TextView(context);
            tvPatientMedication.setText("Patient Medication:");
            tvPatientMedication.setTextColor(context.getResources().getColor(R.color.AppDefaultColor));
            tvPatientMedication.setTextSize(15);
            tvPatientMedication.setPadding(0, 30, 0, 5);
            ll_layout.addView(tvPatientMedication);
            for (int j = 0; j < caseSheetBean.getPatientMedication().size(); j++) {
                if (caseSheetBean.getPatientMedication().get(j).getStatus().equalsIgnoreCase("true")) {
                    itemPatientMedication = new TextView(context);
                    itemPatientMedication.setTextColor(getResources().getColor(R.color.dark_grey));
                    StringBuffer ingredients = new StringBuffer();
                    if (caseSheetBean.getPatientMedication().get(j).getItemName() != null && !caseSheetBean.getPatientMedication().get(j).getItemName().equals("")) {
                        ingredients.append(caseSheetBean.getPatientMedication().get(j).getItemName());
                        ingredients.append(": ");

                    }

                    if (caseSheetBean.getPatientMedication().get(j).getPrescriptionDetails() != null && !caseSheetBean.getPatientMedication().get(j).getPrescriptionDetails().equals("")) {

                        ingredients.append(caseSheetBean.getPatientMedication().get(j).getPrescriptionDetails());
                        ingredients.append("");
                    }
                    itemPatientMedication.setText(ingredients);
                }
                // This add sits inside the loop but outside the status test, so it runs on each
                // pass while the field holds a view.
                if (itemPatientMedication != null) {
                    ll_layout.addView(itemPatientMedication);
                }
            }
        }
    }

    /**
     * Shows referrals grouped by target doctor id: one header line and table per doctor, in order
     * of first appearance, each followed by that doctor's referral rows.
     */
    private void preparePatientReferralHistory(CaseSheetBean caseSheetBean) {
        if (caseSheetBean.getPatientReferralHistory().get(0).getStatus().equalsIgnoreCase("true")) {
            TextView tv_pateiR_Referral = new TextView(context);
            tv_pateiR_Referral.setText("Patient Referral History:");
            tv_pateiR_Referral.setTextColor(context.getResources().getColor(R.color.AppDefaultColor));
            tv_pateiR_Referral.setTextSize(15);
            tv_pateiR_Referral.setPadding(0, 30, 0, 5);
            ll_layout.addView(tv_pateiR_Referral);


            // referral count per target doctor, in order of first appearance
            HashMap<String, Integer> countMap = new HashMap<String, Integer>();
            // Doctor ids in order of first appearance; index holds the list position where each
            // first appeared, which supplies the header text.
            ArrayList<String> uniqueDoctorName = new ArrayList<String>();
            ArrayList<Integer> index = new ArrayList<Integer>();

            for (int j = 0; j < caseSheetBean.getPatientReferralHistory().size(); j++) {
                // Counting example: target ids A, B, A give counts A=2 and B=1, unique ids [A, B]
                // and first positions [0, 1].
                if (countMap.containsKey(caseSheetBean.getPatientReferralHistory().get(j).getToDoctorId())) {
                    countMap.put(caseSheetBean.getPatientReferralHistory().get(j).getToDoctorId(), countMap.get(caseSheetBean.getPatientReferralHistory().get(j).getToDoctorId()).intValue() + 1);
                } else {
                    countMap.put(caseSheetBean.getPatientReferralHistory().get(j).getToDoctorId(), 1);
                    uniqueDoctorName.add(caseSheetBean.getPatientReferralHistory().get(j).getToDoctorId());
                    index.add(j);
                }
            }
            int i;

            // referral indexes grouped by target doctor
            ArrayList<Integer> index_o = new ArrayList<Integer>();
            // Walks the list once per unique doctor, so for A, B, A the grouped order is [0, 2,
            // 1]; the cost is doctors times referrals comparisons.
            for (i = 0; i < uniqueDoctorName.size(); i++) {
                for (int j = 0; j < caseSheetBean.getPatientReferralHistory().size(); j++) {
                    if (uniqueDoctorName.get(i).equals(caseSheetBean.getPatientReferralHistory().get(j).getToDoctorId())) {
                        index_o.add(j);
                    }
                }
            }


            // i walks the grouped positions across all doctors' tables, so each table's rows
            // continue where the previous table's rows stopped.
            i = 0;
            for (int k = 0; k < uniqueDoctorName.size(); k++) {
                TextView refDoctor_name = new TextView(context);
                // Header text comes from the first referral to this doctor; the two parts are
                // joined with no separator between them.
                refDoctor_name.setText("Referral Doctor: " + caseSheetBean.getPatientReferralHistory().get(index.get(k)).getReferralDoctor() + "Reffer to Doctor name: " + caseSheetBean.getPatientReferralHistory().get(index.get(k)).getToDoctorName());
                refDoctor_name.setPadding(0, 20, 0, 0);
                ll_layout.addView(refDoctor_name);

                // Inflating with a null parent drops the layout parameters from the root of the
                // layout file, so the table header takes the container's defaults.
                View v = inflater.inflate(R.layout.reffral_history_table, null);
                ll_layout.addView(v);
                // The number of rows equals this doctor's referral count from countMap.
                int rowCount = countMap.get(uniqueDoctorName.get(k));

                for (int h = 0; h < rowCount; h++) {
                    View item = inflater.inflate(R.layout.refrral_history_table_row, null);

                    TextView tv_jdate = (TextView) item.findViewById(R.id.tv_ref_date_val);
                    TextView tv_jallergy_name = (TextView) item.findViewById(R.id.tv_reason_ref_val);
                    TextView tv_serverity = (TextView) item.findViewById(R.id.tv_ref_reply_val);
                    TextView tv_onsetdate = (TextView) item.findViewById(R.id.tv_ref_reply_by_val);
                    TextView tv_enterd_by = (TextView) item.findViewById(R.id.tv_ref_rep_date_val);
                    // A referral whose date is null or empty is added as a blank row and does not
                    // advance i, so the next row reads the same referral again.
                    if (caseSheetBean.getPatientReferralHistory().get(index_o.get(i)).getReferralDate() == null || caseSheetBean.getPatientReferralHistory().get(index_o.get(i)).getReferralDate().equals("")) {
                    } else {

                        // Once a date is present, reason, reply, reply-by and reply date are
                        // trimmed as well, so all of them must be non-null.
                        tv_jdate.setText(caseSheetBean.getPatientReferralHistory().get(index_o.get(i)).getReferralDate().trim());
                        tv_jallergy_name.setText(caseSheetBean.getPatientReferralHistory().get(index_o.get(i)).getReasonforReferral().trim());
                        tv_serverity.setText(caseSheetBean.getPatientReferralHistory().get(index_o.get(i)).getReferralReply().trim());
                        tv_onsetdate.setText(caseSheetBean.getPatientReferralHistory().get(index_o.get(i)).getReferralReplyBy().trim());
                        tv_enterd_by.setText(caseSheetBean.getPatientReferralHistory().get(index_o.get(i)).getReferralReplyReplyDate().trim());
                        i++;
                    }
                    ll_layout.addView(item);

                }
            }

        }
    }


    /**
     * Adds one view per note whose status is "true"; the note gets a trailing newline and passes
     * through Html.fromHtml and back to a plain string, so tags are removed and entities decoded.
     */
    private void prepareProgressNotes(CaseSheetBean caseSheetBean) {
        if (caseSheetBean.getProgressNotes().get(0).getStatus().equalsIgnoreCase("true")) {
            TextView tv_progefress_notes = new TextView(context);
            tv_progefress_notes.setText("Progress Notes:");
            tv_progefress_notes.setTextColor(context.getResources().getColor(R.color.AppDefaultColor));
            tv_progefress_notes.setTextSize(15);
            tv_progefress_notes.setPadding(0, 30, 0, 5);
            ll_layout.addView(tv_progefress_notes);
            for (int j = 0; j < caseSheetBean.getProgressNotes().size(); j++) {
                if (caseSheetBean.getProgressNotes().get(j).getStatus().equalsIgnoreCase("true")) {
                    itemProgressNotes = new TextView(context);
                    itemProgressNotes.setTextColor(getResources().getColor(R.color.dark_grey));
                    StringBuilder ingredients = new StringBuilder();
                    if (caseSheetBean.getProgressNotes().get(j).getProgressNote() != null && !caseSheetBean.getProgressNotes().get(j).getProgressNote().equals("")) {
                        ingredients.append(caseSheetBean.getProgressNotes().get(j).getProgressNote());
                        ingredients.append("\n");
                    }
                    itemProgressNotes.setText(Html.fromHtml(ingredients.toString()).toString());
                }
                // As in the medication section, this add runs on each pass while the field holds a
                // view, outside the status test.
                if (itemProgressNotes != null) {
                    ll_layout.addView(itemProgressNotes);
                }
            }
        }
    }

    /**
     * Table version of the vitals: a title, the vital_table header, and one vital_table_row per
     * entry with status "true", where each non-empty value goes into its column.
     */
    public void prepareVital(final CaseSheetBean caseSheetBean) {
        if (caseSheetBean.getVital().get(0).getStatus().equalsIgnoreCase("true")) {
            TextView tv_vitals_title = new TextView(context);
            tv_vitals_title.setText("Vital:");
            tv_vitals_title.setTextColor(context.getResources().getColor(R.color.AppDefaultColor));
            tv_vitals_title.setTextSize(15);
            tv_vitals_title.setPadding(0, 30, 0, 5);
            ll_layout.addView(tv_vitals_title);
            View header = inflater.inflate(R.layout.vital_table, null);
            ll_layout.addView(header);
            for (int j = 0; j < caseSheetBean.getVital().size(); j++) {
                if (caseSheetBean.getVital().get(j).getStatus().equalsIgnoreCase("true")) {
                    itemProgressNotes = new TextView(context);
                    StringBuilder progress_notes = new StringBuilder();
                    View item = inflater.inflate(R.layout.vital_table_row, null);

                    TextView tv_date = (TextView) item.findViewById(R.id.tv_date);
                    TextView tv_visitDate_val = (TextView) item.findViewById(R.id.tv_visitDate_val);
                    TextView tv_height_val = (TextView) item.findViewById(R.id.tv_height_val);
                    TextView tv_weight_val = (TextView) item.findViewById(R.id.tv_weight_val);
                    TextView tv_hc_val = (TextView) item.findViewById(R.id.tv_hc_val);
                    TextView tv_temp_val = (TextView) item.findViewById(R.id.tv_temp_val);
                    TextView tv_rr_val = (TextView) item.findViewById(R.id.tv_rr_val);
                    TextView tv_pulse_val = (TextView) item.findViewById(R.id.tv_pulse_val);
                    TextView tv_bp_val = (TextView) item.findViewById(R.id.tv_bp_val);
                    TextView tv_mac_val = (TextView) item.findViewById(R.id.tv_mac_val);
                    TextView tv_bmi_val = (TextView) item.findViewById(R.id.tv_bmi_val);
                    TextView tv_bsa_val = (TextView) item.findViewById(R.id.tv_bsa_val);
                    TextView tv_spo_val = (TextView) item.findViewById(R.id.tv_spo_val);
                    View v_lower_line = item.findViewById(R.id.v_lower_line);
                    View v_uper_line = item.findViewById(R.id.v_uper_line);
                    if (caseSheetBean.getVital().get(j).getBMI() != null && !caseSheetBean.getVital().get(j).getBMI().equals("")) {
                        progress_notes.append("BMI: ");
                        progress_notes.append(caseSheetBean.getVital().get(j).getBMI());
                        progress_notes.append("\n");
                        tv_bmi_val.setText(caseSheetBean.getVital().get(j).getBMI());
                    }
                    // Blood pressure is shown as systolic/diastolic: 120 and 80 give "120/80",
                    // only 80 gives "80", and only 120 gives "120/".
                    String bp = "";
                    if (caseSheetBean.getVital().get(j).getBPDiastolic() != null && !caseSheetBean.getVital().get(j).getBPDiastolic().equals("")) {
                        bp = caseSheetBean.getVital().get(j).getBPDiastolic();
                    }
                    if (caseSheetBean.getVital().get(j).getBPSystolic() != null && !caseSheetBean.getVital().get(j).getBPSystolic().equals("")) {
                        progress_notes.append("BP Systolic: ");
                        progress_notes.append(caseSheetBean.getVital().get(j).getBPSystolic());
                        progress_notes.append("\n");
                        bp = caseSheetBean.getVital().get(j).getBPSystolic() + "/" + bp;
                    }
                    if (caseSheetBean.getVital().get(j).getBSA() != null && !caseSheetBean.getVital().get(j).getBSA().equals("")) {
                        tv_bsa_val.setText(caseSheetBean.getVital().get(j).getBSA());
                    }
                    if (caseSheetBean.getVital().get(j).getHeight() != null && !caseSheetBean.getVital().get(j).getHeight().equals("")) {
                        tv_height_val.setText(caseSheetBean.getVital().get(j).getHeight());
                    }
                    if (caseSheetBean.getVital().get(j).getWeight() != null && !caseSheetBean.getVital().get(j).getWeight().equals("")) {
                        tv_weight_val.setText(caseSheetBean.getVital().get(j).getWeight());
                    }
                    if (caseSheetBean.getVital().get(j).getPulse() != null && !caseSheetBean.getVital().get(j).getPulse().equals("")) {
                        tv_pulse_val.setText(caseSheetBean.getVital().get(j).getPulse());
                    }
                    if (caseSheetBean.getVital().get(j).getRespiration() != null && !caseSheetBean.getVital().get(j).getRespiration().equals("")) {
                        tv_rr_val.setText(caseSheetBean.getVital().get(j).getRespiration());
                    }
                    if (caseSheetBean.getVital().get(j).getTemperature() != null && !caseSheetBean.getVital().get(j).getTemperature().equals("")) {
                        tv_temp_val.setText(caseSheetBean.getVital().get(j).getTemperature());
                    }
                    if (caseSheetBean.getVital().get(j).getHeadCircumference() != null && !caseSheetBean.getVital().get(j).getHeadCircumference().equals("")) {
                        tv_hc_val.setText(caseSheetBean.getVital().get(j).getHeadCircumference());
                    }
                    if (caseSheetBean.getVital().get(j).getVitalDate() != null && !caseSheetBean.getVital().get(j).getVitalDate().equals("")) {
                        String date = caseSheetBean.getVital().get(j).getVitalDate();
                        String date2 = caseSheetBean.getVital().get(j).getVitalDate();

                        // A date value with a space is split at the first space: the part before
                        // goes to the date column and the rest, trimmed, to the second column; a
                        // value without a space leaves both columns as the layout has them.
                        if (date.contains(" ")) {
                            tv_date.setText(date.substring(0, date.indexOf(" ")));
                            tv_visitDate_val.setText(date2.substring(date2.indexOf(" ") + 1, date2.length()).trim());
                        }
                        // hide the date column when the previous row has the same day
                        if (j != 0 && date.contains(" ") && caseSheetBean.getVital().get(j).getVitalDate().substring(0, caseSheetBean.getVital().get(j).getVitalDate().indexOf(" ")).equals(caseSheetBean.getVital().get(j - 1).getVitalDate().substring(0, caseSheetBean.getVital().get(j).getVitalDate().indexOf(" ")))) {
                            // The previous row's value is cut at this row's space position, so it
                            // must be non-null and at least that long; when the day parts match,
                            // the date and its upper line are hidden so same-day rows read as one
                            // group.
                            tv_date.setVisibility(View.GONE);
                            v_uper_line.setVisibility(View.GONE);
                        } else {
                            tv_date.setVisibility(View.VISIBLE);
                            v_uper_line.setVisibility(View.VISIBLE);
                        }
                    }

                    // Set even when both parts are missing, which leaves the column holding an
                    // empty string.
                    tv_bp_val.setText(bp);

                    ll_layout.addView(item);


                }
            }
        }
    }

    /**
     * Builds template fields: when the first template's status is "true", each template gets a
     * heading, and every field of every section is shown either as plain "name: value" text or,
     * when its value holds a tag, as a field name above a WebView.
     */
    private void prepareTemplate(final CaseSheetBean caseSheetBean) {
        final List<CaseSheetBean.Template> template = caseSheetBean.getTemplate();

        if (caseSheetBean.getTemplate().get(0).getTemplateStatus().equalsIgnoreCase("true")) {
            for (int i = 0; i < template.size(); i++) {
                TextView tv_template_name = new TextView(context);
                tv_template_name.setText(template.get(i).getTemplateName());
                tv_template_name.setTextColor(context.getResources().getColor(R.color.AppDefaultColor));
                tv_template_name.setTextSize(15);
                tv_template_name.setPadding(0, 30, 0, 5);
                ll_layout.addView(tv_template_name);
                ArrayList<CaseSheetBean.Template.Section> section = template.get(i).getSection();

                for (int j = 0; j < section.size(); j++) {
                    for (int k = 0; k < section.get(j).getField().size(); k++) {
                        // textValue must be non-null, since the pattern below matches it; the
                        // pattern needs a '<', at least one non-'>' character and a '>' anywhere,
                        // across line breaks, so "a<b>c" goes to a WebView while "a < b" stays
                        // plain text.
                        String textValue = section.get(j).getField().get(k).getTextValue();
                        String fieldName = section.get(j).getField().get(k).getFieldName();
                        // values containing HTML tags are rendered in a WebView
                        if (Pattern.compile(".*\\<[^>]+>.*",
                                Pattern.DOTALL).
                                matcher(textValue).
                                matches()) {
                            TextView tv_fieldName = new TextView(context);
                            // Reads the same field name as fieldName, through the full path from
                            // the bean.
                            tv_fieldName.setText(caseSheetBean.getTemplate().get(i).getSection().get(j).getField().get(k).getFieldName());
                            tv_fieldName.setTextColor(context.getResources().getColor(R.color.black));
                            tv_fieldName.setTextSize(14);
                            ll_layout.addView(tv_fieldName);
                            // A separate WebView is made for each such field; this local hides the
                            // webView field bound in onCreateView.
                            WebView webView = new WebView(context);
                            // Black inline colour is recoloured to the same grey as the wrapping
                            // font tag, so HTML fields read like the plain-text fields. The
                            // "&quot" font-family fragment is replaced with sans-serif.
                            webView.loadData("<font color=#4a4a4a size=2px>" + textValue.replaceAll("color: #000000", "color: #4a4a4a").replaceAll("font-family: &quot", "font-family: sans-serif") + "</font>", "text/html", "utf-8");
                            webView.setBackgroundColor(context.getResources().getColor(R.color.background_grey));
                            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                                    ViewGroup.LayoutParams.WRAP_CONTENT,
                                    ViewGroup.LayoutParams.WRAP_CONTENT);
                            // Added with wrap-content size on both axes.
                            ll_layout.addView(webView, lp);
                        } else {
                            TextView tvFieldName = new TextView(context);

                            // Plain example: field "Pulse" with value "72" shows "Pulse: 72".
                            tvFieldName.setText((fieldName) + ": " + textValue);
                            ll_layout.addView(tvFieldName);


                        }

                    }
                }
            }
        }

    }


    /**
     * Cleared by onPageFinished; doWebViewPrint works on its own parameter of the same name.
     */
    private WebView mWebView;
    /**
     * Loads only the report section whose text holds "Medications Prescribed" into the given
     * WebView, or shows "Your report is not ready" when no section does.
     */
    private void doWebViewPrint(WebView mWebView, String s) {
        // Returning false lets the WebView load links itself instead of passing them to another
        // app; after a page loads the field is set to null.
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return false;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                Log.i("webview", "page finished loading " + url);
                CaseSheet.this.mWebView = null;
            }
        });
        WebSettings webSettings =  mWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setBuiltInZoomControls(true);

        // Logs the report as plain text, with markup removed by Html.fromHtml.
        Log.e("string",""+Html.fromHtml(s).toString());

        // only the "Medications Prescribed" section of the report is shown
        String[] s1 = s.split("<br><u><b>");
       if( s1[0].contains("Diagnosis")){
        }
        // split removes each "<br><u><b>" marker, so "X<br><u><b>Diagnosis..<br><u><b>Medications
        // Prescribed.." gives [X, Diagnosis.., Medications Prescribed..], and a string without
        // markers gives one piece; the toast appears only when the last piece is reached without a
        // match.
        for (int i=0;i<s1.length;i++){
            if(s1[i].contains("Medications Prescribed")) {
                // The marker is put back so the section keeps its underlined bold heading; the
                // method returns at the first match, so later matching pieces are ignored.
                mWebView.loadDataWithBaseURL(null, "<br><u><b>" + s1[i], "text/HTML", "UTF-8", null);
                return;
            }
            else { if(i==s1.length-1)
                Toast.makeText(context, "Your report is not ready"
                        , Toast.LENGTH_SHORT).show();}
        }
    }


    /**
     * Renders the scroll view into a bitmap the size of its first child, saves it as report.jpg in
     * a folder on external storage, adds it to the media store, and sends it to the system print
     * dialog scaled to fit the page.
     */
    private void takeScreenShot() {
        View view = ((Activity) context).findViewById(R.id.scroll_view);
        ScrollView scrollView = (ScrollView) ((Activity) context).findViewById(R.id.scroll_view);
        // createBitmap rejects a zero width or height, so the content must be laid out first; the
        // helper takes height before width.
        Bitmap bitmap = getBitmapFromView(view, scrollView.getChildAt(0).getHeight(), scrollView.getChildAt(0).getWidth());

        String fileName = "report";
        // If this folder does not exist the stream constructor throws; the catch logs it and
        // printing still goes ahead with the same bitmap.
        String filePath = Environment.getExternalStorageDirectory() + "/Folder/";
        //Take screenshot and save
        File file = new File(filePath, fileName + ".jpg");
        try {
            FileOutputStream fOut = new FileOutputStream(file);
            // Quality 100 is the highest JPEG setting, so the saved file keeps the most detail.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fOut);
            fOut.flush();
            fOut.close();
            // A second copy goes to the shared image collection with a fixed title and
            // description.
            MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap, "Screen", "screen");
        } catch (Exception e) {
            e.printStackTrace();
        }

        PrintHelper printHelper = new PrintHelper(context);
        // Fit bitmap to page, and scale it up if necessary.
        printHelper.setScaleMode(PrintHelper.SCALE_MODE_FIT);
        // The first argument is the name of the print job.
        printHelper.printBitmap("case_sheet.jpg" + " - test print", bitmap);
    }

    /**
     * Draws the view onto a new ARGB_8888 bitmap of the given size, background first and the view
     * on top.
     */
    private Bitmap getBitmapFromView(View view, int height, int width) {
        Bitmap returnedBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(returnedBitmap);
        Drawable bgDrawable = view.getBackground();
        if (bgDrawable != null) {
            //has background drawable, then draw it on the canvas
            bgDrawable.draw(canvas);
        } else {
            //does not have background drawable, then draw white background on the canvas
            canvas.drawColor(Color.WHITE);
        }
        // Drawing after the background keeps the view's content on top; the white base also leaves
        // no transparent area when the bitmap is saved as JPEG, which has no alpha channel.
        view.draw(canvas);
        return returnedBitmap;
    }

    /**
     * Recycler version of the vitals: a title and one vital_table_new view whose list scrolls
     * horizontally, with VitalTableAdapter given the whole vital list unfiltered.
     */
    private void prepareVitalsUsingRecyclerView(CaseSheetBean caseSheetBean) {
        if (caseSheetBean.getVital().get(0).getStatus().equalsIgnoreCase("true")) {
            TextView tv_vitals_title = new TextView(context);
            tv_vitals_title.setText("Vital:");
            tv_vitals_title.setTextColor(context.getResources().getColor(R.color.AppDefaultColor));
            tv_vitals_title.setTextSize(15);
            tv_vitals_title.setPadding(0, 30, 0, 5);
            ll_layout.addView(tv_vitals_title);
            View vitalTable = inflater.inflate(R.layout.vital_table_new, null);
            RecyclerView recyclerView = vitalTable.findViewById(R.id.rv_vitals);
            VitalTableAdapter vitalTableAdapter = new VitalTableAdapter(context, caseSheetBean.getVital());
            recyclerView.setAdapter(vitalTableAdapter);
            LinearLayoutManager horizontalLayoutManager
                    = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
            recyclerView.setLayoutManager(horizontalLayoutManager);
            ll_layout.addView(vitalTable);
        }
    }


    /**
     * Packs the stored hospital, registration, encounter and facility ids with a fixed wide date
     * range into a CommonRequest, serialises it with Gson and posts the JSON text.
     */
    private void setRequestOPSummery() {
        CommonRequest request = new CommonRequest();
        // Prefixing with "" turns these ids into strings, so a missing id is sent as the text
        // "null".
        request.setHospitalId("" + mre.readHospitalId());
        request.setRegistrationId("" + mre.readRegId());
        request.setEncounterId(mre.readEncounterId());
        request.setFacilityId(mre.readFacilityId());
        request.setFromDate("1900-01-01");
        request.setTodate("2059-01-01");
        String parameter = new Gson().toJson(request);
        // The full request JSON is written to the error log.
        Log.e("request", parameter);
        webApiGetDataOPSummery(parameter);
    }


    /**
     * Creates the GetPatientCashsheet call on the client from initRetrofit("new") and lets ApiCall
     * run it; onResult receives the raw reply text and an error message.
     */
    private void webApiGetDataOPSummery(String parameter) {
        Call<String> loginCall = Retrofit2Connector.initRetrofit("new").create(ApiDelegates.class).GetPatientCashsheet(parameter);
        new ApiCall(new ApiCall.OnApiResult<String>() {
            @Override
            public void onResult(String value, String errorMsg) {
                // Exceptions thrown while parsing the reply or filling the list are caught below
                // and reported as a toast with errorMsg or a default text.
                try {
                    Log.e("req_url", parameter + "/" + "MobGetCaseSheet");
                    // Gson returns null for a null or empty response, and the null check below
                    // shows a message for that case. Any other exception is caught here, logged
                    // and reported with a message.
                    CashesheetSummary request = new Gson().fromJson(value, new CashesheetSummary().getClass());
                    Log.e("Response", value);

                    if (request != null) {
                        // getStatus must be non-null; any value other than exactly "true" shows
                        // "Data not updated".
                        if (request.getStatus().equals("true")) {
                            // Only the first summary entry is used; an empty list makes get(0)
                            // throw, which ends in the catch and its toast.
                            ArrayList<CashesheetSummary.PatientSummeryResponseNew> patientSummeryResponseNews = request.getCashesheetSummary();

                            List<CashesheetSummary.PatientMedication> patientMedications = patientSummeryResponseNews.get(0).getPatientMedication();
                            CashesheetSummary.PatientSummeryResponseNew patientSummeryResponseNewItem = request.getCashesheetSummary().get(0);
                            ArrayList<ReportSummeryItem> reportSummeryItems1 = createDisplayData(patientSummeryResponseNewItem, 0);
                            // Overwrites the header date with the entry's group date and the
                            // doctor line with the static doctor name.
                            tv_date.setText(patientSummeryResponseNews.get(0).getGroupDate());
                            tv_doctor_name.setText("" + Common_Strings.doctorName);

                            // This manager's default orientation is vertical; it is built on the
                            // application context.
                            LinearLayoutManager horizontalLayoutManager = new LinearLayoutManager(context.getApplicationContext());
                            recyclerView.setLayoutManager(horizontalLayoutManager);
                            // A new adapter is created on each reply, replacing any previous one.
                            summeryAdapter = new DrugSummeryAdapter(context, reportSummeryItems1);
                            recyclerView.setAdapter(summeryAdapter);
                        } else {
                            Toast.makeText(context, "Data not updated", Toast.LENGTH_LONG).show();
                        }
                    } else {
                        Toast.makeText(context, errorMsg != null ? errorMsg : "Data not updated", Toast.LENGTH_LONG).show();
                    }

                } catch (Exception ex) {
                    ex.printStackTrace();
                    Toast.makeText(context, errorMsg != null ? errorMsg : "Data not updated", Toast.LENGTH_LONG).show();
                }
            }
        }).apiHit(loginCall, context);
    }

    /**
     * Flattens one summary entry into display rows in a fixed section order: allergy, chief
     * complaint, orders, diagnosis, medications, referral history, progress notes, vitals. Each
     * section runs only when its status getter returns exactly "true", and within it only entries
     * whose lowercased status is "true" ("success" for orders) become rows.
     */
    public ArrayList<ReportSummeryItem> createDisplayData(CashesheetSummary.PatientSummeryResponseNew patientSummeryResponseNewItem, int index) {

        StringBuilder stringBuilder = new StringBuilder();

        ArrayList<ReportSummeryItem> reportSummeryItems = new ArrayList<ReportSummeryItem>();
        // The entry must be non-null, because it is dereferenced here before the null test on the
        // next line.
        List<CashesheetSummary.PatientMedication> meditation = patientSummeryResponseNewItem.getPatientMedication();
            if (patientSummeryResponseNewItem != null) {

                // Display Allergy
                {
                    List<CashesheetSummary.Allergy> allergies = null;

                    // Only exact "true" passes here, while the row tests lowercase the value
                    // first, so "True" passes there but not here.
                    if (patientSummeryResponseNewItem.getAllergyStatus().equals("true")) {
                        allergies = patientSummeryResponseNewItem.getAllergy();
                        if (allergies != null) {
                            // Add Section
                            {
                                stringBuilder = new StringBuilder();
                                stringBuilder.append("Allergy " + patientSummeryResponseNewItem.getGroupDate());
                            }

                            for (int i = 0; i < allergies.size(); i++) {
                                if (allergies.get(i).getStatus().toLowerCase().equals("true")) {
                                    ReportSummeryItem reportSummeryItem = new ReportSummeryItem();
                                    {
                                        // Only the entry at position 0 carries the section title;
                                        // later rows leave it empty, so the title appears on one
                                        // row.
                                        if (i == 0) {
                                            reportSummeryItem.setTitleName("Allergy");
                                        } else {
                                            reportSummeryItem.setTitleName("");
                                        }
                                    }
                                    reportSummeryItem.setSubTitleName("");
                                    {
                                        stringBuilder = new StringBuilder();
                                        // Example: a second allergy "Dust" with remarks "mild"
                                        // gives first line "2.Dust" and second line "mild";
                                        // concatenating with "" turns a null value into "null".
                                        stringBuilder.append((i + 1) + "." + "" + allergies.get(i).getAllergyName());
                                        reportSummeryItem.setFirstLinedetails(stringBuilder.toString());
                                    }
                                    {
                                        stringBuilder = new StringBuilder();
                                        stringBuilder.append("" + allergies.get(i).getRemarks());
                                        reportSummeryItem.setSecLinedetails(stringBuilder.toString());
                                    }
                                    {
                                        stringBuilder = new StringBuilder();
                                        stringBuilder.append("");
                                        reportSummeryItem.setThirdLinedetails(stringBuilder.toString());
                                    }
                                    {
                                        // The allergy date becomes the row date; entered-by stays
                                        // empty for allergies.
                                        reportSummeryItem.setDate("" + allergies.get(i).getAllergyDate());
                                    }
                                    {
                                        stringBuilder = new StringBuilder();
                                        stringBuilder.append("");
                                        reportSummeryItem.setEnterBy(stringBuilder.toString());
                                    }

                                    reportSummeryItems.add(reportSummeryItem);
                                }
                            }
                        }
                    }
                }
                // Display Chief Complain
                {
                    List<CashesheetSummary.ChiefComplain> chiefComplains = null;
                    // Chief complaint rows put the numbered description in the subtitle, location
                    // and duration in the first two lines, and the encoded date in the date.
                    if (patientSummeryResponseNewItem.getChiefComplainStatus().equals("true")) {
                        chiefComplains = patientSummeryResponseNewItem.getChiefComplain();
                        if (chiefComplains != null) {
                            for (int i = 0; i < chiefComplains.size(); i++) {
                                if (chiefComplains.get(i).getStatus().toLowerCase().equals("true")) {
                                    ReportSummeryItem reportSummeryItem = new ReportSummeryItem();
                                    {
                                        reportSummeryItem.setTitleName("");
                                        if (i == 0) {
                                            reportSummeryItem.setTitleName("Chief Complaint");
                                        } else {
                                            reportSummeryItem.setTitleName("");
                                        }
                                    }
                                    {
                                        stringBuilder = new StringBuilder();
                                        stringBuilder.append((i + 1) + "." + chiefComplains.get(i).getProblemDescription());
                                        reportSummeryItem.setSubTitleName(stringBuilder.toString());
                                    }
                                    {
                                        stringBuilder = new StringBuilder();
                                        stringBuilder.append("" + chiefComplains.get(i).getLocation());
                                        reportSummeryItem.setFirstLinedetails(stringBuilder.toString());
                                    }
                                    {
                                        stringBuilder = new StringBuilder();
                                        stringBuilder.append("" + chiefComplains.get(i).getDuration());
                                        reportSummeryItem.setSecLinedetails(stringBuilder.toString());
                                    }
                                    {
                                        stringBuilder = new StringBuilder();
                                        stringBuilder.append("");
                                        reportSummeryItem.setThirdLinedetails(stringBuilder.toString());
                                    }
                                    {
                                        reportSummeryItem.setDate("" + chiefComplains.get(i).getEncodedDate());
                                    }
                                    {
                                        stringBuilder = new StringBuilder();
                                        stringBuilder.append("");
                                        reportSummeryItem.setEnterBy(stringBuilder.toString());
                                    }

                                    reportSummeryItems.add(reportSummeryItem);

                                }
                            }
                        }
                    }
                }
                //  EMR Orders
                {
                    // firsttime puts the title on the very first order row across all orders,
                    // since titles here are not tied to i.
                    boolean firsttime = true;
                    if (patientSummeryResponseNewItem.getEMRPatientOrdersStatus().equals("true")) {

                        List<CashesheetSummary.EMRPatientOrders> emrPatientOrders = patientSummeryResponseNewItem.getEMRPatientOrders();

                        if (emrPatientOrders != null) {
                            for (int i = 0; i < emrPatientOrders.size(); i++) {
                                String subDepartment = emrPatientOrders.get(i).getSubDepartment();
                                // Orders use "success" instead of "true" as the passing status,
                                // again compared after lowercasing.
                                if (emrPatientOrders.get(i).getStatus().toLowerCase().equals("success")) {
                                    List<CashesheetSummary.SubEMRPatientOrders> recordlist = emrPatientOrders.get(i).getSubEMRPatientOrders();
                                    // recordlist must be non-null; each order contributes one row
                                    // per sub-order, and the numbered sub-department appears only
                                    // on the first, so orders S0 with two sub-orders and S1 with
                                    // one give subtitles "1.S0", "", "2.S1".
                                    for (int k = 0; k < recordlist.size(); k++) {
                                        ReportSummeryItem reportSummeryItem = new ReportSummeryItem();
                                        {
                                            reportSummeryItem.setTitleName("");
                                            if (firsttime) {
                                                reportSummeryItem.setTitleName("Orders");
                                                firsttime = false;

                                            } else {
                                                reportSummeryItem.setTitleName("");
                                            }
                                        }
                                        {
                                            stringBuilder = new StringBuilder();
                                            if (k == 0) {
                                                stringBuilder.append((i + 1) + "." + subDepartment);
                                            } else {
                                                stringBuilder.append("");
                                            }
                                            reportSummeryItem.setSubTitleName(stringBuilder.toString());
                                        }
                                        {
                                            stringBuilder = new StringBuilder();
                                            stringBuilder.append("" + recordlist.get(k).getOrders());
                                            reportSummeryItem.setFirstLinedetails(stringBuilder.toString());
                                        }
                                        {
                                            stringBuilder = new StringBuilder();
                                            stringBuilder.append("");
                                            reportSummeryItem.setSecLinedetails(stringBuilder.toString());
                                        }
                                        {
                                            stringBuilder = new StringBuilder();
                                            stringBuilder.append("");
                                            reportSummeryItem.setThirdLinedetails(stringBuilder.toString());
                                        }
                                        {
                                            // Row date and entered-by come from the sub-order, not
                                            // the parent order.
                                            reportSummeryItem.setDate("" + recordlist.get(k).getDate());
                                        }
                                        {
                                            stringBuilder = new StringBuilder();
                                            stringBuilder.append("" + recordlist.get(k).getEnteredby());
                                            reportSummeryItem.setEnterBy(stringBuilder.toString());
                                        }

                                        reportSummeryItems.add(reportSummeryItem);
                                    }
                                }
                            }
                        }
                    }
                }
                // Display Diagnosis
                {
                    List<CashesheetSummary.Diagnosis> diagnosis = null;
                    // Diagnosis rows: the numbered ICD description as subtitle, remarks as the
                    // second line, onset date as the date, and empty first, third and entered-by
                    // lines.
                    if (patientSummeryResponseNewItem.getDiagnosisStatus().equals("true")) {
                        diagnosis = patientSummeryResponseNewItem.getDiagnosis();

                        if (diagnosis != null) {
                            if (diagnosis != null) {
                                for (int i = 0; i < diagnosis.size(); i++) {
                                    if (diagnosis.get(i).getStatus().toLowerCase().equals("true")) {
                                        ReportSummeryItem reportSummeryItem = new ReportSummeryItem();
                                        {
                                            reportSummeryItem.setTitleName("");
                                            if (i == 0) {
                                                reportSummeryItem.setTitleName("Diagnosis");
                                            } else {
                                                reportSummeryItem.setTitleName("");
                                            }
                                        }
                                        {
                                            stringBuilder = new StringBuilder();
                                            stringBuilder.append((i + 1) + "." + diagnosis.get(i).getICDDescription());
                                            reportSummeryItem.setSubTitleName(stringBuilder.toString());
                                        }
                                        {
                                            stringBuilder = new StringBuilder();
                                            reportSummeryItem.setFirstLinedetails(stringBuilder.toString());
                                        }
                                        {
                                            stringBuilder = new StringBuilder();
                                            stringBuilder.append("" + diagnosis.get(i).getRemarks());
                                            reportSummeryItem.setSecLinedetails(stringBuilder.toString());
                                        }
                                        {
                                            stringBuilder = new StringBuilder();
                                            reportSummeryItem.setThirdLinedetails(stringBuilder.toString());
                                        }
                                        {
                                            reportSummeryItem.setDate("" + diagnosis.get(i).getOnsetDate());
                                        }
                                        {
                                            stringBuilder = new StringBuilder();
                                            reportSummeryItem.setEnterBy(stringBuilder.toString());
                                        }

                                        reportSummeryItems.add(reportSummeryItem);
                                    }
                                }
                            }
                        }
                    }
                }
                // Display Patient Medication
                {


                    // Medication rows: numbered item name, prescription details and instructions
                    // on the three lines, the indent date as the date, and the entered-by name.
                    if (patientSummeryResponseNewItem.getPatientMedicationStatus().equals("true")) {
                        List<CashesheetSummary.PatientMedication> patientMedications = null;
                        patientMedications = patientSummeryResponseNewItem.getPatientMedication();
                        if (patientMedications != null) {
                            if (patientMedications != null) {
                                // Add Section
                                {
                                    stringBuilder = new StringBuilder();
                                    stringBuilder.append("\n\nMedications " + patientSummeryResponseNewItem.getGroupDate());
                                }
                                for (int i = 0; i < patientMedications.size(); i++) {
                                    if (patientMedications.get(i).getStatus().toLowerCase().equals("true")) {
                                        {
                                            stringBuilder.append("\n" + patientMedications.get(i).getItemName());
                                            stringBuilder.append("\n" + patientMedications.get(i).getPrescriptionDetails());
                                        }
                                        ReportSummeryItem reportSummeryItem = new ReportSummeryItem();
                                        {
                                            // Set to the title first, then kept only for position
                                            // 0 and cleared for the rest.
                                            reportSummeryItem.setTitleName("Medications");
                                            if (i == 0) {
                                                reportSummeryItem.setTitleName("Medications");
                                            } else {
                                                reportSummeryItem.setTitleName("");
                                            }
                                        }
                                        {
                                            stringBuilder = new StringBuilder();
                                            reportSummeryItem.setSubTitleName(stringBuilder.toString());
                                        }
                                        {
                                            stringBuilder = new StringBuilder();
                                            stringBuilder.append((i + 1) + "." + patientMedications.get(i).getItemName());
                                            reportSummeryItem.setFirstLinedetails(stringBuilder.toString());
                                        }
                                        {
                                            stringBuilder = new StringBuilder();
                                            stringBuilder.append("" + patientMedications.get(i).getPrescriptionDetails());
                                            reportSummeryItem.setSecLinedetails(stringBuilder.toString());
                                        }
                                        {
                                            stringBuilder = new StringBuilder();
                                            stringBuilder.append("" + patientMedications.get(i).getInstructions());
                                            reportSummeryItem.setThirdLinedetails(stringBuilder.toString());
                                        }
                                        {
                                            reportSummeryItem.setDate("" + patientMedications.get(i).getIndentDate());
                                        }
                                        {
                                            stringBuilder = new StringBuilder();
                                            stringBuilder.append("" + patientMedications.get(i).getEnteredby());
                                            reportSummeryItem.setEnterBy(stringBuilder.toString());
                                        }

                                        reportSummeryItems.add(reportSummeryItem);
                                    }
                                }
                            }
                        }
                    }
                }
                // Display Patient referral History
                {
                    // Referral rows: the numbered reason as subtitle, reply and reply-by on the
                    // first two lines, the referral date as the date, and the referring doctor in
                    // the entered-by slot.
                    if (patientSummeryResponseNewItem.getPatientReferralHistoryStatus().equals("true")) {
                        List<CashesheetSummary.PatientReferralHistory> patientReferralHistories = null;
                        patientReferralHistories = patientSummeryResponseNewItem.getPatientReferralHistory();

                        if (patientReferralHistories != null) {
                            if (patientReferralHistories != null) {
                                // Add Section
                                {
                                    stringBuilder = new StringBuilder();
                                    stringBuilder.append("\n\nPatient Referral History" + patientSummeryResponseNewItem.getGroupDate());
                                }
                                for (int i = 0; i < patientReferralHistories.size(); i++) {
                                    if (patientReferralHistories.get(i).getStatus().toLowerCase().equals("true")) {
                                        ReportSummeryItem reportSummeryItem = new ReportSummeryItem();
                                        {
                                            reportSummeryItem.setTitleName("");
                                            if (i == 0) {
                                                reportSummeryItem.setTitleName("Referral History");
                                            } else {
                                                reportSummeryItem.setTitleName("");
                                            }
                                        }
                                        {
                                            stringBuilder = new StringBuilder();
                                            stringBuilder.append((i + 1) + "." + patientReferralHistories.get(i).getReasonforReferral());
                                            reportSummeryItem.setSubTitleName(stringBuilder.toString());
                                        }
                                        {
                                            stringBuilder = new StringBuilder();
                                            stringBuilder.append("" + patientReferralHistories.get(i).getReferralReply());
                                            reportSummeryItem.setFirstLinedetails(stringBuilder.toString());
                                        }
                                        {
                                            stringBuilder = new StringBuilder();
                                            stringBuilder.append("" + patientReferralHistories.get(i).getReferralReplyBy());
                                            reportSummeryItem.setSecLinedetails(stringBuilder.toString());
                                        }
                                        {
                                            stringBuilder = new StringBuilder();
                                            reportSummeryItem.setThirdLinedetails(stringBuilder.toString());
                                        }
                                        {
                                            reportSummeryItem.setDate("" + patientReferralHistories.get(i).getReferralDate());
                                        }
                                        {
                                            stringBuilder = new StringBuilder();
                                            stringBuilder.append("" + patientReferralHistories.get(i).getReferralDoctor());
                                            reportSummeryItem.setEnterBy(stringBuilder.toString());
                                        }
                                        reportSummeryItems.add(reportSummeryItem);
                                    }
                                }
                            }
                        }
                    }
                }
                // Display Progress Notes
                {
                    // Progress note rows: the numbered note as subtitle, the doctor name, the
                    // encoded date both as the second line and as the row date, and the entered-by
                    // name.
                    if (patientSummeryResponseNewItem.getProgressNotesStatus().equals("true")) {
                        List<CashesheetSummary.ProgressNotes> progressNotes = null;
                        progressNotes = patientSummeryResponseNewItem.getProgressNotes();
                        if (progressNotes != null) {
                            if (progressNotes != null) {
                                for (int i = 0; i < progressNotes.size(); i++) {
                                    if (progressNotes.get(i).getStatus().toLowerCase().equals("true")) {
                                        ReportSummeryItem reportSummeryItem = new ReportSummeryItem();
                                        {
                                            reportSummeryItem.setTitleName("");
                                            if (i == 0) {
                                                reportSummeryItem.setTitleName("Progress Notes");
                                            } else {
                                                reportSummeryItem.setTitleName("");
                                            }
                                        }
                                        {
                                            stringBuilder = new StringBuilder();
                                            stringBuilder.append((i + 1) + "." + progressNotes.get(i).getProgressNote());
                                            reportSummeryItem.setSubTitleName(stringBuilder.toString());
                                        }
                                        {
                                            stringBuilder = new StringBuilder();
                                            stringBuilder.append("" + progressNotes.get(i).getDoctorName());
                                            reportSummeryItem.setFirstLinedetails(stringBuilder.toString());
                                        }
                                        {
                                            stringBuilder = new StringBuilder();
                                            stringBuilder.append("" + progressNotes.get(i).getEncodedDate());
                                            reportSummeryItem.setSecLinedetails(stringBuilder.toString());
                                        }
                                        {
                                            stringBuilder = new StringBuilder();
                                            reportSummeryItem.setThirdLinedetails(stringBuilder.toString());
                                        }
                                        {
                                            reportSummeryItem.setDate("" + progressNotes.get(i).getEncodedDate());
                                        }
                                        {
                                            stringBuilder = new StringBuilder();
                                            stringBuilder.append("" + progressNotes.get(i).getEnteredby());
                                            reportSummeryItem.setEnterBy(stringBuilder.toString());
                                        }
                                        reportSummeryItems.add(reportSummeryItem);
                                    }
                                }
                            }
                        }
                    }
                }
                // Display Vital
                {
                    // Vital rows pack ten fixed labels over three lines and always list every
                    // label; a missing value prints as "null", and the row date is left empty.
                    if (patientSummeryResponseNewItem.getVitalStatus().equals("true")) {
                        List<CashesheetSummary.Vital> vitals = null;
                        vitals = patientSummeryResponseNewItem.getVital();
                        if (vitals != null) {
                            if (vitals != null) {
                                // Add Section
                                {
                                    stringBuilder = new StringBuilder();
                                    stringBuilder.append("\n\nVital" + patientSummeryResponseNewItem.getGroupDate());
                                }
                                for (int i = 0; i < vitals.size(); i++) {
                                    if (vitals.get(i).getStatus().toLowerCase().equals("true")) {
                                        stringBuilder.append("\n" + vitals.get(i).getTemperature());
                                        ReportSummeryItem reportSummeryItem = new ReportSummeryItem();
                                        {
                                            reportSummeryItem.setTitleName("");
                                            if (i == 0) {
                                                reportSummeryItem.setTitleName("Vital");
                                            } else {
                                                reportSummeryItem.setTitleName("");
                                            }
                                        }
                                        {
                                            stringBuilder = new StringBuilder();
                                            reportSummeryItem.setSubTitleName(stringBuilder.toString());
                                        }
                                        {
                                            stringBuilder = new StringBuilder();
                                            // For example height 170 and pulse 72 give " 1. Height
                                            // 170\n 2. Weight ..." ending with " 4. Pulse 72"; the
                                            // items on this line start with a space, those on the
                                            // other two lines do not.
                                            stringBuilder.append(" 1. Height " + vitals.get(i).getHeight() + "\n 2. Weight " + vitals.get(i).getWeight() + "\n 3. Temperature " + vitals.get(i).getTemperature() + "\n 4. Pulse " + vitals.get(i).getPulse() + "");
                                            reportSummeryItem.setFirstLinedetails(stringBuilder.toString());
                                        }
                                        {
                                            stringBuilder = new StringBuilder();
                                            stringBuilder.append("5. BP Diastolic " + vitals.get(i).getBPDiastolic() + "\n6. BP Systolic " + vitals.get(i).getBPSystolic() + "");
                                            reportSummeryItem.setSecLinedetails(stringBuilder.toString());
                                        }
                                        {
                                            stringBuilder = new StringBuilder();
                                            stringBuilder.append("7. Head Circumference " + vitals.get(i).getHeadCircumference() + "\n8. BMI " + vitals.get(i).getBMI() + "\n" + "9. SPO2 " + vitals.get(i).getSPO2() + "\n10. MAC " + vitals.get(i).getMAC() + "");
                                            reportSummeryItem.setThirdLinedetails(stringBuilder.toString());
                                        }
                                        {
                                            reportSummeryItem.setDate("");
                                        }
                                        {
                                            stringBuilder = new StringBuilder();
                                            stringBuilder.append("" + vitals.get(i).getEnteredby());
                                            reportSummeryItem.setEnterBy(stringBuilder.toString());
                                        }

                                        reportSummeryItems.add(reportSummeryItem);
                                    }
                                }
                                // Reading the last index is guarded by this emptiness test.
                                if (!vitals.isEmpty()) {
                                    stringBuilder.append("\nEnter By :" + vitals.get(vitals.size() - 1).getEnteredby());
                                }
                            }
                        }
                    }
                }

            }

        // Empty when no section passes its status tests; a new list is built on each call.
        return reportSummeryItems;
    }

}
