/*
 * Shows the signed-in patient's profile, read from shared preferences, and lets the patient change
 * a four-digit password. The name, email, UHID and phone fields answer a click with a "Non
 * Editable !" toast. onCreateView also reshapes the landing activity's header and footer and
 * points its back button at the categories screen. Pressing update checks the three password
 * fields, then http_Process puts "-" in place of blank values, setRequestProfile serialises an
 * UpdateProfileRequest with Gson, and webApiGetDataProfile posts it through Retrofit. On a
 * "Success" status the fragment shows the server message and returns to categories.
 */
package com.valtefen.vkthpl.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.InputFilter;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.valtefen.vkthpl.Categories.Categroies_Fragment;
import com.valtefen.vkthpl.LandingPage_Activity;
import com.valtefen.vkthpl.R;
import com.valtefen.vkthpl.api.ApiCall;
import com.valtefen.vkthpl.api.ApiDelegates;
import com.valtefen.vkthpl.api.Retrofit2Connector;
import com.valtefen.vkthpl.model.ProfileResponse;
import com.valtefen.vkthpl.model.UpdateProfileRequest;
import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Retrofit;

import utils.common_functions.Common_Functions;
import utils.common_functions.Common_SharedPreference;

public class UserProfile_Fragment extends Fragment implements View.OnClickListener{
    /**
     * These four are assigned in onCreateView and read later by the click handlers and the network
     * callback; being static, they hold whatever the most recently created instance stored.
     */
    private static Context context;
    private static FragmentManager fragmentManager;
    private static Common_Functions commonFunctions;
    private static Common_SharedPreference sharedPreference;

    /**
     * A snapshot of the field texts, taken again each time update is pressed.
     */
    private String strFirstName, strLastName, strEmailId, strPassword, strConfirmPassword, strMiddleName, oldPassword, struhid;
    private EditText edFirstName, edLastName, edEmailId, edPhoneNo, edPassword, edConfirmPassword, edMiddleName, eduhid , old_password;
    private RelativeLayout change_psw_block;


    /**
     * Only forwards to super.onActivityCreated; no method in this class calls it.
     */
    public void onActivityCreate(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.user_profile, container, false);
        // The context must be set before the helpers below are built, because both receive it.
        context = getActivity();
        fragmentManager = getActivity().getSupportFragmentManager();
        commonFunctions = new Common_Functions(context);
        sharedPreference = new Common_SharedPreference(context);

        System.out.println("Registarto.." + sharedPreference.readRegistrationid());

        // Hiding View from Land Page Activity
        LandingPage_Activity.viewMain.setVisibility(View.GONE);
        LandingPage_Activity.viewInside.setVisibility(View.GONE);
        LandingPage_Activity.riHeader.setVisibility(View.VISIBLE);
        LandingPage_Activity.imagePower.setVisibility(View.VISIBLE);
        LandingPage_Activity.imageBack.setVisibility(View.VISIBLE);

        // Sets the shared header title of the landing activity for this screen.
        LandingPage_Activity.txtMenu.setText("Edit Profile");

        // Footer View Changing
        LandingPage_Activity.imageCategories.setImageResource(R.mipmap.categories_us);
        // Marks profile as the active footer tab: categories goes white and profile goes blue.
        LandingPage_Activity.txtCategories.setTextColor(getResources().getColor(R.color.white));
        LandingPage_Activity.imageProfile.setImageResource(R.mipmap.profile_blue);
        LandingPage_Activity.txtProfile.setTextColor(getResources().getColor(R.color.blue_background));

        ProgressBar progressBar = (ProgressBar) rootView.findViewById(R.id.progressBar);
        ImageView doctorImage = (ImageView) rootView.findViewById(R.id.imageView_doctor);
        change_psw_block = (RelativeLayout) rootView.findViewById(R.id.change_psw_block);
        TextView change_psw_text = (TextView) rootView.findViewById(R.id.change_psw_tv);
        edFirstName = (EditText) rootView.findViewById(R.id.ed_first_name);
        edMiddleName = (EditText) rootView.findViewById(R.id.ed_middle_name);
        edLastName = (EditText) rootView.findViewById(R.id.ed_last_name);
        eduhid = (EditText) rootView.findViewById(R.id.ed_uhid);
        edEmailId = (EditText) rootView.findViewById(R.id.ed_email);
        edPassword = (EditText) rootView.findViewById(R.id.ed_password);
        edConfirmPassword = (EditText) rootView.findViewById(R.id.ed_repeatpw);
        old_password = (EditText) rootView.findViewById(R.id.old_password);
        // Each password field accepts at most four characters, which matches the exact length-four
        // checks in the update handler.
        old_password.setFilters(new InputFilter[] {new InputFilter.LengthFilter(4)});
        edPassword.setFilters(new InputFilter[] {new InputFilter.LengthFilter(4)});
        edConfirmPassword.setFilters(new InputFilter[] {new InputFilter.LengthFilter(4)});

        Button btnUpdate = (Button) rootView.findViewById(R.id.btn_update);

