package com.valtefen.vkthpl.Payment;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.valtefen.vkthpl.R;

/**
 * Payment step of a booking. It is started with the booking (BookNowRequest) under the extra
 * "DetailsOfPatient" and shows it.
 */
public class PayUBazActivity extends AppCompatActivity {
    private BookNowRequest bookNowRequest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_u_baz);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Pay Now");

        bookNowRequest = (BookNowRequest) getIntent().getSerializableExtra("DetailsOfPatient");
        TextView txtBookingDetails = (TextView) findViewById(R.id.txt_booking_details);
        if (bookNowRequest != null) {
            txtBookingDetails.setText("Patient: " + bookNowRequest.getFullName()
                    + "\nDate: " + bookNowRequest.getSelectedDate()
                    + "\nTime: " + bookNowRequest.getSelectedTime()
                    + "\nNet Payable: Rs." + bookNowRequest.getDiscountAmount());
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
