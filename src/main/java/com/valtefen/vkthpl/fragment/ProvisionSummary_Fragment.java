/*
 * Fetches the provisional bill rows for the registration stored in shared preferences, shows them
 * through BillingSummaryAdapter, and displays four column totals. onCreateView binds the views,
 * attaches the adapter to myBillingList and reconfigures LandingPage_Activity's shared header and
 * tab views. It then calls directShowBill, which builds the request URL and calls
 * getProvisionSummaryListData. That method's download callback parses the JSON array into
 * BillingSummaryPojo rows, refreshes the adapter and fills the totals using the four summing
 * helpers. myBillingList is assigned once and only cleared and refilled in place, so the adapter
 * and the helpers always see the same list.
 */
package com.valtefen.vkthpl.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.valtefen.vkthpl.Categories.Categroies_Fragment;
import com.valtefen.vkthpl.LandingPage_Activity;
import com.valtefen.vkthpl.R;
import com.valtefen.vkthpl.adapter.BillingSummaryAdapter;
import com.valtefen.vkthpl.pojo.BillingSummaryPojo;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import utils.asynctask.Async_Task_Post;
import utils.common_functions.Common_Functions;
import utils.common_functions.Common_SharedPreference;
import utils.common_functions.Common_Strings;

public class ProvisionSummary_Fragment extends Fragment {

    /**
     * These fields are static, so they are shared by every instance, and each onCreateView
     * overwrites them with the current activity's values.
     */
    private static Context context;
    private static Common_SharedPreference sharedPreference;
    private static FragmentManager fragmentManager;
    private static Common_Functions commonFunctions;
    String spinnerStatus;
    private BillingSummaryAdapter adapter;
    private ArrayList<BillingSummaryPojo> myBillingList;
    private RelativeLayout riSummary;
    private LinearLayout liBottom;
    private TextView tv_empty, txtChargeTotal, txtDiscAmountTotal, txtPatientTotal, txtPayerTotal;

    public void onActivityCreate(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.provision_billing, container, false);

        context = getActivity();
        fragmentManager = getActivity().getSupportFragmentManager();
        commonFunctions = new Common_Functions(context);
        sharedPreference = new Common_SharedPreference(context);

        // The totals text views, riSummary and liBottom are kept as fields because the download
        // callback updates them after onCreateView has returned.
        ListView listView = (ListView) view.findViewById(R.id.listView);
        tv_empty = (TextView) view.findViewById(R.id.tv_empty);
        riSummary = (RelativeLayout) view.findViewById(R.id.ri_summary);
        txtChargeTotal = (TextView) view.findViewById(R.id.txt_charge_total);
        txtDiscAmountTotal = (TextView) view.findViewById(R.id.txt_disc_amount_total);
        txtPatientTotal = (TextView) view.findViewById(R.id.txt_patient_total);
        txtPayerTotal = (TextView) view.findViewById(R.id.txt_payer_total);
        liBottom = (LinearLayout) view.findViewById(R.id.li_bottom);

        Bundle bundle = getArguments();

        myBillingList = new ArrayList<>();
        adapter = new BillingSummaryAdapter(context, myBillingList, fragmentManager);
        listView.setAdapter(adapter);

        // The host activity's shared header is set up for this screen: the header, power and back
        // icons are shown, the main and inside views are hidden, and the title text is set.
        LandingPage_Activity.riHeader.setVisibility(View.VISIBLE);
        LandingPage_Activity.imagePower.setVisibility(View.VISIBLE);
        LandingPage_Activity.viewMain.setVisibility(View.GONE);
        LandingPage_Activity.viewInside.setVisibility(View.GONE);
        LandingPage_Activity.riHeader.setVisibility(View.VISIBLE);
        LandingPage_Activity.imageBack.setVisibility(View.VISIBLE);
        LandingPage_Activity.txtMenu.setText("Provisional Bill Summary");

