/*
 * Shows a patient's feedback form and submits the ratings. When the view is created, it posts the
 * patient's registration id and feedback encounter id, both read from shared preferences, to a
 * feedback endpoint. It flattens the returned departments and sub-departments into rows and shows
 * them in a ListView that is stretched to the height of all its rows. Submitting turns each entry
 * of the static listHashMap into a FeedbackReq and posts the Gson-serialized list. A "Success"
 * reply opens a dialog that cannot be cancelled, and its OK button finishes the activity. The
 * static fields are shared through the class: onCreateView resets them and onDestroyView clears
 * the two static views.
 */
package com.valtefen.vkthpl.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valtefen.vkthpl.LandingPage_Activity;
import com.valtefen.vkthpl.R;
import com.valtefen.vkthpl.adapter.FeedackAdapter;
import com.valtefen.vkthpl.adapter.FeedackAdapterWithListView;
import com.valtefen.vkthpl.api.ApiCall;
import com.valtefen.vkthpl.api.ApiDelegates;
import com.valtefen.vkthpl.api.Retrofit2Connector;
import com.valtefen.vkthpl.model.CommonRequest;
import com.valtefen.vkthpl.model.DischargeSummaryResponse;
import com.valtefen.vkthpl.pojo.FeedBackTemp;
import com.valtefen.vkthpl.pojo.FeedbackReq;
import com.valtefen.vkthpl.pojo.FeedbackStatus;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

import utils.asynctask.Async_Task_Post;
import utils.common_functions.Common_Functions;
import utils.common_functions.Common_SharedPreference;

public class FeedBackFragment extends Fragment {
    /**
     * Static helpers are shared by all instances and replaced each time onCreateView runs, so they
     * refer to the most recently created view's activity.
     */
    private static Common_Functions commonFunctions;
    private static FragmentManager fragmentManager;
    private static Common_SharedPreference sharedPreference;
    private String Remarks;
    private TextView tvPatientName;
    private TextView tvGender;
    private TextView tvSonOf;
    /**
     * Rows built by createListData from the last successful load; the edit button rebuilds the
     * adapter from this same list.
     */
    public List<FeedBackTemp> publiclistData;
    private String EncounterId= "";
    /**
     * Copied into every FeedbackReq; it stays "" unless a visit-history reply sets it from its
     * first entry.
     */
    private String EncounterNo= "";
    /**
     * SendData emits one request per entry, and HashMap iteration order is unspecified, so
     * requests need not follow row order. Nothing in this class adds entries; it only resets,
     * sizes and reads the map.
     */
    public static HashMap<String, FeedBackTemp> listHashMap;

    private LinearLayout linearLayout;

    private EditText edtRemarks;
    /**
     * Public static so these views can be reached through the class; onDestroyView sets both to
     * null, so they point at a view only while it exists.
     */
    public static TextView editFeedBack;
    public  static   TextView tvSubmit;
    private RecyclerView recyclerView;
    private RecyclerView.LayoutManager mLayoutManager;
    private FeedackAdapter mAdapter;
    private ListView feedListView;
    private FeedackAdapterWithListView adapterWithListView;

    /**
     * Reset to false every time the view is created.
     */
    public static boolean updateFlg;
    private Context context;
    /**
     * Set back to 0 when the success dialog's OK button is pressed.
     */
    int count = 0;


