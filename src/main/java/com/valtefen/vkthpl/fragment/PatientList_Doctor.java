/*
 * Inflates the doctor's patient list layout, looks up its list view, and shows a long toast with
 * the network-problem message when no network is available. The view is returned right away, and
 * no rows are loaded into the list here.
 */
package com.valtefen.vkthpl.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.valtefen.vkthpl.R;

import utils.common_functions.Common_Functions;
import utils.common_functions.Common_SharedPreference;

/**
 * Patient List fragment
 */
public class PatientList_Doctor extends Fragment {

    String Response;
    Bundle bundle;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_patient_list, container, false);

        final FragmentActivity activity = getActivity();
        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        Common_Functions commonFunctions = new Common_Functions(activity);
        Common_SharedPreference sharedPreference = new Common_SharedPreference(activity);

        ListView patientListView = (ListView) view.findViewById(R.id.patientListView);

        getArguments();

        // The network check only warns the user. The view is still returned, so the empty layout
        // appears whether or not a connection exists.
        if (!commonFunctions.isNetworkAvailable()) {
            Toast.makeText(activity, commonFunctions.getString(R.string.strAlertMessage_NetProb), Toast.LENGTH_LONG).show();
        }

        return view;
    }
}
