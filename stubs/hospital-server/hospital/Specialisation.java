// Stand-in for the hospital's web API used by the tests: one specialisation (department) doctors belong to.
// Start the stand-in alone with: mvn -q compile exec:java -Dexec.mainClass=hospital.HospitalServer
package hospital;

public class Specialisation {

    private String id;
    private String name;
    private String imagePath;

    public String getId() {
        return id;
    }

    public String getName() {
        return Patient.nz(name);
    }

    public String getImagePath() {
        return Patient.nz(imagePath);
    }

    void check() {
        if (id == null || !id.matches("\\d+") || getName().contains("/") || getImagePath().contains("/")) {
            throw new IllegalStateException("specialisation " + id + ": numeric id and no \"/\" needed");
        }
    }
}