        // set back to default
        LandingPage_Activity.imageBookAppointment.setImageResource(R.mipmap.ic_book_apt_white);
        LandingPage_Activity.txtBookAppintment.setTextColor(getResources().getColor(R.color.white));
        LandingPage_Activity.imageCaseSheet.setImageResource(R.mipmap.ic_casesheet_white);
        LandingPage_Activity.txtCaseSheet.setTextColor(getResources().getColor(R.color.white));
        LandingPage_Activity.imageCancelAppointment.setImageResource(R.mipmap.ic_view_appointment_white);
        LandingPage_Activity.txtCancelAppointment.setTextColor(getResources().getColor(R.color.white));
        LandingPage_Activity.imageLabReport.setImageResource(R.mipmap.ic_lab_report_white);
        LandingPage_Activity.txtLabReport.setTextColor(getResources().getColor(R.color.white));

        // The listener goes on the activity's shared back icon, so it replaces whatever listener
        // an earlier screen set there. A tap swaps in a new Categroies_Fragment.
        LandingPage_Activity.imageBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                LandingPage_Activity.Changing_Fragment(fragmentManager, new Categroies_Fragment());
            }
        });

        // This call must come after the adapter and tv_empty are set up, because directShowBill
        // clears the list, notifies the adapter and writes tv_empty.
        directShowBill();

        return view;
    }

    private void getProvisionSummaryListData(String URL) {
        // The listener is registered right after execute. Only its dataDownloadedSuccessfully
        // callback is handled, so no failure path is wired here.
        Async_Task_Post asyncTask = new Async_Task_Post(context, commonFunctions.getString(R.string.strHitType_Manual), false);
        asyncTask.execute(URL);
        asyncTask.setPostDataDownloadListener(new Async_Task_Post.PostDataDownloadListener() {
            @Override
            public void dataDownloadedSuccessfully(String data) {
                System.out.println("Provision Response : " + data);
                try {
                    JSONArray myBillingArray = new JSONArray(data);
                    // An empty array shows the exception dialog and leaves the list empty, since
                    // directShowBill already cleared it.
                    if (myBillingArray.length() > 0) {
                        // The list is cleared before refilling so that a repeated response does
                        // not append duplicate rows.
                        myBillingList.clear();

                        // object is declared outside the loop so that, after the loop, it still
                        // holds the last row, whose ErrorMessage decides which branch runs below.
                        JSONObject object = null;
                        for (int i = 0; i < myBillingArray.length(); i++) {
                            object = myBillingArray.getJSONObject(i);
                            if (object != null) {
                                BillingSummaryPojo pojo = new BillingSummaryPojo();
                                // Each key is copied only when present in the row. An absent key
                                // leaves that pojo field at whatever BillingSummaryPojo starts
                                // with.
                                if (object.has("AmountPayableByPatient")) {
                                    pojo.setAmountPayableByPatient(object.getString("AmountPayableByPatient"));
                                }
                                if (object.has("AmountPayablebyPayer")) {
                                    pojo.setAmountPayablebyPayer(object.getString("AmountPayablebyPayer"));
                                }
                                if (object.has("Charge")) {
                                    pojo.setCharge(object.getString("Charge"));
                                }
                                if (object.has("DepartmentName")) {
                                    pojo.setDepartmentName(object.getString("DepartmentName"));
                                }
                                if (object.has("DiscountAmt")) {
                                    pojo.setDiscountAmt(object.getString("DiscountAmt"));
                                }
                                if (object.has("DiscountPercent")) {
                                    pojo.setDiscountPercent(object.getString("DiscountPercent"));
                                }
                                if (object.has("ErrorMessage")) {
                                    pojo.setErrorMessage(object.getString("ErrorMessage"));
                                }
                                if (object.has("RegistrationId")) {
                                    pojo.setRegistrationId(object.getString("RegistrationId"));
                                }
                                if (object.has("SNo")) {
                                    pojo.setsNo(object.getString("SNo"));
                                }
                                myBillingList.add(pojo);
                            } else {
                                commonFunctions.showTypeErrorDialog(commonFunctions.getString(R.string.strAlertMessage_Exception));
                            }
                        }

                        // Check if the url hit to get the billing summary returned correct response signifying
                        // that data was fetched successfully and then show the main layout
                        if (object.getString("ErrorMessage").equals("False")) {
                            // This branch runs when the last row's ErrorMessage is exactly
                            // "False", with case counted. Only the empty-state text is set, and
                            // the summary and bottom layouts are not made visible here.
                            tv_empty.setText("No Data found!");

                        } else {
                            // The summary views are shown, the adapter is told the list changed,
                            // and each total is written as a double turned into text. For example,
                            // Charge values "100" and "50" give 150.0, which displays as "150.0".
                            riSummary.setVisibility(View.VISIBLE);
                            liBottom.setVisibility(View.VISIBLE);
                            adapter.notifyDataSetChanged();
                            txtChargeTotal.setText(getChargeTotal(myBillingList) + "");
                            txtDiscAmountTotal.setText(getDiscAmountTotal(myBillingList) + "");
                            txtPatientTotal.setText(getPatientAmountTotal(myBillingList) + "");
                            txtPayerTotal.setText(getPayerAmountTotal(myBillingList) + "");
                        }


                    } else {
                        commonFunctions.showTypeErrorDialog(commonFunctions.getString(R.string.strAlertMessage_Exception));
                    }

                } catch (JSONException e) {
                    // A malformed response is only logged. The list stays cleared and tv_empty
                    // keeps the empty text set when the request started.
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Adds up each row's Charge with Double.parseDouble. A non-numeric string throws
     * NumberFormatException and a null throws NullPointerException, and neither is caught by the
     * JSONException handler around the call. For example, rows "100.5" and "49.5" give 150.0.
     */
    private double getChargeTotal(ArrayList<BillingSummaryPojo> myBillingList) {
        double temp = 0;
        for (int i = 0; i < myBillingList.size(); i++) {
            temp += Double.parseDouble(myBillingList.get(i).getCharge());
        }
        return temp;
    }

    /**
     * Works like getChargeTotal but sums DiscountAmt, so it parses and fails the same way.
     */
    private double getDiscAmountTotal(ArrayList<BillingSummaryPojo> myBillingList) {
        double temp = 0;
        for (int i = 0; i < myBillingList.size(); i++) {
            temp += Double.parseDouble(myBillingList.get(i).getDiscountAmt());
        }
        return temp;
    }

    /**
     * Sums AmountPayableByPatient in the same way as getChargeTotal.
     */
    private double getPatientAmountTotal(ArrayList<BillingSummaryPojo> myBillingList) {
        double temp = 0;
        for (int i = 0; i < myBillingList.size(); i++) {
            temp += Double.parseDouble(myBillingList.get(i).getAmountPayableByPatient());
        }
        return temp;
    }

    /**
     * Sums AmountPayablebyPayer in the same way as getChargeTotal.
     */
    private double getPayerAmountTotal(ArrayList<BillingSummaryPojo> myBillingList) {
        double temp = 0;
        for (int i = 0; i < myBillingList.size(); i++) {
            temp += Double.parseDouble(myBillingList.get(i).getAmountPayablebyPayer());
        }
        return temp;
    }

    private void directShowBill() {

        String strFLRID = sharedPreference.readHisRegistrationId();
        // Every "/" in the stored registration id is turned into "-" before it goes into the URL,
        // so for example "A/12/3" becomes "A-12-3".
        String strFLRSlashID = strFLRID.replace("/", "-");
        // Old rows are removed and the adapter notified before the new request, so stale data is
        // not shown while the request is pending.
        myBillingList.clear();
        adapter.notifyDataSetChanged();
        if (commonFunctions.isNetworkAvailable()) {
            getProvisionSummaryListData(Common_Strings.ProvisionDataUrl(sharedPreference.readHospitalId(),
                    sharedPreference.readFacilityId(), strFLRSlashID));
            // The empty-state text is blanked while the request is outstanding. The callback sets
            // it again if the response reports no data.
            tv_empty.setText("");
        } else {
            // When offline no request is made, so the list stays empty and only the toast is
            // shown.
            Toast.makeText(context, commonFunctions.getString(R.string.strAlertMessage_NetProb), Toast.LENGTH_LONG).show();
        }
    }
}
