/*
 * Builds the categories screen of the landing activity. onCreateView inflates the layout, caches
 * the activity, its fragment manager and helper objects in static fields, and reconfigures the
 * activity's static header and tab views. It then shows the patient's name and age, and hands
 * CategoriesListAdapter a list built by pairing the name and icon arrays index by index.
 * onActivityCreated makes the shared back image finish the host activity. A sign-out dialog
 * builder clears the default shared preferences and finishes the activity on "Yes".
 */
package com.valtefen.vkthpl.Categories;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valtefen.vkthpl.LandingPage_Activity;
import com.valtefen.vkthpl.R;
import com.valtefen.vkthpl.model.CategroiesImgName;

import java.util.ArrayList;

import utils.common_functions.Common_Functions;
import utils.common_functions.Common_SharedPreference;

/**
 * The static fields are overwritten on every onCreateView, so all instances share the values of
 * the most recently created view.
 */
public class Categroies_Fragment extends Fragment {
    private static View view;
    private static Context context;
    private static Common_Functions commonFunctions;
    private static Common_SharedPreference sharedPreference;
    private static FragmentManager fragmentManager;
    private String status;
    private TextView tv_name;
    private Button bt_phone;
    /**
     * Parallel to icon: setdata pairs them by index (index 4, "Vital", gets ic_vital), so icon
     * needs at least as many entries as categories, both eleven now. Each name must also exactly
     * match a case in CategoriesListAdapter's click switch.
     */
    private String[] categories = {"Book Appointment", "View Appointment", "Lab Reports", "OP Prescription/Discharge Summary", "Vital", "Diagnosis", "Favourite Doctor", "Feedback", "Write Us", "Profile", "Notification"};
    /**
     * Indexes 8 ("Write Us") and 10 ("Notification") both use ic_progress_notes_icon.
     */
    private int[] icon = {R.drawable.ic_new_book_appointment, R.drawable.ic_view_appointments_icon,
            R.drawable.ic_lab_reports, R.drawable
            .ic_prescription, R.drawable.ic_vital,R.drawable.ic_diagnosis_icon , R.drawable.ic_favourite_doctor_icon, R.drawable
            .ic_feedback_icon, R.drawable.ic_progress_notes_icon, R.drawable.ic_profile_icon
            , R.drawable.ic_progress_notes_icon};

    /**
     * Serves only as a loop variable in setdata. A new object is assigned each iteration, so the
     * list entries are distinct, and afterwards it holds the last one.
     */
    private CategroiesImgName categroiesImgName;
    private RecyclerView recyclerViewCategories;


    public Categroies_Fragment() {
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // This runs after onCreateView, so the listener is attached once the header is visible.
        // Tapping back finishes the whole host activity instead of popping this fragment.
        LandingPage_Activity.imageBack.setVisibility(View.VISIBLE);
        LandingPage_Activity.imageBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().finish();
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.activity_categories, container, false);

        context = getActivity();
        fragmentManager = getActivity().getSupportFragmentManager();

        commonFunctions = new Common_Functions(context);

        sharedPreference = new Common_SharedPreference(context);

        status = "0";

        sharedPreference.writeLoggedNextPage("HomePage");

        // These are static views of LandingPage_Activity, so the activity must have initialised
        // them before this fragment's view is created.
        LandingPage_Activity.viewMain.setVisibility(View.GONE);
        LandingPage_Activity.viewInside.setVisibility(View.GONE);

        LandingPage_Activity.riHeader.setVisibility(View.VISIBLE);
        LandingPage_Activity.imagePower.setVisibility(View.VISIBLE);

        LandingPage_Activity.imageHome.setVisibility(View.GONE);
        LandingPage_Activity.imageBack.setVisibility(View.VISIBLE);


        LandingPage_Activity.txtMenu.setText("Categories");
        sharedPreference.readDoctorName();
        LandingPage_Activity.imageCategories.setImageResource(R.mipmap.categories);
        // Highlights the Categories tab in blue and resets Profile to white, marking this tab as
        // current.
        LandingPage_Activity.txtCategories.setTextColor(getResources().getColor(R.color.blue_background));