    @Override
    public View onCreateView(final LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        View v = inflater.inflate(R.layout.activity_feedback, container, false);
        commonFunctions=new Common_Functions(getActivity());
        updateFlg = false;
        context = getActivity();
        // A fresh map per view, so selections from an earlier view are not submitted again.
        listHashMap= new HashMap<>();
        tvSubmit = v.findViewById(R.id.tv_submited);
        // Submit starts hidden; the edit button's click handler is what makes it visible.
        tvSubmit.setVisibility(View.GONE);
        sharedPreference=new Common_SharedPreference(getActivity());
        feedListView = v.findViewById(R.id.listView);
        edtRemarks = v.findViewById(R.id.tv_remarks);
        linearLayout= v.findViewById(R.id.ll_layout);
        // Sets the header title through LandingPage_Activity's static txtMenu, and only when that
        // activity is the host.
        if (getActivity() instanceof LandingPage_Activity) LandingPage_Activity.txtMenu.setText("Feedback");
        editFeedBack = v.findViewById(R.id.edit_feed_back);
        recyclerView = v.findViewById(R.id.recycler_view);

        tvPatientName= v.findViewById(R.id.tv_patient_name);
        tvGender= v.findViewById(R.id.tv_gender);
        tvSonOf= v.findViewById(R.id.tv_sonof);
        mLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setVerticalScrollBarEnabled(false);

        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // An empty map means no row was changed, so nothing is sent and the user is told
                // to rate something.
                if (listHashMap.size() > 0) {

                    SendData();

                } else {

                    Toast.makeText(context, "Please update any rating", Toast.LENGTH_SHORT).show();

                }

            }
        });

        editFeedBack.setVisibility(View.GONE);
        editFeedBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvSubmit.setVisibility(View.VISIBLE);
                // A new adapter is built over the already loaded rows, with the same third
                // argument as the initial load.
                adapterWithListView = new FeedackAdapterWithListView(publiclistData, context, true);
                feedListView.setAdapter(adapterWithListView);
                // The list height is fixed to its content, so it must be measured again after any
                // adapter change.
                setListViewHeightBasedOnChildren(feedListView);

                editFeedBack.setVisibility(View.GONE);
            }
        });

        // Only starts the request; rows appear later when the ApiCall callback in
        // webApiGetDataDemo runs.
        GetData();
        return v;


    }

    @Override
    public void onResume() {
        super.onResume();

        // Refreshed on every resume. Concatenating with "" turns a null preference into the text
        // "null". The gender view shows "UHID <id>", a line break, then the age.
        tvPatientName.setText(""+sharedPreference.readPatientName());
        tvGender.setText("UHID "+sharedPreference.readHisRegistrationId() +"\n"+sharedPreference.readAge());
        tvSonOf.setText(""+sharedPreference.readRole());

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the statics stops other code reaching views of a destroyed layout through the
        // class.
        editFeedBack = null;
        tvSubmit = null;
    }



    private void GetData() {
        // The ""+ concatenation makes both ids strings even when a preference returns null, which
        // becomes "null".
        setRequestFeedbackData(sharedPreference.readHisRegistrationId()+"",sharedPreference.readFeedEncounterId()+"");
    }

    /**
     * Builds the submit payload. Only feedbackReqs is serialized and sent; each request combines
     * one map entry with the shared preference ids, EncounterNo and the one remarks text.
     */
    private void SendData() {
        List<Map<String,Object>> listData = new ArrayList<Map<String,Object>>();
        ArrayList<FeedbackReq> feedbackReqs = new ArrayList<FeedbackReq>();
        JSONArray feedBackArr = new JSONArray();
        HashMap<String, Object> item = null;
        try {
            JSONObject jsonObject = new JSONObject();

             item = new HashMap<String, Object>();

            // One FeedbackReq per changed row, in the map's iteration order.
            for (String temp : listHashMap.keySet()) {
                FeedbackReq req = new FeedbackReq();
                JSONObject obj = new JSONObject();
                FeedBackTemp feedBackTemp = new FeedBackTemp();
                feedBackTemp = listHashMap.get(temp);
                String RegistrationId = sharedPreference.readHisRegistrationId();

                obj.putOpt("RegistrationId",sharedPreference.readRegId());
                item.put("RegistrationId",sharedPreference.readRegId());

                // Putting the same key again replaces the value written two lines above, so
                // readHisRegistrationId is what remains in obj and item.
                obj.putOpt("RegistrationId",sharedPreference.readHisRegistrationId());
                item.put("RegistrationId",sharedPreference.readHisRegistrationId());

                req.setRegistrationId(sharedPreference.readHisRegistrationId());
                obj.putOpt("DepartmentId",feedBackTemp.getDeptId());
                item.put("DepartmentId",feedBackTemp.getDeptId());
                req.setDepartmentId(feedBackTemp.getDeptId());

                obj.putOpt("SubDepartmentId",feedBackTemp.getSubDeptId());
                item.put("SubDepartmentId",feedBackTemp.getSubDeptId());
                req.setSubDepartmentId(feedBackTemp.getSubDeptId());

                // Uses the field, so it is "" when no visit history has filled it.
                req.setEncounterNo(EncounterNo);
                String rating ="";
                // Only the first character is kept; a stored rating of "3 Stars" becomes "3". A
                // non-null rating must hold at least one character, and a null rating sends "".
                if(feedBackTemp.getRating()!= null){

                    rating= feedBackTemp.getRating().substring(0, 1);

                }
                // The same single character is sent as both the status id and the rating.
                obj.putOpt("FeedBackStatusId",rating);
                item.put("FeedBackStatusId",rating);
                req.setFeedBackStatusId(rating);

                obj.putOpt("Rating",rating);
                item.put("Rating",rating);
                req.setRating(rating);

                obj.putOpt("Flag","");
                item.put("Flag","");
                req.setFlag("");

                obj.putOpt("EncounterId",""+sharedPreference.readFeedEncounterId());
                item.put("EncounterId",""+sharedPreference.readFeedEncounterId());
                req.setEncounterId(""+sharedPreference.readFeedEncounterId());


                // The one remarks box applies to the whole form, so its text is copied into every
                // request.
                if (String.valueOf(edtRemarks.getText()).equals("")) {


                    obj.putOpt("Feedback","");
                    item.put("Feedback","");
                    req.setFeedback("");

                } else {
                    obj.putOpt("Feedback", ""+edtRemarks.getText());
                    item.put("Feedback", String.valueOf(edtRemarks.getText()));
                    req.setFeedback(""+edtRemarks.getText());
                }

                String comments = String.valueOf(edtRemarks.getText());

                obj.putOpt("SubDepartment","");
                item.put("SubDepartment","");
                req.setSubDepartment("");

                    // Every request is marked with the constant "true".
                    obj.putOpt("RegularCustomerChk","true");
                    item.put("RegularCustomerChk","true");
                    req.setRegularCustomerChk("true");

                feedBackArr.put(obj);
                feedbackReqs.add(req);
            }
        } catch (JSONException e) {
            // Only putOpt throws JSONException. Requests added before the failure stay in
            // feedbackReqs and are still sent.
            e.printStackTrace();
        }

        listData.add(item);

        Gson gson = new Gson();
        // Gson writes the whole list as a JSON array of FeedbackReq objects; this string is the
        // request body.
        String request = gson.toJson(feedbackReqs);
        Log.e("request",request);

        dataSendToSever(request);

    }


    /**
     * Flattens the server model into one row per sub-department. Departments A(a1, a2) and B(b1)
     * give rows A/a1, ""/a2, B/b1, so the department title appears only on its first row. A
     * department with a null or empty sub-list adds no rows, and department names must be non-null
     * for length().
     */
    public List<FeedBackTemp> createListData(List<FeedbackStatus.PatientFeebackListModel> patientFeebackListModels) {
        List<FeedBackTemp> listData = new ArrayList<>();
        for (int j = 0; j < patientFeebackListModels.size(); j++) {
            String parentDept= patientFeebackListModels.get(j).getDepartmentName();

            if(patientFeebackListModels.get(j).getPatientFeebackModel() != null
                    && patientFeebackListModels.get(j).getPatientFeebackModel().size() > 0 ){

                for (int i = 0; i < patientFeebackListModels.get(j).getPatientFeebackModel().size(); i++) {

                    FeedBackTemp feedBackTemp = new FeedBackTemp();

                    // Only the first entry of a department carries its title
                    if(parentDept.length() >0){

                        feedBackTemp.setTitle(parentDept);
                        parentDept="";
                    }else {

                        feedBackTemp.setTitle("");
                    }

                    feedBackTemp.setSubDeptId(patientFeebackListModels.get(j).getPatientFeebackModel().get(i).getSubDepartmentId());
                    // The next line sets the department id again, so the row keeps
                    // getDepartmentId.
                    feedBackTemp.setDeptId(patientFeebackListModels.get(j).getPatientFeebackModel().get(i).getRegistrationId());
                    feedBackTemp.setDeptId(patientFeebackListModels.get(j).getPatientFeebackModel().get(i).getDepartmentId());
                    feedBackTemp.setSubTitle(patientFeebackListModels.get(j).getPatientFeebackModel().get(i).getSubDepartment());
                    String feedBackExist= patientFeebackListModels.get(j).getPatientFeebackModel().get(i).getRating();
                    feedBackTemp.setRating(patientFeebackListModels.get(j).getPatientFeebackModel().get(i).getRating());

                    listData.add(feedBackTemp);
                }
            }

        }

        return listData;
    }

    /**
     * Posts json through Async_Task_Post and handles a reply that is a JSON array of objects, each
     * with an ErrorMessage field. The listener is attached after execute, so it depends on
     * Async_Task_Post delivering results after this method returns.
     */
    private void setFeedBackData(String json) {
        final Async_Task_Post asyncTaskPost = new Async_Task_Post(context,commonFunctions.getString(R.string.strHitType_Manual),"post",true);
        JSONObject postData = new JSONObject();

        // Sending parameters to the post method
        asyncTaskPost.execute(json);

        // Setting the Interface in the post method of Async Task
        asyncTaskPost.setPostDataDownloadListener(new Async_Task_Post.PostDataDownloadListener(){
            @Override
            public void dataDownloadedSuccessfully(String data) {
                System.out.println("Login Response : " + data);

                JSONArray jsonArray = null;
                try {
                    jsonArray = new JSONArray(data);
                    // Validating the response
                    if(jsonArray.length() > 0){
                        JSONObject jsonObject = null;
                        for(int i = 0; i < jsonArray.length(); i++){
                            jsonObject = jsonArray.getJSONObject(i);
                            if(jsonObject!=null){
                                // Per object: "False" shows the invalid-login alert, "True" is
                                // left for the check after the loop, and any other value shows a
                                // toast.
                                if (jsonObject.getString("ErrorMessage").equals("False")) {
                                    commonFunctions.showAlertDialogOK(getString(R.string.strInvalidLogin));
                                }
                                else if(!jsonObject.getString("ErrorMessage").equals("True")){
                                    Toast.makeText(context, "some error occured !", Toast.LENGTH_LONG).show();
                                }
                            }
                            else {
                                commonFunctions.showAlertDialogOK(getString(R.string.strAlertMessage_Exception));
                            }
                        }

                        // Only the last object's ErrorMessage decides whether LandingPage_Activity
                        // is restarted and this activity finished. A missing key throws
                        // JSONException, which is caught and only printed.
                        if(jsonObject.getString("ErrorMessage").equals("True")){

                            Intent intent = new Intent(getActivity(), LandingPage_Activity.class);
                            startActivity(intent);
                            getActivity().finish();
                        }


                    }
                    else{
                        // An empty array is treated as a failed call.
                        commonFunctions.showAlertDialogOK(getString(R.string.strAlertMessage_Exception));

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }




    /**
     * The window token comes from the focused view, so nothing happens when no view has focus.
     */
    public void hideSoftKeyboard() {
        if(getActivity().getCurrentFocus()!=null) {
            InputMethodManager inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), 0);
        }
    }


    /**
     * Sends the serialized FeedbackReq list to SavePatientFeedback, and ApiCall delivers the reply
     * to onResult.
     */
    public  void dataSendToSever(String data) {
        Call<String> call = Retrofit2Connector.initRetrofit("new").create(ApiDelegates.class).SavePatientFeedback(data);
        new ApiCall(new ApiCall.OnApiResult<String>() {
            @Override
            public void onResult(String result, String errorMsg) {
                try {

                    Gson gson = new Gson();
                    // Gson fills a plain HashMap whatever the JSON value types are. The
                    // Map<String, String> type is not checked, so a non-string Status simply fails
                    // the equals test.
                    Map<String, String> stringStringMap = gson.fromJson(result, new HashMap<>().getClass());
                    Log.e("Response", result);
                    // A null or empty result shows the generic server toast.
                    if (stringStringMap != null && !stringStringMap.isEmpty()) {

                            // A reply without a Status key throws here and ends in the catch
                            // block's "Server side issue" toast.
                            if (stringStringMap.get("Status").equals("Success")) {
                                // The keyboard is hidden after the dialog is shown, so the remarks
                                // box's keyboard does not cover it.
                                showAppointmentDialogSucess();
                                hideSoftKeyboard();

                            }else {

                                Toast.makeText(getActivity(),""+stringStringMap.get("Message"),Toast.LENGTH_SHORT).show();
                            }
                    }else {

                        Toast.makeText(getActivity(),"Server side issue",Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(context,"Server side issue",Toast.LENGTH_SHORT).show();
                }
            }}).apiHit(call, context);
    }


    /**
     * Shows the success dialog. Its width is commonFunctions.getWidth() minus 50 and its height
     * wraps the content. The transparent window background lets the layout's own background show.
     * It cannot be cancelled, so the OK button is the only way out, and it dismisses the dialog
     * and finishes the host activity.
     */
    public Dialog showAppointmentDialogSucess() {
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_feedback_submit_sucess);
        dialog.getWindow().setLayout((int) (commonFunctions.getWidth() - (50)), LinearLayout.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        TextView txtSchedule = dialog.findViewById(R.id.txt_schedule);
        Button btnOk = dialog.findViewById(R.id.btnClose);
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                count = 0;
                getActivity().finish();

            }
        });
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        return dialog;
    }

    /**
     * Wraps the two ids in a CommonRequest and sends its Gson JSON as the body of the feedback
     * request.
     */
    private void setRequestFeedbackData( String RegistrationId, String encounterId) {
        CommonRequest request = new CommonRequest();
        request.setRegistrationId(RegistrationId);
        request.setEncounterId(encounterId);
        Gson gson = new Gson();
        String requst = gson.toJson(request);
        Log.e("request",requst);
        webApiGetDataDemo(requst);
    }


    /**
     * url holds the JSON body built by setRequestFeedbackData, not an address; the req_url log
     * just appends the endpoint name to it.
     */
    private void webApiGetDataDemo(String url) {

        Call<String> call = Retrofit2Connector.initRetrofit("new").create(ApiDelegates.class).GetPatientFeedback(url);
        new ApiCall(new ApiCall.OnApiResult<String>() {
            @Override
            public void onResult(String result, String errorMsg) {
                try {
                    Log.e("req_url", url+"/GetPatientFeedback");
                    Gson gson = new Gson();
                    FeedbackStatus stringStringMap = gson.fromJson(result, new FeedbackStatus().getClass());
                    Log.e("Response", result);
                    if (stringStringMap != null) {

                        // A reply without a status throws here; the catch only prints the trace,
                        // so the list stays empty.
                        if (stringStringMap.getStatus().equals("Success")) {

                            if(stringStringMap.getPatientFeebackModel() != null
                                    && !stringStringMap.getPatientFeebackModel().isEmpty()
                            )
                            {

                                // Kept in the field so the edit button can rebuild the adapter
                                // from the same rows.
                                publiclistData = createListData(stringStringMap.getPatientFeebackModel());
                                adapterWithListView = new FeedackAdapterWithListView(publiclistData, context, true);
                                feedListView.setAdapter(adapterWithListView);
                                setListViewHeightBasedOnChildren(feedListView);
                            }
                            else {

                                // A successful reply with no departments shows the server's
                                // message instead of rows.
                                Toast.makeText(context, ""+stringStringMap.getMessage(), Toast.LENGTH_SHORT).show();
                            }

                        }else{

                            Toast.makeText(getActivity(),""+stringStringMap.getMessage(),Toast.LENGTH_SHORT).show();


                        }

                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        }).apiHit(call, context);
    }


    /**
     * Wraps a mobile number in a CommonRequest and requests the visit history with it.
     */
    private void setRequestVisitHistory( String MobileNo) {
        CommonRequest request = new CommonRequest();
        request.setMobileNo(MobileNo);
        Gson gson = new Gson();
        String body = gson.toJson(request);
        Log.e("request",body);
        webApiGetDataCaseSheet(body);
    }


    /**
     * Reads the visit history and keeps the first entry's EncounterId and EncounterNo; SendData
     * later puts EncounterNo into every request. An empty list leaves both fields unchanged, and a
     * null list shows "Data Not found".
     */
    private void webApiGetDataCaseSheet(String url) {

        Call<String> call = Retrofit2Connector.initRetrofit("new").create(ApiDelegates.class).MobGetVisitHistory(url);
        new ApiCall(new ApiCall.OnApiResult<String>() {
            @Override
            public void onResult(String result, String errorMsg) {
                try {
                    Log.e("req_url", url+"/MobGetVisitHistory");
                    Gson gson = new Gson();
                    DischargeSummaryResponse stringStringMap = gson.fromJson(result, new DischargeSummaryResponse().getClass());
                    Log.e("Response", result);

                    if (stringStringMap != null) {
                        if (stringStringMap.getStatus().equals("Success")) {
                            ArrayList<DischargeSummaryResponse.SummaryResponse> dischargeSummaryResponsess = new ArrayList<>();
                            dischargeSummaryResponsess = stringStringMap.getVisitHistory();
                            if(dischargeSummaryResponsess !=  null ) {
                                if(dischargeSummaryResponsess.size() > 0 ) {
                                    editFeedBack.setVisibility(View.GONE);
                                    EncounterId = dischargeSummaryResponsess.get(0).getEncounterId();
                                    EncounterNo = dischargeSummaryResponsess.get(0).getEncounterNo();

                                }

                            }else {

                                Toast.makeText(getActivity(),"Data Not found",Toast.LENGTH_SHORT).show();
                            }
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        }).apiHit(call, context);
    }

    /**
     * Sets the ListView's height to the sum of its measured rows, plus 70 and the dividers between
     * rows, so every row is laid out at once. Three 100-pixel rows with 2-pixel dividers give 300
     * + 70 + 2 × 2 = 374. With no rows the result is 70 minus one divider height.
     */
    private static void setListViewHeightBasedOnChildren(ListView listView) {
        ListAdapter listAdapter = listView.getAdapter();
        if (listAdapter == null)
            return;

        // Uses the list's current width as an upper limit, so rows wrap as they do on screen.
        int desiredWidth = View.MeasureSpec.makeMeasureSpec(listView.getWidth(), View.MeasureSpec.AT_MOST);
        int totalHeight = 0;
        View view = null;
        for (int i = 0; i < listAdapter.getCount(); i++) {
            // The previous row is passed back as the convertView, so the adapter may reuse one
            // view for every measurement.
            view = listAdapter.getView(i, view, listView);
            if (i == 0)
                view.setLayoutParams(new ViewGroup.LayoutParams(desiredWidth, ViewGroup.LayoutParams.WRAP_CONTENT));

            // The width is capped by the list's current width, which is 0 before the list has been
            // laid out, while the height is left unconstrained so each row reports its full
            // height.
            view.measure(desiredWidth, View.MeasureSpec.UNSPECIFIED);
            totalHeight += view.getMeasuredHeight();
        }

        ViewGroup.LayoutParams params = listView.getLayoutParams();
        totalHeight = totalHeight + 70;
        params.height = totalHeight + (listView.getDividerHeight() * (listAdapter.getCount() - 1));
        listView.setLayoutParams(params);
    }



}
