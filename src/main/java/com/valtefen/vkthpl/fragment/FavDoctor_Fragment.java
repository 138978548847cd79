/*
 * Shows a searchable list of doctors inside the landing activity, in one of three modes chosen by
 * the allDoctorList argument: allDoctorList, HomeList or specialisationList. onCreateView sets up
 * the shared header and the back navigation for that mode, then loads data. The data comes from a
 * cached JSON body in shared preferences when one is stored, and from a JSON request sent through
 * Retrofit, whose Success reply fills the list through setAdapter. Cached or fetched bodies are
 * parsed into parallel string lists, snapshotted into arrays, and then turned into filter records
 * built index by index. Text typed into the search field is lowercased and passed to the current
 * adapter's filter. onDestroy writes the NOT_FOUND sentinel into both preference caches, so a
 * later instance finds no cached body until a new one is written.
 */
package com.valtefen.vkthpl.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.valtefen.vkthpl.Categories.Categroies_Fragment;
import com.valtefen.vkthpl.LandingPage_Activity;
import com.valtefen.vkthpl.R;
import com.valtefen.vkthpl.adapter.MyFavDoctorListAdapter;
import com.valtefen.vkthpl.adapter.SpecialisedDoctorListAdapter;
import com.valtefen.vkthpl.api.ApiCall;
import com.valtefen.vkthpl.api.ApiDelegates;
import com.valtefen.vkthpl.api.Retrofit2Connector;
import com.valtefen.vkthpl.model.FavDoctorListData;
import com.valtefen.vkthpl.model.FavDoctorRequest;
import com.valtefen.vkthpl.model.FavDoctorResponse;
import com.valtefen.vkthpl.pojo.FavDoctorFilterData;
import com.valtefen.vkthpl.pojo.FavDoctorListPojo;
import com.valtefen.vkthpl.pojo.SpecialisedDoctorFilterList;
import com.valtefen.vkthpl.pojo.SpecialisedDoctorListPojo;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

import utils.asynctask.Async_Task_Post;
import utils.common_functions.Common_Functions;
import utils.common_functions.Common_SharedPreference;
import utils.common_functions.Common_Strings;

/**
 * The fragment needs arguments holding an allDoctorList string: every mode check calls equals on
 * that value, so a missing key throws as soon as the view is created.
 */
public class FavDoctor_Fragment extends Fragment {
    /**
     * These four helpers are static, so all instances share them, and each onCreateView overwrites
     * them with the newest activity's values; the listeners and callbacks below read whichever
     * values were stored last.
     */
    private static FragmentManager fragmentManager;
    private static Common_Functions commonFunctions;
    private static Common_SharedPreference sharedPreferences;
    private static Context context;
    /**
     * One ListView serves both modes; setAdapter and setSpecialisedDoctorAdapter each replace
     * whatever adapter it held before.
     */
    private ListView listFavDoctor;
    /**
     * Shown, with the list hidden, only when the server answers with the status Fail.
     */
    private LinearLayout ll_data_not_found;
    /**
     * Search field; watchers added whenever an adapter is bound read its text, lowercase it and
     * pass it to that adapter's filter.
     */
    private EditText editTextFavDoctorList;
    /**
     * Favourite pojos, one for each JSON object in the last non-empty favourite array that was
     * parsed; an object is added even when some keys are missing.
     */
    private ArrayList<FavDoctorListPojo> myFavDoctorList;
    /**
     * Specialised pojos, one for each JSON object in the last non-empty cached specialisation
     * array.
     */
    private ArrayList<SpecialisedDoctorListPojo> mySpecialisedDoctorList;
    /**
     * Arguments read once in onCreateView; the back and title click listeners read them again, so
     * later clicks follow the same mode.
     */
    private Bundle bundle;
    /**
     * Latest favourite adapter; the search watchers read this field when the text changes, so they
     * filter whichever adapter was bound last.
     */
    private MyFavDoctorListAdapter adapter;
    /**
     * Latest specialised adapter, read the same way by the watchers that
     * setSpecialisedDoctorAdapter adds.
     */
    private SpecialisedDoctorListAdapter adapterSpecialisedDoctor;
    /**
     * Snapshots of the favourite parallel lists taken after each parse; entry i of every array is
     * meant to hold the fields of the same doctor.
     */
    private String[] arrayDepartmentId, arrayDesignation, arrayDoctorId, arrayDoctorImage, arrayDoctorName, arrayEducation, arrayErrorMessage, arrayFacilityId,
            arrayHospitalLocationId, arrayParameterType, arraySpecialisationName, arrayDoctorCharge;

    /**
     * Snapshots of the specialised parallel lists, used by index in the same way as the favourite
     * arrays.
     */
    private String[] arraySpecilisedId, arraySpecilisedDesignation, arraySpecilisedDoctorResultType, arraySpecilisedDoctorImage, arraySpecilisedDoctorName,
            arraySpecilisedEducation, arraySpecilisedFacilityId, arraySpecialisedName, arraySpecilisedDoctorCharge;

    /**
     * Specialised filter records; they are cleared before each parse, rebuilt from the snapshot
     * arrays and handed to the specialised adapter.
     */
    private final ArrayList<SpecialisedDoctorFilterList> arraySpecilisedDoctorListData = new ArrayList<>();
    /**
     * Favourite filter records, rebuilt on each non-empty favourite parse; they are cleared first,
     * so a reload does not append duplicates.
     */
    private final ArrayList<FavDoctorFilterData> arrayFavDoctorListData = new ArrayList<>();

