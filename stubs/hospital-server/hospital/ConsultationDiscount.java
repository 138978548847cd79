// Stand-in for the hospital's web API used by the tests: a facility's discount on the consultation fee.
// Start the stand-in alone with: mvn -q compile exec:java -Dexec.mainClass=hospital.HospitalServer
package hospital;

public class ConsultationDiscount {

    private String hospitalLocationId;
    private String facilityId;
    /** Percent off the fee when paying online at booking. */
    private String discountPercentage;
    /** Percent off the fee when paying at the desk. */
    private String discountPercentageOnArrival;

    public String getHospitalLocationId() {
        return Patient.nz(hospitalLocationId);
    }

    public String getFacilityId() {
        return Patient.nz(facilityId);
    }

    public String getDiscountPercentage() {
        return Patient.nz(discountPercentage);
    }

    public String getDiscountPercentageOnArrival() {
        return Patient.nz(discountPercentageOnArrival);
    }

    void check() {
        if (!getDiscountPercentage().matches("\\d+") || !getDiscountPercentageOnArrival().matches("\\d+")) {
            throw new IllegalStateException("discount of facility " + facilityId + ": whole percentages needed");
        }
    }
}