        edPhoneNo = (EditText) rootView.findViewById(R.id.ed_phone_no);
        // The phone field is filled from the stored mobile number, and its text is what the update
        // request later sends.
        edPhoneNo.setText(sharedPreference.readMobileNo());

        commonFunctions.aquery_withDefaultImage(doctorImage, progressBar, sharedPreference.readImagePath(), R.mipmap.image_profile);


        // These clicks go to onClick below, which only shows a toast; the fields are
        // informational.
        edFirstName.setOnClickListener(this);
        edMiddleName.setOnClickListener(this);
        edLastName.setOnClickListener(this);
        edEmailId.setOnClickListener(this);
        edPhoneNo.setOnClickListener(this);
        eduhid.setOnClickListener(this);

        String pfname = sharedPreference.readPatientFirstNameForProfile();
        String pmiddlename = sharedPreference.readPatientMiddleNameForProfile();
        String plastname = sharedPreference.readPatientLastNameForProfile();
        if (sharedPreference.readPatientFirstNameForProfile() != "") {
            edFirstName.setText(sharedPreference.readPatientFirstNameForProfile());
        }


        if (sharedPreference.readPatientMiddleNameForProfile() != "") {
            edMiddleName.setText(sharedPreference.readPatientMiddleNameForProfile());
        }
        if (sharedPreference.readPatientLastNameForProfile() != "") {
            edLastName.setText(sharedPreference.readPatientLastNameForProfile());
        }


        if(sharedPreference.readMail() != ""){
            edEmailId.setText(sharedPreference.readMail());
        }

        // The shown text carries the "UHID NO: " prefix, so the value read back into struhid on
        // update includes that prefix.
        if(sharedPreference.readUid() != ""){
            eduhid.setText("UHID NO: "+sharedPreference.readHisRegistrationId());
        }


