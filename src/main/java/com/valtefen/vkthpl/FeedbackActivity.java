/*
 * Shows the patient feedback screen: onCreate resets the static state, hides the submit view and
 * requests feedback through the RestAPI service. tvSubmit, updateFlg and listHashMap are public
 * statics, so any class can reach the submit view and the string-keyed map of FeedBackTemp
 * entries. SendData turns each map entry into a JSON object under "Feedback_List". createListData
 * flattens department entries into FeedBackTemp rows, one per sub-department.
 */
package com.valtefen.vkthpl;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valtefen.vkthpl.adapter.FeedackAdapter;
import com.valtefen.vkthpl.api.CustomCallBacks;
import com.valtefen.vkthpl.api.RestAPI;
import com.valtefen.vkthpl.api.RestSeviceConnector;
import com.valtefen.vkthpl.pojo.FeedBackTemp;
import com.valtefen.vkthpl.pojo.FeedbackStatus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit.RetrofitError;
import retrofit.client.Response;

import utils.common_functions.Common_SharedPreference;

public class FeedbackActivity extends FragmentActivity {
    private Context context = this;
    private RecyclerView recyclerView;

    private RecyclerView.LayoutManager mLayoutManager;
    private Common_SharedPreference mre;
    private FeedackAdapter mAdapter;
    /**
     * Static and tied to this activity's layout; onDestroy clears it only while it still holds
     * this activity's view.
     */
    public static TextView tvSubmit;
    public static boolean updateFlg;
    public static HashMap<String, FeedBackTemp> listHashMap;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        // Reset on every onCreate, so entries from an earlier instance are dropped.
        updateFlg = false;
        listHashMap = new HashMap<>();
        tvSubmit = findViewById(R.id.tv_submited);
        // Hidden at start; nothing in this class shows it again.
        tvSubmit.setVisibility(View.GONE);
        mre = new Common_SharedPreference(context);
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        mLayoutManager = new LinearLayoutManager(getApplicationContext());
        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SendData();
            }
        });
        GetData();
    }

    @Override
    protected void onDestroy() {
        // If a newer instance has already stored its own view, the reference is left for that
        // instance.
        if (tvSubmit == findViewById(R.id.tv_submited)) {
            tvSubmit = null;
        }
        super.onDestroy();
    }

    private void GetData() {
        // The string argument goes to GetPatientFeedback unchanged; the reply arrives in
        // getSuccessCallBack.
        getService().GetPatientFeedback("500", getSuccessCallBack());
    }

    /**
     * Each entry of listHashMap gives one JSON object with RegistrationId "4", Active "1", empty
     * Flag, EncounterId and Feedback, and ids taken from the entry. With an empty map the array
     * stays empty and map stays null.
     */
    private void SendData() {
        List<HashMap<String, String>> listFinal = new ArrayList<>();
        HashMap<String, String> map = null;
        JSONObject jsonObject = new JSONObject();
        JSONArray jsonArray = new JSONArray();
        Iterator it = FeedbackActivity.listHashMap.keySet().iterator();
        while (it.hasNext()) {
            String key = (String) it.next();
            map = new HashMap<>();
            JSONObject jsonObject1 = new JSONObject();
            FeedBackTemp temp = new FeedBackTemp();
            // The FeedBackTemp made on the line above is replaced by the map's value; a null
            // value, or an empty rating, throws an exception that the JSONException catch does not
            // handle.
            temp = FeedbackActivity.listHashMap.get(key);
            try {
                jsonObject1.putOpt("RegistrationId", "4");
                map.put("RegistrationId", "4");
                jsonObject1.putOpt("DepartmentId", temp.getDeptId());
                map.put("DepartmentId", temp.getDeptId());
                jsonObject1.putOpt("SubDepartmentId", temp.getSubDeptId());
                map.put("SubDepartmentId", temp.getSubDeptId());
                // The status id is the rating's first digit, as FeedBackFragment sends it: "4.0" gives "4".
                jsonObject1.putOpt("FeedBackStatusId", temp.getRating().substring(0, 1));
                map.put("FeedBackStatusId", temp.getRating().substring(0, 1));
                jsonObject1.putOpt("Active", "1");
                map.put("Active", "1");
                jsonObject1.putOpt("Flag", "");
                map.put("Flag", "");
                jsonObject1.putOpt("EncounterId", "");
                map.put("EncounterId", "");
                jsonObject1.putOpt("Feedback", "");
                map.put("Feedback", "");
                jsonArray.put(jsonObject1);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        try {
            jsonObject.put("Feedback_List", jsonArray);
            // Only the map from the last iteration is added, since map is replaced on each pass.
            listFinal.add(map);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a new connector on each call and returns the service from setService.
     */
    public RestAPI getService() {
        RestSeviceConnector restSeviceConnector = new RestSeviceConnector();
        return restSeviceConnector.setService();
    }

    private CustomCallBacks<FeedbackStatus> getSuccessCallBack() {
        return new CustomCallBacks<FeedbackStatus>(context) {
            @Override
            public void onSucess(FeedbackStatus feedbackStatus, Response response) {
                if (feedbackStatus != null) {
                    if (feedbackStatus.getPatientFeebackModel() != null) {
                        boolean isEmpty = feedbackStatus.getPatientFeebackModel().isEmpty();
                    }
                }
            }

            @Override
            public void onFailure(RetrofitError error) {

            }
        };
    }

    private CustomCallBacks<String> getSuccessCallBackSave() {
        return new CustomCallBacks<String>(context) {
            @Override
            public void onSucess(String feedbackStatus, Response response) {
                if (feedbackStatus != null) {
                    boolean isEmpty = feedbackStatus.isEmpty();

                }
            }

            @Override
            public void onFailure(RetrofitError error) {

            }
        };
    }

    /**
     * Departments whose entry list is null or empty add no rows; for example, one department with
     * three entries gives three rows. A null department name throws at its length check.
     */
    public List<FeedBackTemp> createListData(List<FeedbackStatus.PatientFeebackListModel> parentModel) {
        List<FeedBackTemp> list = new ArrayList<>();
        for (int i = 0; i < parentModel.size(); i++) {
            String deptstring;
            deptstring = parentModel.get(i).getDepartmentName();
            if (parentModel.get(i).getPatientFeebackModel() != null && parentModel.get(i).getPatientFeebackModel().size() > 0) {
                for (int j = 0; j < parentModel.get(i).getPatientFeebackModel().size(); j++) {
                    FeedBackTemp feedBackTemp = new FeedBackTemp();
                    // only the first entry of a department carries its title
                    if (deptstring.length() > 0) {
                        feedBackTemp.setTitle(deptstring);
                        deptstring = "";
                    } else {
                        feedBackTemp.setTitle("");
                    }
                    feedBackTemp.setSubDeptId(parentModel.get(i).getPatientFeebackModel().get(j).getSubDepartmentId());
                    // The later call decides, so DeptId ends up holding DepartmentId, not
                    // RegistrationId.
                    feedBackTemp.setDeptId(parentModel.get(i).getPatientFeebackModel().get(j).getRegistrationId());
                    feedBackTemp.setDeptId(parentModel.get(i).getPatientFeebackModel().get(j).getDepartmentId());
                    feedBackTemp.setSubTitle(parentModel.get(i).getPatientFeebackModel().get(j).getSubDepartment());
                    feedBackTemp.setRating(parentModel.get(i).getPatientFeebackModel().get(j).getRating());
                    list.add(feedBackTemp);
                }
            }
        }
        return list;
    }
}
