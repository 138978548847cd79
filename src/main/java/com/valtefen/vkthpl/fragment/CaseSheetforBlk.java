/*
 * Shows one visit's prescription or discharge summary and lets the user print it. onCreateView
 * fills the header from Common_SharedPreference and Common_Strings, points the activity's back
 * arrow at VisitHistoryFragment and loads a remote prescription page into the WebView. A native
 * path is also present: GetData calls the REST service, and its callback passes the CaseSheetBean
 * list to drawCaseSheet, whose prepare methods append sections to ll_layout in a fixed order.
 * Another path posts a CommonRequest as JSON through Retrofit2, and createDisplayData flattens the
 * reply into ReportSummeryItem rows for DrugSummeryAdapter. The print button turns the scroll
 * view's content into a bitmap, saves it and passes it to PrintHelper.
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

public class CaseSheetforBlk extends Fragment {
    /**
     * Static, so it is shared by every instance of this fragment; onCreateView sets it and the
     * back-arrow listener reads it when tapped.
     */
    private static FragmentManager fragmentManager;
    /**
     * Public because webApiGetDataOPSummery rewrites these header views after the summary arrives,
     * not just onCreateView.
     */
    public TextView tv_date;
    public TextView tv_doctor_name;

    /**
     * Static copy of the inflater handed to onCreateView; prepareVital,
     * prepareVitalsUsingRecyclerView and the referral table inflate rows through it, so
     * onCreateView must have run before drawCaseSheet.
     */
    private static LayoutInflater inflater = null;
    private Bundle bundle;
    private String EncounterId;
    /**
     * Preference reader built in onCreateView; every request and header value in this class reads
     * patient, visit and hospital ids through it.
     */
    private Common_SharedPreference mre;
    private Context context;
    private TextView tv_error;
    private LinearLayout ll_layout;
    private WebView webView;
    final int MY_PERMISSIONS_REQUEST_WRITE_EXTERNEL = 0;
    private ArrayList<String> visitDate;
    private WebView mWebView;
    /**
     * These row fields are reassigned for every item drawn, so after a section is built each one
     * holds only the last row view added.
     */
    private TextView itemAllergy;
    private TextView itemPatientMedication;
    private TextView itemPatientReferralHistory;
    private TextView itemProgressNotes;
    /**
     * RecyclerView for the medication summary; webApiGetDataOPSummery gives it a layout manager
     * and a new DrugSummeryAdapter on each successful reply.
     */
    private RecyclerView recyclerView;
    private DrugSummeryAdapter summeryAdapter;
    private TextView tv_name;
    private TextView tv_encounter_no;
    private TextView tvSpecilisation;

    /**
     * Builds the screen. It inflates the layout, binds the views, fills the header, sets the
     * activity's title and back action, then starts loading the remote prescription page into the
     * WebView. The caller gets the inflated root view back.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View rootView = inflater.inflate(R.layout.casesheet_fragmentforblk, container, false);
        // Stored before any helper runs, because the section builders inflate table layouts
        // through this static field and not through a parameter.
        CaseSheetforBlk.inflater = inflater;
        context = getActivity();
        // getActivity() is dereferenced here, so this needs the fragment to be attached, which
        // holds while onCreateView runs.
        fragmentManager = getActivity().getSupportFragmentManager();

        mre = new Common_SharedPreference(context);
        ScrollView scroll_layout = (ScrollView) rootView.findViewById(R.id.scroll_view);
        ll_layout = (LinearLayout) rootView.findViewById(R.id.ll_layout);
        webView = (WebView) rootView.findViewById(R.id.wvWebView);
        tv_error = (TextView) rootView.findViewById(R.id.tv_error);
        recyclerView = (RecyclerView) rootView.findViewById(R.id.rv_drug_details);
        tv_name = (TextView) rootView.findViewById(R.id.tv_name);
        tv_encounter_no = (TextView) rootView.findViewById(R.id.tv_encounter_no);
        tv_doctor_name = (TextView) rootView.findViewById(R.id.tv_doctor_name);
        tv_date = (TextView) rootView.findViewById(R.id.tv_date);
        tvSpecilisation = (TextView) rootView.findViewById(R.id.tv_specilisation);
        // The print button runs takeScreenShot, which reads the activity's scroll_view, so it
        // captures whatever ll_layout and the header hold at the moment of the tap.
        Button print = (Button) rootView.findViewById(R.id.print);
        print.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                takeScreenShot();
            }
        });
        if ((mre.readPatientFirstName() + "") != null) {
            // Concatenating with an empty string turns the value into a String, so a stored null
            // appears as the text null.
            tv_name.setText(mre.readPatientName() + "");
        }

        if ((mre.readEncounterId() + "") != null) {
            // Shows the encounter id after the fixed prefix; for encounter id 57 the view reads
            // Visit Id:-57.
            tv_encounter_no.setText("Visit Id:-" + mre.readEncounterId());
        }
        if ((mre.readDoctorName() + "") != null) {
            // The doctor's name comes from the static Common_Strings.doctorName, not from the
            // preference value in the condition above.
            tv_doctor_name.setText(Common_Strings.doctorName + "");
        }
        if (((mre.readSelectedDate() + "") != null)) {
            // Displays the stored encounter date, not the selected date read in the condition.
            tv_date.setText(mre.readEncounterDate() + "");
        }

        // A null specialization clears the view instead of showing the text null.
        if (Common_Strings.specialization != null)
            tvSpecilisation.setText(Common_Strings.specialization + "");
        else
            tvSpecilisation.setText("");

        // patientType must be non-null. The test is case-sensitive, so "IP" gives the title
        // Discharge Summary, while "ip" or "OP" gives Prescription.
        if (CaseSheetHistory_Fragment.patientType.startsWith("I"))
            LandingPage_Activity.txtMenu.setText("Discharge Summary");
        else
            LandingPage_Activity.txtMenu.setText("Prescription");

        // The back arrow belongs to the activity and is static, so this replaces any listener an
        // earlier screen set on it for as long as this fragment is shown.
        LandingPage_Activity.imageBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses the static fragmentManager captured above to swap in a new
                // VisitHistoryFragment.
                LandingPage_Activity.Changing_Fragment(fragmentManager, new VisitHistoryFragment());
            }
        });
        // JavaScript is turned on before loadUrl so the remote prescription page can run its
        // scripts.
        webView.getSettings().setJavaScriptEnabled(true);
        //Visit Details Set
        String pttID = "patient_id="+mre.readHisRegistrationId();
        String visitID = "visit_id="+mre.readEncounterNo();
        String hospital = "organisation="+"BLK";
        String token = "token="+"YOUR_API_TOKEN";
        // Parameters are joined in a fixed order. With registration id 123 and encounter number 45
        // the query starts patient_id=123&visit_id=45 and then adds the organisation and token
        // parameters.
        String url = "https://doxper.com/doc/visit_patient_prescription/?"+ pttID + "&" + visitID + "&" + hospital + "&" + token;
        webView.loadUrl(url);
        return rootView;
    }


    /**
     * Shows a loading message and asks the REST service for this encounter's case sheet. The reply
     * is handled on its own schedule by the callback from getSuccessCallBack, which draws into
     * ll_layout or writes into tv_error.
     */
    private void GetData() {
        tv_error.setVisibility(View.VISIBLE);
        tv_error.setText("Loading ...");
        // The fixed range from 1900-01-01 to 2059-01-01 covers every plausible visit date, so the
        // encounter id is what actually selects the data.
        getService().CaseSheetData(mre.readHospitalId(), mre.readFacilityId(), mre.readRegId(), mre.readEncounterId(), "1900-01-01", "2059-01-01", getSuccessCallBack());
    }

    /**
     * Builds a new connector on every call and returns the RestAPI from setServiceWebSandeep;
     * nothing is cached between requests.
     */
    private RestAPI getService() {
        RestSeviceConnector restSeviceConnector = new RestSeviceConnector();
        return restSeviceConnector.setServiceWebSandeep();
    }

    /**
     * Callback for the case-sheet request. It draws the sheet only when the list is non-null,
     * non-empty and its first element's status equals "true" in any letter case. Every other reply
     * shows the no-data text, and a transport failure shows Page not found.
     */
    private CustomCallBacks<List<CaseSheetBean>> getSuccessCallBack() {
        return new CustomCallBacks<List<CaseSheetBean>>(context) {
            @Override
            public void onSucess(List<CaseSheetBean> responce, Response response) {

                // The null and isEmpty tests come first so that get(0) is reached only when an
                // element exists. Only the first bean's status decides for the whole list.
                if (responce != null && !responce.isEmpty() && responce.get(0).getStatus().equalsIgnoreCase("true")) {
                    // Drawing happens before the error view is hidden, so the Loading text stays
                    // visible if drawCaseSheet throws.
                    drawCaseSheet(responce);
                    tv_error.setVisibility(View.GONE);
                } else {
                    tv_error.setVisibility(View.VISIBLE);
                    // The error text is kept visible here so the user sees why the area stays
                    // empty.
                    tv_error.setText("No  Casesheet data found");
                }

            }

            @Override
            public void onFailure(RetrofitError retrofitError) {
                // Any RetrofitError, including a timeout or an HTTP error, lands here with the
                // same message.
                tv_error.setVisibility(View.VISIBLE);
                tv_error.setText("Page not found");

            }
        };
    }

    /**
     * Renders each case-sheet group in list order into ll_layout. For each group it adds an
     * underlined date heading, then the sections in the order chief complaint, allergy, vitals,
     * templates, orders, diagnosis, medication, referral history and progress notes, then a
     * divider. Views are only appended, so a second call adds a second copy below the first.
     */
    private void drawCaseSheet(List<CaseSheetBean> caseSheetBeans) {
        for (int i = 0; i < caseSheetBeans.size(); i++) {
            CaseSheetBean caseSheetBean = caseSheetBeans.get(i);
            TextView tvDate = new TextView(context);
            String date = caseSheetBean.getGroupDate();
            // date.length() on the next line needs a non-null group date, and a null one stops the
            // whole drawing at this point.
            SpannableString cs = new SpannableString(date);

            // The underline spans the full text, from index 0 to the date's length.
            cs.setSpan(new UnderlineSpan(), 0, date.length(), 0);
            tvDate.setText(cs);
            tvDate.setTextColor(context.getResources().getColor(R.color.black));
            // The 20 px top padding separates each group's date from the divider drawn after the
            // previous group.
            tvDate.setPadding(0, 20, 0, 0);
            ll_layout.addView(tvDate);

            // Each prepare method reads element 0 of its list for the section flag, so the server
            // must send at least one element for every section, even one with status false.
            prepareChiefComplain(caseSheetBean);

            prepareAllergy(caseSheetBean);
            // Vitals are drawn through the horizontal RecyclerView version, not the table built by
            // prepareVital.
            prepareVitalsUsingRecyclerView(caseSheetBean);

            prepareTemplate(caseSheetBean);

            prepareEMRPatientOrders(caseSheetBean);

            prepareDiagnosis(caseSheetBean); // Diagnosis

            preparePatientMedication(caseSheetBean);

            preparePatientReferralHistory(caseSheetBean);

            prepareProgressNotes(caseSheetBean);

            View line = new View(context);
            // A 1 px tall, full-width view serves as the divider between groups.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
            line.setLayoutParams(params);
            // Margins are set on the same params object already given to the view, so they still
            // apply when the view is added below.
            params.setMargins(0, 20, 0, 20);
            line.setBackgroundColor(context.getResources().getColor(R.color.AppDefaultColor));
            ll_layout.addView(line);
            // Sets the same 70 px bottom padding on every pass, so the last group is not flush
            // with the bottom of the scroll area.
            ll_layout.setPadding(0, 0, 0, 70);
        }
    }

    /**
     * Adds an allergy heading and one grey row per allergy when the first allergy entry's status
     * is "true". Each row shows the allergy name, or stays blank when the name is null or empty.
     */
    private void prepareAllergy(CaseSheetBean caseSheetBean) {
        ArrayList<CaseSheetBean.Allergy> allergy = caseSheetBean.getAllergy();
        // get(0) fails on an empty list, so the server must send a status entry even when there
        // are no allergies.
        String allergyStatus = allergy.get(0).getStatus();
        if (allergyStatus.equalsIgnoreCase("true")) {
            TextView text = new TextView(context);
            text.setText("Alergies:");
            text.setTextColor(context.getResources().getColor(R.color.AppDefaultColor));
            text.setTextSize(15);
            text.setPadding(0, 30, 0, 5);
            ll_layout.addView(text);
            for (int i = 0; i < caseSheetBean.getAllergy().size(); i++) {
                // This checks the whole bean's status, not the individual allergy's, so within a
                // drawn group every entry gets a row.
                if (caseSheetBean.getStatus().equalsIgnoreCase("true")) {
                    itemAllergy = new TextView(context);
                    itemAllergy.setTextColor(getResources().getColor(R.color.dark_grey));
                    StringBuffer sbAllergy = new StringBuffer();
                    // An empty or null name still adds a row, just with no text.
                    if (caseSheetBean.getAllergy().get(i).getAllergyName() != null && !caseSheetBean.getAllergy().get(i).getAllergyName().equals("")) {
                        sbAllergy.append(caseSheetBean.getAllergy().get(i).getAllergyName());
                        sbAllergy.append("");
                    }
                    itemAllergy.setText(sbAllergy);
                    ll_layout.addView(itemAllergy);
                }
            }
        }
    }

    /**
     * Adds the Chief Complaints heading and one row per complaint when the first entry's status is
     * "true". Unlike medication and progress notes, entries are not filtered by their own status.
     */
    private void prepareChiefComplain(CaseSheetBean caseSheetBean) {
        ArrayList<CaseSheetBean.ChiefComplain> ChiefComplain = caseSheetBean.getChiefComplain();
        // Element 0 carries the section flag, so an empty list throws here.
        String chiefStatus = ChiefComplain.get(0).getStatus();
        if (chiefStatus.equalsIgnoreCase("true")) {
            TextView text = new TextView(context);
            text.setText("Chief Complaints:");
            text.setTextColor(context.getResources().getColor(R.color.AppDefaultColor));
            text.setTextSize(15);
            text.setPadding(0, 30, 0, 5);
            ll_layout.addView(text);
            // One TextView per complaint, including ones whose description is null or empty, which
            // show as blank rows.
            for (int i = 0; i < caseSheetBean.getChiefComplain().size(); i++) {
                TextView tvChiefComplain = new TextView(context);
                tvChiefComplain.setTextColor(getResources().getColor(R.color.dark_grey));
                StringBuilder sbChiefComplain = new StringBuilder();
                if (caseSheetBean.getChiefComplain().get(i).getProblemDescription() != null && !caseSheetBean.getChiefComplain().get(i).getProblemDescription().equals("")) {
                    sbChiefComplain.append(caseSheetBean.getChiefComplain().get(i).getProblemDescription());
                }
                // Server line breaks come as <br/>; for example "Fever<br/>Cough" shows on two
                // lines. Only that exact spelling is replaced, so <br> or <BR/> stays as literal
                // text.
                tvChiefComplain.setText(sbChiefComplain.toString().replaceAll("<br/>", "\n"));
                ll_layout.addView(tvChiefComplain);
            }
        }
    }

    /**
     * Adds the Diagnosis heading and one row per diagnosis when the first entry's status is
     * "true". A row holds the ICD description plus a marker when the entry is the primary
     * diagnosis.
     */
    private void prepareDiagnosis(CaseSheetBean caseSheetBean) {
        ArrayList<CaseSheetBean.Diagnosis> arrayList = caseSheetBean.getDiagnosis();
        String diagnosisStatus = arrayList.get(0).getStatus();
        if (diagnosisStatus.equalsIgnoreCase("true")) {
            TextView text = new TextView(context);
            text.setText("Diagnosis:");
            text.setTextColor(context.getResources().getColor(R.color.AppDefaultColor));
            text.setTextSize(15);
            text.setPadding(0, 30, 0, 5);
            ll_layout.addView(text);
            for (int i = 0; i < caseSheetBean.getDiagnosis().size(); i++) {
                TextView tvDiagnosis = new TextView(context);
                tvDiagnosis.setTextColor(getResources().getColor(R.color.dark_grey));
                StringBuffer sbDiagnosis = new StringBuffer();
                // The trailing space keeps the primary marker apart from the description; a
                // description of Hypertension with the primary flag set shows as "Hypertension (
                // Primary )".
                if (caseSheetBean.getDiagnosis().get(i).getICDDescription() != null && !caseSheetBean.getDiagnosis().get(i).getICDDescription().equals("")) {
                    sbDiagnosis.append(caseSheetBean.getDiagnosis().get(i).getICDDescription());
                    sbDiagnosis.append(" ");
                }
                // The primary flag is compared ignoring case, so TRUE or True also add the marker.
                // A missing description leaves just "( Primary )".
                if (caseSheetBean.getDiagnosis().get(i).getPrimaryDiagnosis() != null && !caseSheetBean.getDiagnosis().get(i).getPrimaryDiagnosis().equals("") && caseSheetBean.getDiagnosis().get(i).getPrimaryDiagnosis().equalsIgnoreCase("true")) {
                    sbDiagnosis.append("( Primary )");
                }
                tvDiagnosis.setText(sbDiagnosis);
                ll_layout.addView(tvDiagnosis);
            }
        }
    }

    /**
     * Adds the Orders heading and a numbered row per order when the first entry's status is
     * "true". A non-blank CPT code is appended after the order text.
     */
    private void prepareEMRPatientOrders(CaseSheetBean caseSheetBean) {
        ArrayList<CaseSheetBean.EMRPatientOrders> arrayList = caseSheetBean.getEMRPatientOrders();
        String ordersStatus = arrayList.get(0).getStatus();
        if (ordersStatus.equalsIgnoreCase("true")) {
            TextView text = new TextView(context);
            text.setText("Orders:");
            text.setTextColor(context.getResources().getColor(R.color.AppDefaultColor));
            text.setTextSize(15);
            text.setPadding(0, 30, 0, 5);
            ll_layout.addView(text);
            for (int i = 0; i < caseSheetBean.getEMRPatientOrders().size(); i++) {
                TextView tvOrders = new TextView(context);
                tvOrders.setTextColor(context.getResources().getColor(R.color.dark_grey));
                StringBuilder sbOrders = new StringBuilder();
                // A null or empty order still gets its number, so the row reads "3. " with nothing
                // after it.
                if (caseSheetBean.getEMRPatientOrders().get(i).getOrders() != null && !caseSheetBean.getEMRPatientOrders().get(i).getOrders().equals("")) {
                    sbOrders.append(caseSheetBean.getEMRPatientOrders().get(i).getOrders());
                    sbOrders.append("");
                }
                // Numbering follows list position from 1, so it matches the order in which the
                // server sent the orders.
                tvOrders.setText((i + 1) + ". " + sbOrders.toString());
                // The code is trimmed only for the blank test; it is appended untrimmed and with
                // no space, for example "1. X-ray( CPTCode A1 )".
                if (caseSheetBean.getEMRPatientOrders().get(i).getCPTCode() != null) {

                    if (!caseSheetBean.getEMRPatientOrders().get(i).getCPTCode().trim().equals("")) {

                        tvOrders.append("( CPTCode " + caseSheetBean.getEMRPatientOrders().get(i).getCPTCode() + " )");
                    }
                }
                ll_layout.addView(tvOrders);
            }
        }
    }

    /**
     * Adds the Patient Medication heading when the first entry's status is "true", then a row for
     * each medication whose own status is "true". A row reads "item name: prescription details".
     */
    private void preparePatientMedication(CaseSheetBean caseSheetBean) {
        ArrayList<CaseSheetBean.PatientMedication> arrayList = caseSheetBean.getPatientMedication();
        String patientMedicationStatus = arrayList.get(0).getStatus();
        if (patientMedicationStatus.equalsIgnoreCase("true")) {
            TextView text = new TextView(context);
            text.setText("Patient Medication:");
            text.setTextColor(context.getResources().getColor(R.color.AppDefaultColor));
            text.setTextSize(15);
            text.setPadding(0, 30, 0, 5);
            ll_layout.addView(text);
            for (int i = 0; i < caseSheetBean.getPatientMedication().size(); i++) {
                // Entries are filtered by their own status here, so a dropped medication leaves no
                // blank row.
                if (caseSheetBean.getPatientMedication().get(i).getStatus().equalsIgnoreCase("true")) {
                    itemPatientMedication = new TextView(context);
                    itemPatientMedication.setTextColor(getResources().getColor(R.color.dark_grey));
                    StringBuffer sbPatientMedication = new StringBuffer();
                    // The colon separator is added only together with a name, so a row with
                    // details but no name shows just the details.
                    if (caseSheetBean.getPatientMedication().get(i).getItemName() != null && !caseSheetBean.getPatientMedication().get(i).getItemName().equals("")) {
                        sbPatientMedication.append(caseSheetBean.getPatientMedication().get(i).getItemName());
                        sbPatientMedication.append(": ");
                    }

                    // When both parts are empty the row is still added with empty text.
                    if (caseSheetBean.getPatientMedication().get(i).getPrescriptionDetails() != null && !caseSheetBean.getPatientMedication().get(i).getPrescriptionDetails().equals("")) {
                        sbPatientMedication.append(caseSheetBean.getPatientMedication().get(i).getPrescriptionDetails());
                        sbPatientMedication.append("");
                    }
                    itemPatientMedication.setText(sbPatientMedication);
                    ll_layout.addView(itemPatientMedication);
                }
            }
        }
    }

    /**
     * Adds the Patient Referral History heading when the first entry's status is "true", then one
     * block per target doctor. Each block has a caption, a table header and one row per referral
     * to that doctor. Referrals are grouped by getToDoctorId, and doctors appear in the order
     * their first referral occurs in the list.
     */
    private void preparePatientReferralHistory(CaseSheetBean caseSheetBean) {
        ArrayList<CaseSheetBean.PatientReferralHistory> arrayList = caseSheetBean.getPatientReferralHistory();
        String patientReferralStatus = arrayList.get(0).getStatus();
        if (patientReferralStatus.equalsIgnoreCase("true")) {
            TextView text = new TextView(context);
            text.setText("Patient Referral History:");
            text.setTextColor(context.getResources().getColor(R.color.AppDefaultColor));
            text.setTextSize(15);
            text.setPadding(0, 30, 0, 5);
            ll_layout.addView(text);

            // number of referrals per target doctor, the doctors in first-seen order and the index of their first referral
            HashMap referralDoctor = new HashMap();
            // Raw collections hold whatever type getToDoctorId returns; grouping relies on its
            // equals and hashCode.
            ArrayList refferDocId = new ArrayList();
            ArrayList mainlist = new ArrayList();
            // With target doctors [A, B, A] this loop yields counts {A:2, B:1}, doctor order [A,
            // B] and first indices [0, 1].
            for (int count = 0; count < caseSheetBean.getPatientReferralHistory().size(); count++) {
                if (referralDoctor.containsKey(caseSheetBean.getPatientReferralHistory().get(count).getToDoctorId())) {
                    // The stored Integer is unboxed, incremented and boxed again; the cast is
                    // needed because the map is raw.
                    referralDoctor.put(caseSheetBean.getPatientReferralHistory().get(count).getToDoctorId(), (Integer) referralDoctor.get(caseSheetBean.getPatientReferralHistory().get(count).getToDoctorId()) + 1);
                } else {
                    referralDoctor.put(caseSheetBean.getPatientReferralHistory().get(count).getToDoctorId(), 1);
                    refferDocId.add(caseSheetBean.getPatientReferralHistory().get(count).getToDoctorId());
                    // The position of the doctor's first referral is kept so the block caption can
                    // read its doctor names.
                    mainlist.add(count);
                }
            }

            // referral indices grouped by target doctor
            ArrayList<Integer> countValue = new ArrayList<>();
            // For [A, B, A] the grouped indices come out as [0, 2, 1]: every referral to A, then
            // every referral to B.
            for (int i = 0; i < refferDocId.size(); i++) {
                for (int j = 0; j < caseSheetBean.getPatientReferralHistory().size(); j++) {
                    // equals is called on the stored id, so a null doctor id in refferDocId would
                    // throw here even though the HashMap above accepts a null key.
                    if (refferDocId.get(i).equals(caseSheetBean.getPatientReferralHistory().get(j).getToDoctorId())) {
                        countValue.add(j);
                    }
                }
            }

            // k walks the grouped index list across all doctor blocks. Because the counts add up
            // to that list's length, k stays in range.
            int k = 0;
            for (int m = 0; m < refferDocId.size(); m++) {
                TextView textRefDocName = new TextView(context);
                // The caption is taken from the doctor's first referral. The two names are joined
                // with no separator between them.
                textRefDocName.setText("Referral Doctor: " + caseSheetBean.getPatientReferralHistory().get((Integer) mainlist.get(m)).getReferralDoctor() + "" + "Reffer to Doctor name: " + caseSheetBean.getPatientReferralHistory().get((Integer) mainlist.get(m)).getToDoctorName());
                textRefDocName.setPadding(0, 20, 0, 0);
                ll_layout.addView(textRefDocName);
                // Inflating with a null parent drops the root's layout_ attributes from the XML,
                // so ll_layout applies its default layout params.
                View headerDoctorTable = inflater.inflate(R.layout.reffral_history_table, null);
                ll_layout.addView(headerDoctorTable);
                // The number of rows for this doctor; for doctor A in the example it is 2, which
                // consumes grouped indices 0 and 2.
                Integer count = (Integer) referralDoctor.get(refferDocId.get(m));

                // Rows come out in list order within each doctor, because the grouped indices were
                // collected in ascending order.
                for (int i = 0; i < count; i++) {
                    View rowTableDoctor = inflater.inflate(R.layout.refrral_history_table_row, null);
                    TextView tv_ref_date_val = (TextView) rowTableDoctor.findViewById(R.id.tv_ref_date_val);
                    TextView tv_reason_ref_val = (TextView) rowTableDoctor.findViewById(R.id.tv_reason_ref_val);
                    TextView tv_ref_reply_val = (TextView) rowTableDoctor.findViewById(R.id.tv_ref_reply_val);
                    TextView tv_ref_reply_by_val = (TextView) rowTableDoctor.findViewById(R.id.tv_ref_reply_by_val);
                    TextView tv_ref_rep_date_val = (TextView) rowTableDoctor.findViewById(R.id.tv_ref_rep_date_val);
                    // Reply fields are filled only when the referral date is present; otherwise an
                    // empty row is still added.
                    if (caseSheetBean.getPatientReferralHistory().get(countValue.get(k)).getReferralDate() != null && !caseSheetBean.getPatientReferralHistory().get(countValue.get(k)).getReferralDate().equals("")) {
                        tv_ref_date_val.setText(caseSheetBean.getPatientReferralHistory().get(countValue.get(k)).getReferralDate().trim());
                        // trim() is called on each reply field, so they must be non-null whenever
                        // a referral date is present.
                        tv_reason_ref_val.setText(caseSheetBean.getPatientReferralHistory().get(countValue.get(k)).getReasonforReferral().trim());
                        tv_ref_reply_val.setText(caseSheetBean.getPatientReferralHistory().get(countValue.get(k)).getReferralReply().trim());
                        tv_ref_reply_by_val.setText(caseSheetBean.getPatientReferralHistory().get(countValue.get(k)).getReferralReplyBy().trim());
                        tv_ref_rep_date_val.setText(caseSheetBean.getPatientReferralHistory().get(countValue.get(k)).getReferralReplyReplyDate().trim());
                    }
                    // k advances even for an empty row, which keeps later blocks aligned with
                    // their own grouped indices.
                    k++;
                    ll_layout.addView(rowTableDoctor);
                }
            }
            for (int j = 0; j < caseSheetBean.getPatientReferralHistory().size(); j++) {
            }
        }
    }

    /**
     * Adds the Progress Notes heading when the first entry's status is "true", then a row for each
     * note whose own status is "true". The note's HTML is reduced to plain text.
     */
    private void prepareProgressNotes(CaseSheetBean caseSheetBean) {
        ArrayList<CaseSheetBean.ProgressNotes> arrayList = caseSheetBean.getProgressNotes();
        // Element 0 decides whether the section appears at all, and an empty list throws.
        String progressStatus = arrayList.get(0).getStatus();
        if (progressStatus.equalsIgnoreCase("true")) {
            TextView text = new TextView(context);
            text.setText("Progress Notes:");
            text.setTextColor(context.getResources().getColor(R.color.AppDefaultColor));
            text.setTextSize(15);
            text.setPadding(0, 30, 0, 5);
            ll_layout.addView(text);
            for (int i = 0; i < caseSheetBean.getProgressNotes().size(); i++) {
                // Notes are filtered by their own status, so excluded notes leave no blank row.
                if (caseSheetBean.getProgressNotes().get(i).getStatus().equalsIgnoreCase("true")) {
                    itemProgressNotes = new TextView(context);
                    itemProgressNotes.setTextColor(getResources().getColor(R.color.dark_grey));
                    StringBuilder sbProgressNotes = new StringBuilder();
                    if (caseSheetBean.getProgressNotes().get(i).getProgressNote() != null && !caseSheetBean.getProgressNotes().get(i).getProgressNote().equals("")) {
                        sbProgressNotes.append(caseSheetBean.getProgressNotes().get(i).getProgressNote());
                        sbProgressNotes.append("\n");
                    }
                    // Html.fromHtml parses the markup and toString keeps only its text, so tags
                    // and styling are dropped. A note of "<b>Stable</b>" shows as Stable.
                    itemProgressNotes.setText(Html.fromHtml(sbProgressNotes.toString()).toString());
                    ll_layout.addView(itemProgressNotes);
                }
            }
        }
    }


    /**
     * Builds the vitals section as a vertical table, one inflated row per vital entry whose status
     * is "true". A row holds that entry's measurements, and its date and divider are hidden when
     * the row falls on the same day as the entry before it.
     */
    public void prepareVital(CaseSheetBean caseSheetBean) {
        ArrayList<CaseSheetBean.Vital> arrayList = caseSheetBean.getVital();
        String vitalStatus = arrayList.get(0).getStatus();
        if (vitalStatus.equalsIgnoreCase("true")) {
            TextView text = new TextView(context);
            text.setText("Vital:");
            text.setTextColor(context.getResources().getColor(R.color.AppDefaultColor));
            text.setTextSize(15);
            text.setPadding(0, 30, 0, 5);
            ll_layout.addView(text);

            // The header row is inflated once, above all data rows.
            View headertable = inflater.inflate(R.layout.vital_table, null);
            ll_layout.addView(headertable);

            // Rows follow list order, and the same-day test further down assumes entries from the
            // same day sit next to each other.
            for (int i = 0; i < caseSheetBean.getVital().size(); i++) {
                if (caseSheetBean.getVital().get(i).getStatus().equalsIgnoreCase("true")) {
                    itemProgressNotes = new TextView(context);
                    StringBuilder sbVital = new StringBuilder();

                    // Each row is a fresh inflation, so its value views start empty and keep their
                    // layout text when a measurement is missing.
                    View rowTable = inflater.inflate(R.layout.vital_table_row, null);
                    TextView tv_date = (TextView) rowTable.findViewById(R.id.tv_date);
                    TextView tv_visitDate_val = (TextView) rowTable.findViewById(R.id.tv_visitDate_val);
                    TextView tv_height_val = (TextView) rowTable.findViewById(R.id.tv_height_val);
                    TextView tv_weight_val = (TextView) rowTable.findViewById(R.id.tv_weight_val);
                    TextView tv_hc_val = (TextView) rowTable.findViewById(R.id.tv_hc_val);
                    TextView tv_temp_val = (TextView) rowTable.findViewById(R.id.tv_temp_val);
                    TextView tv_rr_val = (TextView) rowTable.findViewById(R.id.tv_rr_val);
                    TextView tv_pulse_val = (TextView) rowTable.findViewById(R.id.tv_pulse_val);
                    TextView tv_bp_val = (TextView) rowTable.findViewById(R.id.tv_bp_val);
                    TextView tv_mac_val = (TextView) rowTable.findViewById(R.id.tv_mac_val);
                    TextView tv_bmi_val = (TextView) rowTable.findViewById(R.id.tv_bmi_val);
                    TextView tv_bsa_val = (TextView) rowTable.findViewById(R.id.tv_bsa_val);
                    TextView tv_spo_val = (TextView) rowTable.findViewById(R.id.tv_spo_val);
                    View upperLine = rowTable.findViewById(R.id.v_uper_line);


                    // A null or empty BMI leaves the cell as inflated.
                    if (caseSheetBean.getVital().get(i).getBMI() != null && !caseSheetBean.getVital().get(i).getBMI().equals("")) {
                        sbVital.append("BMI: ");
                        sbVital.append(caseSheetBean.getVital().get(i).getBMI());
                        sbVital.append("\n");
                        tv_bmi_val.setText(caseSheetBean.getVital().get(i).getBMI());
                    }

                    // The BP cell combines both readings: systolic 120 with diastolic 80 gives
                    // 120/80, only diastolic gives 80, and only systolic gives "120/".
                    String bpValue = "";
                    if (caseSheetBean.getVital().get(i).getBPDiastolic() != null && !caseSheetBean.getVital().get(i).getBPDiastolic().equals("")) {
                        bpValue = caseSheetBean.getVital().get(i).getBPDiastolic();
                    }
                    // Systolic goes in front because it is prefixed onto whatever diastolic value
                    // was already stored.
                    if (caseSheetBean.getVital().get(i).getBPSystolic() != null && !caseSheetBean.getVital().get(i).getBPSystolic().equals("")) {
                        sbVital.append("BP Systolic: ");
                        sbVital.append(caseSheetBean.getVital().get(i).getBPSystolic());
                        sbVital.append("\n");
                        bpValue = caseSheetBean.getVital().get(i).getBPSystolic() +"/"+bpValue;
                    }
                    if (caseSheetBean.getVital().get(i).getBSA() != null && !caseSheetBean.getVital().get(i).getBSA().equals("")) {
                        tv_bsa_val.setText(caseSheetBean.getVital().get(i).getBSA());
                    }
                    if (caseSheetBean.getVital().get(i).getHeight() != null && !caseSheetBean.getVital().get(i).getHeight().equals("")) {
                        tv_height_val.setText(caseSheetBean.getVital().get(i).getHeight());
                    }

                    if (caseSheetBean.getVital().get(i).getWeight() != null && !caseSheetBean.getVital().get(i).getWeight().equals("")) {
                        tv_weight_val.setText(caseSheetBean.getVital().get(i).getWeight());
                    }

                    if (caseSheetBean.getVital().get(i).getPulse() != null && !caseSheetBean.getVital().get(i).getPulse().equals("")) {
                        tv_pulse_val.setText(caseSheetBean.getVital().get(i).getPulse());
                    }

                    if (caseSheetBean.getVital().get(i).getRespiration() != null && !caseSheetBean.getVital().get(i).getRespiration().equals("")) {
                        tv_rr_val.setText(caseSheetBean.getVital().get(i).getRespiration());
                    }

                    if (caseSheetBean.getVital().get(i).getTemperature() != null && !caseSheetBean.getVital().get(i).getTemperature().equals("")) {
                        tv_temp_val.setText(caseSheetBean.getVital().get(i).getTemperature());
                    }

                    if (caseSheetBean.getVital().get(i).getHeadCircumference() != null && !caseSheetBean.getVital().get(i).getHeadCircumference().equals("")) {
                        tv_hc_val.setText(caseSheetBean.getVital().get(i).getHeadCircumference());
                    }


                    // The vital date is expected as a day part, a space, then a time part; the
                    // row's date cells and divider are touched only when this value is present.
                    if (caseSheetBean.getVital().get(i).getVitalDate() != null && !caseSheetBean.getVital().get(i).getVitalDate().equals("")) {

                        String fullDate;
                        String vitalDate = caseSheetBean.getVital().get(i).getVitalDate();
                        fullDate = caseSheetBean.getVital().get(i).getVitalDate();
                        // Without a space, neither date cell is set and the same-day test below
                        // stays false.
                        if (vitalDate.contains(" ")) {
                            // The text before the first space, such as day1 in "day1 10:30",
                            // becomes the row's date.
                            tv_date.setText(vitalDate.substring(0, vitalDate.indexOf(" ")));

                            // Everything after the first space, such as 10:30, is trimmed and
                            // shown as the visit time.
                            tv_visitDate_val.setText(fullDate.substring(fullDate.indexOf(" ") + 1, fullDate.length()).trim());

                        }
                        // rows of the same day as the previous one hide their date
                        boolean sameDate = false;
                        // The row is compared with the entry just before it in the list, even when
                        // that entry's row was skipped for its status.
                        if (i != 0 && vitalDate.contains(" ")) {
                            String currentDate = vitalDate.substring(0, vitalDate.indexOf(" "));
                            String previousDate = caseSheetBean.getVital().get(i - 1).getVitalDate();
                            // Matching on the day plus a space stops a day like "day1" from
                            // matching "day10" in the previous entry.
                            sameDate = previousDate != null && previousDate.startsWith(currentDate + " ");
                        }
                        // A hidden date and upper line make a run of same-day rows look like one
                        // group under the first row's date.
                        if (sameDate) {
                            tv_date.setVisibility(View.GONE);
                            upperLine.setVisibility(View.GONE);
                        } else {
                            tv_date.setVisibility(View.VISIBLE);
                            upperLine.setVisibility(View.VISIBLE);
                        }
                    }
                    // Concatenating with "" writes an empty string when neither BP value was
                    // present.
                    tv_bp_val.setText("" + bpValue);

                    ll_layout.addView(rowTable);
                }
            }
        }
    }

    /**
     * When the first template's status is "true", adds every template's name as a heading and then
     * its sections' fields. Fields whose text contains HTML tags get a label plus a WebView
     * showing the HTML. Other fields get a single "name: value" line.
     */
    private void prepareTemplate(CaseSheetBean caseSheetBean) {

        List<CaseSheetBean.Template> arrayTemplate = caseSheetBean.getTemplate();
        // Only the first template's status is read, and it decides for every template in the list.
        if (caseSheetBean.getTemplate().get(0).getTemplateStatus().equalsIgnoreCase("true")) {

            for (int i = 0; i < arrayTemplate.size(); i++) {
                TextView textTemplate = new TextView(context);
                // Template headings use the same colour, size and padding as the other section
                // headings.
                textTemplate.setText(arrayTemplate.get(i).getTemplateName());
                textTemplate.setTextColor(context.getResources().getColor(R.color.AppDefaultColor));
                textTemplate.setTextSize(15);
                textTemplate.setPadding(0, 30, 0, 5);
                ll_layout.addView(textTemplate);

                ArrayList<CaseSheetBean.Template.Section> arrayListSection = arrayTemplate.get(i).getSection();
                // Sections add no heading of their own; their fields follow one another under the
                // template name.
                for (int m = 0; m < arrayListSection.size(); m++) {

                    for (int f = 0; f < arrayListSection.get(m).getField().size(); f++) {
                        // The value must be non-null, because the matcher below does not accept a
                        // null input.
                        String htmlText = arrayListSection.get(m).getField().get(f).getTextValue();
                        // matches() must cover the whole string, hence .* at both ends. For
                        // example "a<b>x</b>" counts as HTML, while "5 < 6" does not because no >
                        // closes the tag.
                        String reguext = ".*\\<[^>]+>.*";
                        // DOTALL lets . cross line breaks, so a tag on any line of a multi-line
                        // value is still found.
                        Pattern tagOnly = Pattern.compile(reguext, Pattern.DOTALL);
                        String fieldName = arrayListSection.get(m).getField().get(f).getFieldName();
                        // Tagged values need a WebView to keep their markup; plain values stay in
                        // a light TextView.
                        if (tagOnly.matcher(htmlText).matches()) {
                            TextView textField = new TextView(context);
                            textField.setText(arrayListSection.get(m).getField().get(f).getFieldName());
                            textField.setTextColor(context.getResources().getColor(R.color.black));
                            textField.setTextSize(14);
                            ll_layout.addView(textField);

                            WebView textValue = new WebView(context);
                            // The wrapper font tag sets grey, small text. Inline black text colour
                            // is switched to the same grey, and font-family declarations that
                            // begin with &quot are turned into sans-serif, so the fragment looks
                            // like the surrounding text.
                            String htmlContentx = "<font color=#4a4a4a size=2px>" + htmlText.replaceAll("color: #000000","color: #4a4a4a").replaceAll("font-family: &quot","font-family: sans-serif") + "</font>";
                            // The HTML is passed as data with a UTF-8 encoding, not as a URL, so
                            // it renders without network access.
                            textValue.loadData(htmlContentx, "text/html", "utf-8");
                            textValue.setBackgroundColor(context.getResources().getColor(R.color.background_grey));
                            // Both dimensions wrap the content, so the WebView's size follows the
                            // rendered HTML.
                            ll_layout.addView(textValue, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                        } else {
                            TextView textValue = new TextView(context);
                            // Plain values show on one line; a field named Pulse with value 72
                            // reads "Pulse: 72".
                            textValue.setText(fieldName + ": " + htmlText);
                            ll_layout.addView(textValue);
                        }
                    }
                }
            }
        }

    }


    /**
     * Captures the full scrolled content as a bitmap, writes it as a JPEG into a folder on
     * external storage, adds a copy to the system image store and opens the print dialog. Printing
     * still happens when the file write fails, because the bitmap is already in memory.
     */
    private void takeScreenShot() {
        // Both lookups return the same view; the ScrollView must be in the activity's current
        // layout and must have a child.
        View u = ((Activity) context).findViewById(R.id.scroll_view);
        ScrollView z = (ScrollView) ((Activity) context).findViewById(R.id.scroll_view);

        // The size comes from the scroll view's child, so the bitmap covers the whole content and
        // not just the visible part.
        int totalHeight = z.getChildAt(0).getHeight();
        int totalWidth = z.getChildAt(0).getWidth();

        // Bitmap.createBitmap needs a width and height above zero, so this requires the content to
        // have been laid out.
        Bitmap b = getBitmapFromView(u, totalHeight, totalWidth);
        // Path under the root of external storage; mkdirs creates the folder on first use and does
        // nothing when it already exists.
        String extr = Environment.getExternalStorageDirectory() + "/Folder/";
        new File(extr).mkdirs();
        // The file name is fixed, so every print overwrites the previous report.jpg.
        File mypath = new File(extr, "report.jpg");
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(mypath);
            // Quality 100 is JPEG's highest setting; the format has no alpha, which is why
            // getBitmapFromView paints a background first.
            b.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
            // Adds a second copy of the image, titled Screen, to the shared image store alongside
            // the file written above.
            MediaStore.Images.Media.insertImage(context.getContentResolver(), b, "Screen", "screen");

        } catch (Exception e) {
            // File or image-store failures are only logged, and control goes on to printing.
            e.printStackTrace();
        }


        PrintHelper photoPrinter = new PrintHelper(context);
        // SCALE_MODE_FIT scales the whole image to fit inside the page, so a long case sheet
        // shrinks rather than being cropped.
        photoPrinter.setScaleMode(PrintHelper.SCALE_MODE_FIT);
        // The first argument is the print job's name shown by the print system.
        photoPrinter.printBitmap("case_sheet.jpg - test print", b);


    }

    /**
     * Draws the view into a new bitmap of the given size, painting the view's background first, or
     * white when there is none. At 4 bytes per ARGB_8888 pixel, 1080 by 5000 needs about 21.6 MB,
     * so very long sheets use a lot of memory.
     */
    private Bitmap getBitmapFromView(View view, int totalHeight, int totalWidth) {
        // Width comes first in createBitmap, while this method's parameters take height first,
        // which is why the values are passed in swapped order.
        Bitmap returnedBitmap = Bitmap.createBitmap(totalWidth, totalHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(returnedBitmap);
        // A background or white is drawn first so transparent areas do not turn black when the
        // image is saved as JPEG.
        Drawable bgDrawable = view.getBackground();
        if (bgDrawable != null)
            bgDrawable.draw(canvas);
        else
            canvas.drawColor(Color.WHITE);
        // view.draw renders the view and its children onto the canvas on top of the background.
        view.draw(canvas);
        return returnedBitmap;
    }

    /**
     * Adds the Vital heading when the first vital's status is "true", then a horizontal
     * RecyclerView that shows the vitals through VitalTableAdapter.
     */
    private void prepareVitalsUsingRecyclerView(CaseSheetBean caseSheetBean) {
        ArrayList<CaseSheetBean.Vital> arrayList = caseSheetBean.getVital();
        String vitalStatus = arrayList.get(0).getStatus();
        if (vitalStatus.equalsIgnoreCase("true")) {
            TextView text = new TextView(context);
            text.setText("Vital:");
            text.setTextColor(context.getResources().getColor(R.color.AppDefaultColor));
            text.setTextSize(15);
            text.setPadding(0, 30, 0, 5);
            ll_layout.addView(text);

            // The layout is inflated with a null parent and then added to ll_layout directly, as
            // with the other inflated tables.
            View view = inflater.inflate(R.layout.vital_table_new, null);
            RecyclerView recycleViewVitals = (RecyclerView) view.findViewById(R.id.rv_vitals);
            // The adapter receives the whole vital list; entries are not filtered by status here
            // as they are in prepareVital.
            recycleViewVitals.setAdapter(new VitalTableAdapter(context, caseSheetBean.getVital()));
            // The horizontal orientation lets a wide vitals table scroll sideways inside the
            // vertical page.
            recycleViewVitals.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
            ll_layout.addView(view);

        }
    }


    // Shows the "Medications Prescribed" part of the report in the WebView
    private void doWebViewPrint(final WebView webView, String reportUrl) {
        // Create a WebViewClient that will be notified when
        // the WebView has finished loading the current URL
        WebViewClient client = new WebViewClient() {
            // Logs the loaded URL once the page has finished loading.
            @Override
            public void onPageFinished(WebView view, String url) {
                Log.i("webview", "page finished loading " + url);
                // Clears the mWebView field after a load; the WebView passed in is left as it is.
                mWebView = null;
            }

            // Keeps link navigation inside this WebView.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning false lets the WebView load the URL itself.
                return false;
            }
        };
        // The client is set before any content is loaded, so the first load already gets these
        // callbacks.
        webView.setWebViewClient(client);

        webView.getSettings().setJavaScriptEnabled(true);
        // Built-in zoom controls let the user pinch-zoom the report text.
        webView.getSettings().setBuiltInZoomControls(true);

        // Logs the report with its markup removed, for reading in logcat.
        Log.e("string", "" + Html.fromHtml(reportUrl).toString());
        String htmlcontent = reportUrl;
        // For "intro<br><u><b>Diagnosis…<br><u><b>Medications Prescribed…" the split gives three
        // pieces, and the third is the one loaded. An empty report gives a single empty piece and
        // the toast.
        String[] records = htmlcontent.split("<br><u><b>");
        for (int i = 0; i < records.length; i++) {
            // The first piece containing the heading wins, and the loop stops after loading it.
            if (records[i].contains("Medications Prescribed")) {
                // The marker removed by split is put back in front so the heading keeps its line
                // break, underline and bold.
                webView.loadDataWithBaseURL(null, "<br><u><b>" + records[i], "text/HTML", "UTF-8", null);
                break;
            } else if ((i == (records.length - 1))) {
                Toast.makeText(context, "Your report is not ready", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Builds the summary request from stored hospital, registration, encounter and facility ids,
     * serialises it with Gson and hands the JSON to webApiGetDataOPSummery.
     */
    private void setRequestOPSummery() {
        CommonRequest request = new CommonRequest();
        // Appending "" converts the stored values to the String fields of CommonRequest.
        request.setHospitalId(mre.readHospitalId() + "");
        request.setRegistrationId(mre.readRegId() + "");
        request.setEncounterId(mre.readEncounterId());
        request.setFacilityId(mre.readFacilityId());
        // Uses the same wide date range as GetData, so the encounter id is what selects the data.
        request.setFromDate("1900-01-01");
        request.setTodate("2059-01-01");

        // Gson writes the request's fields as a JSON object, which is sent as the single argument
        // of the API call.
        String json = new Gson().toJson(request);
        Log.e("request", json);
        webApiGetDataOPSummery(json);
    }

    // Fetches the case sheet summary and shows it in the drug list
    private void webApiGetDataOPSummery(String json) {
        // Sends the JSON to GetPatientCashsheet and, on a reply whose status is exactly "true",
        // fills the header date and the drug-summary list from the first summary element. Any
        // other status shows a toast, and a parse or runtime error is only logged.
        String url = json;
        // The call is created here and run by ApiCall.apiHit, which delivers the raw response text
        // to onResult.
        Call<String> call = Retrofit2Connector.initRetrofit("new").create(ApiDelegates.class).GetPatientCashsheet(url);
        // The result handler runs with the response body as a string in its first parameter.
        new ApiCall(new ApiCall.OnApiResult<String>() {
            @Override
            public void onResult(String type, String msg) {
                try {
                    Log.e("req_url", url + "/MobGetCaseSheet");
                    Gson gson = new Gson();
                    // new CashesheetSummary().getClass() is CashesheetSummary.class, so Gson fills
                    // a CashesheetSummary from the reply.
                    CashesheetSummary casesheetbean = gson.fromJson(type, new CashesheetSummary().getClass());
                    Log.e("Response", type);
                    // A reply that parses to null falls through silently with no toast.
                    if (casesheetbean != null) {
                        // The status must be exactly lowercase "true" here, unlike the
                        // case-insensitive checks in the native drawing path.
                        if (casesheetbean.getStatus().equals("true")) {
                            ArrayList<CashesheetSummary.PatientSummeryResponseNew> patientSummeryResponseNew = casesheetbean.getCashesheetSummary();
                            patientSummeryResponseNew.get(0).getPatientMedication();
                            // Only the first summary element is shown; get(0) on an empty list
                            // throws and is caught below.
                            CashesheetSummary.PatientSummeryResponseNew pSummeryResponse = (CashesheetSummary.PatientSummeryResponseNew) casesheetbean.getCashesheetSummary().get(0);

                            ArrayList<ReportSummeryItem> arrayList = createDisplayData(pSummeryResponse, 0);
                            // The header date switches to the summary's group date, replacing the
                            // encounter date set in onCreateView.
                            tv_date.setText(patientSummeryResponseNew.get(0).getGroupDate());
                            tv_doctor_name.setText(Common_Strings.doctorName + "");
                            // The application context is enough for a layout manager and does not
                            // hold on to the activity.
                            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context.getApplicationContext());
                            recyclerView.setLayoutManager(linearLayoutManager);
                            summeryAdapter = new DrugSummeryAdapter(context, arrayList);
                            recyclerView.setAdapter(summeryAdapter);
                        } else {
                            // Shown when the server replies but with a status other than "true".
                            Toast.makeText(context, "Data not updated", Toast.LENGTH_LONG).show();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).apiHit(call, context);
    }

    /**
     * Converts one summary into display rows, section by section in the order allergy, chief
     * complaint, orders, diagnosis, medication, referral history, progress notes and vital.
     * Entries whose lowercased status is "true" become ReportSummeryItem rows. A section's heading
     * goes only on its row for index 0, and numbering follows the entry's position in the server
     * list.
     */
    public ArrayList<ReportSummeryItem> createDisplayData(CashesheetSummary.PatientSummeryResponseNew pSummeryResponse, int position) {
        ArrayList<ReportSummeryItem> kArrayList = new ArrayList<>();

        StringBuilder sbPrint = new StringBuilder();

        pSummeryResponse.getPatientMedication();

        // Each section is read only when its own status flag equals "true" exactly.
        if (pSummeryResponse != null) {
            //Allergy
            if (pSummeryResponse.getAllergyStatus().equals("true")) {
                // Entries with statuses [true, false, true] produce rows numbered 1 and 3, because
                // numbering uses the list index and not a count of rows shown.
                ArrayList<CashesheetSummary.Allergy> list = pSummeryResponse.getAllergy();
                if (list != null) {
                    sbPrint.append("Allergy " + pSummeryResponse.getGroupDate());
                    for (int i = 0; i < list.size(); i++) {
                        // Per-entry statuses are lowercased first, so "True" and "TRUE" also pass.
                        if ((list.get(i)).getStatus().toLowerCase().equals("true")) {
                            ReportSummeryItem reportSummeryItem = new ReportSummeryItem();
                            // The heading is tied to index 0, so it appears only when the first
                            // entry itself is shown.
                            if (i == 0) {
                                reportSummeryItem.setTitleName("Allergy");
                            } else {
                                reportSummeryItem.setTitleName("");
                            }
                            reportSummeryItem.setSubTitleName("");
                            // Appending "" turns a null field into the text null on the row, here
                            // and in the similar setters below.
                            reportSummeryItem.setFirstLinedetails((i + 1) + "." + (list.get(i)).getAllergyName());
                            reportSummeryItem.setSecLinedetails((list.get(i)).getRemarks() + "");
                            reportSummeryItem.setThirdLinedetails("");
                            reportSummeryItem.setDate((list.get(i)).getAllergyDate() + "");
                            reportSummeryItem.setEnterBy("");
                            kArrayList.add(reportSummeryItem);
                        }
                    }
                }
            }
            //ChiefComplain
            if (pSummeryResponse.getChiefComplainStatus().equals("true")) {
                // Chief complaint rows put the numbered description in the subtitle, with location
                // and duration on the detail lines.
                ArrayList<CashesheetSummary.ChiefComplain> chiefcomp = pSummeryResponse.getChiefComplain();
                if (chiefcomp != null) {
                    for (int i = 0; i < chiefcomp.size(); i++) {
                        if ((chiefcomp.get(i)).getStatus().toLowerCase().equals("true")) {
                            ReportSummeryItem reportSummeryItem = new ReportSummeryItem();
                            reportSummeryItem.setTitleName("");
                            if (i == 0) {
                                reportSummeryItem.setTitleName("Chief Complaint");
                            } else {
                                reportSummeryItem.setTitleName("");
                            }
                            // For entry 0 with description Fever the subtitle reads "1.Fever".
                            reportSummeryItem.setSubTitleName((i + 1) + "." + (chiefcomp.get(i)).getProblemDescription());
                            reportSummeryItem.setFirstLinedetails((chiefcomp.get(i)).getLocation() + "");
                            reportSummeryItem.setSecLinedetails((chiefcomp.get(i)).getDuration()+"");
                            reportSummeryItem.setThirdLinedetails("");
                            reportSummeryItem.setDate((chiefcomp.get(i)).getEncodedDate()+"");
                            reportSummeryItem.setEnterBy("");
                            kArrayList.add(reportSummeryItem);
                        }
                    }
                }
            }
            // Orders are grouped by sub-department. Only departments whose status is "success"
            // contribute rows, one row per sub-order.
            if (pSummeryResponse.getEMRPatientOrdersStatus().equals("true")) {
                ArrayList<CashesheetSummary.EMRPatientOrders> list = pSummeryResponse.getEMRPatientOrders();
                if (list != null) {
                    // Flag for the Orders heading; it is cleared after the first row, so the
                    // heading appears once however departments are numbered.
                    boolean orderStatus = true;
                    for (int m = 0; m < list.size(); m++) {
                        String subDepartName = list.get(m).getSubDepartment();
                        // Departments use "success" as their status, not "true".
                        if (list.get(m).getStatus().toLowerCase().equals("success")) {
                            ArrayList<CashesheetSummary.SubEMRPatientOrders> subEMRPatientOrders = list.get(m).getSubEMRPatientOrders();
                            for (int k = 0; k < subEMRPatientOrders.size(); k++) {
                                ReportSummeryItem reportSummeryItem = new ReportSummeryItem();
                                reportSummeryItem.setTitleName("");
                                if (orderStatus) {
                                    reportSummeryItem.setTitleName("Orders");
                                    orderStatus = false;
                                } else
                                    reportSummeryItem.setTitleName("");
                                // A department name appears only on its first sub-order. Lab with
                                // two orders and Radiology with one give subtitles "1.Lab", "" and
                                // "2.Radiology".
                                if (k == 0) {
                                    reportSummeryItem.setSubTitleName((m + 1) + "." + subDepartName);
                                } else
                                    reportSummeryItem.setSubTitleName("");
                                reportSummeryItem.setFirstLinedetails(subEMRPatientOrders.get(k).getOrders() + "");
                                reportSummeryItem.setSecLinedetails("");
                                reportSummeryItem.setThirdLinedetails("");
                                reportSummeryItem.setDate(subEMRPatientOrders.get(k).getDate() + "");
                                reportSummeryItem.setEnterBy(subEMRPatientOrders.get(k).getEnteredby() + "");
                                kArrayList.add(reportSummeryItem);
                            }
                        }
                    }
                }
            }
            // Diagnosis rows carry the numbered ICD description, remarks and onset date.
            if (pSummeryResponse.getDiagnosisStatus().equals("true")) {
                ArrayList<CashesheetSummary.Diagnosis> list = pSummeryResponse.getDiagnosis();

                if (list != null) {
                    if (list != null) {
                        for (int n = 0; n < list.size(); n++) {
                            if (list.get(n).getStatus().toLowerCase().equals("true")) {
                                ReportSummeryItem reportSummeryItem = new ReportSummeryItem();
                                reportSummeryItem.setTitleName("");
                                if (n == 0) {
                                    reportSummeryItem.setTitleName("Diagnosis");
                                } else
                                    reportSummeryItem.setTitleName("");
                                // A null description shows as, for example, "1.null".
                                reportSummeryItem.setSubTitleName((n + 1) + "." + (list.get(n).getICDDescription()));
                                reportSummeryItem.setFirstLinedetails("");
                                reportSummeryItem.setSecLinedetails(list.get(n).getRemarks() + "");
                                reportSummeryItem.setThirdLinedetails("");
                                reportSummeryItem.setDate(list.get(n).getOnsetDate() + "");
                                reportSummeryItem.setEnterBy("");
                                kArrayList.add(reportSummeryItem);
                            }
                        }
                    }
                }
            }
            //PatientMedication
            if (pSummeryResponse.getPatientMedicationStatus().equals("true")) {
                // Medication rows show the numbered item, its prescription details, instructions,
                // indent date and who entered it.
                ArrayList<CashesheetSummary.PatientMedication> list = pSummeryResponse.getPatientMedication();
                if (list != null) {
                    if (list != null) {
                        sbPrint.append("\n\nMedications " + pSummeryResponse.getGroupDate());
                        for (int i = 0; i < list.size(); i++) {
                            if ((list.get(i)).getStatus().toLowerCase().equals("true")) {
                                sbPrint.append("\n").append((list.get(i)).getItemName());
                                sbPrint.append("\n").append((list.get(i)).getPrescriptionDetails());
                                ReportSummeryItem reportSummeryItem = new ReportSummeryItem();
                                // Set to Medications first and then overwritten by the index test
                                // below, so only index 0 keeps the heading.
                                reportSummeryItem.setTitleName("Medications");
                                if (i == 0) {
                                    reportSummeryItem.setTitleName("Medications");
                                } else {
                                    reportSummeryItem.setTitleName("");
                                }
                                reportSummeryItem.setSubTitleName("");
                                // For entry 0 named Paracetamol the first line reads
                                // "1.Paracetamol".
                                reportSummeryItem.setFirstLinedetails((i + 1) + "." + (list.get(i)).getItemName());
                                reportSummeryItem.setSecLinedetails((list.get(i)).getPrescriptionDetails() + "");
                                reportSummeryItem.setThirdLinedetails((list.get(i)).getInstructions() + "");
                                reportSummeryItem.setDate((list.get(i)).getIndentDate() + "");
                                reportSummeryItem.setEnterBy((list.get(i)).getEnteredby() + "");
                                kArrayList.add(reportSummeryItem);
                            }

                        }
                    }
                }
            }
            //PatientReferralHistory
            if (pSummeryResponse.getPatientReferralHistoryStatus().equals("true")) {
                // Referral rows carry the numbered reason, the reply, who replied, the referral
                // date and the referring doctor.
                ArrayList<CashesheetSummary.PatientReferralHistory> list = pSummeryResponse.getPatientReferralHistory();
                if (list != null) {
                    if (list != null) {
                        sbPrint.append("\n\nPatient Referral History" + pSummeryResponse.getGroupDate());
                        for (int i = 0; i < list.size(); i++) {

                            if ((list.get(i)).getStatus().toLowerCase().equals("true")) {
                                ReportSummeryItem reportSummeryItem = new ReportSummeryItem();
                                reportSummeryItem.setTitleName("");
                                if (i == 0) {
                                    reportSummeryItem.setTitleName("Referral History");
                                } else {
                                    reportSummeryItem.setTitleName("");
                                }
                                reportSummeryItem.setSubTitleName((i + 1) + "." + (list.get(i)).getReasonforReferral());
                                reportSummeryItem.setFirstLinedetails((list.get(i)).getReferralReply() + "");
                                reportSummeryItem.setSecLinedetails((list.get(i)).getReferralReplyBy() + "");
                                reportSummeryItem.setThirdLinedetails("");
                                reportSummeryItem.setDate((list.get(i)).getReferralDate() + "");
                                // The referring doctor goes into the entered-by field of the row.
                                reportSummeryItem.setEnterBy((list.get(i)).getReferralDoctor() + "");
                                kArrayList.add(reportSummeryItem);
                            }

                        }
                    }
                }
            }
            //ProgressNotes
            if (pSummeryResponse.getProgressNotesStatus().equals("true")) {
                // Progress-note rows show the numbered note, the doctor's name and the note's
                // date.
                ArrayList<CashesheetSummary.ProgressNotes> list = pSummeryResponse.getProgressNotes();
                if (list != null) {
                    if (list != null) {
                        for (int i = 0; i < list.size(); i++) {
                            if ((list.get(i)).getStatus().toLowerCase().equals("true")) {
                                ReportSummeryItem reportSummeryItem = new ReportSummeryItem();
                                reportSummeryItem.setTitleName("");
                                if (i == 0) {
                                    reportSummeryItem.setTitleName("Progress Notes");
                                } else {
                                    reportSummeryItem.setTitleName("");
                                }
                                // Unlike the native drawing path, the note text is used as
                                // received, without HTML parsing.
                                reportSummeryItem.setSubTitleName((i + 1) + "." + (list.get(i)).getProgressNote());
                                reportSummeryItem.setFirstLinedetails((list.get(i)).getDoctorName() + "");
                                reportSummeryItem.setSecLinedetails((list.get(i)).getEncodedDate() + "");
                                reportSummeryItem.setThirdLinedetails("");
                                reportSummeryItem.setDate((list.get(i)).getEncodedDate() + "");
                                reportSummeryItem.setEnterBy((list.get(i)).getEnteredby() + "");
                                kArrayList.add(reportSummeryItem);
                            }
                        }
                    }
                }
            }
            //Vital
            if (pSummeryResponse.getVitalStatus().equals("true")) {
                // Each vital entry becomes one row with ten numbered measurements spread over
                // three detail lines.
                ArrayList<CashesheetSummary.Vital> list = pSummeryResponse.getVital();
                if (list != null) {
                    if (list != null) {
                        sbPrint.append("\n\nVital" + pSummeryResponse.getGroupDate());
                        for (int i = 0; i < list.size(); i++) {
                            // Only vital entries whose lowercased status is "true" become rows.
                            if ((list.get(i)).getStatus().toLowerCase().equals("true")) {
                                sbPrint.append("\n").append((list.get(i)).getTemperature());

                                ReportSummeryItem reportSummeryItem = new ReportSummeryItem();
                                reportSummeryItem.setTitleName("");
                                if (i == 0) {
                                    reportSummeryItem.setTitleName("Vital");
                                } else {
                                    reportSummeryItem.setTitleName("");
                                }
                                reportSummeryItem.setSubTitleName("");
                                // Missing measurements show as null after their label, for example
                                // "1. Height null".
                                reportSummeryItem.setFirstLinedetails(" 1. Height " + (list.get(i)).getHeight() + "\n 2. Weight " + (list.get(i)).getWeight() + "\n 3. Temperature " + (list.get(i)).getTemperature() + "\n 4. Pulse " + (list.get(i)).getPulse());
                                reportSummeryItem.setSecLinedetails("5. BP Diastolic " + (list.get(i)).getBPDiastolic() + "\n6. BP Systolic " + (list.get(i)).getBPSystolic() + "");
                                reportSummeryItem.setThirdLinedetails("7. Head Circumference " + (list.get(i)).getHeadCircumference() + "\n8. BMI " + (list.get(i)).getBMI() + "\n9. SPO2 " + (list.get(i)).getSPO2() + "\n10. MAC " + (list.get(i)).getMAC() + "");
                                // Vital rows carry no date; only the entered-by field identifies
                                // them.
                                reportSummeryItem.setDate("");
                                reportSummeryItem.setEnterBy((list.get(i)).getEnteredby() + "");
                                kArrayList.add(reportSummeryItem);
                            }

                        }
                        sbPrint.append("\nEnter By :" + (list.get(list.size() - 1)).getEnteredby());
                    }

                }
            }

        }
        // Rows come back in section order. The list is empty when no section flag is "true" or no
        // entry passes its status filter.
        return kArrayList;
    }

}