        // Replaces the click listener on the landing activity's shared back button, so the
        // fragment created last decides where back goes.
        LandingPage_Activity.imageBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LandingPage_Activity.Changing_Fragment(fragmentManager, new Categroies_Fragment());
            }
        });
        btnUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // All values are read at press time, so edits made after the fragment opened are
                // included.
                strFirstName = commonFunctions.getTextFromView(edFirstName);
                strLastName = commonFunctions.getTextFromView(edLastName);
                strMiddleName = commonFunctions.getTextFromView(edMiddleName);
                strEmailId = commonFunctions.getTextFromView(edEmailId);
                struhid = commonFunctions.getTextFromView(eduhid);
                strPassword = commonFunctions.getTextFromView(edPassword);
                strConfirmPassword = commonFunctions.getTextFromView(edConfirmPassword);
                oldPassword = commonFunctions.getTextFromView(old_password);

                // This is the only path that sends a request. New and confirm must match ignoring
                // case, be non-empty, differ from the old password, and both confirm and old must
                // be exactly four characters. Example: old "1234", new and confirm "5678" sends
                // the request. If all three password fields are blank, the final else shows "Enter
                // all required fields", so no profile update is sent without a password change.
                if(strConfirmPassword.equalsIgnoreCase(strPassword) && !strConfirmPassword.isEmpty() && !strConfirmPassword.equalsIgnoreCase(oldPassword) && strConfirmPassword.length() == 4 && oldPassword.length() == 4){
                    // The confirm value is sent as the new password; the two match by this point.
                    http_Process(view, sharedPreference.readHisRegistrationId(), strFirstName, strMiddleName, strLastName, struhid, strEmailId, strConfirmPassword,oldPassword);
                }else if( !strConfirmPassword.isEmpty() && !strConfirmPassword.isEmpty() && !oldPassword.isEmpty() ){
                      // Example: new "1234" with confirm "1243" fails here and shows the mismatch
                      // alert.
                      if(!strConfirmPassword.equalsIgnoreCase(strPassword)){
                            commonFunctions.showAlertDialogOK(commonFunctions.getString(R.string.strMember_Empty_samePassword));
                        } else if (strConfirmPassword.length() == 4 && strConfirmPassword.length() == 4 && oldPassword.length() == 4){
                           if(strConfirmPassword.equalsIgnoreCase(oldPassword))
                               commonFunctions.showAlertDialogOK(commonFunctions.getString(R.string.strMember__samePassword));
                        }else{
                            // Example: confirm and new "12" with old "1234" fails the length check
                            // and lands here.
                            commonFunctions.showAlertDialogOK("Password  should be of length four");
                        }

                }else{
                    // Reached when confirm or old is empty, e.g. old left blank while new and
                    // confirm are filled.
                    commonFunctions.showAlertDialogOK("Enter all required fields");
                }
            }
        });
        // Toggles the change-password block between visible and gone.
        change_psw_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(change_psw_block.getVisibility() == View.VISIBLE){
                    change_psw_block.setVisibility(View.GONE);
                }else {
                    change_psw_block.setVisibility(View.VISIBLE);
                }
            }
        });

        return rootView;
    }

    /**
     * Does nothing but toast when there is no network. Otherwise each blank name, UHID, password
     * or old-password value becomes "-", e.g. middle name "" is sent as "-", while email is passed
     * unchanged.
     */
    private void http_Process(View v, String pHRN, String firstName, String middleName, String lastName, String UHID, String email, String password, String oldPassword) {
        if (commonFunctions.isNetworkAvailable()) {
            String strFirst = firstName;
            String strMiddle = middleName;
            String strLast = lastName;
            String struhid = UHID;

                strFirst = !strFirst.equals("") ? strFirst : "-";
            if (strMiddle.equals("")) {
                strMiddle = "-";
            }
            if (strLast.equals("")) {
                strLast = "-";
            }
            if (struhid.equals("")) {
                struhid = "-";
            }

            if (password.equals("")) {
                password = "-";
            }

            if (oldPassword.equals("")) {
                oldPassword = "-";
            }

            // The mobile number comes from edPhoneNo, not from a parameter.
            setRequestProfile(sharedPreference.readHisRegistrationId(),strFirst, strMiddle, strLast, email, edPhoneNo.getText().toString(),  password,oldPassword);
            // Hides the soft keyboard once the request has been handed off.
            LandingPage_Activity.hideKeyboard(v);
        } else {
            Toast.makeText(context,commonFunctions.getString(R.string.strAlertMessage_NetProb),Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Shows the same toast for any of the read-only profile fields.
     */
    @Override
    public void onClick(View v) {
        if (v == edFirstName) {
            Toast.makeText(context, "Non Editable !", Toast.LENGTH_SHORT).show();
        }
        if (v == edMiddleName) {
            Toast.makeText(context, "Non Editable !", Toast.LENGTH_SHORT).show();
        }
        else if (v == edLastName) {
            Toast.makeText(context, "Non Editable !", Toast.LENGTH_SHORT).show();
        }
        else if (v == eduhid) {
            Toast.makeText(context, "Non Editable !", Toast.LENGTH_SHORT).show();
        }
        else if (v == edEmailId) {
            Toast.makeText(context, "Non Editable !", Toast.LENGTH_SHORT).show();
        }
        else if (v == edPhoneNo) {
            Toast.makeText(context, "Non Editable !", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Copies the values into an UpdateProfileRequest and serialises it with Gson. The resulting
     * JSON string is what webApiGetDataProfile receives as its url parameter.
     */
    private void setRequestProfile(String patientHospitalRegistrationNo, String FirstName, String MiddleName, String LastName, String EmailId, String MobileNum, String Password, String oldPassword) {
        UpdateProfileRequest updateProfileRequest = new UpdateProfileRequest();

        updateProfileRequest.setRegNo(patientHospitalRegistrationNo);
        updateProfileRequest.setFirstName(FirstName);
        updateProfileRequest.setMiddleName(MiddleName);
        updateProfileRequest.setLastName(LastName);
        updateProfileRequest.setEmail(EmailId);
        updateProfileRequest.setMobileNo(MobileNum);
        updateProfileRequest.setPassword(Password);
        updateProfileRequest.setOldPassword(oldPassword);

        Gson gson = new Gson();
        String json = gson.toJson(updateProfileRequest);

        webApiGetDataProfile(json);
    }

    /**
     * Builds a Retrofit instance from the "new" configuration, creates the ApiDelegates proxy and
     * prepares the MobPatientProfile call with the JSON body; ApiCall.apiHit runs it and delivers
     * the outcome to onResult.
     */
    private void webApiGetDataProfile(final String url){
        Retrofit retrofit = Retrofit2Connector.initRetrofit("new");
        ApiDelegates apiDelegates = retrofit.create(ApiDelegates.class);
        Call<String> apiCall = apiDelegates.MobPatientProfile(url);
        ApiCall initCall1 = new ApiCall(new ApiCall.OnApiResult<String>() {
            @Override
            public void onResult(final String result, String strError) {
                try {
                    // the request body carries the passwords, so only the endpoint is logged
                    Log.e("req_url", "/MobPatientProfile");
                    // Gson maps the response text onto ProfileResponse.
                    ProfileResponse profileResponse = new Gson().fromJson(result, new ProfileResponse().getClass());
                    Log.e("Response", result);

                    // A null parse result is ignored without any message to the user.
                    if (profileResponse != null) {
                        // The status must equal "Success" exactly, including case; only then does
                        // the screen leave for categories, otherwise it stays with the server
                        // message shown.
                        if (profileResponse.getStatus().equals( "Success")) {
                            Toast.makeText(context,""+profileResponse.getMsg(),Toast.LENGTH_SHORT).show();
                            LandingPage_Activity.Changing_Fragment(fragmentManager, new Categroies_Fragment());
                            } else {
                            Toast.makeText(context,""+profileResponse.getMsg(),Toast.LENGTH_SHORT).show();
                        }
                    }
                } catch (Exception e) {
                    // Any exception from parsing or status checks is only printed, and the user
                    // sees nothing.
                    e.printStackTrace();
                }
            }
        });
        initCall1.apiHit(apiCall, context);
    }

}
