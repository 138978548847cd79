/*
 * Reads four extras from the starting intent into two text blocks: the schedule with the
 * appointment id, and the payment result with a message. The Close button and the system back
 * action both go through onBackPressed.
 */
package com.valtefen.vkthpl.Payment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.valtefen.vkthpl.LandingPage_Activity;
import com.valtefen.vkthpl.R;

/**
 * Outcome of a booking made through PayUBazActivity: the booked appointment and whether the
 * payment went through. Close returns to the landing screen.
 */
public class PaySuccessStatusActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_success_status);
        TextView txt_schedule = (TextView) findViewById(R.id.txt_schedule);
        TextView txt_payment_status = (TextView) findViewById(R.id.txt_payment_status);
        Button btnClose = (Button) findViewById(R.id.btnClose);
        // A missing string extra comes back as null, and string concatenation then shows it as the
        // text "null".
        txt_schedule.setText("Appointment booked\n" + getIntent().getStringExtra("Schedule")
                + "\nAppt Id: " + getIntent().getStringExtra("AppointmentId"));
        // If the "Paid" extra is missing, it defaults to false, so the screen reports a failed
        // payment.
        txt_payment_status.setText((getIntent().getBooleanExtra("Paid", false) ? "Payment: Paid" : "Payment: Failed")
                + "\n" + getIntent().getStringExtra("Message"));
        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent(this, LandingPage_Activity.class);
        // With CLEAR_TOP, an existing LandingPage_Activity in the task is brought to the front,
        // and the activities above it are removed. Calling finish() after starting it also removes
        // this screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }
}
