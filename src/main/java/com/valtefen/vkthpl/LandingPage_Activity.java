/*
 * Runs the app's main screen: a single fragment container switched by a footer of tabs, plus a
 * header logout button, an emergency call button and handling of payment results. onCreate stores
 * its views and helpers in static fields so fragments and the static helpers (Changing_Fragment,
 * changingFooterImage, hideKeyboard) can reach them. It then shows the categories fragment and
 * posts the installed app version to a server. That server can answer with an update prompt. Tab
 * taps go through Changing_Fragment, which returns to an existing back-stack entry for the same
 * fragment class instead of stacking a second copy. Payment results from onActivityResult have
 * empty values replaced by "0", are posted to a status URL, and the screen then finishes. The
 * emergency button either calls at once or waits for the permission answer in
 * onRequestPermissionsResult.
 */
package com.valtefen.vkthpl;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.valtefen.vkthpl.Categories.Categroies_Fragment;
import com.valtefen.vkthpl.api.CustomCallBacks;
import com.valtefen.vkthpl.api.RestAPI;
import com.valtefen.vkthpl.api.RestSeviceConnector;
import com.valtefen.vkthpl.bean.VersionBean;
import com.valtefen.vkthpl.fragment.CancelAppointment_Fragment;
import com.valtefen.vkthpl.fragment.ConsultDoctor_Fragment;
import com.valtefen.vkthpl.fragment.UserProfile_Fragment;
import com.valtefen.vkthpl.fragment.VisitHistoryFragment;
import com.google.firebase.messaging.FirebaseMessaging;
import com.stacktips.view.CustomCalendarView;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit.RetrofitError;
import retrofit.client.Response;

import utils.asynctask.Async_Task_Post;
import utils.common_functions.Common_Functions;
import utils.common_functions.Common_SharedPreference;
import utils.common_functions.Common_Strings;

public class LandingPage_Activity extends FragmentActivity implements OnClickListener {
    /**
     * Request codes read in onActivityResult, where codes 1 and 2 take the same branch and no
     * other code is handled.
     */
    public static final int ACTIVITY_RESULT_PAY = 1;
    public static final int ACTIVITY_RESULT_STATUS = 2;
    public static final int Bill_RESULT_PAY = 3;
    /**
     * These static view references are set by each onCreate, so they point at the views of the
     * most recently created instance of this screen.
     */
    public static ImageView imageBack, imageHome, imagePower,
            imageProfile, imageCaseSheet, imageBookAppointment, imageCancelAppointment, imageLabReport, imageCategories;
    public static RelativeLayout riHeader;
    public static TextView txtMenu;
    public static TextView txtProfile, txtCaseSheet, txtBookAppintment, txtCancelAppointment, txtLabReport, txtCategories;
    public static View viewMain, viewInside;
    /**
     * onBackPressed uses these three views when Common_Strings.CalAndSlotVisiablity is true, so
     * they must be assigned before that flag is raised.
     */
    public static CustomCalendarView calendarView;
    public static int count = 0;
    public static ScrollView calender_scroller;
    public static GridView listViewTimeSlot;
    private static FragmentManager fragmentManager;
    /**
     * Holds this activity; the static hideKeyboard and both dialogs use it, so it is valid only
     * after onCreate has run.
     */
    private static Context context;
    private static LinearLayout liProfile, liContact, liCaseSheet, liLabReport, liBookAppointment, liCategories, liAbout;
    private static LinearLayout liCancelAppointment;
    public static final boolean enablePaymentOption = false;
    public static final boolean enableSeeBilling = true;
    private static Common_SharedPreference sharedPreference;
    private static Common_Functions commonFunctions;
    private Button btEmergency;
    /**
     * Payment result values filled in onActivityResult and read by http_Process; any missing or
     * empty value is replaced by "0" before use.
     */
    private String statusDescription, PgMeTrnRefNo, Appointmentid, txnAmount, Paymentstatus, Responsecode, ApprovalCode, PayerVA, NpciTxnId, RefId, EncodedBy;
    private TextView tvCategories;
    /**
     * Status text from the version service meaning the installed build is outdated; the success
     * callback compares it ignoring case.
     */
    private static final String IS_OLD_VERSION = "Not Updated Version";
    private Bundle bundle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The framework requires window features to be requested before setContentView, so this
        // order must stay.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.landingpage_new);
        // Must be assigned before doInitialProcess, which navigates through this manager.
        fragmentManager = getSupportFragmentManager();

