/*
 * Fetches the full doctor list from a server endpoint when the view is created, turns the JSON
 * array reply into rows and shows them in a list that narrows as the user types in a search box.
 * onCreateView inflates the layout, stores the activity context and fragment manager in static
 * fields, sets the shared landing-page header, then starts the request only if the network is up.
 * The async callback clears and refills seven parallel string lists, copies them to arrays, builds
 * one row per index and hands the rows to setAdapter. setAdapter binds the adapter and attaches
 * the text watcher. The views are looked up before the request starts, so the callback can use
 * them.
 */
package com.valtefen.vkthpl.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.valtefen.vkthpl.LandingPage_Activity;
import com.valtefen.vkthpl.R;
import com.valtefen.vkthpl.adapter.BookAllDoctorListAdapter;
import com.valtefen.vkthpl.pojo.BookAllDoctorFilterList;
import com.valtefen.vkthpl.pojo.BookAllDoctorListPojo;

import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import utils.asynctask.Async_Task_Post;
import utils.common_functions.Common_Functions;
import utils.common_functions.Common_SharedPreference;
import utils.common_functions.Common_Strings;

public class BookAllDoctors extends Fragment {

    /**
     * Shared by every instance and replaced in each onCreateView; used for the network check,
     * string lookup and error dialogs, including from inside the async callback.
     */
    private static Common_Functions com_2;

    /**
     * Static like the context, and passed on to the list adapter so its rows can use it.
     */
    private static FragmentManager fragmentManager;
    private static Context context;

    private ListView listFavDoctor;
    private EditText editTextFavDoctorList;

    /**
     * Built anew by setAdapter on each successful reply; the search watcher reads this field when
     * the text changes, so it filters whichever adapter was set last.
     */
    private BookAllDoctorListAdapter adapter;

    /**
     * Gets one item per parsed object, but the rows shown come from arrayBookALlDoctorListData,
     * not from this list.
     */
    private ArrayList<BookAllDoctorListPojo> myBookALlDoctorList;
    /**
     * Rows handed to the adapter; cleared before each refill so that a repeated reply does not
     * duplicate rows.
     */
    private final ArrayList<BookAllDoctorFilterList> arrayBookALlDoctorListData = new ArrayList<>();

    /**
     * Array copies of the lists below, one per JSON key, taken after parsing; index k in each
     * array describes the same doctor.
     */
    private String[] arrayId;
    private String[] arrayFacilityId;
    private String[] arrayName;
    private String[] arrayResultType;
    private String[] arraySpecialisationName;
    private String[] arrayDoctorImagePath;
    private String[] arrayDoctorCharge;

    /**
     * Parallel lists, one per JSON key, filled in response order and cleared before each parse.
     */
    private final ArrayList<String> arrayListId = new ArrayList<>();
    private final ArrayList<String> arrayListFacilityId = new ArrayList<>();
    private final ArrayList<String> arrayListName = new ArrayList<>();
    private final ArrayList<String> arrayListResultType = new ArrayList<>();
    private final ArrayList<String> arrayListSpecialisationName = new ArrayList<>();
    private final ArrayList<String> arrayListDoctorImagePath = new ArrayList<>();
    private final ArrayList<String> arrayListDoctorCharge = new ArrayList<>();

    /**
     * Forwards the saved state to the framework's onActivityCreated.
     */
    public void onActivityCreate(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        // Inflated without attaching, because the fragment's container adds the returned view
        // itself.
        View view = layoutInflater.inflate(R.layout.fav_doctor_fragment, viewGroup, false);

        // Taken from the hosting activity and kept statically so the callback and the adapter can
        // reach it.
        context = getActivity();
        fragmentManager = getActivity().getSupportFragmentManager();

        com_2 = new Common_Functions(context);
        // Constructed with the context, but the instance itself is not kept.
        new Common_SharedPreference(context);

        editTextFavDoctorList = view.findViewById(R.id.ed_doctor_name);
        listFavDoctor = view.findViewById(R.id.list_fav_doctor);

        myBookALlDoctorList = new ArrayList<>();

        // Sets the landing page's shared header: header shown, back arrow hidden while keeping its
        // space (INVISIBLE), power icon shown, title set to Search.
        LandingPage_Activity.riHeader.setVisibility(View.VISIBLE);
        LandingPage_Activity.imageBack.setVisibility(View.INVISIBLE);
        LandingPage_Activity.imagePower.setVisibility(View.VISIBLE);
        LandingPage_Activity.txtMenu.setText("Search");

        // Without a network connection only a long toast is shown and no request is made, so the
        // list stays empty.
        if (com_2.isNetworkAvailable())
            getBookAllDoctorList(Common_Strings.BookAllDoctorListUrl());
        else
            Toast.makeText(context, com_2.getString(R.string.strAlertMessage_NetProb), Toast.LENGTH_LONG).show();

        return view;
    }

