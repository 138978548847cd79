/*
 * Shows the support screen and handles its three actions: rating the app in the store, sharing a
 * download message, and opening an email composer. onCreateView inflates the layout, routes the
 * rate, share and mail views to this fragment's single onClick, and sets up LandingPage_Activity's
 * shared header. Both the back icon and the title text in that header lead back to a new
 * Categroies_Fragment. onClick tells the three views apart by reference comparison against the
 * stored fields.
 */
package com.valtefen.vkthpl.fragment;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.valtefen.vkthpl.Categories.Categroies_Fragment;
import com.valtefen.vkthpl.LandingPage_Activity;
import com.valtefen.vkthpl.R;

import utils.common_functions.Common_Functions;
import utils.common_functions.Common_SharedPreference;

public class Support_Fragment extends Fragment implements View.OnClickListener {

    /**
     * Holds this instance's inflated view.
     */
    private View view;
    private Context context;
    private Common_SharedPreference sharedPreference;
    private FragmentManager fragmentManager;
    private Common_Functions commonFunctions;
    private LinearLayout liRate, liShare;
    private TextView txtMail;
    private String shareBody, emailAddress, mailBody;

    public void onActivityCreate(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.support_fragment, container, false);

        context = getActivity();
        fragmentManager = getActivity().getSupportFragmentManager();
        commonFunctions = new Common_Functions(context);
        sharedPreference = new Common_SharedPreference(context);

        liRate = (LinearLayout) view.findViewById(R.id.li_rate_app);
        liShare = (LinearLayout) view.findViewById(R.id.li_share_app);
        txtMail = (TextView) view.findViewById(R.id.txt_mail);

        // All three views share this fragment as their listener, which is why they are kept as
        // fields for onClick to compare against.
        liRate.setOnClickListener(this);
        liShare.setOnClickListener(this);
        txtMail.setOnClickListener(this);

        // The share text carries a store link and is sent as the share intent's EXTRA_TEXT.
        shareBody = "Download Miracle App at \nhttps://play.google.com/store/apps/details?id=com.phonegap.emr&hl=en";
        emailAddress = "support@company.example";
        mailBody = "We will reach you within 48 hours.";

        LandingPage_Activity.riHeader.setVisibility(View.VISIBLE);
        LandingPage_Activity.imageBack.setVisibility(View.VISIBLE);
        LandingPage_Activity.imagePower.setVisibility(View.VISIBLE);
        LandingPage_Activity.txtMenu.setText("Support");

        LandingPage_Activity.imageBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                LandingPage_Activity.Changing_Fragment(fragmentManager, new Categroies_Fragment());
            }
        });

        // The title text is a shared activity view, so this listener stays in place after this
        // fragment is replaced, until another screen sets its own.
        LandingPage_Activity.txtMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                LandingPage_Activity.Changing_Fragment(fragmentManager, new Categroies_Fragment());
            }
        });

        return view;
    }

    @Override
    public void onClick(View view) {
        // Matching is by object identity, so any other view that calls this listener does nothing.
        if (view == liRate) {
            try {
                // The market: URI opens the store app directly. If no activity can handle it,
                // ActivityNotFoundException is caught and the same store page opens over https
                // instead.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.phonegap.emr")));
            } catch (ActivityNotFoundException anfe) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.phonegap.emr")));
            }
        } else if (view == liShare) {
            Intent sharingIntent = new Intent(Intent.ACTION_SEND);
            sharingIntent.setType("text/plain");
            sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "Miracle App (Open it in Google Play Store to Download the Application)");
            sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
            // Wrapping the intent in createChooser makes the system show an app picker every time,
            // with "Share via" as its title.
            startActivity(Intent.createChooser(sharingIntent, "Share via"));

        } else if (view == txtMail) {
            // ACTION_SENDTO with a mailto URI limits the chooser to apps that handle email, and
            // the address comes from emailAddress.
            Intent emailIntent = new Intent(
                    Intent.ACTION_SENDTO, Uri.fromParts(
                    "mailto", emailAddress, null));
            // The subject is set to an empty string, so the composer opens with no subject filled
            // in.
            emailIntent.putExtra(Intent.EXTRA_SUBJECT, "");
            startActivity(Intent.createChooser(emailIntent, "Send email"));
        }
    }
}
