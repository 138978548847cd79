/*
 * Feeds billing summary rows into an AdapterView, one row per BillingSummaryPojo. Each row shows
 * the department, the charge, the discount percent and amount, and the patient and payer shares.
 * The constructor keeps the given list by reference and fetches a LayoutInflater. getView inflates
 * row_billing_summary only when no recycled view is offered, and otherwise reuses the Holder
 * cached in the view's tag.
 */
package com.valtefen.vkthpl.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.valtefen.vkthpl.R;
import com.valtefen.vkthpl.pojo.BillingSummaryPojo;

import java.util.ArrayList;

public class BillingSummaryAdapter extends BaseAdapter {
	
	private final ArrayList<BillingSummaryPojo> myBillingList;
	/**
	 * Static, so every adapter instance shares one inflater and the most recent constructor call
	 * replaces it.
	 */
	private static LayoutInflater inflater = null;
	
	private static FragmentManager fragmentManager;

	public BillingSummaryAdapter(Context context,
			ArrayList<BillingSummaryPojo> filterList,
			FragmentManager fm) {

		this.myBillingList=filterList;
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		fragmentManager = fm;
	}

	@Override
	public int getCount() {
		// A null list counts as empty, so the view shows no rows instead of failing on size().
		if(myBillingList != null){
			return myBillingList.size();
		}else{
			return 0;
		}
	}

	@Override
	public BillingSummaryPojo getItem(int position) {
		return myBillingList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Every row reports id 0; no id is derived from the item.
		return 0;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		View vi = convertView;
		final Holder holder;
		
		// Views are looked up once per inflated row and cached in the tag; a recycled convertView
		// already carries its Holder, so only the text is rebound below.
		if (convertView == null) {
			holder = new Holder();
			// Inflated with no root, so nothing is attached here; the returned view is handed back
			// to the AdapterView.
			vi = inflater.inflate(R.layout.row_billing_summary, null);

			holder.txtDepartmentName = (TextView) vi.findViewById(R.id.txt_department);
			holder.txtCharge = (TextView) vi.findViewById(R.id.txt_charge);
			holder.txtDiscPercentage = (TextView) vi.findViewById(R.id.txt_disc_percentage);
			holder.txtDiscAmount = (TextView) vi.findViewById(R.id.txt_disc_amount);
			holder.txtPatientPayable = (TextView) vi.findViewById(R.id.txt_patient_payable);
			holder.txtPayerPayable = (TextView) vi.findViewById(R.id.txt_payer_payable);

			vi.setTag(holder);
		} else {
			holder = (Holder) vi.getTag();
		}

		// Each field is set again on every call because a recycled row still shows the text of
		// whatever item it displayed before.
		holder.txtDepartmentName.setText(myBillingList.get(position).getDepartmentName());
		holder.txtCharge.setText(myBillingList.get(position).getCharge());
		holder.txtDiscPercentage.setText(myBillingList.get(position).getDiscountPercent());
		holder.txtDiscAmount.setText(myBillingList.get(position).getDiscountAmt());
		holder.txtPatientPayable.setText(myBillingList.get(position).getAmountPayableByPatient());
		holder.txtPayerPayable.setText(myBillingList.get(position).getAmountPayablebyPayer());
		
		return vi;
	}

	class Holder {
		TextView txtDepartmentName, txtCharge, txtDiscPercentage, txtDiscAmount, txtPatientPayable, txtPayerPayable;
	}
	
}
