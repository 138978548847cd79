// Stand-in for the hospital's web API used by the tests: a patient's Write Us call-back request.
// Start the stand-in alone with: mvn -q compile exec:java -Dexec.mainClass=hospital.HospitalServer
package hospital;

import java.time.LocalDate;

public class WriteUsRequest {

    private final String requestId;
    private final String uhid;
    private final String mobileNo;
    private final String email;
    private final LocalDate callBackDate;
    private final String callBackTime;
    private final String remark;
    private final String encounterNo;

    public WriteUsRequest(String requestId, String uhid, String mobileNo, String email, LocalDate callBackDate,
                          String callBackTime, String remark, String encounterNo) {
        this.requestId = requestId;
        this.uhid = uhid;
        this.mobileNo = mobileNo;
        this.email = email;
        this.callBackDate = callBackDate;
        this.callBackTime = callBackTime;
        this.remark = remark;
        this.encounterNo = encounterNo;
    }

    public String getRequestId() {
        return requestId;
    }

    public String getUhid() {
        return uhid;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public String getEmail() {
        return email;
    }

    public LocalDate getCallBackDate() {
        return callBackDate;
    }

    public String getCallBackTime() {
        return callBackTime;
    }

    public String getRemark() {
        return remark;
    }

    public String getEncounterNo() {
        return encounterNo;
    }
}
