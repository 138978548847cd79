/*
 * Shows a list for consulting a doctor that can be switched between specialisations and doctor
 * names, with a search box that filters whichever list is shown. When the view is created, the
 * fragment sets up the host activity's shared header, then loads one list depending on the state
 * field. The two buttons change that state and reload. Each load is a Retrofit request whose
 * callback parses the JSON reply, builds an adapter and attaches a fresh search watcher. Both
 * lists share one ListView and one search field, so each load replaces the adapter and the watcher
 * together.
 */
package com.valtefen.vkthpl.fragment;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.valtefen.vkthpl.Categories.Categroies_Fragment;
import com.valtefen.vkthpl.LandingPage_Activity;
import com.valtefen.vkthpl.R;
import com.valtefen.vkthpl.adapter.DoctorNameListAdapter;
import com.valtefen.vkthpl.adapter.SpecialisationListAdapter;
import com.valtefen.vkthpl.api.ApiCall;
import com.valtefen.vkthpl.api.ApiDelegates;
import com.valtefen.vkthpl.api.Retrofit2Connector;
import com.valtefen.vkthpl.model.AllDoctorList;
import com.valtefen.vkthpl.model.LoginResponse;
import com.valtefen.vkthpl.pojo.DoctorNameFilterList;
import com.valtefen.vkthpl.pojo.DoctorNameListPojo;
import com.valtefen.vkthpl.pojo.SpecialisationFilterList;
import com.valtefen.vkthpl.pojo.SpecilisationListPojo;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

import utils.common_functions.Common_Functions;
import utils.common_functions.Common_SharedPreference;

public class ConsultDoctor_Fragment extends Fragment implements View.OnClickListener {

    private Button btnSpecialisation, btnDoctorName;
    private FragmentManager fragmentManager;
    /**
     * Static, so it holds the search field of the most recently created view and can be reached
     * without a fragment instance.
     */
    public static EditText edSearch;
    private Context context;
    private SpecialisationListAdapter adapter;
    private DoctorNameListAdapter adapterDoctor;
    private ListView listView;
    private Common_Functions commonFunctions;
    private Common_SharedPreference sharedPreference;
    /**
     * Built with one entry per parsed specialisation, but in this file only
     * arraySpecialisationListData is passed to the adapter.
     */
    private ArrayList<SpecilisationListPojo> specilisationListPojos;
    /**
     * Reused list given to SpecialisationListAdapter; it is cleared and refilled on every
     * non-empty specialisation reply, so the adapter always sees the latest load.
     */
    private final ArrayList<SpecialisationFilterList> arraySpecialisationListData = new ArrayList<>();
    /**
     * These four lists gather one field each from the reply and are later read by a shared index
     * to build the filter entries.
     */
    private final ArrayList<String> arrayListId = new ArrayList<>();
    private final ArrayList<String> arrayListSpecialisationImage = new ArrayList<>();
    private final ArrayList<String> arrayListName = new ArrayList<>();
    private final ArrayList<String> arrayListResultType = new ArrayList<>();
    private static final String NOT_AVAILABLE = "N/A";
    private String[] arrayId;
    private String[] arraySpecialisationImage;
    private String[] arrayName;
    private String[] arrayResultType;
    private ArrayList<DoctorNameListPojo> doctorNameListPojos;
    int imgArray[];
    private final ArrayList<DoctorNameFilterList> arrayDoctorNameListData = new ArrayList<>();
    ArrayList<Integer> imglist;
    /**
     * Selects the list to load when the view is (re)created: 0 loads specialisations and 1 loads
     * doctor names. It is kept on the instance, so a recreated view reopens the last chosen tab.
     */
    private int state = 0;
    /**
     * The single watcher currently attached to edSearch; it is kept so the next adapter setup can
     * detach it before adding its own.
     */
    private TextWatcher searchWatcher;

    public void onActivityCreate(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        state = 0;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.consult_doctor, container, false);
        context = getActivity();
        // The activity's fragment manager is handed to both adapters and used by the back button
        // to swap fragments.
        fragmentManager = getActivity().getSupportFragmentManager();
        commonFunctions = new Common_Functions(context);
        sharedPreference = new Common_SharedPreference(context);
        btnSpecialisation = (Button) view.findViewById(R.id.btn_specilisation);
        btnDoctorName = (Button) view.findViewById(R.id.btn_doctor_name);
        edSearch = (EditText) view.findViewById(R.id.ed_search);
        listView = (ListView) view.findViewById(R.id.list);
        specilisationListPojos = new ArrayList<SpecilisationListPojo>();