    /**
     * Posts to the given url through Async_Task_Post and handles the reply in a listener. The
     * reply must be a JSON array of doctor objects; an empty array, or text that is not a JSON
     * array, shows the error dialog and leaves the rows already shown untouched.
     */
    private void getBookAllDoctorList(String url){

        Async_Task_Post asyncTaskPost = new Async_Task_Post(context, com_2.getString(R.string.strHitType_Manual), false);
        asyncTaskPost.execute(url);

        asyncTaskPost.setPostDataDownloadListener(new Async_Task_Post.PostDataDownloadListener() {

            @Override
            public void dataDownloadedSuccessfully(String processOutput) {

                // Prints the raw reply to standard output.
                System.out.println("City Response : "+processOutput);

                try {

                    JSONArray jsonArray = new JSONArray(processOutput);

                    if (jsonArray.length() > 0){

                        // Clearing every list before the loop makes a second reply replace the
                        // earlier rows rather than add to them.
                        myBookALlDoctorList.clear();
                        arrayBookALlDoctorListData.clear();

                        arrayListFacilityId.clear();
                        arrayListId.clear();
                        arrayListSpecialisationName.clear();
                        arrayListName.clear();
                        arrayListResultType.clear();
                        arrayListDoctorImagePath.clear();
                        arrayListDoctorCharge.clear();

                        for (int j = 0; j < jsonArray.length(); j++) {

                            // getJSONObject throws JSONException when an entry is not an object,
                            // which ends the parse in the catch block below.
                            JSONObject eachObj = jsonArray.getJSONObject(j);

                            if (eachObj != null){

                                BookAllDoctorListPojo myListName = new BookAllDoctorListPojo();

                                // Each key is copied only when present, so a missing key leaves
                                // that field unset on the item and adds an empty entry to the
                                // matching list.
                                if (eachObj.has("FacilityId")){

                                    myListName.setFacilityId(eachObj.getString("FacilityId"));
                                    String FacilityId = eachObj.getString("FacilityId");

                                    arrayListFacilityId.add(FacilityId);

                                }

                                if (eachObj.has("ID")){

                                    myListName.setId(eachObj.getString("ID"));
                                    String ID = eachObj.getString("ID");

                                    arrayListId.add(ID);

                                }

                                if (eachObj.has("Name")){

                                    myListName.setName(eachObj.getString("Name"));
                                    String Name = eachObj.getString("Name");

                                    arrayListName.add(Name);

                                }

                                if (eachObj.has("ResultType")){

                                    myListName.setResultType(eachObj.getString("ResultType"));
                                    String ResultType = eachObj.getString("ResultType");

                                    arrayListResultType.add(ResultType);

                                }

                                if (eachObj.has("SpecialisationName")){

                                    myListName.setSpecialisationName(eachObj.getString("SpecialisationName"));
                                    String SpecialisationName = eachObj.getString("SpecialisationName");

                                    arrayListSpecialisationName.add(SpecialisationName);

                                }

                                if (eachObj.has("DoctorImagePath")){

                                    myListName.setDoctorImagePath(eachObj.getString("DoctorImagePath"));
                                    String DoctorImagePath = eachObj.getString("DoctorImagePath");

                                    arrayListDoctorImagePath.add(DoctorImagePath);

                                }

                                if (eachObj.has("doctorCharge")){

                                    myListName.setDoctorCharge(eachObj.getString("doctorCharge"));
                                    String DoctorCharge = eachObj.getString("doctorCharge");

                                    arrayListDoctorCharge.add(DoctorCharge);

                                }

                                // With three objects where only the second lacks Name,
                                // arrayListName ends as [n1, "", n3], so index 1 still lines up
                                // with the second object's ID and charge.
                                if (!eachObj.has("FacilityId")) arrayListFacilityId.add("");
                                if (!eachObj.has("ID")) arrayListId.add("");
                                if (!eachObj.has("Name")) arrayListName.add("");
                                if (!eachObj.has("ResultType")) arrayListResultType.add("");
                                if (!eachObj.has("SpecialisationName")) arrayListSpecialisationName.add("");
                                if (!eachObj.has("DoctorImagePath")) arrayListDoctorImagePath.add("");
                                if (!eachObj.has("doctorCharge")) arrayListDoctorCharge.add("");

                                myBookALlDoctorList.add(myListName);

                            }else {
                                // Shows the error dialog for this entry and moves on to the next;
                                // nothing is added to any list for it.
                                com_2.showTypeErrorDialog(getString(R.string.strAlertMessage_Exception));
                            }
                        }

                        // Each array is sized from its own list; every object adds one entry to
                        // each list, so the arrays match in length.
                        arrayId = arrayListId.toArray(new String[arrayListId.size()]);
                        arrayFacilityId = arrayListFacilityId.toArray(new String[arrayListFacilityId.size()]);
                        arrayName = arrayListName.toArray(new String[arrayListName.size()]);
                        arrayResultType = arrayListResultType.toArray(new String[arrayListResultType.size()]);
                        arraySpecialisationName = arrayListSpecialisationName.toArray(new String[arrayListSpecialisationName.size()]);
                        arrayDoctorImagePath = arrayListDoctorImagePath.toArray(new String[arrayListDoctorImagePath.size()]);
                        arrayDoctorCharge = arrayListDoctorCharge.toArray(new String[arrayListDoctorCharge.size()]);

                        // Entries are paired by position across the seven lists, which line up
                        // because every object adds one entry, empty when its key is missing, to
                        // each list.
                        for (int k = 0; k < arrayName.length; k++) {

                            // Argument order is facility id first, then id, name, result type,
                            // specialisation, image path and charge.
                            BookAllDoctorFilterList filterList = new BookAllDoctorFilterList(arrayFacilityId[k],
                                    arrayId[k], arrayName[k], arrayResultType[k], arraySpecialisationName[k],
                                    arrayDoctorImagePath[k], arrayDoctorCharge[k]);

                            arrayBookALlDoctorListData.add(filterList);

                        }

                        // Reached only after every entry has been read, so the list shows the
                        // complete set of rows or is not rebound at all.
                        setAdapter(arrayBookALlDoctorListData);

                    }else {
                        com_2.showTypeErrorDialog(getString(R.string.strAlertMessage_Exception));
                    }
                }catch (JSONException e) {
                    // A failure part way through the loop leaves the lists holding the entries
                    // read before it, but no new adapter is set, so the list keeps its earlier
                    // rows.
                    e.printStackTrace();
                    com_2.showTypeErrorDialog(getString(R.string.strAlertMessage_Exception));
                }
            }
        });
    }

    /**
     * Binds a new adapter built from the rows and the static context and fragment manager, then
     * attaches a watcher that filters on each edit.
     */
    private void setAdapter(ArrayList<BookAllDoctorFilterList> myBookALlDoctorList){

        adapter = new BookAllDoctorListAdapter(context, myBookALlDoctorList, fragmentManager);

        listFavDoctor.setAdapter(adapter);

        editTextFavDoctorList.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {

                // Reads the box itself rather than s and lowercases with the default locale; for
                // example, typing "Ra" passes "ra" to adapter.filter.
                String text = editTextFavDoctorList.getText().toString().toLowerCase(Locale.getDefault());

                adapter.filter(text);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
        });
    }

    /**
     * Only defers to the superclass; the list is loaded in onCreateView and not again on resume.
     */
    @Override
    public void onResume() {
        super.onResume();
    }
}
