// Stand-in for the hospital's web API used by the tests: the current release of an app the update check knows.
// Start the stand-in alone with: mvn -q compile exec:java -Dexec.mainClass=hospital.HospitalServer
package hospital;

public class AppRelease {

    private String packageName;
    private int versionCode;
    private String versionName;

    public String getPackageName() {
        return packageName;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public String getVersionName() {
        return Patient.nz(versionName);
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    void check() {
        if (packageName == null || packageName.isEmpty() || versionCode <= 0) {
            throw new IllegalStateException("app release " + packageName + ": package name and versionCode needed");
        }
    }
}