        // The header views are static fields of LandingPage_Activity. Here the fragment hides the
        // main and inner views, shows the header, power and back icons, and marks the
        // book-appointment tab as active in blue while the other three tabs are shown in white.
        LandingPage_Activity.viewMain.setVisibility(View.GONE);
        LandingPage_Activity.viewInside.setVisibility(View.GONE);
        LandingPage_Activity.riHeader.setVisibility(View.VISIBLE);
        LandingPage_Activity.imagePower.setVisibility(View.VISIBLE);
        LandingPage_Activity.imageBack.setVisibility(View.VISIBLE);
        LandingPage_Activity.imageBookAppointment.setImageResource(R.mipmap.ic_book_appointment);
        LandingPage_Activity.txtBookAppintment.setTextColor(getResources().getColor(R.color.blue_background));
        LandingPage_Activity.imageCaseSheet.setImageResource(R.mipmap.ic_casesheet_white);
        LandingPage_Activity.txtCaseSheet.setTextColor(getResources().getColor(R.color.white));
        LandingPage_Activity.imageCancelAppointment.setImageResource(R.mipmap.ic_view_appointment_white);
        LandingPage_Activity.txtCancelAppointment.setTextColor(getResources().getColor(R.color.white));
        LandingPage_Activity.imageLabReport.setImageResource(R.mipmap.ic_lab_report_white);
        LandingPage_Activity.txtLabReport.setTextColor(getResources().getColor(R.color.white));
        LandingPage_Activity.riHeader.setVisibility(View.VISIBLE);
        LandingPage_Activity.imagePower.setVisibility(View.VISIBLE);
        LandingPage_Activity.txtMenu.setText("Consult Doctor");
        LandingPage_Activity.txtMenu.setTypeface(null, Typeface.BOLD);

        btnDoctorName.setOnClickListener(this);
        btnSpecialisation.setOnClickListener(this);

