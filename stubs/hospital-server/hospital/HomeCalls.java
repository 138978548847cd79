// Stand-in for the hospital's web API used by the tests: the doctor pages of the hospital website and the app-update check.
// Start the stand-in alone with: mvn -q compile exec:java -Dexec.mainClass=hospital.HospitalServer
package hospital;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public class HomeCalls {

    /** The hospital website that serves doctor-details.php and the doctors' photos. */
    static final String WEBSITE = "http://www.clinic.example/";

    private final Store store;

    public HomeCalls(Store store) {
        this.store = store;
    }

    void addTo(Map<String, Endpoint> routes) {
        routes.put("doctor-details.php", this::doctorDetails);
        routes.put("GetversionStatus", this::getVersionStatus);
    }

    /** GET doctor-details.php?docid=WebProfileId → [profile], or [{}] for an unknown doctor, as the website does. */
    List<Reply> doctorDetails(Request request) {
        DoctorProfile d = store.doctorProfile(request.str("docid"));
        if (d == null) {
            return Collections.singletonList(new Reply());
        }
        return Collections.singletonList(new Reply()
                .with("doctor_id", d.getWebProfileId())
                .with("doctor_prefix", d.getPrefix())
                .with("first_name", d.getFirstName())
                .with("last_name", d.getLastName())
                .with("dept", d.getDepartment())
                .with("designation", d.getDesignation())
                .with("education_fellowship", d.getQualification())
                .with("special_interest", d.getSpecialInterest())
                .with("previous_experience", d.getPreviousExperience())
                .with("honours_awards", d.getHonoursAwards())
                .with("membership", d.getMembership())
                .with("image", WEBSITE + "images/doctors/" + d.getPhoto()));
    }

    /** {"HospitalId","PackageName","versionName","versionCode"} → "Not Updated Version" when a newer release exists. */
    Reply getVersionStatus(Request request) {
        AppRelease release = store.appRelease(request.str("PackageName"));
        if (release == null) {
            return new Reply()
                    .with("Status", "Fail")
                    .with("Msg", "No release of " + request.str("PackageName"));
        }
        int sent;
        try {
            sent = Integer.parseInt(request.str("versionCode"));
        } catch (NumberFormatException e) {
            return new Reply()
                    .with("Status", "Fail")
                    .with("Msg", "versionCode must be a number");
        }
        synchronized (store) {
            boolean old = sent < release.getVersionCode();
            return new Reply()
                    .with("Status", old ? "Not Updated Version" : "Updated Version")
                    .with("Msg", old ? "Version " + release.getVersionName() + " is available" : "The app is up to date")
                    .with("versionCode", String.valueOf(release.getVersionCode()))
                    .with("versionName", release.getVersionName());
        }
    }
}
