/*
 * Shows the line items of one billing invoice in a list, with four column totals. onCreateView
 * builds the list over an empty backing list, switches the shared LandingPage_Activity header to
 * the Billing screen and points its back button at Billing_Fragment. Each onResume empties the
 * list and, when the network is available, requests the summary for the registration, encounter
 * and invoice ids passed in the fragment arguments. The response callback refills the same list
 * the adapter was given, then refreshes the adapter and recomputes the totals from that list.
 */
package com.valtefen.vkthpl.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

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

public class BillingSummary_Fragment extends Fragment
{
    /**
     * Static fields are shared by every instance of this fragment and are reassigned on each
     * onCreateView; the back-button listener reads fragmentManager from here.
     */
    private static Context context;
    private static Common_Functions com_2;
    private static Common_SharedPreference mre;
    private static FragmentManager fragmentManager;
    private BillingSummaryAdapter adapter;
    /**
     * Passed to the adapter at creation; after that it is only cleared and refilled, never
     * reassigned.
     */
    private ArrayList<BillingSummaryPojo> myBillingList;
    /**
     * Fragment arguments. onResume reads the keys registrationId, encounterId and invoiceId from
     * this bundle, so the fragment must be created with those arguments set.
     */
    private Bundle bundle;
    private TextView txtChargeTotal, txtDiscAmountTotal, txtPatientTotal, txtPayerTotal;

    public void onActivityCreate(Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.fragment_billing_summary, container, false);
        context = getActivity();
        fragmentManager = getActivity().getSupportFragmentManager();
        com_2 = new Common_Functions(context);
        mre = new Common_SharedPreference(context);

        ListView lvBillings = (ListView) view.findViewById(R.id.listView);

        txtChargeTotal = (TextView) view.findViewById(R.id.txt_charge_total);
        txtDiscAmountTotal = (TextView) view.findViewById(R.id.txt_disc_amount_total);
        txtPatientTotal = (TextView) view.findViewById(R.id.txt_patient_total);
        txtPayerTotal = (TextView) view.findViewById(R.id.txt_payer_total);

        bundle = getArguments();

        myBillingList = new ArrayList<>();
        adapter = new BillingSummaryAdapter(context, myBillingList, fragmentManager);
        lvBillings.setAdapter(adapter);

        // These header views are static fields of LandingPage_Activity; this block sets the title
        // to Billing and resets the four bottom menu icons and labels to white.
        LandingPage_Activity.riHeader.setVisibility(View.VISIBLE);
        LandingPage_Activity.imagePower.setVisibility(View.VISIBLE);
        LandingPage_Activity.viewMain.setVisibility(View.GONE);
        LandingPage_Activity.viewInside.setVisibility(View.GONE);
        LandingPage_Activity.riHeader.setVisibility(View.VISIBLE);
        LandingPage_Activity.imageBack.setVisibility(View.VISIBLE);
        LandingPage_Activity.txtMenu.setText("Billing");

        LandingPage_Activity.imageBookAppointment.setImageResource(R.mipmap.ic_book_apt_white);
        LandingPage_Activity.txtBookAppintment.setTextColor(getResources().getColor(R.color.white));
        LandingPage_Activity.imageCaseSheet.setImageResource(R.mipmap.ic_casesheet_white);
        LandingPage_Activity.txtCaseSheet.setTextColor(getResources().getColor(R.color.white));
        LandingPage_Activity.imageCancelAppointment.setImageResource(R.mipmap.ic_view_appointment_white);
        LandingPage_Activity.txtCancelAppointment.setTextColor(getResources().getColor(R.color.white));
        LandingPage_Activity.imageLabReport.setImageResource(R.mipmap.ic_lab_report_white);
        LandingPage_Activity.txtLabReport.setTextColor(getResources().getColor(R.color.white));

