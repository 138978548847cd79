/*
 * Feeds a list view with lab report rows built from a list of LabReport entries, grouping rows by
 * date by showing each encoded date only where it changes from the row above. Each row colours its
 * status text. A tap on a row whose status is Ready or provisional builds a LabDetailsRequest from
 * that row plus the hospital, registration and facility ids read from shared preferences, and
 * starts LabDetail_Fragment through an Intent. Any other status, and any failure while building
 * the request, shows a short toast instead. The preference reader and the inflater are static and
 * set by each constructor, so every instance uses the values from the most recent one.
 */
package com.valtefen.vkthpl.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;

import com.valtefen.vkthpl.R;
import com.valtefen.vkthpl.fragment.LabDetail_Fragment;
import com.valtefen.vkthpl.model.LabDetailsRequest;
import com.valtefen.vkthpl.model.LabReportResponce;

import java.util.ArrayList;

import utils.common_functions.Common_SharedPreference;

public class LabReportAdapterNew extends BaseAdapter {
    private static Common_SharedPreference mre;
    private static LayoutInflater inflater = null;
    private final Context context;
    private ArrayList<LabReportResponce.LabReport> myLabReportList;
    private static FragmentManager fragmentManager;

    public LabReportAdapterNew(Context context, ArrayList<LabReportResponce.LabReport> myLabReportList, FragmentManager fragmentManager) {

        this.context = context;
        this.myLabReportList = myLabReportList;
        mre = new Common_SharedPreference(this.context);
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.fragmentManager = fragmentManager;
    }

    private static final int TYPE_ITEM = 0;
    private static final int TYPE_SEPARATOR = 1;

    @Override
    public int getCount() {
        // A null list counts as empty, so the list view shows no rows instead of failing.
        if (myLabReportList != null) {
            return myLabReportList.size();
        } else {
            return 0;
        }
    }


    @Override
    public LabReportResponce.LabReport getItem(int position) {
        // No bounds or null check: position must be below getCount().
        return myLabReportList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so ids can't tell rows apart.
        return 0;
    }

    /**
     * Caches a row's views so a recycled row skips the findViewById lookups; getView fills only
     * the name, date, row, status and service-id fields.
     */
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

        // A row is inflated only when the list view has none to recycle; a recycled row carries
        // its Holder in its tag.
        if (convertView == null) {
            holder = new Holder();


            rowView = inflater.inflate(R.layout.row_lab_report_new, null);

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

            // Grouping depends on the list being ordered by date: for dates A, A, B the rows show
            // A, hide the second date, then show B. Visibility is set on both branches because a
            // recycled row may still carry the previous row's state. Each date after the first
            // must be non-null, since equals is called on it.
            if (myLabReportList.get(position).getEncodedDate().equals(myLabReportList.get(position - 1).getEncodedDate())) {
                holder.txtDate.setVisibility(View.GONE);
            } else {
                holder.txtDate.setText(myLabReportList.get(position).getEncodedDate());
                holder.txtDate.setVisibility(View.VISIBLE);
            }

        }
        holder.txtServiceId.setText(String.valueOf(myLabReportList.get(position).getServiceId()));

        // An exact, case-sensitive match on Ready gives dark green. The word provisional in any
        // case gives blue. Every other status gives red, including one that differs from Ready
        // only in case.
        if (String.valueOf(myLabReportList.get(position).getStatus()).equals("Ready")) {
            holder.txtStatus.setText(String.valueOf(myLabReportList.get(position).getStatus()));
            holder.txtStatus.setTextColor(context.getResources().getColor(R.color.dark_green));
        } else if (String.valueOf(myLabReportList.get(position).getStatus()).toLowerCase().equals("provisional")) {
            holder.txtStatus.setText(String.valueOf(myLabReportList.get(position).getStatus()));
            holder.txtStatus.setTextColor(context.getResources().getColor(R.color.blue));
        } else {
            holder.txtStatus.setText(String.valueOf(myLabReportList.get(position).getStatus()));
            holder.txtStatus.setTextColor(context.getResources().getColor(R.color.red));
        }


        // A new listener is attached on every bind, so the captured position always matches the
        // row now shown.
        holder.liRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                try {
                    // A null status fails the first test and then throws on toLowerCase. The catch
                    // below handles it, so the tap shows a short message.
                    if (String.valueOf(myLabReportList.get(position).getStatus()).equals("Ready") || myLabReportList.get(position).getStatus().toLowerCase().equals("provisional")) {


                        Bundle bundle = new Bundle();
                        LabDetailsRequest request = new LabDetailsRequest();
                        // Preference values become ints by parsing their text. A value that isn't
                        // a whole number throws, and the catch below turns that into the error
                        // toast.
                        request.setHospitalId(Integer.parseInt(mre.readHospitalId() + ""));
                        String RegIST = mre.readRegistrationid();
                        String HISRegId = mre.readHisRegistrationId();
                        request.setRegistrationId(Integer.valueOf(mre.readHisRegistrationId() + ""));
                        String serviceId = myLabReportList.get(position).getServiceId() + "";
                        String testId = myLabReportList.get(position).getServiceId() + "";
                        request.setServiceId(Integer.parseInt("" + myLabReportList.get(position).getServiceId()));
                        request.setServiceName("" + myLabReportList.get(position).getServiceName());
                        request.setFacilityId(Integer.parseInt(mre.readFacilityId() + ""));
                        request.setDiagSampleId(Integer.parseInt("" + myLabReportList.get(position).getDiagSampleId()));
                        request.setOPIP("" + myLabReportList.get(position).getOPIP());
                        request.setLabNo("" + myLabReportList.get(position).getLabNo());
                        request.setEncodedDate("" + myLabReportList.get(position).getEncodedDate());


                        // The request is stored under the key ObjectLabDetails, so the receiver
                        // must read it with the same key. LabDetailsRequest has to be Serializable
                        // for this call.
                        bundle.putSerializable("ObjectLabDetails", request);


                        Intent intent = new Intent(context, LabDetail_Fragment.class);
                        intent.putExtras(bundle);
                        context.startActivity(intent);
                    } else {

                        Toast.makeText(context, "Your report is not ready", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    // Any failure while building the request is logged, and the user sees a short
                    // message.
                    Log.e("error", "" + e);
                    Toast.makeText(context, "Unable to open this report", Toast.LENGTH_SHORT).show();
                }


            }
        });

        return rowView;
    }

}
