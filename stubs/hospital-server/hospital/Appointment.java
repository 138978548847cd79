// Stand-in for the hospital's web API used by the tests: one booked appointment and its payment state.
// Start the stand-in alone with: mvn -q compile exec:java -Dexec.mainClass=hospital.HospitalServer
package hospital;

import java.time.LocalDate;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;

public class Appointment {

    static final DateTimeFormatter DATE_FORMAT = DateTimeFormatter.ofPattern("yyyy-MM-dd");

    private String appointmentId;
    private String uhid;
    private String doctorId;
    private String facilityId;
    private String hospitalLocationId;
    /** yyyy-MM-dd */
    private String date;
    /** HH:mm */
    private String fromTime;
    /** HH:mm */
    private String toTime;
    /** "P" pending, "S" paid, "F" payment failed. */
    private String paymentStatus;
    private String amount;
    private String transactionNo;
    private boolean cancelled;
    private String cancelReason;
    private boolean rescheduled;

    public Appointment() {
    }

    Appointment(String appointmentId, String uhid, Doctor doctor, LocalDate date, LocalTime from, String amount) {
        this.appointmentId = appointmentId;
        this.uhid = uhid;
        this.doctorId = doctor.getId();
        this.facilityId = doctor.getFacilityId();
        this.hospitalLocationId = doctor.getHospitalLocationId();
        moveTo(date, from, doctor.getSlotMinutes());
        this.paymentStatus = "P";
        this.amount = amount;
        this.transactionNo = "";
    }

    public String getAppointmentId() {
        return appointmentId;
    }

    public String getUhid() {
        return uhid;
    }

    public String getDoctorId() {
        return doctorId;
    }

    public String getFacilityId() {
        return Patient.nz(facilityId);
    }

    public String getHospitalLocationId() {
        return Patient.nz(hospitalLocationId);
    }

    public LocalDate getDate() {
        return LocalDate.parse(date, DATE_FORMAT);
    }

    public String getFromTime() {
        return Patient.nz(fromTime);
    }

    public String getToTime() {
        return Patient.nz(toTime);
    }

    public String getPaymentStatus() {
        return Patient.nz(paymentStatus);
    }

    public String getAmount() {
        return Patient.nz(amount);
    }

    public String getTransactionNo() {
        return Patient.nz(transactionNo);
    }

    public boolean isCancelled() {
        return cancelled;
    }

    public String getCancelReason() {
        return Patient.nz(cancelReason);
    }

    public boolean isRescheduled() {
        return rescheduled;
    }

    /** Not cancelled and not yet over: today or later. */
    public boolean isUpcoming() {
        return !cancelled && !getDate().isBefore(LocalDate.now());
    }

    void moveTo(LocalDate newDate, LocalTime from, int slotMinutes) {
        date = newDate.format(DATE_FORMAT);
        fromTime = from.toString();
        toTime = from.plusMinutes(slotMinutes).toString();
    }

    void reschedule(LocalDate newDate, LocalTime from, int slotMinutes) {
        moveTo(newDate, from, slotMinutes);
        rescheduled = true;
    }

    void cancel(String reason) {
        cancelled = true;
        cancelReason = reason;
    }

    public void recordPayment(String status, String amount, String transactionNo) {
        this.paymentStatus = status;
        this.amount = amount;
        this.transactionNo = transactionNo;
    }

    void check() {
        if (appointmentId == null || !appointmentId.matches("\\d+")) {
            throw new IllegalStateException("appointment " + appointmentId + ": numeric id needed");
        }
        getDate();
        LocalTime.parse(fromTime);
        LocalTime.parse(toTime);
    }
}
