/*
 * Checks the doctor profile screen against the profiles in the store. openProfile writes a web
 * profile id into shared preferences and builds the activity with a bare Intent, then each test
 * waits for the screen's load to finish. A known id fills the name, the designation and an HTML
 * body loaded into the WebView; an id with no profile toasts and finishes the activity.
 */
package com.valtefen.vkthpl;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.squareup.picasso.PicassoProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import hospital.DoctorProfile;
import utils.common_functions.Common_SharedPreference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DoctorProfileTest {

    /**
     * Starts the profile screen as the doctor lists do: the WebProfileId in preferences, no extras.
     * Robolectric does not start the manifest's PicassoProvider on its own, so it is started first.
     */
    private static Doctor_Profile_Activity openProfile(String webProfileId) {
        // Starts the server before any request the activity makes.
        StandIn.server();
        Robolectric.setupContentProvider(PicassoProvider.class, "com.valtefen.vkthpl.com.squareup.picasso");
        // Must come before the activity is built, since the screen reads the id only from
        // preferences.
        new Common_SharedPreference(RuntimeEnvironment.getApplication()).writewebDoctorId(webProfileId);
        return Robolectric.buildActivity(Doctor_Profile_Activity.class,
                new Intent(RuntimeEnvironment.getApplication(), Doctor_Profile_Activity.class)).setup().get();
    }

    @Test
    public void doctorPhotoOpensWebsiteProfile() {
        DoctorProfile meera = StandIn.server().store().doctorProfile("211");
        Doctor_Profile_Activity profile = openProfile("211");
        WebView details = profile.findViewById(R.id.webView);
        // The HTML is loaded only after the profile answer arrives, so this marks the load as
        // done.
        StandIn.await(() -> shadowOf(details).getLastLoadDataWithBaseURL() != null);

        assertEquals(meera.getFirstName() + " " + meera.getLastName(),
                ((TextView) profile.findViewById(R.id.text_doctor_name)).getText().toString());
        assertEquals(meera.getDesignation(), ((TextView) profile.findViewById(R.id.txt_specilisaton)).getText().toString());
        // Sections are joined without closing tags, each header followed by <P> and its field, in
        // this fixed order.
        String page = shadowOf(details).getLastLoadDataWithBaseURL().data;
        assertEquals("<h4>Qualification</h4><P>" + meera.getQualification()
                + "<h4>Speciality Interes</h4><P>" + meera.getSpecialInterest()
                + "<h4>Experience</h4><P>" + meera.getPreviousExperience()
                + "<h4>Awards And Achievements</h4><P>" + meera.getHonoursAwards()
                + "<h4>Membership</h4><P>" + meera.getMembership(), page);
    }

    @Test
    public void unknownDoctorHasNoProfile() {
        Doctor_Profile_Activity profile = openProfile("299");
        // No profile exists for 299, so the screen toasts and finishes instead of showing an empty
        // page.
        StandIn.await(() -> "Profile Not Available".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(profile.isFinishing());
    }
}
