/*
 * Backs a list of doctor appointment slots for one selected date. Each row shows a slot time,
 * marked booked or open by its booked status, and tapping an open slot checks the selected date
 * and time against now before starting PaymentActivity. The booking path runs through
 * showAppointmentDialog. Its Book button fetches the patient's details by registration number,
 * builds a BookNowRequest from them plus the static doctor, hospital, facility, date and time
 * fields, and posts it through webApiConfirmAppointment. On a non-zero appointment id, that method
 * clears the back stack and shows a success dialog.
 */
package com.valtefen.vkthpl.adapter;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.valtefen.vkthpl.Categories.Categroies_Fragment;
import com.valtefen.vkthpl.LandingPage_Activity;
import com.valtefen.vkthpl.Payment.PaymentActivity;
import com.valtefen.vkthpl.R;
import com.valtefen.vkthpl.api.ApiCall;
import com.valtefen.vkthpl.api.ApiDelegates;
import com.valtefen.vkthpl.api.Retrofit2Connector;
import com.valtefen.vkthpl.fragment.CalendarDummey_Fragment;
import com.valtefen.vkthpl.model.AppointSaveResponce;
import com.valtefen.vkthpl.model.BookNowRequest;
import com.valtefen.vkthpl.model.CommonRequest;
import com.valtefen.vkthpl.model.FullPatientDetails;
import com.valtefen.vkthpl.model.TimeSlotBookingResponse;
import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import retrofit2.Call;
import retrofit2.Retrofit;

import utils.common_functions.Common_Functions;
import utils.common_functions.Common_SharedPreference;

public class AppointmentTimeSlotAdapter extends BaseAdapter {

	Context context;
	private final ArrayList<TimeSlotBookingResponse.GetDoctorAppointmentSlotJsonListArray> myAppointmentList;
	private Common_SharedPreference mre;
	private final Common_Functions com_2;
	private LayoutInflater inflater = null;
	private FragmentManager fragmentManager;
	/**
	 * These fields are static, so every instance shares them and each constructor overwrites them.
	 * The booking request reads Date, DoctorId, FacilityId and HospitalId from here. TimeNew is
	 * set when an open slot is tapped and is later sent as both the start and end time of the
	 * booking.
	 */
	public static String Date, TimeNew, DoctorName, HospitalId, DoctorId, Specilisation, FacilityId;
	public static String selectedDate, selectedDay;
	public final int ACTIVITY_RESULT_PAY = 1;
	String doctorCharge;
	private Date currentTime = null;
	/**
	 * Captured once at construction from the 12-hour "hh:mm" pattern, so 14:05 gives "02:05" with
	 * no AM/PM marker; it is not refreshed as time passes.
	 */
	private String currentDateTimeString;
	String ErrorMEssage;
	String TitleId, RegistrationNo, DOB, LastName, FirstName, Email, PatientAgeGender, PatientName, AppintmentId, GenderId;
	String[] SplitAgeGender;
	String EmailCheck;
	/**
	 * The dialog buttons reset this to 0; in the same-month branch of a slot tap, payment opens
	 * only while it is 0.
	 */
	int count = 0;

	/**
	 * Keeps a reference to the caller's slot list rather than a copy, so changes to that list show
	 * through getCount and getView.
	 */
	public AppointmentTimeSlotAdapter(Context context, ArrayList<TimeSlotBookingResponse.GetDoctorAppointmentSlotJsonListArray> myAppointmentList, FragmentManager fManager, String Date, String DoctorName, String specilisation, String DoctorId, String FacilityId, String HospitalId, String selectedDate, String selectedDay, String doctorCharge) {
		this.context = context;
		this.myAppointmentList = myAppointmentList;
		mre = new Common_SharedPreference(context);
		com_2 = new Common_Functions(context);
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.Date = Date;
		this.DoctorName = DoctorName;
		this.Specilisation = specilisation;
		this.DoctorId = DoctorId;
		this.FacilityId = FacilityId;
		this.HospitalId = HospitalId;
		this.selectedDate = selectedDate;
		this.selectedDay = selectedDay;
		this.doctorCharge = doctorCharge;
		currentTime = Calendar.getInstance().getTime();


		SimpleDateFormat sdf = new SimpleDateFormat("hh:mm");
		String currentDateandTime = sdf.format(currentTime);
		currentDateTimeString = currentDateandTime.replace(" ", "");
		this.fragmentManager = fManager;

	}

