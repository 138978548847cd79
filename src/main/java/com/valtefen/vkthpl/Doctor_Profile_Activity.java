/*
 * Shows one doctor's profile: onCreate binds the header views and back button, then requests the
 * profile for the doctor web id kept in shared preferences. The callback removes every square
 * bracket from the reply so that a one-object JSON array parses as that object. It then builds an
 * HTML page from the non-empty sections, loads it into the WebView, loads the photo with a circle
 * crop, and sets the name and designation. When the parsed doctor id is empty, the screen closes
 * with a toast instead.
 */
package com.valtefen.vkthpl;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.valtefen.vkthpl.api.ApiCall;
import com.valtefen.vkthpl.api.ApiDelegates;
import com.valtefen.vkthpl.api.Retrofit2Connector;
import com.valtefen.vkthpl.model.DoctorProfileResponse;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.squareup.picasso.Picasso;

import retrofit2.Call;

import utils.CircleTransform;
import utils.common_functions.Common_SharedPreference;

public class Doctor_Profile_Activity extends AppCompatActivity {
    Context context = this;
    TextView txt_name;
    private Bundle arguments;
    TextView txtDoctorName;
    TextView txt_details, txtSpecilisation;
    private Bundle bundle;
    /**
     * Static, so each onCreate replaces the one instance shared by all instances of this screen.
     */
    private static Common_SharedPreference mre;
    private ImageView img_back;
    private ImageView img_doct;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_doctor__profile_);
        img_doct = (ImageView) findViewById(R.id.imageView_doctor);
        mre = new Common_SharedPreference(this.context);


        txtDoctorName = (TextView) findViewById(R.id.text_doctor_name);
        txtSpecilisation = (TextView) findViewById(R.id.txt_specilisaton);
        WebView webView = findViewById(R.id.webView);
        img_back = findViewById(R.id.img_back);
        // The id read here is the only input to the request; the profile views are filled later by
        // the callback, not here.
        webApiGetDataProfile(mre.readDoctorwebId());
        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    /**
     * The argument goes unchanged to DoctorProfile and is joined with "/DoctorProfile" only for
     * the log line; all view updates happen in the callback handed to apiHitForAppointment below.
     */
    private void webApiGetDataProfile(final String url) {
        ApiDelegates apiDelegates = Retrofit2Connector.initRetrofitUpdateDoctorProfile("new").create(ApiDelegates.class);
        Call<String> call = apiDelegates.DoctorProfile(url);
        new ApiCall(new ApiCall.OnApiResult<String>() {
            @Override
            public void onResult(String response, String error) {
                try {
                    Log.e("req_url", url + "/DoctorProfile");
                    Gson gson1 = new GsonBuilder().setLenient().create();
                    DoctorProfileResponse dpr = new DoctorProfileResponse();
                    // Every "[" and "]" is removed, including any inside field values, so
                    // "[{...}]" parses as one object; a null response throws here and the catch
                    // below leaves the screen unchanged.
                    String str2 = response.replace("[", "").replace("]", "");

                    String htmlString = "";
                    WebView webView = (WebView) findViewById(R.id.webView);
                    webView.getSettings().setJavaScriptEnabled(false);
                    removeHtml(str2);
                    DoctorProfileResponse doctorProfileResponse = gson1.fromJson(str2, dpr.getClass());
                    // TextUtils.isEmpty treats a null id the same as an empty one.
                    if (!TextUtils.isEmpty(doctorProfileResponse.getDoctor_id())) {
                        // A section is added only when its value is non-null and non-empty as
                        // text, as a heading followed by the value; for example, Qualification
                        // with "MBBS" adds "<h4>Qualification</h4><P>MBBS". With no sections the
                        // page is blank.
                        if (doctorProfileResponse.getEducation_fellowship() != null && !TextUtils.isEmpty(String.valueOf(doctorProfileResponse.getEducation_fellowship()))) {
                            htmlString = htmlString + "<h4>Qualification</h4><P>" + doctorProfileResponse.getEducation_fellowship();
                        }

                        if (doctorProfileResponse.getSpecial_interest() != null && !TextUtils.isEmpty(String.valueOf(doctorProfileResponse.getSpecial_interest()))) {
                            htmlString = htmlString + "<h4>Speciality Interes</h4><P>" + doctorProfileResponse.getSpecial_interest();
                        }
                        if (doctorProfileResponse.getPrevious_experience() != null && !TextUtils.isEmpty(String.valueOf(doctorProfileResponse.getPrevious_experience()))) {
                            htmlString = htmlString + "<h4>Experience</h4><P>" + doctorProfileResponse.getPrevious_experience();
                        }
                        if (doctorProfileResponse.getHonours_awards() != null && !TextUtils.isEmpty(String.valueOf(doctorProfileResponse.getHonours_awards()))) {
                            htmlString = htmlString + "<h4>Awards And Achievements</h4><P>" + doctorProfileResponse.getHonours_awards();
                        }
                        if (doctorProfileResponse.getMembership() != null && !TextUtils.isEmpty(String.valueOf(doctorProfileResponse.getMembership()))) {
                            htmlString = htmlString + "<h4>Membership</h4><P>" + doctorProfileResponse.getMembership();
                        }

                        webView.loadDataWithBaseURL("", htmlString, "text/html", "UTF-8", "");
                        // A null image value becomes the text "null" through the concatenation; a
                        // failed load shows my_profile_img, and the picture is scaled to 1000 by
                        // 1000 before the circle crop.
                        Picasso.get()
                                .load("" + doctorProfileResponse.getImage())
                                .resize(1000, 1000)
                                .error(R.mipmap.my_profile_img)
                                .transform(new CircleTransform())
                                .into(img_doct);
                        txtDoctorName.setText(doctorProfileResponse.getFirst_name() + " " + doctorProfileResponse.getLast_name());
                        // The designation goes through removeHtml so that markup in it shows as
                        // plain text; a null designation throws, and the catch swallows it.
                        txtSpecilisation.setText(removeHtml(doctorProfileResponse.getDesignation()));
                    } else {
                        finish();
                        Toast.makeText(context, "Profile Not Available", Toast.LENGTH_LONG).show();
                    }
                    Log.e("Response", response);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).apiHitForAppointment(call, context);
    }

    /**
     * Turns markup into plain text by replacing tags, line breaks and two entities with spaces.
     * For example, "<b>Dr</b>&nbsp;X" becomes " Dr  X". The input must not be null.
     */
    private String removeHtml(String html) {
        // The lazy match stops at the first ">", so each complete tag is replaced on its own:
        // "<b>Dr</b>" gives " Dr ".
        html = html.replaceAll("<(.*?)\\>", " ");
        // A "<" whose tag has no closing ">" before the line break is replaced together with that
        // break.
        html = html.replaceAll("<(.*?)\\\n", " ");
        // Only the first leftover ">" is removed, together with the text before it on its line, as
        // with a tag cut off at its start.
        html = html.replaceFirst("(.*?)\\>", " ");
        html = html.replaceAll("&nbsp;", " ");
        // "&amp;" becomes a space, not "&".
        html = html.replaceAll("&amp;", " ");
        // CR and LF are replaced one at a time, so "\r\n" becomes two spaces.
        html = html.replaceAll("\r", " ");
        html = html.replaceAll("\n", " ");
        html = html.replaceAll(" \r\n", " ");
        return html;
    }


}