        // The back button is rebound on each view creation, so it always returns to
        // Categroies_Fragment, whatever handler it had before.
        LandingPage_Activity.imageBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LandingPage_Activity.Changing_Fragment(fragmentManager, new Categroies_Fragment());
            }
        });
        // Multi-line text with the email-subject variation.
        edSearch.setSingleLine(false);
        edSearch.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_SUBJECT);
        // Without a network, no request is made and only a toast is shown, so the list stays empty
        // until a button is pressed with a connection.
        if (commonFunctions.isNetworkAvailable()) {
            if (state == 0) {
                webApiSpecializationData("");
            } else {
                try {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("SpecializationId", "0");
                    String str = jsonObject.toString();
                    webApiGetDoctorNameListData(str);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            Toast.makeText(context, commonFunctions.getString(R.string.strAlertMessage_NetProb), Toast.LENGTH_LONG).show();
        }
        return view;
    }

    /**
     * Called from the specialisation reply on the main flow. It marks the specialisation button as
     * active, then points the list and the search field at a new adapter built from the given
     * entries.
     */
    private void setAdapter(ArrayList<SpecialisationFilterList> test) {
        btnSpecialisation.setTextColor(getResources().getColor(R.color.white));
        btnDoctorName.setTextColor(getResources().getColor(R.color.grey));
        adapter = new SpecialisationListAdapter(context, test, fragmentManager);
        listView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        // Each call replaces the single watcher on the shared search field. The watcher filters
        // the current adapter.
        edSearch.removeTextChangedListener(searchWatcher);
        searchWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Reads the whole field rather than the Editable argument and lower-cases it with
                // the device locale. For example, typing "Cardio" passes "cardio" to the adapter's
                // filter.
                String text = edSearch.getText().toString().toLowerCase(Locale.getDefault());
                adapter.filter(text);
            }
        };
        edSearch.addTextChangedListener(searchWatcher);
    }

    /**
     * Doctor-name counterpart of setAdapter. It marks the doctor-name button as active, installs a
     * DoctorNameListAdapter and swaps the search watcher so typing filters this adapter instead.
     */
    private void setDoctorAdapter(ArrayList<AllDoctorList.DoctorList> doctorList) {
        btnSpecialisation.setTextColor(getResources().getColor(R.color.grey));
        btnDoctorName.setTextColor(getResources().getColor(R.color.white));
        adapterDoctor = new DoctorNameListAdapter(context, doctorList, fragmentManager);
        listView.setAdapter(adapterDoctor);
        edSearch.removeTextChangedListener(searchWatcher);
        searchWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                String text = edSearch.getText().toString().toLowerCase(Locale.getDefault());
                adapterDoctor.filter(text);
            }
        };
        edSearch.addTextChangedListener(searchWatcher);
    }

    @Override
    public void onClick(View view) {
        // Each branch clears the ListView at once, so the previous tab's rows are gone while the
        // request is in flight. It then sets the state and button colours before loading, so a
        // view recreated mid-request reopens on the tab just chosen.
        if (view == btnSpecialisation) {
            state = 0;
            listView.setAdapter(null);
            btnSpecialisation.setTextColor(getResources().getColor(R.color.white));
            btnDoctorName.setTextColor(getResources().getColor(R.color.grey));
            specilisationListPojos = new ArrayList<SpecilisationListPojo>();
            if (commonFunctions.isNetworkAvailable()) {
                // The specialisation request is sent with an empty string as its body.
                webApiSpecializationData("");
            } else {
                Toast.makeText(context, commonFunctions.getString(R.string.strAlertMessage_NetProb), Toast.LENGTH_LONG).show();
            }
        } else if (view == btnDoctorName) {
            state = 1;
            listView.setAdapter(null);
            btnSpecialisation.setTextColor(getResources().getColor(R.color.grey));
            btnDoctorName.setTextColor(getResources().getColor(R.color.white));
            // A fresh empty list is assigned here, but the doctor reply is read through
            // AllDoctorList rather than this list.
            doctorNameListPojos = new ArrayList<DoctorNameListPojo>();
            if (commonFunctions.isNetworkAvailable()) {
                try {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("SpecializationId", "0");
                    String str = jsonObject.toString();
                    webApiGetDoctorNameListData(str);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                Toast.makeText(context, commonFunctions.getString(R.string.strAlertMessage_NetProb), Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Requests the specialisation list and, on a "Success" reply, rebuilds the cached lists and
     * arrays and hands the result to setAdapter. The error argument of the callback is ignored,
     * and only the value string is parsed.
     */
    private void webApiSpecializationData(String data) {
        Call<String> call = Retrofit2Connector.initRetrofit("new").create(ApiDelegates.class).MobSpecialisationList(data);

        // Exceptions from parsing or showing the result are printed and reported with the error
        // dialog.
        ApiCall apiCall = new ApiCall(new ApiCall.OnApiResult<String>() {
            @Override
            public void onResult(String value, String error) {
                try {
                    Gson gson = new Gson();
                    // The reply is first read through LoginResponse just to get its status and
                    // message. If Gson yields null, the callback does nothing further.
                    LoginResponse loginResponse = gson.fromJson(value, LoginResponse.class);
                    Log.e("Response", value);
                    if (loginResponse != null) {
                        // The comparison is exact and case-sensitive, so "success" or "SUCCESS"
                        // goes to the toast branch with the server's message.
                        if (loginResponse.getStatus().equals("Success")) {
                            try {
                                JSONObject jsonObject = new JSONObject(value);
                                // optJSONArray returns null when the key is missing. The length
                                // call then throws a NullPointerException, which the outer catch
                                // prints and reports with the error dialog.
                                JSONArray jsonArray = jsonObject.optJSONArray("SpecialisationDoctorListArray");
                                // An empty array shows the error dialog and leaves the cached
                                // lists as they were, so nothing is cleared or re-shown.
                                if (jsonArray.length() > 0) {
                                    // Every cache is cleared before refilling, so a repeated load
                                    // replaces the entries instead of adding to them.
                                    specilisationListPojos.clear();
                                    arraySpecialisationListData.clear();
                                    arrayListSpecialisationImage.clear();
                                    arrayListId.clear();
                                    arrayListName.clear();
                                    arrayListResultType.clear();

                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        JSONObject jsonObjectLoop = jsonArray.getJSONObject(i);
                                        if (jsonObjectLoop != null) {
                                            SpecilisationListPojo specilisationListPojo = new SpecilisationListPojo();
                                            // Each key is copied only when present, into both the
                                            // pojo and the matching parallel list, so a missing
                                            // key adds nothing to that list.
                                            if (jsonObjectLoop.has("ID")) {
                                                specilisationListPojo.setId(jsonObjectLoop.getString("ID"));
                                                String NEW_ID = jsonObjectLoop.getString("ID");
                                                arrayListId.add(NEW_ID);
                                            }
                                            if (jsonObjectLoop.has("Name")) {
                                                specilisationListPojo.setName(jsonObjectLoop.getString("Name"));
                                                String NEW_NAME = jsonObjectLoop.getString("Name");
                                                arrayListName.add(NEW_NAME);
                                            }
                                            if (jsonObjectLoop.has("ResultType")) {
                                                specilisationListPojo.setResultype(jsonObjectLoop.getString("ResultType"));
                                                String NEW_RESULT_TYPE = jsonObjectLoop.getString("ResultType");
                                                arrayListResultType.add(NEW_RESULT_TYPE);
                                            }
                                            if (jsonObjectLoop.has("SpecialisationImagePath")) {
                                                specilisationListPojo.setSpecialisationImagePath(jsonObjectLoop.getString("SpecialisationImagePath"));
                                                String NEW_SPECIALISATION_IMAGE = jsonObjectLoop.getString("SpecialisationImagePath");
                                                arrayListSpecialisationImage.add(NEW_SPECIALISATION_IMAGE);
                                            }
                                            specilisationListPojos.add(specilisationListPojo);
                                        } else {
                                            commonFunctions.showTypeErrorDialog(getString(R.string.strAlertMessage_Exception));
                                        }
                                    }
                                    // The lists are turned into arrays, and entry i is built from
                                    // index i of all four. For a reply of two complete entries,
                                    // the arrays have length 2 and the filter entries get
                                    // positions 0 and 1.
                                    arrayId = arrayListId.toArray(new String[arrayListId.size()]);
                                    arrayName = arrayListName.toArray(new String[arrayListName.size()]);
                                    arrayResultType = arrayListResultType.toArray(new String[arrayListResultType.size()]);
                                    arraySpecialisationImage = arrayListSpecialisationImage.toArray(new String[arrayListSpecialisationImage.size()]);
                                    // The loop length comes from the name array, and the same
                                    // index is used to read the other three.
                                    for (int i = 0; i < arrayName.length; i++) {
                                        SpecialisationFilterList specialisationFilterList = new SpecialisationFilterList(i, arrayId[i], arrayName[i], arrayResultType[i], arraySpecialisationImage[i]);
                                        arraySpecialisationListData.add(specialisationFilterList);
                                    }
                                    setAdapter(arraySpecialisationListData);
                                } else {
                                    commonFunctions.showTypeErrorDialog(getString(R.string.strAlertMessage_Exception));
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        } else {
                            // The message is concatenated with an empty string, so a null message
                            // shows as the text "null" instead of failing.
                            Toast.makeText(getActivity(), loginResponse.getMsg() + "", Toast.LENGTH_SHORT).show();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    commonFunctions.showTypeErrorDialog(getString(R.string.strAlertMessage_Exception));
                }
            }
        });
        apiCall.apiHit(call, context);
    }

    /**
     * Requests the doctor list with the given JSON body, reads the reply as AllDoctorList and
     * passes its doctor entries straight to setDoctorAdapter.
     */
    private void webApiGetDoctorNameListData(String value) {
        Call<String> call = Retrofit2Connector.initRetrofit("new").create(ApiDelegates.class).MobDoctorList(value);

        ApiCall apiCall = new ApiCall(new ApiCall.OnApiResult<String>() {
            @Override
            public void onResult(String value, String error) {
                try {
                    Gson gson = new Gson();
                    AllDoctorList allDoctorList = gson.fromJson(value,new AllDoctorList().getClass());
                    Log.e("Response",value);
                    // The status is lower-cased before the check, so "Fail" and "FAIL" are both
                    // rejected, while any other text, including "Success", is accepted. A rejected
                    // reply shows nothing to the user.
                    if (allDoctorList != null && !allDoctorList.getStatus().toLowerCase().equals("fail")) {
                        ArrayList<AllDoctorList.DoctorList> doctorList = allDoctorList.getDoctorList();
                        // An accepted reply with no doctor list shows the error dialog. An empty
                        // but non-null list is still installed and shows no rows.
                        if (doctorList!=null){
                            setDoctorAdapter(doctorList);
                        }
                        else{
                            commonFunctions.showTypeErrorDialog(getString(R.string.strAlertMessage_Exception));
                        }
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
        apiCall.apiHit(call, context);
    }
}