    /**
     * Parallel lists for the favourite body: each key found in an object appends to its own list,
     * so the lengths match only when every object carries every key.
     */
    private final ArrayList<String> arrayListDepartmentId = new ArrayList<>();
    private final ArrayList<String> arrayListDesignation = new ArrayList<>();
    private final ArrayList<String> arrayListDoctorId = new ArrayList<>();
    private final ArrayList<String> arrayListDoctorImage = new ArrayList<>();
    private final ArrayList<String> arrayListDoctorName = new ArrayList<>();
    private final ArrayList<String> arrayListEducation = new ArrayList<>();
    private final ArrayList<String> arrayListErrorMessage = new ArrayList<>();
    private final ArrayList<String> arrayListFacilityId = new ArrayList<>();
    private final ArrayList<String> arrayListHospitalLocationId = new ArrayList<>();
    private final ArrayList<String> arrayListParameterType = new ArrayList<>();
    private final ArrayList<String> arrayListSpecialisationName = new ArrayList<>();
    private final ArrayList<String> arrayListDoctorCharge = new ArrayList<>();

    /**
     * Parallel lists for the specialisation body, filled with the same one-list-per-key rule, so
     * their lengths can differ when objects lack keys.
     */
    private final ArrayList<String> arrayListSpecilisedId = new ArrayList<>();
    private final ArrayList<String> arrayListSpecilisedDesignation = new ArrayList<>();
    private final ArrayList<String> arrayListSpecilisedDoctorResultType = new ArrayList<>();
    private final ArrayList<String> arrayListSpecilisedDoctorImage = new ArrayList<>();
    private final ArrayList<String> arrayListSpecilisedDoctorName = new ArrayList<>();
    private final ArrayList<String> arrayListSpecilisedEducation = new ArrayList<>();
    private final ArrayList<String> arrayListSpecialisedName = new ArrayList<>();
    private final ArrayList<String> arrayListSpecilisedFacilityId = new ArrayList<>();
    private final ArrayList<String> arrayListSpecilisedDoctorCharge = new ArrayList<>();
    /**
     * Sentinel kept in shared preferences to mean no cached body; onDestroy writes it, and
     * onCreateView compares the stored value against it before parsing a cache.
     */
    private static final String NOT_FOUND = "N/A";

    /**
     * Clears the search field on every start; setText fires any watchers already registered, so a
     * restarted screen runs the adapter filter with the empty string.
     */
    @Override
    public void onStart() {
        super.onStart();
        editTextFavDoctorList.setText("");
    }

    /**
     * Passes the saved state on to the base class's onActivityCreated and does nothing else.
     */
    public void onActivityCreate(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * Builds the view, refreshes the activity header, wires navigation and starts loading for the
     * mode named in the arguments; network results arrive later in callbacks, so the returned view
     * can appear before they do.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fav_doctor_fragment, container, false);

        // The statics are set before anything below runs, because the helpers, the listeners and
        // the load methods all read them.
        context = FavDoctor_Fragment.this.getActivity();
        fragmentManager = getActivity().getSupportFragmentManager();
        commonFunctions = new Common_Functions(context);
        sharedPreferences = new Common_SharedPreference(context);

        editTextFavDoctorList = (EditText) view.findViewById(R.id.ed_doctor_name);
        // Cleared here before any watcher is attached, so no filter runs at this point.
        editTextFavDoctorList.setText("");

        listFavDoctor = (ListView) view.findViewById(R.id.list_fav_doctor);
        ll_data_not_found = (LinearLayout) view.findViewById(R.id.ll_not_found);

        // The arguments are kept in the field; every branch below calls getString on them, so the
        // fragment must be created with arguments.
        bundle = getArguments();
        myFavDoctorList = new ArrayList<>();
        mySpecialisedDoctorList = new ArrayList<>();
        // Configures the activity's static header: the power icon, header row and back arrow
        // become visible, and the two main views are hidden.
        LandingPage_Activity.imagePower.setVisibility(View.VISIBLE);
        LandingPage_Activity.viewMain.setVisibility(View.GONE);
        LandingPage_Activity.viewInside.setVisibility(View.GONE);
        LandingPage_Activity.riHeader.setVisibility(View.VISIBLE);
        LandingPage_Activity.imageBack.setVisibility(View.VISIBLE);

        // The title depends on a shared flag: the exact text no gives Consult Doctor, and any
        // other value gives Favourite Doctor.
        if (Common_Strings.DoctorListOpenDirect.equals("no")) {
            LandingPage_Activity.txtMenu.setText("Consult Doctor");
        } else {
            LandingPage_Activity.txtMenu.setText("Favourite Doctor");
        }
        // The book-appointment tab gets its coloured icon and blue text, while the case sheet,
        // view appointment and lab report tabs get white icons and white text.
        LandingPage_Activity.imageBookAppointment.setImageResource(R.mipmap.ic_book_appointment);
        LandingPage_Activity.txtBookAppintment.setTextColor(getResources().getColor(R.color.blue_background));
        LandingPage_Activity.imageCaseSheet.setImageResource(R.mipmap.ic_casesheet_white);
        LandingPage_Activity.txtCaseSheet.setTextColor(getResources().getColor(R.color.white));
        LandingPage_Activity.imageCancelAppointment.setImageResource(R.mipmap.ic_view_appointment_white);
        LandingPage_Activity.txtCancelAppointment.setTextColor(getResources().getColor(R.color.white));
        LandingPage_Activity.imageLabReport.setImageResource(R.mipmap.ic_lab_report_white);
        LandingPage_Activity.txtLabReport.setTextColor(getResources().getColor(R.color.white));