        // context is set first because the preference and function helpers are built from it.
        context = LandingPage_Activity.this;
        sharedPreference = new Common_SharedPreference(context);
        commonFunctions = new Common_Functions(context);
        // During onCreate there is usually no focused view yet, and hideSoftKeyboard does nothing
        // in that case.
        hideSoftKeyboard();
        imageHome = (ImageView) findViewById(R.id.imageHome);
        imageBack = (ImageView) findViewById(R.id.imageBack);
        imagePower = (ImageView) findViewById(R.id.imageLogout);

        riHeader = (RelativeLayout) findViewById(R.id.header);

        txtMenu = (TextView) findViewById(R.id.textMenu);
        btEmergency = (Button) findViewById(R.id.emergency);
        /******* Footer Selection *******/
        liCaseSheet = (LinearLayout) findViewById(R.id.li_ic_case_sheet);
        liBookAppointment = (LinearLayout) findViewById(R.id.li_ic_book_appointment);
        liLabReport = (LinearLayout) findViewById(R.id.li_ic_lab_report);
        liCancelAppointment = (LinearLayout) findViewById(R.id.li_ic_cancel_appointment);
        //--About us,contact us, categories
        liAbout = (LinearLayout) findViewById(R.id.li_about_us);
        liCategories = (LinearLayout) findViewById(R.id.li_category);
        liContact = (LinearLayout) findViewById(R.id.li_contact);
        liProfile = (LinearLayout) findViewById(R.id.li_profile);

        imageCategories = (ImageView) findViewById(R.id.imageView_category);
        imageProfile = (ImageView) findViewById(R.id.imageView_profile);

        imageCaseSheet = (ImageView) findViewById(R.id.imageView_ic_case);
        imageBookAppointment = (ImageView) findViewById(R.id.imageView_ic_book_appointment);
        imageCancelAppointment = (ImageView) findViewById(R.id.imageView_ic_cancel_appointment);
        imageLabReport = (ImageView) findViewById(R.id.imageView_ic_lab_report);
        txtCategories = (TextView) findViewById(R.id.txt_category);
        txtProfile = (TextView) findViewById(R.id.txt_profile);

        txtCaseSheet = (TextView) findViewById(R.id.txt_ic_case_sheet);
        txtBookAppintment = (TextView) findViewById(R.id.txt_ic_book_appointment);
        txtCancelAppointment = (TextView) findViewById(R.id.txt_ic_cancel_appointment);
        txtLabReport = (TextView) findViewById(R.id.txt_ic_lab_report);
        /******* Footer Selection *******/
        viewMain = findViewById(R.id.view_footer_main);
        viewInside = findViewById(R.id.view_footer_inside);
        // Clears the shared calendar flag so the first back press on this screen goes to fragment
        // navigation, not to the calendar branch.
        Common_Strings.CalAndSlotVisiablity = false;