	@Override
	public int getCount() {
		// A null list counts as empty here, but getItem and getView index the list directly.
		if (myAppointmentList != null) {
			return myAppointmentList.size();
		} else {
			return 0;
		}
	}

	@Override
	public TimeSlotBookingResponse.GetDoctorAppointmentSlotJsonListArray getItem(int position) {
		return myAppointmentList.get(position);
	}


	@Override
	public long getItemId(int position) {
		// Every row reports id 0, so ids cannot tell slots apart.
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		Holder holder;

		// Rows are recycled. A new row inflates the layout and caches its TextView in a Holder
		// tag, while a reused row reads the Holder back. Text, background and click listener are
		// reassigned on every call, so nothing carries over from the slot the row showed before.
		if (convertView == null) {
			holder = new Holder();
			convertView = inflater.inflate(R.layout.row_appointment_list, null);

			holder.txtTime = (TextView) convertView.findViewById(R.id.textTimeSlot);

			convertView.setTag(holder);
		} else {
			holder = (Holder) convertView.getTag();
		}

		if (currentDateTimeString.equals(myAppointmentList.get(position).getAppointmentTimeAmPm())) {
			myAppointmentList.get(position).getAppointmentTimeAmPm();
		} else {
			myAppointmentList.get(position).getAppointmentTimeAmPm();
		}
		String timetoDisplay = null;
		holder.txtTime.setText(myAppointmentList.get(position).getAppointmentTimeAmPm());
		timetoDisplay = myAppointmentList.get(position).getAppointmentTimeAmPm();


		// A booked status of "1" gets the bg_time background and a listener that only shows a
		// toast. Any other value counts as open, gets bg_time_green, and goes through the date and
		// time checks on tap.
		if (String.valueOf(myAppointmentList.get(position).getStatusBooked()).equals("1")) {
			holder.txtTime.setBackgroundResource(R.drawable.bg_time);
			convertView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Toast.makeText(context, "Selected time slot is already booked!", Toast.LENGTH_SHORT).show();
				}
			});
		} else {

			holder.txtTime.setBackgroundResource(R.drawable.bg_time_green);
			// Copied into an effectively final local so the click listener below can read it.
			String finalTimetoDisplay = timetoDisplay;
			convertView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {

					// Stores the tapped slot's time in the shared static field that
					// webApiGetDataPatientDetails later reads for both appointment times.
					TimeNew = myAppointmentList.get(position).getAppointmentTimeAmPm().replace(":", ":");
					int todayNEWdate = Calendar.getInstance().get(Calendar.DATE);
					String selectTime = selectedDate;

					System.out.println("Selected Date with time" + selectTime);

					// Only the leading day-of-month number of selectedDate is compared with
					// today's day of month, and only when selectedDate ends with the current month
					// and year. "25 Mar 2024" gives 25; other months and years take the else branch.
					// selectedDate must start with digits followed by a space, and this parse sits
					// outside the try block.
					if (Integer.parseInt(selectTime.split(" ")[0]) > todayNEWdate
							&& selectTime.endsWith(new SimpleDateFormat(" MMM yyyy").format(new Date()))) {
						System.out.println("Check if");
						if (com_2.isNetworkAvailable()) {
							// This branch covers a later day of the current month, so no
							// time-of-day check is needed, and it opens payment only while count
							// is 0.
							if (count == 0) {



								Intent mIntent = new Intent(context, PaymentActivity.class);
								context.startActivity(mIntent);

							}
						} else {
							Toast.makeText(context, com_2.getString(R.string.strAlertMessage_NetProb), Toast.LENGTH_LONG).show();
						}


					} else {
						// Handles other months or years, and today. Both dates are reparsed at day
						// precision with "dd MMM yyyy": a later date goes straight to payment, an
						// earlier one shows an alert, and the same day falls through to the time
						// check. Any parse failure is only printed.
						try {
							System.out.println("Check else");
							long epoch = System.currentTimeMillis();
							Date date = new Date(epoch);
							SimpleDateFormat mCurrentdate = new SimpleDateFormat("dd MMM yyyy");
							SimpleDateFormat mDateFormat = new SimpleDateFormat("dd MMM yyyy kk mm");
							String todaysDate = mCurrentdate.format(date);
							SimpleDateFormat mSelected_Date_Format = new SimpleDateFormat("dd MMM yyyy");
							System.out.println("Current time" + todaysDate + "selected time.." + finalTimetoDisplay);
							Date mSelectedDate = mSelected_Date_Format.parse(selectedDate);
							Date mCurrentDate = mSelected_Date_Format.parse(todaysDate);
							if (mCurrentDate.before(mSelectedDate)) {
								System.out.println("Time.before.");
								if (com_2.isNetworkAvailable()) {

									Intent mIntent = new Intent(context, PaymentActivity.class);
									context.startActivity(mIntent);
								} else {
									Toast.makeText(context, com_2.getString(R.string.strAlertMessage_NetProb), Toast.LENGTH_LONG).show();
								}
							}
							if (mCurrentDate.after(mSelectedDate)) {
								System.out.println("Time.after.");
								com_2.showAlertDialogOK("Please select Valid Time!");
							} else if (mCurrentDate.equals(mSelectedDate)) {
								System.out.println("Time.eqals.");
								// On the same day, both times are parsed with "kk:mm" onto the
								// same default date, so only hours and minutes are compared. parse
								// reads the leading digits and ignores trailing text, so "10:30
								// AM" is read as 10:30. A 09:00 slot tapped at 09:30 is before now
								// and is rejected.
								SimpleDateFormat sdf = new SimpleDateFormat("kk:mm");
								String currentTimeAsString = sdf.format(date);
								SimpleDateFormat parseFormat = new SimpleDateFormat("kk:mm");
								Date mCurrentTime = sdf.parse(currentTimeAsString);
								Date mSelectTime2 = parseFormat.parse(finalTimetoDisplay);
								if (mSelectTime2.before(mCurrentTime)) {
									System.out.println("Time.end.");
									com_2.showAlertDialogOK("Please select Valid Time!");
								} else {
									if (com_2.isNetworkAvailable()) {

										Intent mIntent = new Intent(context, PaymentActivity.class);
										context.startActivity(mIntent);
									} else {
										Toast.makeText(context, com_2.getString(R.string.strAlertMessage_NetProb), Toast.LENGTH_LONG).show();
									}
								}
							}

						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				}

			});
		}
		return convertView;
	}

	/**
	 * Shows a modal dialog for mTime on the selected day and date, with its width set to
	 * com_2.getWidth() minus 50; back and outside touches do not close it. The cross and Close
	 * only dismiss it and reset count. Book dismisses it, then, if the network is available, sends
	 * the stored registration number as JSON to webApiGetDataPatientDetails, which starts the
	 * booking chain.
	 */
	public Dialog showAppointmentDialog(final String mTime) {

		final Dialog dialog = new Dialog(context);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.dialog_book_appointment);
		dialog.getWindow().setLayout(com_2.getWidth() - 50, LinearLayout.LayoutParams.WRAP_CONTENT);
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

		final ImageView imgCross = (ImageView) dialog.findViewById(R.id.img_cross);
		final TextView txtHospName = (TextView) dialog.findViewById(R.id.txt_schedule);
		final Button btnClose = (Button) dialog.findViewById(R.id.btnClose);
		final Button btnBook = (Button) dialog.findViewById(R.id.btnBook);
		txtHospName.setText(mTime + " on " + selectedDay + ", " + selectedDate);

		imgCross.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
				count = 0;
			}
		});

		System.out.println("Time.selected." + mTime);
		btnClose.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
				count = 0;
			}
		});

		btnBook.setText("Book");
		btnBook.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
				count = 0;
				if (com_2.isNetworkAvailable()) {
					CommonRequest mNewPatient = new CommonRequest();
					mNewPatient.setRegistrationNo(mre.readHisRegistrationId());
					String sMemberRequest = new Gson().toJson(mNewPatient);
					Log.e("request", sMemberRequest);
					webApiGetDataPatientDetails(sMemberRequest);
				} else {
					Toast.makeText(context, com_2.getString(R.string.strAlertMessage_NetProb), Toast.LENGTH_LONG).show();
				}
			}
		});
		dialog.setCancelable(false);
		dialog.setCanceledOnTouchOutside(false);
		dialog.show();

		return dialog;
	}

	class Holder {
		TextView txtTime;
	}

	/**
	 * Uses the same window setup as the booking dialog but has only a Close button, which
	 * dismisses and resets count; webApiConfirmAppointment shows it with TimeNew after a saved
	 * booking.
	 */
	public Dialog showAppointmentDialogSucess(final String mTime) {

		final Dialog dialog = new Dialog(context);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.dialog_book_appointment_sucess);
		dialog.getWindow().setLayout(com_2.getWidth() - 50, LinearLayout.LayoutParams.WRAP_CONTENT);
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

		final TextView txtHospName = (TextView) dialog.findViewById(R.id.txt_schedule);
		final Button btnClose = (Button) dialog.findViewById(R.id.btnClose);
		txtHospName.setText(mTime + " on " + selectedDay + ", " + selectedDate);

		System.out.println("Time.selected." + mTime);
		btnClose.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
				count = 0;
			}
		});

		dialog.setCancelable(false);
		dialog.setCanceledOnTouchOutside(false);
		dialog.show();

		return dialog;
	}

	/**
	 * Reuses the booking layout as a thank-you screen addressed to PatientName. Close is
	 * relabelled PAY NOW and only shows a toast, Book becomes PAY ON ARRIVAL and just dismisses,
	 * and the cross dismisses and then swaps in Categroies_Fragment through LandingPage_Activity.
	 */
	public Dialog showConfirmAppointmentDialog(final String mTime) {

		final Dialog dialog = new Dialog(context);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.dialog_book_appointment);
		dialog.getWindow().setLayout(com_2.getWidth() - 50, LinearLayout.LayoutParams.WRAP_CONTENT);
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

		final ImageView imgCross = dialog.findViewById(R.id.img_cross);
		final TextView txtHospName = dialog.findViewById(R.id.txt_schedule);
		final TextView txtAp = dialog.findViewById(R.id.txt_ap);
		final TextView txtS = dialog.findViewById(R.id.txt_s);
		final Button btnClose = dialog.findViewById(R.id.btnClose);
		final Button payonarrival = dialog.findViewById(R.id.btnBook);
		final LinearLayout linearLayoutbook = dialog.findViewById(R.id.li_book);

		txtAp.setText("Thanks!!");

		txtS.setText(mTime);
		txtHospName.setPadding(0, 0, 0, 100);
		txtHospName.setText("Dear " + PatientName + ", " + context.getString(R.string.strAppointment));
		btnClose.setText("PAY NOW");
		payonarrival.setText("PAY ON ARRIVAL");

		btnClose.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				Toast.makeText(context, "Comming Soon...", Toast.LENGTH_SHORT).show();
				dialog.dismiss();
			}
		});

		payonarrival.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});

		imgCross.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
				LandingPage_Activity.Changing_Fragment(fragmentManager, new Categroies_Fragment());

			}
		});
		dialog.setCancelable(false);
		dialog.setCanceledOnTouchOutside(false);
		dialog.show();

		return dialog;
	}


	/**
	 * Finds the fragment tagged with f's class name, then removes it and adds it back under that
	 * tag in one transaction before asking the calendar fragment to reload its slots. The lookup
	 * result goes straight to remove and add, so a fragment with that tag must already be
	 * registered.
	 */
	void refreshFragment(CalendarDummey_Fragment fragmentName, Fragment f) {
		String backStateName = f.getClass().getName();
		Fragment fragment = fragmentManager.findFragmentByTag(backStateName);

		FragmentTransaction ft = fragmentManager.beginTransaction();
		ft.remove(fragment);
		ft.add(fragment, backStateName);
		ft.commit();
		fragmentName.refreshAppointmentSlotList();
	}


	//---------------------------------------Web Api for Confirm Booking------------------
	private void webApiConfirmAppointment(String Url) {

		// Url holds the JSON booking request built by webApiGetDataPatientDetails, not an address;
		// it is sent to MobSaveAppointment and logged with the endpoint name.
		Retrofit retrofit = Retrofit2Connector.initRetrofit("new");
		ApiDelegates service = retrofit.create(ApiDelegates.class);
		Call<String> call = service.MobSaveAppointment(Url);
		new ApiCall(new ApiCall.OnApiResult<String>() {
			@Override
			public void onResult(String Json, String error) {
				try {

					Log.e("req_url", Url + "/MobSaveAppointment");
					AppointSaveResponce mResponseBooking = new Gson().fromJson(Json, AppointSaveResponce.class);
					Log.e("Response", Json );
					if (mResponseBooking != null) {
						String mStatus = mResponseBooking.getStatus();

						// Success needs status "true" and an appointment id other than "0". Either
						// failure shows the server's error message. A null status or id throws and
						// falls to the catch, which shows the general message.
						if (mStatus.equals("true")) {
							String mAppointmentId = mResponseBooking.getAppointmentId();

							if (!mAppointmentId.equals("0")) {

								//------------------clear the fragment back stack---------------------------------------
								if (fragmentManager.getBackStackEntryCount() > 0) {
									for (int i = 0, n = fragmentManager.getBackStackEntryCount(); i < n; i++) {
										fragmentManager.popBackStackImmediate();
									}
								}
								//------------------End---------------------------------------

								showAppointmentDialogSucess(TimeNew);

								Toast.makeText(context, "" + mResponseBooking.getErrorMessage(), Toast.LENGTH_SHORT).show();

							} else {
								Toast.makeText(context, "" + mResponseBooking.getErrorMessage(), Toast.LENGTH_SHORT).show();

							}

						} else {
							Toast.makeText(context, "" + mResponseBooking.getErrorMessage(), Toast.LENGTH_SHORT).show();
						}


					}
				} catch (Exception e) {
					e.printStackTrace();
					Toast.makeText(context, "Unable to save appointment, please try again", Toast.LENGTH_SHORT).show();
				}
			}
		}).apiHitForAppointment(call, context);
	}

	private void webApiGetDataPatientDetails(String Url) {

		Retrofit retrofit = Retrofit2Connector.initRetrofit("new");
		ApiDelegates service = retrofit.create(ApiDelegates.class);
		// The request JSON carries only the registration number. A reply with status "Success" is
		// turned into a booking request and forwarded to webApiConfirmAppointment; any other
		// status shows the reply's msg.
		Call<String> call = service.MobGetPatientDetailsByRegistrationNo(Url);

		new ApiCall(new ApiCall.OnApiResult<String>() {
			@Override
			public void onResult(String Json, String error) {

				try {

					Log.e("Patient List", Url + "/MobGetPatientDetailsByRegistrationNo");
					FullPatientDetails mResponseDetailsBooking = new Gson().fromJson(Json, FullPatientDetails.class);
					ArrayList<FullPatientDetails.PatientDetailsArray> getDoctorArrayList = new ArrayList<>();
					// This runs before the null check below, so a null parse result, for example
					// from an empty reply, throws here and reaches the catch.
					getDoctorArrayList = (ArrayList<FullPatientDetails.PatientDetailsArray>) mResponseDetailsBooking.getPatientDetailsArray();
					Log.e("Response", Json );

					if (mResponseDetailsBooking != null) {
						String Status = mResponseDetailsBooking.getStatus();

						if (Status.equals("Success")) {

							String useridfromSharedpreference = mre.readMobileNo();
							ArrayList<FullPatientDetails.PatientDetailsArray> mGetPatientDetailsArrayList;
							mGetPatientDetailsArrayList = (ArrayList<FullPatientDetails.PatientDetailsArray>) mResponseDetailsBooking.getPatientDetailsArray();

							BookNowRequest mNowRequest = new BookNowRequest();
							// Date, DoctorId, FacilityId and HospitalId come from the static
							// fields last set by a constructor, and TimeNew from the last tapped
							// open slot.
							mNowRequest.setAppointmentDate(Date);
							mNowRequest.setAppFromTime(TimeNew);
							mNowRequest.setAppToTime(TimeNew);
							mNowRequest.setDoctorId(DoctorId);
							// Only the first patient record is used. An empty array throws here,
							// and the catch stops the booking with a general message.
							mNowRequest.setFullName("" + mGetPatientDetailsArrayList.get(0).getPatientName());
							mNowRequest.setTitleId("" + mGetPatientDetailsArrayList.get(0).getTitleId());
							mNowRequest.setRegistrationNo("" + mGetPatientDetailsArrayList.get(0).getRegistrationNo());
							mNowRequest.setDOB("" + mGetPatientDetailsArrayList.get(0).getDOB());
							// Gender defaults to "1" when the age/gender text is missing, is 8
							// characters or fewer, or has no second part.
							GenderId = "1";

							// Gender is the second part of "age/gender"
							if (mGetPatientDetailsArrayList.get(0).getPatientAgeGender() != null &&
									mGetPatientDetailsArrayList.get(0).getPatientAgeGender().length() > 8) {
								// For "25 Years/Male", the length is over 8, the split gives
								// "Male" as the second part, and GenderId stays "1". Any other
								// second part, such as "Female", gives "2".
								String[] sAgeYear = mGetPatientDetailsArrayList.get(0).getPatientAgeGender().split("/");
								if (sAgeYear.length >= 2) {
									String sValue = sAgeYear[1];
									if (sAgeYear[1].equals("Male"))
										GenderId = "1";
									else
										GenderId = "2";
								}
							}
							mNowRequest.setGender(GenderId);

							mNowRequest.setEmail("" + mGetPatientDetailsArrayList.get(0).getEmail());
							mNowRequest.setFacilityID(FacilityId);
							mNowRequest.setHospitalLocationId(HospitalId);
							// Age parts, authorization, payment mode and package go out as fixed
							// "0" values, the visit type as "1", and the remarks as fixed text.
							mNowRequest.setAgeMonth("0");
							mNowRequest.setAgeYear("0");
							mNowRequest.setAgeDay("0");
							mNowRequest.setRemarks("Remarks");
							mNowRequest.setMobile(mre.readMobileNo());
							mNowRequest.setAuthorizationNo("0");
							mNowRequest.setPaymentModeId("0");
							mNowRequest.setVisitTypeId("1");
							mNowRequest.setPackageId("0");
							String sMemberNowRequest = new Gson().toJson(mNowRequest);
							Log.e("request", sMemberNowRequest);
							webApiConfirmAppointment(sMemberNowRequest);


						} else {
							Toast.makeText(context, "" + mResponseDetailsBooking.getMsg(), Toast.LENGTH_SHORT).show();
						}


					}
				} catch (Exception e) {
					e.printStackTrace();
					Toast.makeText(context, "Unable to book the appointment. Please try again.", Toast.LENGTH_SHORT).show();
				}
			}
		}).apiHitForAppointment(call, context);
	}
}
