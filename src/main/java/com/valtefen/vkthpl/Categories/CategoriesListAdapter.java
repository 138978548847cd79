/*
 * Displays each category as a row of icon plus name and, when a row's card is tapped, navigates
 * according to that row's display name. onCreateViewHolder and getItemViewType alternate two row
 * layouts by position, and onBindViewHolder fills the shared holder type and attaches the click
 * handler. Some names replace the landing screen's fragment through
 * LandingPage_Activity.Changing_Fragment using the static fragmentManager. Others start an
 * activity or open a URL from a string resource. A few cases first set static flags in
 * Common_Strings, so that state is already in place when the next screen starts.
 */
package com.valtefen.vkthpl.Categories;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valtefen.vkthpl.CurrentPatientMedication.MedicationActivity;
import com.valtefen.vkthpl.Diagnosis.DiagnosisActivity;
import com.valtefen.vkthpl.LabResult.LabResultActivity;
import com.valtefen.vkthpl.LandingPage_Activity;
import com.valtefen.vkthpl.LoginActivity;
import com.valtefen.vkthpl.Prescription.PrescriptionActivity;
import com.valtefen.vkthpl.ProgressNode.ProgrssNoteActivity;
import com.valtefen.vkthpl.PushNotification.NotificationList_Activity;
import com.valtefen.vkthpl.R;
import com.valtefen.vkthpl.VitalDetails.VatialDetailsActivity;
import com.valtefen.vkthpl.fragment.CancelAppointment_Fragment;
import com.valtefen.vkthpl.fragment.ConsultDoctor_Fragment;
import com.valtefen.vkthpl.fragment.FavDoctor_Fragment;
import com.valtefen.vkthpl.fragment.FeedbackVisitHistoryFragment;
import com.valtefen.vkthpl.fragment.UserProfile_Fragment;
import com.valtefen.vkthpl.fragment.WriteUsFragment;
import com.valtefen.vkthpl.model.CategroiesImgName;

import java.util.ArrayList;

import utils.common_functions.Common_SharedPreference;
import utils.common_functions.Common_Strings;

/**
 * Declared with the raw adapter type, so onBindViewHolder casts every holder to
 * CategroiesViewHolder; onCreateViewHolder must only produce that class.
 */
public class CategoriesListAdapter extends RecyclerView.Adapter {
    /**
     * Intents are started on this context without FLAG_ACTIVITY_NEW_TASK, so it needs to be an
     * Activity; Categroies_Fragment passes getActivity().
     */
    private Context mContext;
    private ArrayList<CategroiesImgName> dataSet;
    /**
     * Static, and overwritten by every constructor call, so click handlers of any live adapter use
     * the manager from the most recently built adapter.
     */
    private static FragmentManager fragmentManager;
    private static Common_SharedPreference sharedPreference;


    /**
     * The list is kept by reference, not copied, so later changes to it only appear after the
     * usual RecyclerView notify calls.
     */
    public CategoriesListAdapter(Context mContext, ArrayList<CategroiesImgName> dataSet, FragmentManager fragmentManager) {
        this.dataSet = dataSet;
        this.mContext = mContext;
        sharedPreference = new Common_SharedPreference(mContext);
        CategoriesListAdapter.fragmentManager = fragmentManager;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                      int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        View view;

        // The literal labels 0 and 1 have to equal the Common_Strings constants returned by
        // getItemViewType; for any other view type no case matches and viewHolder stays null.
        switch (viewType) {
            case 0:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_item_categroies_listview, parent, false);
                viewHolder = new CategroiesViewHolder(view);

                break;
            case 1:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_item_categroies_gray_listview, parent, false);

                viewHolder = new CategroiesViewHolder(view);

