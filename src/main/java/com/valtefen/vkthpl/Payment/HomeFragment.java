/*
 * Inflates the home layout and wires two controls: a pay button and a terms text. Tapping the
 * terms text sends an ACTION_VIEW intent, so the system opens a fixed web address in whatever app
 * handles links.
 */
package com.valtefen.vkthpl.Payment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.valtefen.vkthpl.R;

public class HomeFragment extends Fragment
{
    /**
     * The views are kept in fields after inflation so later code in the fragment can reach them
     * without looking them up again.
     */
    View view;
    Button btn_pay;
    TextView txt_treams;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        // Passing false for attachToRoot leaves the fragment to add the returned view to container
        // itself. Passing container still gives the view its layout parameters.
        view =inflater.inflate(R.layout.fragment_home,container,false);
        btn_pay = view.findViewById(R.id.btn_paynow);
        txt_treams = view.findViewById(R.id.txt_treams);
        btn_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });

        txt_treams.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("https://www.hospital.example/content/terms-and-conditions"));
                startActivity(intent);
            }
        });

        return view;
    }
}