        LandingPage_Activity.imageBack.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Back replaces this screen with a new Billing_Fragment through the shared
                // Changing_Fragment helper.
                LandingPage_Activity.Changing_Fragment(BillingSummary_Fragment.fragmentManager, new Billing_Fragment());
            }
        });

        return view;
    }

    private void getBillingSummaryListData(String dataUrl)
    {
        // The request is started first and the listener is attached right after it; the callback
        // receives the response body as a string.
        Async_Task_Post async_GetRes = new Async_Task_Post(context, com_2.getString(R.string.strHitType_Manual), false);
        async_GetRes.execute(dataUrl);

        async_GetRes.setPostDataDownloadListener(new Async_Task_Post.PostDataDownloadListener()
        {
            @Override
            public void dataDownloadedSuccessfully(String data)
            {
                System.out.println("Billing Response : " +data);
                try
                {
                    // The body must be a JSON array; any other text throws JSONException, which is
                    // only printed, and the list on screen stays cleared.
                    JSONArray jsonArray = new JSONArray(data);
                    if(jsonArray.length() > 0)
                    {
                        JSONObject jsonObject = null;
                        // Old rows are dropped only once a non-empty array has arrived.
                        myBillingList.clear();

                        for(int i = 0; i < jsonArray.length(); i++)
                        {
                            jsonObject = jsonArray.getJSONObject(i);
                            if(jsonObject != null)
                            {
                                BillingSummaryPojo pojo = new BillingSummaryPojo();

                                // Each field is copied only when its key is present; a missing key
                                // leaves the POJO's default value for that field.
                                if(jsonObject.has("AmountPayableByPatient")) pojo.setAmountPayableByPatient(jsonObject.getString("AmountPayableByPatient"));
                                if(jsonObject.has("AmountPayablebyPayer")) pojo.setAmountPayablebyPayer(jsonObject.getString("AmountPayablebyPayer"));
                                if(jsonObject.has("Charge")) pojo.setCharge(jsonObject.getString("Charge"));
                                if(jsonObject.has("DepartmentName")) pojo.setDepartmentName(jsonObject.getString("DepartmentName"));
                                if(jsonObject.has("DiscountAmt")) pojo.setDiscountAmt(jsonObject.getString("DiscountAmt"));
                                if(jsonObject.has("DiscountPercent")) pojo.setDiscountPercent(jsonObject.getString("DiscountPercent"));
                                if(jsonObject.has("ErrorMessage")) pojo.setErrorMessage(jsonObject.getString("ErrorMessage"));
                                if(jsonObject.has("RegistrationId")) pojo.setRegistrationId(jsonObject.getString("RegistrationId"));
                                if(jsonObject.has("SNo")) pojo.setsNo(jsonObject.getString("SNo"));

                                myBillingList.add(pojo);
                            }
                            else
                            {
                                com_2.showTypeErrorDialog(getString(R.string.strAlertMessage_Exception));
                            }
                        }

                        // Only the last row's ErrorMessage decides the outcome: the text False
                        // shows a No Data found alert without refreshing the adapter, and any
                        // other value refreshes the list and the totals. The last row must carry
                        // ErrorMessage, because getString throws JSONException otherwise.
                        if(jsonObject.getString("ErrorMessage").equals("False"))
                        {
                            com_2.showAlertDialogOK("No Data found!");
                        }
                        else
                        {
                            adapter.notifyDataSetChanged();
                            // Totals are doubles turned into text by concatenation; for example,
                            // charges "100.5" and "49.5" display as 150.0.
                            txtChargeTotal.setText("" +getChargeTotal(myBillingList));
                            txtDiscAmountTotal.setText("" +getDiscAmountTotal(myBillingList));
                            txtPatientTotal.setText("" +getPatientAmountTotal(myBillingList));
                            txtPayerTotal.setText("" +getPayerAmountTotal(myBillingList));
                        }
                    }
                    else
                    {
                        com_2.showTypeErrorDialog(getString(R.string.strAlertMessage_Exception));
                    }
                }
                catch (JSONException e)
                {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Sums Charge over every row and gives 0.0 for an empty list. Each row must hold numeric text
     * there, because Double.parseDouble throws on null or unparsable input.
     */
    private double getChargeTotal(ArrayList<BillingSummaryPojo> billingList)
    {
        double charge = 0;
        for(int i = 0; i < billingList.size(); i++)
        {
            charge = charge + Double.parseDouble(billingList.get(i).getCharge());
        }
        return charge;
    }

    /**
     * Same summation over DiscountAmt, with the same need for numeric text in every row.
     */
    private double getDiscAmountTotal(ArrayList<BillingSummaryPojo> billingList)
    {
        double amount = 0;
        for(int i = 0; i < billingList.size(); i++)
        {
            amount = amount + Double.parseDouble(billingList.get(i).getDiscountAmt());
        }
        return amount;
    }

    /**
     * Same summation over AmountPayableByPatient.
     */
    private double getPatientAmountTotal(ArrayList<BillingSummaryPojo> billingList)
    {
        double amount = 0;
        for(int i = 0; i < billingList.size(); i++)
        {
            amount = amount + Double.parseDouble(billingList.get(i).getAmountPayableByPatient());
        }
        return amount;
    }

    /**
     * Same summation over AmountPayablebyPayer.
     */
    private double getPayerAmountTotal(ArrayList<BillingSummaryPojo> billingList)
    {
        double amount = 0;
        for(int i = 0; i < billingList.size(); i++)
        {
            amount = amount + Double.parseDouble(billingList.get(i).getAmountPayablebyPayer());
        }
        return amount;
    }

    @Override
    public void onResume()
    {
        super.onResume();

        // The list is emptied and the view refreshed before each request, so an offline or failed
        // load leaves an empty list rather than stale rows.
        myBillingList.clear();
        adapter.notifyDataSetChanged();

        if(com_2.isNetworkAvailable())
        {
            // bundle must be non-null here; the hospital and facility ids are read through mre.
            getBillingSummaryListData(Common_Strings.BillingSummaryDataUrl(mre.readHospitalId(), mre.readFacilityId(), bundle.getString("registrationId"), bundle.getString("encounterId"), bundle.getString("invoiceId")));
        }
        else
        {
            Toast.makeText(context, com_2.getString(R.string.strAlertMessage_NetProb), Toast.LENGTH_LONG).show();
        }
    }

}