        // Every footer item and the emergency button share this activity's onClick, which picks
        // the action by comparing view identity.
        liCaseSheet.setOnClickListener(this);
        liBookAppointment.setOnClickListener(this);
        liLabReport.setOnClickListener(this);
        liCancelAppointment.setOnClickListener(this);
        liAbout.setOnClickListener(this);
        liCategories.setOnClickListener(this);
        liContact.setOnClickListener(this);
        liProfile.setOnClickListener(this);
        btEmergency.setOnClickListener(this);
        // The logout icon does not sign out directly; logout only opens the confirmation dialog.
        imagePower.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View arg0) {
                logout();
            }
        });
        // The start fragment is shown first; the version request that follows is asynchronous, so
        // any update dialog appears later on top of it.
        doInitialProcess();
        GetVersionData();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @SuppressWarnings("deprecation")
    public void hideSoftKeyboard() {
        // With no focused view there is no window token to pass, so the keyboard is left as it is.
        if (getCurrentFocus() != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(
                    Context.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
    }

    /**
     * Navigates by fragment class name, which serves as both back-stack name and tag. For example,
     * a first Profile tap finds no entry to pop and no tag, so it replaces the container and
     * pushes an entry named after UserProfile_Fragment. A later Profile tap after visiting
     * VisitHistoryFragment pops back to that entry and drops the new instance. It is static so
     * fragments can call it with their own manager.
     */
    public static void Changing_Fragment(FragmentManager fragmentManager, Fragment fragment) {
        try {
            String backStateName = fragment.getClass().getName();
            System.out.println("Fragment Tag Name : " + backStateName);
            // Flag 0 pops only the entries above the named one and keeps the named entry, which
            // becomes visible again; this returns false when nothing was popped.
            boolean fragmentPopped = fragmentManager.popBackStackImmediate(backStateName, 0);

            // When the requested class is already on top, nothing is popped but its tag is found,
            // so tapping the current tab again does nothing.
            if (!fragmentPopped && fragmentManager.findFragmentByTag(backStateName) == null) {
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                // The tag is set to the same class name used for addToBackStack, so both lookups
                // above match this transaction later.
                transaction.replace(R.id.main_fragment, fragment, backStateName);
                transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
                transaction.addToBackStack(backStateName);
                transaction.commit();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void doInitialProcess() {
        // getExtras returns null when the launching intent carried no extras.
        bundle = getIntent().getExtras();
        Changing_Fragment(fragmentManager, new Categroies_Fragment());
    }

    /**
     * Uses the static context instead of an instance, so it works only after onCreate has set that
     * field.
     */
    public static void hideKeyboard(View view) {
        InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(
                Activity.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    @Override
    public void onBackPressed() {
        try {
            // While the time-slot grid is showing, back restores the calendar and clears the flag
            // instead of changing fragment.
            if (Common_Strings.CalAndSlotVisiablity) {
                calendarView.setVisibility(View.VISIBLE);
                calender_scroller.setVisibility(View.VISIBLE);
                listViewTimeSlot.setVisibility(View.GONE);
                Common_Strings.CalAndSlotVisiablity = false;
            } else {
                // If the container is empty, fragment is null and the resulting exception is
                // logged below, so the press does nothing.
                Fragment fragment = fragmentManager.findFragmentById(R.id.main_fragment);
                System.out.println("Current FragmentName : " + fragment.getClass().getName());
                // Categroies_Fragment is the first entry on the back stack, so the default back
                // would pop it and leave an empty container; from there the activity finishes
                // instead.
                if (!fragment.getClass().getName().equalsIgnoreCase(Categroies_Fragment.class.getName())) {
                    super.onBackPressed();
                } else {
                    finish();
                }
            }
        } catch (Exception e) {
            Log.e("Back press", e.getMessage());
        }
    }

    /**
     * Handles clicks on the footer options and the emergency button
     */
    @Override
    public void onClick(View view) {


        /*
         *
         * Footer Options
         */

        if (view == liCaseSheet) {
            // Case sheet and lab report both open VisitHistoryFragment; only this static string
            // differs between the two taps.
            Common_Strings.nextFragment = "casesheet";
            Changing_Fragment(fragmentManager, new VisitHistoryFragment());
        } else if (view == liAbout) {
            // About and contact open web addresses held in string resources through an external
            // viewer, leaving the fragment stack untouched.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.about_us))));

        } else if (view == liContact) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.contact_us))));
        }else if (view == liProfile){
            Changing_Fragment(fragmentManager, new UserProfile_Fragment());
        }
        else if (view == liCategories)
        {
            Changing_Fragment(fragmentManager, new Categroies_Fragment());
        }
        else if(view == btEmergency)
        {
           // The result is ignored: the call either dials at once or waits for
           // onRequestPermissionsResult.
           isPermissionGranted();


        }
        else if (view == liBookAppointment) {
            // An empty arguments bundle is attached; if a ConsultDoctor_Fragment entry already
            // exists, Changing_Fragment returns to it and this new instance is discarded.
            Bundle mData = new Bundle();
            ConsultDoctor_Fragment mConsultDoctor_Fragment = new ConsultDoctor_Fragment();
            mConsultDoctor_Fragment.setArguments(mData);
            Changing_Fragment(fragmentManager, mConsultDoctor_Fragment);
        } else if (view == liCancelAppointment) {
            Changing_Fragment(fragmentManager, new CancelAppointment_Fragment());
        } else if (view == liLabReport) {
            // The same fragment class as the case sheet item, set to a different nextFragment
            // value.
            Common_Strings.nextFragment = "labresult";
            Changing_Fragment(fragmentManager, new VisitHistoryFragment());
        }
    }

    /**
     * Only the enabled state of the footer items changes here. All four are first re-enabled, then
     * the one chosen by flag gets the visibility value (1 case sheet, 2 book, 3 lab report, 4
     * cancel). For example, changingFooterImage(2, false) leaves only Book Appointment disabled,
     * and any other flag leaves all four enabled. It needs onCreate to have run, because the
     * layouts are static fields.
     */
    public static void changingFooterImage(int flag, boolean visibility) {

        liCaseSheet.setEnabled(true);
        liBookAppointment.setEnabled(true);
        liCancelAppointment.setEnabled(true);
        liCaseSheet.setEnabled(true);
        liLabReport.setEnabled(true);
        if (flag == 1) {
            liCaseSheet.setEnabled(visibility);
        } else if (flag == 2) {
            liBookAppointment.setEnabled(visibility);
        } else if (flag == 3) {
            liLabReport.setEnabled(visibility);
        } else if (flag == 4) {
            liCancelAppointment.setEnabled(visibility);
        }
    }

    /**
     * Builds the logout confirmation from the shared custom_alert_new layout, which has both a
     * yes/no row and an OK row; only yes/no is shown.
     */
    private void showExitAlertOnSignout() {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.custom_alert_new);
        // The width is set after setContentView, at the screen width in pixels minus 50, with
        // height wrapping the content.
        dialog.getWindow().setLayout(getWidth() - 50, LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        LinearLayout li_Ok_Cancel = (LinearLayout) dialog.findViewById(R.id.linearLayout_CustomAlert_YesNo);
        LinearLayout li_Ok = (LinearLayout) dialog.findViewById(R.id.linearLayout_CustomAlert_OK);
        TextView txtHead = (TextView) dialog.findViewById(R.id.txt_CustomAlert_Heading);
        TextView txtMessage = (TextView) dialog.findViewById(R.id.txt_CustomAlert_Message);
        TextView txtYes = (TextView) dialog.findViewById(R.id.txt_CustomAlert_Yes);
        TextView txtNo = (TextView) dialog.findViewById(R.id.txt_CustomAlert_No);
        TextView txtOK = (TextView) dialog.findViewById(R.id.txt_CustomAlert_OK);

        txtHead.setText(getString(R.string.strAppName) + " " + getString(R.string.strAlertTitle));
        txtMessage.setText(getString(R.string.strAlertMessage_Logout));
        li_Ok_Cancel.setVisibility(View.VISIBLE);
        li_Ok.setVisibility(View.GONE);

        txtYes.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only Yes signs out: No or dismissing the dialog keeps the login.
                sharedPreference.writeLoggedNextPage("");
                // Together with the next-page entry emptied just above, the password and uid are
                // emptied and the status is set to "0".
                sharedPreference.writePassword("");
                sharedPreference.writeStatus("0");
                sharedPreference.writeUid("");
                // clear the stored preferences before returning to login
               SharedPreferences sharedPreferences= PreferenceManager.getDefaultSharedPreferences(context);
               SharedPreferences.Editor editor=sharedPreferences.edit();
               editor.clear();
               editor.commit();
                Intent mIntent = new Intent(LandingPage_Activity.this, LoginActivity.class);
                // NEW_TASK with CLEAR_TASK removes every activity in the task, so back from the
                // login screen cannot return here.
                mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(mIntent);
                LandingPage_Activity.this.finish();
            }
        });

        txtNo.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

            }
        });

        // Back or an outside touch closes the dialog the same way as No, leaving the login in
        // place.
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    /**
     * Returns the default display width in pixels; the cast works because context always holds
     * this activity.
     */
    @SuppressLint("NewApi")
    private int getWidth() {
        Display display = ((Activity) context).getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        return size.x;
    }

    /* Payment key start */

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.i("onResult-ActivityMain", String.valueOf(requestCode));
        // Only request codes 1 and 2 are handled, and only when the result is RESULT_OK with
        // non-null data; anything else is ignored.
        switch (requestCode) {
            case ACTIVITY_RESULT_PAY:
            case ACTIVITY_RESULT_STATUS:
                if (data != null && resultCode == RESULT_OK) {
                    // This local bundle hides the field of the same name inside this block.
                    Bundle bundle = data.getExtras();
                    PgMeTrnRefNo = bundle.getString("pgMeTrnRefNo");
                    Appointmentid = bundle.getString("orderNo");
                    txnAmount = bundle.getString("txnAmount");
                    Paymentstatus = bundle.getString("status");
                    statusDescription = bundle.getString("statusDesc");
                    Responsecode = bundle.getString("responsecode");
                    ApprovalCode = bundle.getString("approvalCode");
                    PayerVA = bundle.getString("payerVA");
                    NpciTxnId = bundle.getString("npciTxnId");
                    RefId = bundle.getString("refId");
                    // EncodedBy comes from the stored mobile number, not from the payment result.
                    EncodedBy = sharedPreference.readMobileNo();

                    // Each blank value becomes "0" so PaymentStatusUrl gets a value in every
                    // position; for example, a result with no "payerVA" extra sends PayerVA as
                    // "0".
                    if (PgMeTrnRefNo == null || PgMeTrnRefNo.isEmpty())
                        PgMeTrnRefNo = "0";
                    if (Appointmentid == null || Appointmentid.isEmpty())
                        Appointmentid = "0";
                    if (txnAmount == null || txnAmount.isEmpty())
                        txnAmount = "0";
                    if (Paymentstatus == null || Paymentstatus.isEmpty())
                        Paymentstatus = "0";
                    if (statusDescription == null || statusDescription.isEmpty())
                        statusDescription = "0";
                    if (Responsecode == null || Responsecode.isEmpty())
                        Responsecode = "0";
                    if (ApprovalCode == null || ApprovalCode.isEmpty())
                        ApprovalCode = "0";
                    if (PayerVA == null || PayerVA.isEmpty())
                        PayerVA = "0";
                    if (NpciTxnId == null || NpciTxnId.isEmpty())
                        NpciTxnId = "0";
                    if (RefId == null || RefId.isEmpty())
                        RefId = "0";

                    http_Process();
                }
        }
    }

    /* Payment key End */

    private void logout() {
        showExitAlertOnSignout();
    }

    private void http_Process() {
        // When offline, only a toast is shown and the payment status is not posted from here
        // again.
        if (commonFunctions.isNetworkAvailable()) {
            postData(Common_Strings.PaymentStatusUrl(PgMeTrnRefNo, Appointmentid, txnAmount,
                    Paymentstatus, statusDescription, Responsecode,
                    ApprovalCode, PayerVA, NpciTxnId, RefId, EncodedBy));
        } else {
            Toast.makeText(context, commonFunctions.getString(R.string.strAlertMessage_NetProb),
                    Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Posts the status URL in the background and parses the reply as a JSON array of objects. The
     * last "ErrorMessage" value found wins, and "True" is logged as saved; for example,
     * [{"ErrorMessage":"True"}] logs success. After a reply that parses, the activity finishes
     * either way; a JSONException skips finish and leaves the screen open.
     */
    private void postData(String url) {
        Async_Task_Post async = new Async_Task_Post(
                context, commonFunctions.getString(R.string.strHitType_Manual), false);
        async.execute(url);
        async.setPostDataDownloadListener(new Async_Task_Post.PostDataDownloadListener() {

            @Override
            public void dataDownloadedSuccessfully(String data) {
                System.out.println("Cancel Appointment Data Response : " + data);
                try {
                    JSONArray entries = new JSONArray(data);
                    String error = "";
                    if (entries.length() > 0) {
                        for (int i = 0; i < entries.length(); i++) {
                            JSONObject doctor = entries.getJSONObject(i);
                            if (doctor != null) {

                                if (doctor.has("ErrorMessage")) {
                                    error = doctor.getString("ErrorMessage");
                                }
                            } else {
                                commonFunctions
                                        .showTypeErrorDialog(context.getString(R.string.strAlertMessage_Exception));
                            }
                        }
                        if (error.equals("True")) {
                            System.out.println("Data saved succesfully");
                        } else {
                            System.out.println("Data not saved succesfully");
                        }
                    } else {
                        System.out.println("No Data..");
                    }
                    finish();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * If the package lookup fails, versionName is sent as "" and versionCode as "0". The request
     * still goes out with the hospital id and package name.
     */
    private void GetVersionData() {

        String manualVersion = "";
        int verCode = 0;

        try {
            PackageInfo pinfo;

            pinfo = context.getPackageManager().getPackageInfo(getPackageName(), 0);
            manualVersion = pinfo.versionName;
            verCode = pinfo.versionCode;

        } catch (PackageManager.NameNotFoundException e1) {
            e1.printStackTrace();
        }

        final HashMap<String, String> fields = new HashMap<>();
        fields.put("HospitalId", sharedPreference.readHospitalId());
        fields.put("PackageName", getPackageName());
        fields.put("versionName", manualVersion);
        fields.put("versionCode", String.valueOf(verCode));

        // The post is asynchronous; the callback from getSuccessCallBack decides whether to show
        // the update prompt.
        getService().postVersionData(fields, getSuccessCallBack());
    }

    /**
     * A new connector is built for each call, so no client state is kept between requests.
     */
    private RestAPI getService() {
        RestSeviceConnector mRestSeviceConnector = new RestSeviceConnector();
        return mRestSeviceConnector.setServiceWeb();

    }

    private CustomCallBacks<VersionBean> getSuccessCallBack() {
        return new CustomCallBacks<VersionBean>(context) {

            @Override
            public void onSucess(VersionBean status, Response responce) {
                // A null body is only logged; otherwise the status text is compared with
                // IS_OLD_VERSION to decide whether to prompt.
                if (status != null) {
                    Log.d("Version", status.getStatus());
                    String versionname = status.getStatus();
                    if (versionname.equalsIgnoreCase(IS_OLD_VERSION)) {
                        showVersionAlertDialog(context.getResources().getString(R.string.verson_update_msg) + " " + context.getResources().getString(R.string.app_name) + " App");
                    }
                } else {
                    Log.d("Version", "No data found");
                }
            }

            @Override
            public void onFailure(RetrofitError status) {
                Log.d("Version", "failed");
            }
        };
    }

    /**
     * Shows the update prompt at the screen width minus 5 pixels. It cannot be cancelled by back
     * or an outside touch, so the user must pick Yes or No. Yes opens this package's Play Store
     * page, and a toast is shown if that cannot start.
     */
    private Dialog showVersionAlertDialog(String strMsg) {
        final Dialog dialog_version = new Dialog(context);
        dialog_version.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog_version.setContentView(R.layout.custom_alert);
        dialog_version.getWindow().setLayout(getWidth() - 5, LayoutParams.WRAP_CONTENT);
        dialog_version.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        LinearLayout li_Ok_Cancel = (LinearLayout) dialog_version.findViewById(R.id.linearLayout_CustomAlert_YesNo);
        LinearLayout li_Ok = (LinearLayout) dialog_version.findViewById(R.id.linearLayout_CustomAlert_OK);
        TextView txtHead = (TextView) dialog_version.findViewById(R.id.txt_CustomAlert_Heading);
        TextView txtMessage = (TextView) dialog_version.findViewById(R.id.txt_CustomAlert_Message);
        TextView txtYes = (TextView) dialog_version.findViewById(R.id.txt_CustomAlert_Yes);
        TextView txtNo = (TextView) dialog_version.findViewById(R.id.txt_CustomAlert_No);
        TextView txtOK = (TextView) dialog_version.findViewById(R.id.txt_CustomAlert_OK);

        txtHead.setText("Update " + getString(R.string.strAlertTitle));
        txtMessage.setText(strMsg);
        li_Ok_Cancel.setVisibility(View.VISIBLE);
        li_Ok.setVisibility(View.GONE);

        txtYes.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog_version.dismiss();
                try {
                    Intent intent = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName()));
                    startActivity(intent);
                } catch (Exception e) {
                    Toast.makeText(getApplicationContext(), "Unable to Connect Try Again...",
                            Toast.LENGTH_LONG).show();
                    e.printStackTrace();
                }
            }
        });

        txtNo.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog_version.dismiss();

            }
        });

        dialog_version.setCancelable(false);
        dialog_version.setCanceledOnTouchOutside(false);
        dialog_version.show();
        return dialog_version;
    }

    /**
     * Logs every key and value from the launching intent's extras; it does nothing when there are
     * none.
     */
    void fornotification() {
        if (getIntent().getExtras() != null) {
            for (String key : getIntent().getExtras().keySet()) {
                Object value = getIntent().getExtras().get(key);
                Log.d("test", "Key: " + key + " Value: " + value);
            }
        }
    }

    /**
     * Subscribes to the "Medicine" topic. The toast shows right away, whatever the result of the
     * subscription request.
     */
    void subscribeFirebase() {
        FirebaseMessaging.getInstance().subscribeToTopic("Medicine");
        String msg = getString(R.string.msg_subscribed);
        Log.d("landing page", msg);
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();


    }

    /**
     * ACTION_CALL dials the emergency number from resources without further confirmation; it needs
     * CALL_PHONE to be granted, which is why callers check first.
     */
    @SuppressLint("MissingPermission")
    public void call_action() {
        Intent mIntent = new Intent(Intent.ACTION_CALL);
        mIntent.setData(Uri.parse("tel:"+getResources().getString(R.string.emr_mobile)));
        startActivity(mIntent);
    }

    /**
     * On API 23 and above, CALL_PHONE is checked at runtime. If it is missing, the request is sent
     * with code 1 and the call moves to onRequestPermissionsResult. Below 23, install-time grants
     * apply and the call is made directly.
     */
    public  boolean isPermissionGranted() {
        if (Build.VERSION.SDK_INT >= 23) {
            if (checkSelfPermission(Manifest.permission.CALL_PHONE)
                    == PackageManager.PERMISSION_GRANTED) {
                Log.v("TAG","Permission is granted");
                call_action();
                return true;
            } else {

                Log.v("TAG","Permission is revoked");
                // Request code 1 must match the case in onRequestPermissionsResult; it is separate
                // from the onActivityResult codes even though the value is the same.
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE}, 1);
                return false;
            }
        }
        else { //permission is automatically granted on sdk<23 upon installation
            Log.v("TAG","Permission is granted");
            call_action();
            return true;
        }
    }

    @SuppressLint("MissingPermission")
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        switch (requestCode) {
            case 1: {
                // An empty grantResults array, which Android passes when the request is
                // interrupted, is treated as a denial, so no call is made.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    //resume tasks needing this permission
                    Toast.makeText(context,"Permission granted",Toast.LENGTH_SHORT).show();
                    call_action();

                }else
                    Toast.makeText(context,"Permission denied",Toast.LENGTH_SHORT).show();
                break;
            }
        }
    }
}