        // Both accepted values show the back arrow, and any other mode keeps the visibility set
        // above; calling equals on the value throws if allDoctorList is absent.
        if (bundle.getString("allDoctorList").equals("HomeList")) {
            LandingPage_Activity.imageBack.setVisibility(View.VISIBLE);

        } else if (bundle.getString("allDoctorList").equals("allDoctorList")) {
            LandingPage_Activity.imageBack.setVisibility(View.VISIBLE);
        }
        // Back maps each mode to a fragment: allDoctorList to BookAllDoctors, HomeList to the
        // categories fragment and specialisationList to ConsultDoctor_Fragment; any other value
        // does nothing.
        LandingPage_Activity.imageBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bundle.getString("allDoctorList").equals("allDoctorList")) {
                    LandingPage_Activity.Changing_Fragment(fragmentManager, new BookAllDoctors());

                } else if (bundle.getString("allDoctorList").equals("HomeList")) {
                    LandingPage_Activity.Changing_Fragment(fragmentManager, new Categroies_Fragment());
                } else if (bundle.getString("allDoctorList").equals("specialisationList")) {
                    LandingPage_Activity.Changing_Fragment(fragmentManager, new ConsultDoctor_Fragment());
                }
            }
        });

        // Tapping the title handles only allDoctorList and HomeList; in specialisationList mode it
        // does nothing.
        LandingPage_Activity.txtMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bundle.getString("allDoctorList").equals("allDoctorList")) {
                    LandingPage_Activity.Changing_Fragment(fragmentManager, new BookAllDoctors());

                } else if (bundle.getString("allDoctorList").equals("HomeList")) {
                    LandingPage_Activity.Changing_Fragment(fragmentManager, new Categroies_Fragment());
                }
            }
        });

        // Allows text to span lines with a text-class input type; typing here drives the filter
        // watchers that are added once an adapter is bound.
        editTextFavDoctorList.setSingleLine(false);
        editTextFavDoctorList.setInputType(InputType.TYPE_CLASS_TEXT |
                InputType.TYPE_TEXT_VARIATION_EMAIL_SUBJECT);

        // Without a network nothing loads, not even a cached body; the only result is the
        // network-problem toast.
        if (commonFunctions.isNetworkAvailable()) {
            if (bundle != null) {
                if (bundle.getString("allDoctorList").equals("allDoctorList")) {
                    // allDoctorList mode sends two requests. The posted URL, built from the
                    // department, the type and the stored mobile number, fills the favourite
                    // parallel lists and the cache. The JSON request fills the list shown on
                    // screen.
                    getFavDoctorList(Common_Strings.SpecialistDoctorListUrl(bundle.getString("departmentId"), bundle.getString("Type")
                            , sharedPreferences.readMobileNo()));
                    // String concatenation turns a missing departmentId or Type into the text null
                    // instead of a null value; the hospital location is fixed at 0.
                    ApiDataSet(bundle.getString("departmentId")+"","0",sharedPreferences.readMobileNo(),bundle.getString("Type")+"");
                } else if (bundle.getString("allDoctorList").equals("HomeList")) {
                    // A cached favourite body is parsed first, and the list on screen is then
                    // requested; when the sentinel is stored the request goes out directly.
                    String favDoctorResponse = sharedPreferences.readFavDoctorResponse();
                    if (!favDoctorResponse.equals(NOT_FOUND)) {
                        loadFavResponseFromPreferences(favDoctorResponse);
                    } else {
                        // Fallback request with department and location both 0 and parameter type
                        // p, sent for the stored mobile number.
                        ApiDataSet("0","0",sharedPreferences.readMobileNo(),"p");
                    }

                } else if (bundle.getString("allDoctorList").equals("specialisationList")) {
                    // Specialisation mode uses a cached body by itself to fill the list. Only when
                    // there is no cache does it send a request, carrying the Id argument, an empty
                    // location and mobile number, and type S.
                    String specialisedDoctorResponse = sharedPreferences.readSpecializationDoctorResponse();
                    if (!specialisedDoctorResponse.equals(NOT_FOUND)) {
                        loadSpecializationDoctorResponse(specialisedDoctorResponse);
                    } else {
                        // The S reply still goes through setAdapter, so in this case the list is
                        // shown with the favourite adapter.
                        ApiDataSet(bundle.getString("Id")+"","","","S");
                    }
                }
            }

        } else {
            Toast.makeText(context, commonFunctions.getString(R.string.strAlertMessage_NetProb), Toast.LENGTH_LONG).show();
        }

        return view;
    }

    /**
     * Posts to the given URL and, on success, caches the raw body and parses it into the favourite
     * parallel lists and filter records; no adapter is bound here, so the list on screen comes
     * from webApiGetData.
     */
    private void getFavDoctorList(String url) {
        Async_Task_Post asyncTaskPost = new Async_Task_Post(context, commonFunctions.getString(R.string.strHitType_Manual), false);
        // The listener is attached after execute, so this depends on the result being delivered
        // later and not inside execute.
        asyncTaskPost.execute(url);
        asyncTaskPost.setPostDataDownloadListener(new Async_Task_Post.PostDataDownloadListener() {
            @Override
            public void dataDownloadedSuccessfully(String responseString) {
                System.out.println("Fav doctor List Response : " + responseString);
                // The body is cached before it is parsed, so even text that is not a JSON array
                // gets stored; a HomeList load that reads it then fails to parse it and sends a
                // fresh request instead.
                sharedPreferences.writeFavDoctorResponse(responseString);
                try {
                    // A body that is not a JSON array throws here, and only a stack trace is
                    // printed; the lists keep their previous content.
                    JSONArray jsonArray = new JSONArray(responseString);
                    // An empty array only shows the no-data toast; the lists and records from an
                    // earlier parse stay as they were.
                    if (jsonArray.length() > 0) {
                        // Every list is cleared before it is refilled, so a second response
                        // replaces the first rather than extending it.
                        myFavDoctorList.clear();
                        arrayFavDoctorListData.clear();

                        arrayListDepartmentId.clear();
                        arrayListDesignation.clear();
                        arrayListDoctorId.clear();
                        arrayListDoctorImage.clear();
                        arrayListEducation.clear();
                        arrayListErrorMessage.clear();
                        arrayListFacilityId.clear();
                        arrayListHospitalLocationId.clear();
                        arrayListParameterType.clear();
                        arrayListSpecialisationName.clear();
                        arrayListDoctorName.clear();
                        arrayListDoctorCharge.clear();

                        for (int i = 0; i < jsonArray.length(); i++) {
                            // getJSONObject throws when an element is not an object, and the catch
                            // below then ends the whole parse.
                            JSONObject jsonObject = jsonArray.getJSONObject(i);
                            if (jsonObject != null) {
                                FavDoctorListPojo favDoctorListPojo = new FavDoctorListPojo();
                                String departmentId, designation, doctorId, doctorImage, doctorName, education, errorMessage, facilityId,
                                        hospitalLocationId, parameterType, specialisationName, doctorCharge;

                                // Each key that is present sets the pojo field and appends to its
                                // parallel list. getString coerces numbers, so an id of 12 is
                                // stored as the text 12. A key that is absent appends nothing.
                                if (jsonObject.has("DepartmentId")) {
                                    favDoctorListPojo.setDepartmentId(jsonObject.getString("DepartmentId"));
                                    departmentId = jsonObject.getString("DepartmentId");
                                    arrayListDepartmentId.add(departmentId);
                                }
                                if (jsonObject.has("Designation")) {
                                    favDoctorListPojo.setDesignation(jsonObject.getString("Designation"));
                                    designation = jsonObject.getString("Designation");
                                    arrayListDesignation.add(designation);
                                }
                                if (jsonObject.has("DoctorId")) {
                                    favDoctorListPojo.setDoctorId(jsonObject.getString("DoctorId"));
                                    doctorId = jsonObject.getString("DoctorId");
                                    arrayListDoctorId.add(doctorId);
                                }
                                if (jsonObject.has("DoctorImg")) {
                                    favDoctorListPojo.setDoctorImg(jsonObject.getString("DoctorImg"));
                                    doctorImage = jsonObject.getString("DoctorImg");
                                    arrayListDoctorImage.add(doctorImage);
                                }
                                if (jsonObject.has("DoctorName")) {
                                    favDoctorListPojo.setDoctorName(jsonObject.getString("DoctorName"));
                                    doctorName = jsonObject.getString("DoctorName");
                                    arrayListDoctorName.add(doctorName);
                                }
                                if (jsonObject.has("DoctorCharge")) {
                                    favDoctorListPojo.setDoctorCharge(jsonObject.getString("DoctorCharge"));
                                    doctorCharge = jsonObject.getString("DoctorCharge");
                                    arrayListDoctorCharge.add(doctorCharge);
                                }
                                if (jsonObject.has("Education")) {
                                    favDoctorListPojo.setEducation(jsonObject.getString("Education"));
                                    education = jsonObject.getString("Education");
                                    arrayListEducation.add(education);
                                }
                                if (jsonObject.has("ErrorMessage")) {
                                    favDoctorListPojo.setErrorMessage(jsonObject.getString("ErrorMessage"));
                                    errorMessage = jsonObject.getString("ErrorMessage");
                                    arrayListErrorMessage.add(errorMessage);
                                }
                                if (jsonObject.has("FacilityId")) {
                                    favDoctorListPojo.setFacilityId(jsonObject.getString("FacilityId"));
                                    facilityId = jsonObject.getString("FacilityId");
                                    arrayListFacilityId.add(facilityId);
                                }
                                if (jsonObject.has("HospitalLocationId")) {
                                    favDoctorListPojo.setHospitalLocationId(jsonObject.getString("HospitalLocationId"));
                                    hospitalLocationId = jsonObject.getString("HospitalLocationId");
                                    arrayListHospitalLocationId.add(hospitalLocationId);
                                }
                                if (jsonObject.has("ParameterType")) {
                                    favDoctorListPojo.setParameterType(jsonObject.getString("ParameterType"));
                                    parameterType = jsonObject.getString("ParameterType");
                                    arrayListParameterType.add(parameterType);
                                }
                                if (jsonObject.has("SpecialisationName")) {
                                    favDoctorListPojo.setSpecialisationName(jsonObject.getString("SpecialisationName"));
                                    specialisationName = jsonObject.getString("SpecialisationName");
                                    arrayListSpecialisationName.add(specialisationName);
                                }
                                // The pojo is added even when keys were missing, so this list gets
                                // one entry for each object parsed.
                                myFavDoctorList.add(favDoctorListPojo);
                            } else {
                                commonFunctions.showTypeErrorDialog(getString(R.string.strAlertMessage_Exception));
                            }
                        }
                        // Each list is copied into an array of exactly its current size; these
                        // arrays drive the record loop below.
                        arrayDepartmentId = arrayListDepartmentId.toArray(new String[arrayListDepartmentId.size()]);
                        arrayDesignation = arrayListDesignation.toArray(new String[arrayListDesignation.size()]);
                        arrayDoctorId = arrayListDoctorId.toArray(new String[arrayListDoctorId.size()]);
                        arrayDoctorImage = arrayListDoctorImage.toArray(new String[arrayListDoctorImage.size()]);
                        arrayDoctorName = arrayListDoctorName.toArray(new String[arrayListDoctorName.size()]);
                        arrayEducation = arrayListEducation.toArray(new String[arrayListEducation.size()]);
                        arrayErrorMessage = arrayListErrorMessage.toArray(new String[arrayListErrorMessage.size()]);
                        arrayFacilityId = arrayListFacilityId.toArray(new String[arrayListFacilityId.size()]);
                        arrayHospitalLocationId = arrayListHospitalLocationId.toArray(new String[arrayListHospitalLocationId.size()]);
                        arrayParameterType = arrayListParameterType.toArray(new String[arrayListParameterType.size()]);
                        arraySpecialisationName = arrayListSpecialisationName.toArray(new String[arrayListSpecialisationName.size()]);
                        arrayDoctorCharge = arrayListDoctorCharge.toArray(new String[arrayListDoctorCharge.size()]);

                        System.out.println("Doctor Name length.." + arrayListDoctorName.size());

                        // Records are built by index up to the doctor-name count, so every other
                        // array must be at least that long. Index i pairs one doctor's fields only
                        // when every object carried every key. For example, two objects where only
                        // one has Education leave arrayEducation with one entry against two names.
                        for (int i = 0; i < arrayDoctorName.length; i++) {
                            FavDoctorFilterData favDoctorFilterData = new FavDoctorFilterData(arrayDepartmentId[i], arrayDesignation[i],
                                    arrayDoctorId[i], arrayDoctorImage[i], arrayDoctorName[i], arrayEducation[i], arrayErrorMessage[i],
                                    arrayFacilityId[i], arrayHospitalLocationId[i], arrayParameterType[i], arraySpecialisationName[i], arrayDoctorCharge[i]);
                            arrayFavDoctorListData.add(favDoctorFilterData);
                        }

                    } else {
                        Toast.makeText(context, context.getString(R.string.strNoData), Toast.LENGTH_LONG).show();
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Creates a favourite adapter over the server list and binds it to the ListView. Each call
     * also adds a watcher on the search field that reads the adapter field when the text changes.
     */
    private void setAdapter(ArrayList<FavDoctorListData> doctorListData) {
        adapter = new MyFavDoctorListAdapter(context, doctorListData, fragmentManager);
        listFavDoctor.setAdapter(adapter);
        editTextFavDoctorList.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Reads the field's current text instead of the Editable passed in, lowercases it
                // with the default locale and hands it to the adapter the field now holds.
                String text = editTextFavDoctorList.getText().toString().toLowerCase(Locale.getDefault());
                adapter.filter(text);
            }
        });
    }

    /**
     * Binds the specialised records the same way as setAdapter and adds a watcher that filters
     * through the specialised adapter field.
     */
    private void setSpecialisedDoctorAdapter(ArrayList<SpecialisedDoctorFilterList> specialisedDoctorFilterLists) {
        adapterSpecialisedDoctor = new SpecialisedDoctorListAdapter(context, specialisedDoctorFilterLists, fragmentManager);
        listFavDoctor.setAdapter(adapterSpecialisedDoctor);
        editTextFavDoctorList.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The same lowercased text is passed to the specialised adapter's filter each time
                // the search text changes.
                String text = editTextFavDoctorList.getText().toString().toLowerCase(Locale.getDefault());
                adapterSpecialisedDoctor.filter(text);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Parses a cached specialisation body into the specialised parallel lists, builds the filter
     * records and binds them with the specialised adapter. An empty array shows the no-data toast
     * and moves to the categories fragment.
     */
    private void loadSpecializationDoctorResponse(String doctorResponse) {
        try {
            // A malformed body throws and only a trace is printed, so the list stays empty and no
            // request is sent in its place.
            JSONArray jsonArray = new JSONArray(doctorResponse);
            if (jsonArray.length() > 0) {
                mySpecialisedDoctorList.clear();
                arraySpecilisedDoctorListData.clear();

                // Cleared before refilling, so the records reflect only this body.
                arrayListSpecilisedId.clear();
                arrayListSpecilisedDesignation.clear();
                arrayListSpecialisedName.clear();
                arrayListSpecilisedDoctorImage.clear();
                arrayListSpecilisedEducation.clear();
                arrayListSpecilisedDoctorResultType.clear();
                arrayListSpecilisedFacilityId.clear();
                arrayListSpecilisedDoctorName.clear();
                arrayListSpecilisedDoctorCharge.clear();

                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    if (jsonObject != null) {
                        SpecialisedDoctorListPojo specialisedDoctorListPojo = new SpecialisedDoctorListPojo();
                        String specializationdId, designation, doctorCharge, docResultType, doctorImage, doctorName, education,
                                facilityId, specializationName;

                        // The keys differ from the favourite body: ID, ResultType, DoctorImagePath
                        // and Name are read here, and the image path is stored through
                        // setDoctorImg.
                        if (jsonObject.has("ID")) {
                            specialisedDoctorListPojo.setId(jsonObject.getString("ID"));
                            specializationdId = jsonObject.getString("ID");
                            arrayListSpecilisedId.add(specializationdId);
                        }
                        if (jsonObject.has("Designation")) {
                            specialisedDoctorListPojo.setDesignation(jsonObject.getString("Designation"));
                            designation = jsonObject.getString("Designation");
                            arrayListSpecilisedDesignation.add(designation);
                        }
                        if (jsonObject.has("DoctorCharge")) {
                            specialisedDoctorListPojo.setDoctorCharge(jsonObject.getString("DoctorCharge"));
                            doctorCharge = jsonObject.getString("DoctorCharge");
                            arrayListSpecilisedDoctorCharge.add(doctorCharge);
                        }
                        if (jsonObject.has("ResultType")) {
                            specialisedDoctorListPojo.setResultType(jsonObject.getString("ResultType"));
                            docResultType = jsonObject.getString("ResultType");
                            arrayListSpecilisedDoctorResultType.add(docResultType);
                        }
                        if (jsonObject.has("DoctorImagePath")) {
                            specialisedDoctorListPojo.setDoctorImg(jsonObject.getString("DoctorImagePath"));
                            doctorImage = jsonObject.getString("DoctorImagePath");
                            arrayListSpecilisedDoctorImage.add(doctorImage);
                        }
                        if (jsonObject.has("Name")) {
                            specialisedDoctorListPojo.setDoctorName(jsonObject.getString("Name"));
                            doctorName = jsonObject.getString("Name");
                            arrayListSpecilisedDoctorName.add(doctorName);
                        }
                        if (jsonObject.has("Education")) {
                            specialisedDoctorListPojo.setEducation(jsonObject.getString("Education"));
                            education = jsonObject.getString("Education");
                            arrayListSpecilisedEducation.add(education);
                        }
                        if (jsonObject.has("FacilityId")) {
                            specialisedDoctorListPojo.setFacilityId(jsonObject.getString("FacilityId"));
                            facilityId = jsonObject.getString("FacilityId");
                            arrayListSpecilisedFacilityId.add(facilityId);
                        }
                        if (jsonObject.has("SpecialisationName")) {
                            specialisedDoctorListPojo.setSpecialisationName(jsonObject.getString("SpecialisationName"));
                            specializationName = jsonObject.getString("SpecialisationName");
                            arrayListSpecialisedName.add(specializationName);
                        }
                        mySpecialisedDoctorList.add(specialisedDoctorListPojo);
                    } else {
                        commonFunctions.showTypeErrorDialog(getString(R.string.strAlertMessage_Exception));
                    }

                }

                // Snapshots sized to each list; a key missing from one object shortens only its
                // own array.
                arraySpecilisedId = arrayListSpecilisedId.toArray(new String[arrayListSpecilisedId.size()]);
                arraySpecilisedDesignation = arrayListSpecilisedDesignation.toArray(new String[arrayListSpecilisedDesignation.size()]);
                arraySpecilisedDoctorResultType = arrayListSpecilisedDoctorResultType.toArray(new String[arrayListSpecilisedDoctorResultType.size()]);
                arraySpecilisedDoctorImage = arrayListSpecilisedDoctorImage.toArray(new String[arrayListSpecilisedDoctorImage.size()]);
                arraySpecilisedDoctorName = arrayListSpecilisedDoctorName.toArray(new String[arrayListSpecilisedDoctorName.size()]);
                arraySpecilisedEducation = arrayListSpecilisedEducation.toArray(new String[arrayListSpecilisedEducation.size()]);
                arraySpecilisedFacilityId = arrayListSpecilisedFacilityId.toArray(new String[arrayListSpecilisedFacilityId.size()]);
                arraySpecialisedName = arrayListSpecialisedName.toArray(new String[arrayListSpecialisedName.size()]);
                arraySpecilisedDoctorCharge = arrayListSpecilisedDoctorCharge.toArray(new String[arrayListSpecilisedDoctorCharge.size()]);

                // The record constructor takes designation, image, name, education, facility,
                // result type, id, specialisation name and charge, which is not the parse order.
                // The loop runs up to the name count, as in the favourite parse.
                for (int i = 0; i < arraySpecilisedDoctorName.length; i++) {
                    SpecialisedDoctorFilterList specialisedDoctorFilterList = new SpecialisedDoctorFilterList(arraySpecilisedDesignation[i], arraySpecilisedDoctorImage[i],
                            arraySpecilisedDoctorName[i], arraySpecilisedEducation[i], arraySpecilisedFacilityId[i], arraySpecilisedDoctorResultType[i],
                            arraySpecilisedId[i], arraySpecialisedName[i], arraySpecilisedDoctorCharge[i]);
                    arraySpecilisedDoctorListData.add(specialisedDoctorFilterList);
                }

                // This is the only call that binds the specialised adapter, so it is used only
                // when the list comes from a cached specialisation body.
                setSpecialisedDoctorAdapter(arraySpecilisedDoctorListData);

            } else {
                Toast.makeText(context, context.getString(R.string.strNoData), Toast.LENGTH_LONG).show();
                // After the toast, an empty cache leaves this screen for the categories fragment.
                LandingPage_Activity.Changing_Fragment(fragmentManager, new Categroies_Fragment());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Resets both cached bodies to the sentinel, so the next instance created goes to the network
     * unless a new body is written first.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        sharedPreferences.writeSpecializationDoctorResponse(NOT_FOUND);
        sharedPreferences.writeFavDoctorResponse(NOT_FOUND);
    }

    /**
     * Parses the cached favourite body the same way getFavDoctorList does, then requests the
     * current list anyway. The cached data fills only the parallel lists and records; the list on
     * screen comes from that request.
     */
    private void loadFavResponseFromPreferences(String favDoctorResponse) {
        try {

            JSONArray jsonArray = new JSONArray(favDoctorResponse);
            // An empty cached array shows the toast and jumps to the categories fragment without
            // sending any request.
            if (jsonArray.length() > 0) {
                myFavDoctorList.clear();
                arrayFavDoctorListData.clear();

                arrayListDepartmentId.clear();
                arrayListDesignation.clear();
                arrayListDoctorId.clear();
                arrayListDoctorImage.clear();
                arrayListEducation.clear();
                arrayListErrorMessage.clear();
                arrayListFacilityId.clear();
                arrayListHospitalLocationId.clear();
                arrayListParameterType.clear();
                arrayListSpecialisationName.clear();
                arrayListDoctorName.clear();
                arrayListDoctorCharge.clear();

                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    if (jsonObject != null) {
                        FavDoctorListPojo favDoctorListPojo = new FavDoctorListPojo();
                        String departmentId, designation, doctorId, doctorImage, doctorName, education, errorMessage, facilityId,
                                hospitalLocationId, parameterType, specialisationName, doctorCharge;

                        if (jsonObject.has("DepartmentId")) {
                            favDoctorListPojo.setDepartmentId(jsonObject.getString("DepartmentId"));
                            departmentId = jsonObject.getString("DepartmentId");
                            arrayListDepartmentId.add(departmentId);
                        }
                        if (jsonObject.has("Designation")) {
                            favDoctorListPojo.setDesignation(jsonObject.getString("Designation"));
                            designation = jsonObject.getString("Designation");
                            arrayListDesignation.add(designation);
                        }
                        if (jsonObject.has("DoctorId")) {
                            favDoctorListPojo.setDoctorId(jsonObject.getString("DoctorId"));
                            doctorId = jsonObject.getString("DoctorId");
                            arrayListDoctorId.add(doctorId);
                        }
                        if (jsonObject.has("DoctorImg")) {
                            favDoctorListPojo.setDoctorImg(jsonObject.getString("DoctorImg"));
                            doctorImage = jsonObject.getString("DoctorImg");
                            arrayListDoctorImage.add(doctorImage);
                        }
                        if (jsonObject.has("DoctorName")) {
                            favDoctorListPojo.setDoctorName(jsonObject.getString("DoctorName"));
                            doctorName = jsonObject.getString("DoctorName");
                            arrayListDoctorName.add(doctorName);
                        }
                        if (jsonObject.has("DoctorCharge")) {
                            favDoctorListPojo.setDoctorCharge(jsonObject.getString("DoctorCharge"));
                            doctorCharge = jsonObject.getString("DoctorCharge");
                            arrayListDoctorCharge.add(doctorCharge);
                        }
                        if (jsonObject.has("Education")) {
                            favDoctorListPojo.setEducation(jsonObject.getString("Education"));
                            education = jsonObject.getString("Education");
                            arrayListEducation.add(education);
                        }
                        if (jsonObject.has("ErrorMessage")) {
                            favDoctorListPojo.setErrorMessage(jsonObject.getString("ErrorMessage"));
                            errorMessage = jsonObject.getString("ErrorMessage");
                            arrayListErrorMessage.add(errorMessage);
                        }
                        if (jsonObject.has("FacilityId")) {
                            favDoctorListPojo.setFacilityId(jsonObject.getString("FacilityId"));
                            facilityId = jsonObject.getString("FacilityId");
                            arrayListFacilityId.add(facilityId);
                        }
                        if (jsonObject.has("HospitalLocationId")) {
                            favDoctorListPojo.setHospitalLocationId(jsonObject.getString("HospitalLocationId"));
                            hospitalLocationId = jsonObject.getString("HospitalLocationId");
                            arrayListHospitalLocationId.add(hospitalLocationId);
                        }
                        if (jsonObject.has("ParameterType")) {
                            favDoctorListPojo.setParameterType(jsonObject.getString("ParameterType"));
                            parameterType = jsonObject.getString("ParameterType");
                            arrayListParameterType.add(parameterType);
                        }
                        if (jsonObject.has("SpecialisationName")) {
                            favDoctorListPojo.setSpecialisationName(jsonObject.getString("SpecialisationName"));
                            specialisationName = jsonObject.getString("SpecialisationName");
                            arrayListSpecialisationName.add(specialisationName);
                        }
                        myFavDoctorList.add(favDoctorListPojo);

                    } else {
                        commonFunctions.showTypeErrorDialog(getString(R.string.strAlertMessage_Exception));
                    }
                }
                // The same sizing and index rule as the network parse applies to these snapshots.
                arrayDepartmentId = arrayListDepartmentId.toArray(new String[arrayListDepartmentId.size()]);
                arrayDesignation = arrayListDesignation.toArray(new String[arrayListDesignation.size()]);
                arrayDoctorId = arrayListDoctorId.toArray(new String[arrayListDoctorId.size()]);
                arrayDoctorImage = arrayListDoctorImage.toArray(new String[arrayListDoctorImage.size()]);
                arrayDoctorName = arrayListDoctorName.toArray(new String[arrayListDoctorName.size()]);
                arrayEducation = arrayListEducation.toArray(new String[arrayListEducation.size()]);
                arrayErrorMessage = arrayListErrorMessage.toArray(new String[arrayListErrorMessage.size()]);
                arrayFacilityId = arrayListFacilityId.toArray(new String[arrayListFacilityId.size()]);
                arrayHospitalLocationId = arrayListHospitalLocationId.toArray(new String[arrayListHospitalLocationId.size()]);
                arrayParameterType = arrayListParameterType.toArray(new String[arrayListParameterType.size()]);
                arraySpecialisationName = arrayListSpecialisationName.toArray(new String[arrayListSpecialisationName.size()]);
                arrayDoctorCharge = arrayListDoctorCharge.toArray(new String[arrayListDoctorCharge.size()]);

                System.out.println("Doctor Name length.." + arrayListDoctorName.size());

                for (int i = 0; i < arrayDoctorName.length; i++) {
                    FavDoctorFilterData favDoctorFilterData = new FavDoctorFilterData(arrayDepartmentId[i], arrayDesignation[i],
                            arrayDoctorId[i], arrayDoctorImage[i], arrayDoctorName[i], arrayEducation[i], arrayErrorMessage[i],
                            arrayFacilityId[i], arrayHospitalLocationId[i], arrayParameterType[i], arraySpecialisationName[i], arrayDoctorCharge[i]);
                    arrayFavDoctorListData.add(favDoctorFilterData);
                }
                // After a successful parse, the same p request as the no-cache path is sent, so in
                // HomeList mode the list on screen comes from the server reply.
                ApiDataSet("0","0",sharedPreferences.readMobileNo(),"p");

            } else {
                Toast.makeText(context, context.getString(R.string.strNoData), Toast.LENGTH_LONG).show();
                LandingPage_Activity.Changing_Fragment(fragmentManager, new Categroies_Fragment());
            }
        } catch (JSONException e) {
            e.printStackTrace();
            // A cached body that fails to parse still leads to the request, so a bad cache falls
            // back to the same network path.
            ApiDataSet("0","0",sharedPreferences.readMobileNo(),"p");
        }
    }
    /**
     * Builds the doctor-list request from the department, hospital location, mobile number and
     * parameter type, serialises it with Gson and passes the JSON string to webApiGetData. Callers
     * use p with zeros for favourites, the Type argument for allDoctorList, and S with an Id for
     * specialisations.
     */
    private void ApiDataSet(String DepartureId, String HospitalLocationId, String mobileno, String parametertype) {
        FavDoctorRequest request = new FavDoctorRequest();
        request.setDepartmentId(DepartureId);
        request.setHospitalLocationId(HospitalLocationId);
        request.setMobileno(mobileno);
        request.setParameterType(parametertype);
        String json = new Gson().toJson(request);
        Log.e("request", json);

        webApiGetData(json);

    }
    /**
     * Sends the JSON through the Retrofit client and decodes the reply into a FavDoctorResponse.
     * Success binds its doctor list with setAdapter, Fail swaps the list for the not-found view
     * and shows the message, and any other status is only logged.
     */
    private void webApiGetData(String json) {
        String rType = "new";

        // initRetrofit receives the fixed value new; the call is only created here and is run by
        // apiHit below.
        Call<String> call = Retrofit2Connector.initRetrofit(rType).create(ApiDelegates.class).MobGetDoctorList(json);
        new ApiCall(new ApiCall.OnApiResult<String>() {
            @Override
            public void onResult(String result, String errorMessage) {

                try {
                    FavDoctorResponse responseData = new FavDoctorResponse();
                    // The throwaway instance only supplies the class to decode into; Gson replaces
                    // it with the parsed object, or with null when the body is null.
                    responseData = new Gson().fromJson(result, responseData.getClass());
                    Log.e("Response", result);

                    // A null response skips every branch, so nothing on screen changes.
                    if (responseData != null) {
                        // A missing status makes equals throw; the broad catch below absorbs it,
                        // and the screen stays as it was.
                        if (responseData.getStatus().equals("Success")) {
                            ArrayList<FavDoctorListData> doctorList = responseData.getGetDoctorListArrayy();
                            // A Success reply replaces the current adapter and also adds another
                            // search watcher.
                            setAdapter(doctorList);

                        } else if (responseData.getStatus().equals("Fail")) {
                            // Fail shows the not-found layout, hides the list and shows the
                            // server's message in a toast.
                            ll_data_not_found.setVisibility(View.VISIBLE);
                            listFavDoctor.setVisibility(View.GONE);
                            Toast.makeText(context, responseData.getMsg(), Toast.LENGTH_LONG).show();
                        } else {
                            Log.e("Fav_doctor_S_error", "" + responseData.getMsg());
                        }
                    }

                } catch (Exception e) {
                    // Any exception from decoding, reading the status or binding the list is
                    // printed and then swallowed.
                    e.printStackTrace();
                }

            }
        }).apiHit(call, context);

    }
}
