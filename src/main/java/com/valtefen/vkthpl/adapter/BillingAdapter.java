/*
 * Lists bills as rows of invoice number and date. Tapping a row opens BillingSummary_Fragment with
 * that bill's encounter, invoice and registration ids in a Bundle, swapped in through
 * LandingPage_Activity.Changing_Fragment. The inflater and fragment manager are static, so each
 * new adapter replaces them for every existing instance.
 */
package com.valtefen.vkthpl.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.valtefen.vkthpl.LandingPage_Activity;
import com.valtefen.vkthpl.R;
import com.valtefen.vkthpl.fragment.BillingSummary_Fragment;
import com.valtefen.vkthpl.pojo.BillingPojo;

import java.util.ArrayList;
import java.util.TreeSet;

public class BillingAdapter extends BaseAdapter {

    /**
     * getView reads the row type, but every row is inflated from row_billing whatever its type.
     */
    private static final int TYPE_ITEM = 0;
    private static final int TYPE_SEPARATOR = 1;

    private static LayoutInflater inflater = null;
    private final ArrayList<BillingPojo> myBillingList;
    private static FragmentManager fragmentManager;
    private TreeSet<Integer> sectionHeader = new TreeSet<>();

    public BillingAdapter(Context context, ArrayList<BillingPojo> myBillingList, FragmentManager fManager) {
        this.myBillingList = myBillingList;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.fragmentManager = fManager;
    }


    @Override
    public int getCount() {
        if (myBillingList != null) {
            return myBillingList.size();
        } else {
            return 0;
        }
    }

    @Override
    public BillingPojo getItem(int position) {
        return myBillingList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0.
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final Holder holder;
        int type = getItemViewType(position);
        // A new row inflates row_billing and caches both TextViews in a Holder tag, while a
        // recycled row reads the Holder back.
        if (convertView == null) {
            holder = new Holder();
            convertView = inflater.inflate(R.layout.row_billing, null);
            holder.txtBillNo = (TextView) convertView.findViewById(R.id.txt_bill_no);
            holder.txtBillDate = (TextView) convertView.findViewById(R.id.txt_date);

            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }

        holder.txtBillNo.setText(myBillingList.get(position).getInvoiceNo());
        holder.txtBillDate.setText(myBillingList.get(position).getInvoiceDate());

        // A fresh listener is set on each bind, so a recycled row opens the bill now at this
        // position rather than the one it showed before.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("encounterId", myBillingList.get(position).getEncounterId());
                bundle.putString("invoiceId", myBillingList.get(position).getInvoiceId());
                bundle.putString("registrationId", myBillingList.get(position).getRegistrationId());
                BillingSummary_Fragment frag = new BillingSummary_Fragment();
                frag.setArguments(bundle);
                LandingPage_Activity.Changing_Fragment(fragmentManager, frag);

            }
        });

        return convertView;
    }

    class Holder {
        TextView txtBillNo, txtBillDate;
    }
}
