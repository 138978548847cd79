/*
 * Binds lab report entries to list rows using the row_lab_report layout, showing each encoded date
 * only where it differs from the row above. Only two status cases exist: Ready in dark green and
 * anything else in dark red. Tapping a Ready row builds a LabDetailsRequest from the row and from
 * the hospital, registration and facility ids in shared preferences. That request becomes the
 * argument of a LabDetail_FragmentOLd, which is swapped in through
 * LandingPage_Activity.Changing_Fragment. Other statuses show a not-ready toast. The
 * FragmentManager used for the swap is static, so every tap uses the one from the most recently
 * built instance.
 */
package com.valtefen.vkthpl.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;

import com.valtefen.vkthpl.LandingPage_Activity;
import com.valtefen.vkthpl.R;
import com.valtefen.vkthpl.fragment.LabDetail_FragmentOLd;
import com.valtefen.vkthpl.model.LabDetailsRequest;
import com.valtefen.vkthpl.model.LabReportResponce;

import java.util.ArrayList;
import java.util.TreeSet;

import utils.common_functions.Common_Functions;
import utils.common_functions.Common_SharedPreference;

/*
 *
 * This Adapter Class for Lab Report Listing
 * It takes LabReport ArrayList as a Parameter
 * getView(int, View, ViewGroup)-method
 * returns the row view for each LabReport entry
 *
 * */
public class LabReportAdapterNewOld extends BaseAdapter {
    private final Context context;
    private static LayoutInflater inflater = null;
    private TreeSet<Integer> sectionHeader = new TreeSet<>();
    private ArrayList<LabReportResponce.LabReport> myLabReportList;
    private Common_SharedPreference mre;
    /**
     * Static, so each constructor overwrites it for all instances; the click handler reads it
     * through the class name.
     */
    private static FragmentManager fragmentManager;

    public LabReportAdapterNewOld(Context context, ArrayList<LabReportResponce.LabReport> myLabReportList, FragmentManager fragmentManager) {

        this.context = context;
        this.myLabReportList = myLabReportList;
        new Common_Functions(context);
        mre = new Common_SharedPreference(this.context);
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.fragmentManager = fragmentManager;
    }

    private static final int TYPE_ITEM = 0;
    private static final int TYPE_SEPARATOR = 1;

    @Override
    public int getCount() {
        // A null list counts as empty, so the list view shows no rows.
        if (myLabReportList != null) {
            return myLabReportList.size();
        } else {
            return 0;
        }
    }


    @Override
    public LabReportResponce.LabReport getItem(int position) {
        return myLabReportList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0.
        return 0;
    }

    class Holder {
        TextView txtTestDate;
        TextView txtName;
        TextView txtDate;
        TextView txtStatus;
        TextView txtServiceId;
        View horizone_line;
        LinearLayout liRow;

    }

    public View getView(final int position, View convertView, ViewGroup parent) {

        Holder holder;
        View rowView;
        getItemViewType(position);

        // A row is inflated only when nothing can be recycled; a recycled row carries its Holder
        // in its tag.
        if (convertView == null) {
            holder = new Holder();


            rowView = inflater.inflate(R.layout.row_lab_report, null);

            holder.txtName = (TextView) rowView.findViewById(R.id.textName);
            holder.txtDate = (TextView) rowView.findViewById(R.id.textDate);
            holder.liRow = (LinearLayout) rowView.findViewById(R.id.li_row);
            holder.txtStatus = (TextView) rowView.findViewById(R.id.tv_status);
            holder.txtServiceId = (TextView) rowView.findViewById(R.id.tv_service_id);


            rowView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
            rowView = convertView;
        }
        holder.txtName.setText(myLabReportList.get(position).getServiceName());

        // Show the date only on the first row of each date group
        if (position == 0) {
            holder.txtDate.setText(myLabReportList.get(position).getEncodedDate());
            holder.txtDate.setVisibility(View.VISIBLE);
        } else {

            // Grouping depends on the list being ordered by date: dates A, A, B show A, hide the
            // second date, then show B. Both branches set visibility so a recycled row never keeps
            // a stale date. Dates after the first must be non-null, since equals is called on
            // them.
            if (myLabReportList.get(position).getEncodedDate().equals(myLabReportList.get(position - 1).getEncodedDate())) {
                holder.txtDate.setVisibility(View.GONE);
            } else {
                holder.txtDate.setText(myLabReportList.get(position).getEncodedDate());
                holder.txtDate.setVisibility(View.VISIBLE);
            }

        }
        holder.txtServiceId.setText(String.valueOf(myLabReportList.get(position).getServiceId()));

        // Only an exact, case-sensitive Ready counts as ready, both for the colour here and for
        // the tap below.
        if (String.valueOf(myLabReportList.get(position).getStatus()).equals("Ready")) {
            holder.txtStatus.setText(String.valueOf(myLabReportList.get(position).getStatus()));
            holder.txtStatus.setTextColor(context.getResources().getColor(R.color.dark_green));
        } else {
            holder.txtStatus.setText(String.valueOf(myLabReportList.get(position).getStatus()));
            holder.txtStatus.setTextColor(context.getResources().getColor(R.color.DarkRed));
        }


        holder.liRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (String.valueOf(myLabReportList.get(position).getStatus()).equals("Ready")) {


                    Bundle bundle = new Bundle();
                    LabDetailsRequest request = new LabDetailsRequest();
                    // Ids from preferences are parsed from their text; here the registration id
                    // comes from readRegistrationid. A non-numeric value throws
                    // NumberFormatException out of onClick.
                    request.setHospitalId(Integer.parseInt(mre.readHospitalId() + ""));
                    request.setRegistrationId(Integer.parseInt(mre.readRegistrationid() + ""));
                    request.setServiceId(Integer.parseInt("" + myLabReportList.get(position).getServiceId()));
                    request.setServiceName("" + myLabReportList.get(position).getServiceName());
                    request.setFacilityId(Integer.parseInt(mre.readFacilityId() + ""));
                    request.setDiagSampleId(Integer.parseInt("" + myLabReportList.get(position).getDiagSampleId()));
                    request.setOPIP("" + myLabReportList.get(position).getOPIP());
                    request.setLabNo("" + myLabReportList.get(position).getLabNo());


                    // The request is stored under the key ObjectLabDetails, and LabDetailsRequest
                    // must be Serializable for this call.
                    bundle.putSerializable("ObjectLabDetails", request);
                    LabDetail_FragmentOLd labReport_details_fragment = new LabDetail_FragmentOLd();
                    labReport_details_fragment.setArguments(bundle);
                    // The request reaches the fragment only through its arguments bundle, which is
                    // set before the swap.
                    LandingPage_Activity.Changing_Fragment(LabReportAdapterNewOld.fragmentManager, labReport_details_fragment);
                } else {

                    Toast.makeText(context, "Your report is not ready", Toast.LENGTH_SHORT).show();
                }

            }
        });

        return rowView;
    }

}