        LandingPage_Activity.imageProfile.setImageResource(R.mipmap.profile);
        LandingPage_Activity.txtProfile.setTextColor(getResources().getColor(R.color.white));
        // Must run before setAdapter, which uses the RecyclerView that init looks up.
        init(view);

        setAdapter();

        return view;
    }

    private ArrayList<CategroiesImgName> setdata() {

        ArrayList<CategroiesImgName> listData = new ArrayList<>();

        for (int i = 0; i < categories.length; i++) {
            categroiesImgName = new CategroiesImgName();
            categroiesImgName.setImage(icon[i]);
            categroiesImgName.setName(categories[i]);
            listData.add(categroiesImgName);
        }
        return listData;
    }

    private void init(View v) {
        recyclerViewCategories = v.findViewById(R.id.recyclerView_categroies);
        tv_name = v.findViewById(R.id.tv_name);
        String pName = sharedPreference.readPatientName() + "";
        if (pName != null) {
            // The text reads "<name> | <age>", for example "A | 34" after trimming the age.
            // readAge() must not return null, since trim() is called on it.
            tv_name.setText(sharedPreference.readPatientName() + " | " + sharedPreference.readAge().trim());
        }
    }

    private void setAdapter() {

        CategoriesListAdapter categoryAdapter = new CategoriesListAdapter(context, setdata(), fragmentManager);

        // A vertical single-column list; showExitAlertOnSignout replaces this with a three-column
        // grid.
        recyclerViewCategories.setLayoutManager(new LinearLayoutManager(context));
        recyclerViewCategories.setItemAnimator(new DefaultItemAnimator());
        recyclerViewCategories.setAdapter(categoryAdapter);

    }


    /**
     * Shows the Yes/No panel and hides the OK panel of the shared alert layout. It sizes the
     * dialog to the screen width minus 50 pixels, so a 1080-pixel screen gives 1030. It also
     * switches the list to a grid as soon as the dialog is built, before any answer.
     */
    private void showExitAlertOnSignout() {

        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.custom_alert_new);
        dialog.getWindow().setLayout(getWidth() - 50, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        LinearLayout linearLayout_Alert_YesNo = dialog.findViewById(R.id.linearLayout_CustomAlert_YesNo);
        LinearLayout linearLayout_Alert_OK = dialog.findViewById(R.id.linearLayout_CustomAlert_OK);

        TextView txt_Alert_Heading = dialog.findViewById(R.id.txt_CustomAlert_Heading);
        TextView txt_Alert_Message = dialog.findViewById(R.id.txt_CustomAlert_Message);

        TextView txt_Alert_Yes = dialog.findViewById(R.id.txt_CustomAlert_Yes);
        TextView txt_Alert_No = dialog.findViewById(R.id.txt_CustomAlert_No);

        TextView txt_Alert_OK = dialog.findViewById(R.id.txt_CustomAlert_OK);

        txt_Alert_Heading.setText(getString(R.string.strAppName) + " " + getString(R.string.strAlertTitle));
        txt_Alert_Message.setText(getString(R.string.strAlertMessage_Logout));
        linearLayout_Alert_YesNo.setVisibility(View.VISIBLE);
        linearLayout_Alert_OK.setVisibility(View.GONE);

        recyclerViewCategories.setLayoutManager(new GridLayoutManager(context, 3));


        txt_Alert_Yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
                SharedPreferences.Editor editor = prefs.edit();
                editor.clear();
                // commit writes synchronously, so the preferences are cleared before the activity
                // finishes.
                editor.commit();
                getActivity().finish();
            }
        });
        txt_Alert_No.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    /**
     * The cast holds because context is set from getActivity(). Display.getSize reports the usable
     * width in pixels.
     */
    private int getWidth() {
        Display display = ((Activity) context).getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        int width = size.x;
        return width;
    }

}
