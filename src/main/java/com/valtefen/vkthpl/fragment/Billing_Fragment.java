/*
 * Lists billing invoices for the registration id stored through mre. onCreateView builds the list
 * over an empty backing list, sets the shared LandingPage_Activity header to Billing and points
 * its back button at Categroies_Fragment. Each onResume empties the list. If the stored UHID
 * message holds a digit and the network is up, it requests invoices for the stored hospital,
 * facility and registration ids; otherwise tv_empty shows No Data found. The response callback
 * rebuilds the list from a JSON array and then either refreshes the adapter or shows the empty
 * message.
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

import com.valtefen.vkthpl.Categories.Categroies_Fragment;
import com.valtefen.vkthpl.LandingPage_Activity;
import com.valtefen.vkthpl.R;
import com.valtefen.vkthpl.adapter.BillingAdapter;
import com.valtefen.vkthpl.pojo.BillingPojo;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import utils.asynctask.Async_Task_Post;
import utils.common_functions.Common_Functions;
import utils.common_functions.Common_SharedPreference;
import utils.common_functions.Common_Strings;

public class Billing_Fragment extends Fragment
{
    /**
     * Static state shared by every instance and reassigned on each onCreateView; the back-button
     * listener reads fragmentManager from here.
     */
    private static Context context;
    private static Common_Functions com_2;
    private static Common_SharedPreference mre;
    private static FragmentManager fragmentManager;
    private BillingAdapter adapter;
    private ArrayList<BillingPojo> myBillingList;
    /**
     * Empty-state label: cleared when a request starts and set to No Data found when there is
     * nothing to show.
     */
    private TextView tv_empty;

    public void onActivityCreate(Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.fragment_billing, container, false);
        context = getActivity();
        fragmentManager = getActivity().getSupportFragmentManager();
        com_2 = new Common_Functions(context);
        mre = new Common_SharedPreference(context);

        ListView lvBillings = (ListView) view.findViewById(R.id.listView);
        tv_empty = (TextView) view.findViewById(R.id.tv_empty);

        myBillingList = new ArrayList<>();
        adapter = new BillingAdapter(context, myBillingList, fragmentManager);
        lvBillings.setAdapter(adapter);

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
                // Back replaces this screen with a new Categroies_Fragment.
                LandingPage_Activity.Changing_Fragment(Billing_Fragment.fragmentManager, new Categroies_Fragment());
            }
        });

        return view;
    }

    private void getBillingListData(String dataUrl)
    {
        // The request starts before the listener is attached; the callback gets the response body
        // as a string.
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
                    // A body that is not a JSON array throws JSONException, which is only printed.
                    JSONArray jsonArray = new JSONArray(data);
                    if(jsonArray.length() > 0)
                    {
                        JSONObject jsonObject = null;
                        // Old rows are dropped only when the array is non-empty; an empty array
                        // shows the exception dialog instead.
                        myBillingList.clear();

                        for(int i = 0; i < jsonArray.length(); i++)
                        {
                            jsonObject = jsonArray.getJSONObject(i);
                            if(jsonObject != null)
                            {
                                BillingPojo pojo = new BillingPojo();

                                // Each field is copied only if its key is present; the response
                                // key Invoicedate feeds setInvoiceDate.
                                if(jsonObject.has("EncounterId")) pojo.setEncounterId(jsonObject.getString("EncounterId"));
                                if(jsonObject.has("ErrorMessage")) pojo.setErrorMessage(jsonObject.getString("ErrorMessage"));
                                if(jsonObject.has("InvoiceId")) pojo.setInvoiceId(jsonObject.getString("InvoiceId"));
                                if(jsonObject.has("InvoiceNo")) pojo.setInvoiceNo(jsonObject.getString("InvoiceNo"));
                                if(jsonObject.has("Invoicedate")) pojo.setInvoiceDate(jsonObject.getString("Invoicedate"));
                                if(jsonObject.has("RegistrationId")) pojo.setRegistrationId(jsonObject.getString("RegistrationId"));

                                myBillingList.add(pojo);
                            }
                            else
                            {
                                com_2.showTypeErrorDialog(getString(R.string.strAlertMessage_Exception));
                            }
                        }

                        // Only the last row's ErrorMessage decides the outcome: the text True
                        // refreshes the adapter, and any other value leaves the adapter unnotified
                        // and shows No Data found. getString throws JSONException when that row
                        // has no ErrorMessage.
                        if(jsonObject.getString("ErrorMessage").equals("True"))
                        {
                            adapter.notifyDataSetChanged();
                        }
                        else
                        {
                            tv_empty.setText("No Data found!");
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

    @Override
    public void onResume()
    {
        super.onResume();

        // Emptied and refreshed before any check, so the offline and no-digit paths also show an
        // empty list.
        myBillingList.clear();
        adapter.notifyDataSetChanged();

        String uHId = mre.readUHID_Msg();

        // Requires at least one digit anywhere in the stored UHID message; for example, "A12"
        // passes, while an empty or all-letter message goes to No Data found. readUHID_Msg must
        // not return null here.
        if(uHId.contains("0") || uHId.contains("1") || uHId.contains("2") || uHId.contains("3") || uHId.contains("4")
                || uHId.contains("5") || uHId.contains("6") || uHId.contains("7") || uHId.contains("8") || uHId.contains("9"))
        {
            if(com_2.isNetworkAvailable())
            {
                // The registration id is read separately through mre and is not taken from the
                // UHID message tested above.
                getBillingListData(Common_Strings.BillingDataUrl(mre.readHospitalId(), mre.readFacilityId(), mre.readHisRegistrationId()));
                // Cleared right after the request starts, so an earlier No Data found message
                // disappears while loading.
                tv_empty.setText("");
            }
            else
            {
                Toast.makeText(context, com_2.getString(R.string.strAlertMessage_NetProb), Toast.LENGTH_LONG).show();
            }
        }
        else
        {
            tv_empty.setText("No Data found!");
        }
    }

}
