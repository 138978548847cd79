/*
 * Shows one page of the medication pager by inflating medication_swipe_fragment without attaching
 * it; it keeps no state, and Medication_Fragment creates three of them.
 */
package com.valtefen.vkthpl.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.valtefen.vkthpl.R;

public class MedicationSwipe_Fragment extends Fragment {
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.medication_swipe_fragment, container, false);
        return view;
    }
}
