/*
 * Runs two network calls in sequence. The first saves the appointment; its callback calls the
 * payment gateway, takes the returned Result, and starts the second call, which saves the payment
 * record. The callback of the second call opens the status screen and closes this one. The booking
 * held in bookNowRequest is the state both callbacks share: they read its amount, ids and slot
 * from it. The mobile number from shared preferences names the payer, both to the gateway and in
 * the record.
 */
package com.valtefen.vkthpl.Payment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.gson.Gson;
import com.valtefen.vkthpl.R;
import com.valtefen.vkthpl.api.ApiCall;
import com.valtefen.vkthpl.api.ApiDelegates;
import com.valtefen.vkthpl.api.Retrofit2Connector;

import paymentgateway.PaymentGateway;
import retrofit2.Call;
import utils.common_functions.Common_SharedPreference;

/**
 * Payment step of a booking. It is started with the booking (BookNowRequest) under the extra
 * "DetailsOfPatient", saves the appointment, hands the net amount to the payment gateway, records
 * the gateway's answer and shows the outcome in PaySuccessStatusActivity.
 */
public class PayUBazActivity extends AppCompatActivity {
    /**
     * This is null if the intent has no "DetailsOfPatient" extra. In that case no save is
     * attempted, the details text keeps its layout default, and neither callback ever runs.
     */
    private BookNowRequest bookNowRequest;
    /**
     * Supplies the stored mobile number used as the payer for the gateway and as PaymentBy in the
     * record.
     */
    private Common_SharedPreference mre;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_u_baz);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Pay Now");
        mre = new Common_SharedPreference(this);

        bookNowRequest = (BookNowRequest) getIntent().getSerializableExtra("DetailsOfPatient");
        TextView txtBookingDetails = (TextView) findViewById(R.id.txt_booking_details);
        if (bookNowRequest != null) {
            txtBookingDetails.setText("Patient: " + bookNowRequest.getFullName()
                    + "\nDate: " + bookNowRequest.getSelectedDate()
                    + "\nTime: " + bookNowRequest.getSelectedTime()
                    + "\nNet Payable: Rs." + bookNowRequest.getDiscountAmount());
            // savedInstanceState is null only on the first creation. When the activity is
            // recreated, for example after rotation, this check stops a second appointment save
            // from being sent for the same booking.
            if (savedInstanceState == null) {
                webApiSaveAppointment(new Gson().toJson(bookNowRequest));
            }
        }
    }

    private void webApiSaveAppointment(String req) {
        Call<String> call = Retrofit2Connector.initRetrofit("new").create(ApiDelegates.class).MobSaveAppointment(req);
        new ApiCall(new ApiCall.OnApiResult<String>() {
            @Override
            public void onResult(String result, String message) {
                try {
                    Log.e("Response", "" + result);
                    // The reply is parsed into the model package's AppointSaveResponce, not into
                    // the class of the same name in this package.
                    com.valtefen.vkthpl.model.AppointSaveResponce responseData = new Gson().fromJson(result, com.valtefen.vkthpl.model.AppointSaveResponce.class);
                    // Both conditions must hold: the status is the text "true" and the id is not
                    // "0". For example, a reply with Status "true" and AppointmentId "0" goes to
                    // the else branch and shows ErrorMessage, or "null" if that is absent. If the
                    // reply is null, or the status or id is missing, a NullPointerException
                    // reaches the catch below instead.
                    if (responseData.getStatus().equals("true") && !responseData.getAppointmentId().equals("0")) {
                        // The net amount is passed as the unchanged DiscountAmount string, and the
                        // appointment id from the save reply identifies the payment.
                        PaymentGateway.Result payment = PaymentGateway.pay(responseData.getAppointmentId(),
                                bookNowRequest.getDiscountAmount(), mre.readMobileNo());
                        // The payment record is saved whether or not the payment succeeded; the
                        // Result decides how that record is marked.
                        webApiSavePaymentDetails(responseData.getAppointmentId(), payment);
                    } else {
                        Toast.makeText(PayUBazActivity.this, "" + responseData.getErrorMessage(), Toast.LENGTH_SHORT).show();
                        finish();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(PayUBazActivity.this, "Unable to save appointment", Toast.LENGTH_SHORT).show();
                    finish();
                }
            }
        }).apiHit(call, this);
    }

    private void webApiSavePaymentDetails(final String appointmentId, final PaymentGateway.Result payment) {
        SavePaymentDetailsRequest request = new SavePaymentDetailsRequest();
        request.setRegistrationId(bookNowRequest.getRegistrationNo());
        request.setTransactionNo(payment.getTransactionNo());
        request.setAppointmentId(appointmentId);
        request.setFacilityId(bookNowRequest.getFacilityID());
        request.setAmount(bookNowRequest.getDiscountAmount());
        // CompanyId, ServiceId and SessionKey are always sent as the fixed string "0".
        request.setCompanyId("0");
        request.setDoctorId(bookNowRequest.getDoctorId());
        request.setServiceId("0");
        request.setSessionKey("0");
        request.setPaymentBy(mre.readMobileNo());
        // "S" marks a paid result and "F" marks any other.
        request.setPaymentType(payment.isPaid() ? "S" : "F");
        request.setRemarks(payment.getMessage());
        Call<String> call = Retrofit2Connector.initRetrofit("new").create(ApiDelegates.class).SavePatientPaymentDetails(new Gson().toJson(request));
        new ApiCall(new ApiCall.OnApiResult<String>() {
            @Override
            public void onResult(String result, String message) {
                try {
                    Log.e("Response", "" + result);
                    String replyMessage = "";
                    // A reply that cannot be parsed only leaves the message empty. The status
                    // screen still opens, so the payment outcome shown there never depends on this
                    // reply.
                    try {
                        SavePaymentResponse responseData = new Gson().fromJson(result, SavePaymentResponse.class);
                        replyMessage = "" + responseData.getMessage();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    Intent intent = new Intent(PayUBazActivity.this, PaySuccessStatusActivity.class);
                    intent.putExtra("AppointmentId", appointmentId);
                    // The schedule is built in the form "<time> on <date>" from the booking's
                    // selected time and date.
                    intent.putExtra("Schedule", bookNowRequest.getSelectedTime() + " on " + bookNowRequest.getSelectedDate());
                    intent.putExtra("Paid", payment.isPaid());
                    intent.putExtra("Message", replyMessage);
                    startActivity(intent);
                    // finish() removes this activity once the status screen starts, so the save
                    // calls cannot be triggered again from it.
                    finish();
                } catch (Exception e) {
                    // The outer catch only logs the error. No screen change follows, so the user
                    // stays on this activity.
                    e.printStackTrace();
                }
            }
        }).apiHit(call, this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow is handled the same way as the system back action.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
