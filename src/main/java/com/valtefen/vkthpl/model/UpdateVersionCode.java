/*
 * Describes an app build for a version check: a hospital id, a package name, a version name and an
 * integer version code.
 */
package com.valtefen.vkthpl.model;

public class UpdateVersionCode {
    /**
     * HospitalId defaults to "1", while the other two strings start as null and versionCode starts
     * at 0.
     */
    private String HospitalId="1";

    public String getHospitalId() {
        return HospitalId;
    }

    public void setHospitalId(String hospitalId) {
        HospitalId = hospitalId;
    }

    public String getPackageName() {
        return PackageName;
    }

    public void setPackageName(String packageName) {
        PackageName = packageName;
    }

    public String getVersionName() {
        return VersionName;
    }

    public void setVersionName(String versionName) {
        VersionName = versionName;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    private String PackageName;
    private String VersionName;
    private int versionCode;
}
