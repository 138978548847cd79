/*
 * Shows a patient's past encounters as list rows, each with the date, time and doctor, and opens
 * the case sheet for the row that is tapped. A tap writes that row's encounter, registration and
 * facility ids to shared preferences and sets the patient type in a static field on
 * CaseSheetHistory_Fragment. It then hides the list and shows the host screen's case sheet frame
 * and swipe image, splitting the given width 93/7 between them. Last, it swaps a new CaseSheet
 * fragment in through the fragment manager.
 */
package com.valtefen.vkthpl.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.valtefen.vkthpl.LandingPage_Activity;
import com.valtefen.vkthpl.R;
import com.valtefen.vkthpl.fragment.CaseSheet;
import com.valtefen.vkthpl.fragment.CaseSheetHistory_Fragment;
import com.valtefen.vkthpl.model.DischargeSummaryResponse;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import utils.asynctask.Async_Task_Post;
import utils.common_functions.Common_Functions;
import utils.common_functions.Common_SharedPreference;

public class CaseHistoryAdapter extends BaseAdapter {

    private LayoutInflater inflater = null;
    private ArrayList<DischargeSummaryResponse.SummaryResponse> myCaseHistoryList;
    private Common_Functions commonFunctions;
    private Context context;
    /**
     * Static, so every instance of this adapter shares the manager passed to the most recent
     * constructor call.
     */
    private static FragmentManager fragmentManager;
    private Common_SharedPreference preferences;
    private ListView listView;
    private RelativeLayout caseSheetFrame;
    private TextView txtDoctorName;
    private ImageView imageSwipe;
    /**
     * Width that showNewCaseSheet splits between the case sheet frame (93 percent) and the swipe
     * image (7 percent).
     */
    private int width;

    /**
     * Caches a row's three text views in the row's tag, so a recycled row skips the findViewById
     * lookups.
     */
    static class Holder {
        TextView txtDate;
        TextView txtDoctor_list;
        TextView txtTime;
    }

    public CaseHistoryAdapter(Context context, ArrayList<DischargeSummaryResponse.SummaryResponse> myCaseHistoryList, FragmentManager fmm,
                              ListView listView, RelativeLayout caseSheetFrame, int width, TextView txtDoctorName, ImageView imageSwipe) {

        this.context = context;
        this.myCaseHistoryList = myCaseHistoryList;
        commonFunctions = new Common_Functions(context);
        fragmentManager = fmm;
        preferences = new Common_SharedPreference(context);
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.listView = listView;
        this.width = width;
        this.txtDoctorName = txtDoctorName;
        this.imageSwipe = imageSwipe;
        this.caseSheetFrame = caseSheetFrame;
    }

    @Override
    public int getCount() {
        // A null list gives zero rows, so the ListView shows nothing instead of throwing.
        return (myCaseHistoryList != null ? myCaseHistoryList.size() : 0);
    }

    @Override
    public DischargeSummaryResponse.SummaryResponse getItem(int position) {
        // No bounds check: the position must lie in 0 to getCount() - 1.
        return myCaseHistoryList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so ids cannot tell rows apart.
        return 0;
    }

    @Override
    public View getView(final int position, View vi, ViewGroup parent) {
        final Holder holder;
        // A new row is inflated only when the ListView has no recycled view to hand back;
        // otherwise the holder stored in its tag is reused.
        if (vi == null) {
            holder = new Holder();
            vi = inflater.inflate(R.layout.row_case_history, null);

            holder.txtDate = (TextView) vi.findViewById(R.id.txt_date);
            holder.txtDoctor_list = (TextView) vi.findViewById(R.id.txt_doctor_list);
            holder.txtTime = (TextView) vi.findViewById(R.id.txt_time);

            vi.setTag(holder);
        } else {
            holder = (Holder) vi.getTag();
        }

        // All three texts are set on every bind, because a recycled view still shows the previous
        // row's values.
        holder.txtDate.setText(myCaseHistoryList.get(position).getEncDate());
        holder.txtTime.setText(myCaseHistoryList.get(position).getEncTime());
        holder.txtDoctor_list.setText("Doctor : " + myCaseHistoryList.get(position).getDoctorName());

        // A new listener is attached on each bind so that it captures this row's position rather
        // than the one the recycled view last showed.
        vi.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {

                String strFacilityID = "" + myCaseHistoryList.get(position).getFacilityID();

                // The ids are stored before showNewCaseSheet runs, so they are already in
                // preferences when the CaseSheet fragment is swapped in. The "" + concatenation
                // turns a null getter result into the text "null".
                preferences.writeEncounterId("" + myCaseHistoryList.get(position).getEncounterId());
                preferences.writeRegId("" + myCaseHistoryList.get(position).getRegistrationId());
                preferences.writeFacilityId("" + myCaseHistoryList.get(position).getFacilityID());
                // Static field, so the patient type is shared by every CaseSheetHistory_Fragment
                // and stays in place until the next tap.
                CaseSheetHistory_Fragment.patientType = "" + myCaseHistoryList.get(position).getOPIP();
                showNewCaseSheet();

            }
        });

        return vi;
    }

    private void getCaseSheetDetail(String json, String strRequestType) {

        Async_Task_Post asyncTask = new Async_Task_Post(context, commonFunctions.getString(R.string.strHitType_Manual), false);
        asyncTask.execute(json);

        asyncTask.setPostDataDownloadListener(new Async_Task_Post.PostDataDownloadListener() {

            public void dataDownloadedSuccessfully(String data) {

                System.out.println("Case Detail Response : " + data);

                try {

                    JSONArray responseJsonArray = new JSONArray(data);
                    if (responseJsonArray.length() > 0) {

                        for (int i = 0; i < responseJsonArray.length(); i++) {

                            JSONObject jsonObjectPD = responseJsonArray.getJSONObject(i);

                            if (jsonObjectPD != null) {

                                if (jsonObjectPD.has("PrescriptionData")) {
                                }
                            } else {

                                commonFunctions.showTypeErrorDialog(context.getString(R.string.strAlertMessage_Exception));

                            }
                        }
                    } else {

                        commonFunctions.showTypeErrorDialog(context.getString(R.string.strAlertMessage_Exception));

                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

    }

    private void showNewCaseSheet() {

        // The frame is made visible before its animation starts, so the slide-in is drawn.
        caseSheetFrame.setVisibility(View.VISIBLE);
        caseSheetFrame.startAnimation(AnimationUtils.loadAnimation(context, R.anim.screen_backward_in));

        LinearLayout.LayoutParams caseSheetFrameLL = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        LinearLayout.LayoutParams imageSwipeLL = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        // Integer division truncates. With width 1080 the frame gets 100440 / 100 = 1004 and the
        // image gets 7560 / 100 = 75, a total of 1079, one short of the full width.
        caseSheetFrameLL.width = (width * 93) / 100;
        imageSwipeLL.width = (width * 7) / 100;

        // The list is hidden so that the frame and the swipe image take its place on screen.
        listView.setVisibility(View.GONE);
        imageSwipe.setVisibility(View.VISIBLE);
        imageSwipe.startAnimation(AnimationUtils.loadAnimation(context, R.anim.screen_backward_in));

        imageSwipe.setLayoutParams(imageSwipeLL);
        caseSheetFrame.setLayoutParams(caseSheetFrameLL);

        // A fresh CaseSheet is created on every tap; it is shown through the activity's static
        // helper with the shared fragment manager.
        LandingPage_Activity.Changing_Fragment(fragmentManager, new CaseSheet());

    }

}