                break;

        }
        return viewHolder;

    }

    @Override
    public int getItemViewType(int position) {

        // Rows alternate between the normal and the gray layout
        switch (position % 2) {
            // For example, position 4 gives 4 % 2 = 0 and the normal layout, while position 7
            // gives 1 and the gray layout.
            case 0:
                return Common_Strings.CATEROIES_TYPE;
            case 1:
                return Common_Strings.CATEROIES_TYPE_GRAY;
            // Reached only for a negative position, where Java's % 2 yields -1.
            default:
                return Common_Strings.CATEROIES_TYPE;
        }
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int listPosition) {
        // For a null entry, nothing below runs: the holder keeps whatever it last showed and gets
        // no new listener.
        final CategroiesImgName object = dataSet.get(listPosition);

        if (object != null) {
            // All three branches do the same thing: they set the icon resource and the name
            // prefixed with one space, so the position only picks a label.
            switch (listPosition) {

                case 0:

                    ((CategroiesViewHolder) holder).category_Icon.setImageResource(object.getImage());
                    ((CategroiesViewHolder) holder).categoryName.setText(" " + object.getName());
                    break;
                case 1:

                    ((CategroiesViewHolder) holder).category_Icon.setImageResource(object.getImage());
                    ((CategroiesViewHolder) holder).categoryName.setText(" " + object.getName());
                    break;


                default:

                    ((CategroiesViewHolder) holder).category_Icon.setImageResource(object.getImage());
                    ((CategroiesViewHolder) holder).categoryName.setText(" " + object.getName());


                    break;

            }
            ((CategroiesViewHolder) holder).cardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Matching is on the exact display text, including case and punctuation. A
                    // name with no case does nothing, and a null name throws NullPointerException,
                    // as with any switch on a String. All eleven names supplied by
                    // Categroies_Fragment have a case here; the rest are reached only if another
                    // data list supplies them.
                    switch (object.getName()) {
                        case "Book Appointment":

                            appointmentView();
                            break;

                        case "View Appointment":


                            LandingPage_Activity.Changing_Fragment(fragmentManager, new CancelAppointment_Fragment());
                            break;

                        case "Lab Reports":
                            Intent iLabResult = new Intent(mContext, LabResultActivity.class);
                            mContext.startActivity(iLabResult);
                            break;
                        case "OP Prescription/Discharge Summary":
                            Intent iPrescription = new Intent(mContext, PrescriptionActivity.class);
                            mContext.startActivity(iPrescription);
                            break;
                        case "Case Sheet":
                            // This is the only difference from the OP Prescription case, which
                            // opens the same activity. The flag is set before startActivity so the
                            // value is present when the activity starts. The OP Prescription case
                            // does not reset it, so an earlier value remains.
                            Common_Strings.nextFragment = "casesheet";
                            Intent casesheet = new Intent(mContext, PrescriptionActivity.class);
                            mContext.startActivity(casesheet);
                            break;
                        case "Progress Note":
                            Intent intentProgressNote = new Intent(mContext, ProgrssNoteActivity.class);
                            mContext.startActivity(intentProgressNote);
                            break;
                        case "Favourite Doctor":

                            // The fragment receives "HomeList" under the key "allDoctorList", and
                            // the static DoctorListOpenDirect flag is set to "yes" before the
                            // fragment is swapped in.
                            Bundle bundle = new Bundle();
                            bundle.putString("allDoctorList", "HomeList");
                            Common_Strings.DoctorListOpenDirect = "yes";

                            FavDoctor_Fragment favDoctor_fragment = new FavDoctor_Fragment();
                            favDoctor_fragment.setArguments(bundle);
                            LandingPage_Activity.Changing_Fragment(fragmentManager, favDoctor_fragment);
                            break;

                        case "Feedback":
                            // nextFragment is set before the fragment replacement, as in the Case
                            // Sheet case.
                            Common_Strings.nextFragment = "feedback";
                            LandingPage_Activity.Changing_Fragment(fragmentManager, new FeedbackVisitHistoryFragment());
                            break;
                        case "Write Us":
                            LandingPage_Activity.Changing_Fragment(fragmentManager, new WriteUsFragment());
                            break;
                        case "Profile":

                            LandingPage_Activity.Changing_Fragment(fragmentManager, new UserProfile_Fragment());
                            break;
                        case "Notification":
                            Intent notification = new Intent(mContext, NotificationList_Activity.class);
                            mContext.startActivity(notification);
                            break;
                        case "Progress Notes":
                            Intent iProgressNotes = new Intent(mContext,LoginActivity.class);
                            mContext.startActivity(iProgressNotes);
                            break;
                        case "Current Medication":
                            Intent iCurrentMedication = new Intent(mContext, MedicationActivity.class);
                            mContext.startActivity(iCurrentMedication);
                            break;
                        case "Diagnosis":
                            Intent iDiagnosis = new Intent(mContext, DiagnosisActivity.class);
                            mContext.startActivity(iDiagnosis);
                            break;
                        case "Vital":
                            Intent iVital = new Intent(mContext, VatialDetailsActivity.class);
                            mContext.startActivity(iVital);
                            break;
                        case "Contact Us":
                            // The URL text comes from a string resource and is opened with
                            // ACTION_VIEW. If no installed app handles it, startActivity throws
                            // ActivityNotFoundException.
                            Intent contactUs = new Intent(Intent.ACTION_VIEW,
                                    Uri.parse(mContext.getResources().getString(R.string.contact_us)));
                            mContext.startActivity(contactUs);
                            break;

                        case "About Us":
                            Intent aboutUs = new Intent(Intent.ACTION_VIEW,
                                    Uri.parse(mContext.getResources().getString(R.string.about_us)));
                            mContext.startActivity(aboutUs);
                            break;


                    }


                }
            });

        }

    }

    @Override
    public int getItemCount() {
        return dataSet.size();
    }

    public static class CategroiesViewHolder extends RecyclerView.ViewHolder {

        TextView categoryName, Apptmt_status;

        ImageView category_Icon;

        CardView cardView;

        /**
         * One holder class serves both row layouts, so each layout must contain card_view,
         * categoryName and category_Icon, or the binding code fails on a null view.
         */
        public CategroiesViewHolder(View view) {

            super(view);
            cardView = view.findViewById(R.id.card_view);
            categoryName = view.findViewById(R.id.categoryName);
            category_Icon = view.findViewById(R.id.category_Icon);
        }
    }

    /**
     * Passes an empty Bundle to ConsultDoctor_Fragment and uses the static fragmentManager, so it
     * behaves the same whichever adapter instance calls it.
     */
    public void appointmentView() {
        Bundle bundle = new Bundle();
        ConsultDoctor_Fragment consultDoctor_fragment = new ConsultDoctor_Fragment();
        consultDoctor_fragment.setArguments(bundle);
        LandingPage_Activity.Changing_Fragment(fragmentManager, consultDoctor_fragment);

    }
}
