/*
 * Builds the request URLs for a set of remote service endpoints and holds mutable values that the
 * rest of the program can share. Each builder method starts with baseUrl, adds a private endpoint
 * constant, and then joins its arguments with slashes in a fixed order. It turns every space into
 * %20, prints the URL (or, for three of them, only the endpoint) and returns it, and nothing is
 * sent from here. The public static non-final fields have no accessor or guard, so any caller can
 * read or overwrite them, and the last write wins.
 */
package utils.common_functions;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class Common_Strings {

	/**
	 * Although the name looks like a constant, this field is public and non-final, so any code can
	 * reassign it. CATEROIES_TYPE further down starts at the int default of 0, not at this value.
	 */
	public static  int CATEROIES_TYPE_GRAY = 1;

	/**
	 * These statics start with the values shown and keep whatever a caller last assigned for as
	 * long as the class stays loaded. CalAndSlotVisiablity starts false, which is the boolean
	 * default.
	 */
	public static String nextFragment = "labresult";
	public static String findDoctorName= "";
	public static String throwMultPatient = "no";
	public static String SinglePatient="";
	public static String doctorName="";
	public static String specialization = "";
	public static String new_token_id="";
	public static boolean CalAndSlotVisiablity;
	public static String PatientName = "";
	public static String DoctorListOpenDirect = "no";
	public static String AgePatient = "";

	/**
	 * Unlike baseUrl, this is the bare host root without the service path, and since it is
	 * non-final it can be replaced at runtime.
	 */
	public static String token = "http://203.0.113.10:86/";

	/**
	 * Every builder below starts from this root. It ends in a slash, so endpoint constants that
	 * also end in a slash take their first argument directly after them.
	 */
	public final static String baseUrl = "http://203.0.113.10:86/Service1.svc/";


	public final static String webbaseUrlGetversionStatus = "http://203.0.113.20:7777/api/EMR/";

	public final static String webbaseUrl = "http://203.0.113.10:86/api/EMR/";

	public final static String webbaseUrlSandeep = "http://203.0.113.10:86/api/PatientApp/";

	// URLS to call last frame

	private final static String Login = "MobPatientLogin/";
	/**
	 * Constants that end in "/" take their first argument directly. Those without one, such as
	 * GetPatientFeedback or AllDoctorList, either get a "/" added by their builder or are used
	 * alone when there is no argument.
	 */
	private final static String MobForgotPassword = "MobForgatePassword/";
	private final static String OtpList = "MobCheckOTP/";
	private final static String ResendList = "MobResendOTP/";
	private final static String PatientProfile = "MobPatientProfile/";
	private final static String BillingData = "MobGetPatientInvoice/";

	private final static String Register = "MobSaveRegistrationNew/";
	private final static String State = "MobGetStateList/";
	private final static String City = "MobGetCityList/";
	private final static String Country = "MobGetCountryList/";

	private final static String CaseHistory = "MobGetVisitHistory/";
	private final static String CaseDetail = "MobGetCaseSheet/";

	private final static String DoctorList = "MobGetDoctorList/";
	private final static String AllDoctorList = "MobGetSearchDataV1";

	public static String currentVersion = "1";

	private final static String CancelAppointmentList = "MobGetAppointmentList/";
	private final static String CancelAppointment = "MobCancelAppointment/";
	private final static String AppointmentTimeSlot = "MobGetDoctorWiseSlot/";
	private final static String AppointmentData = "MobGetPatientDetailsByMobileNo/";
	private final static String ConfirmAppointment = "MobSaveAppointment/";

	private final static String LabReportPatientList = "PatientServiceList/";
	private final static String LabReportDetails = "ServiceDetails/";

	private final static String DoctorNameList = "MobDoctorList";
	private final static String SpecialisationList = "MobSpecialisationList";
	private final static String GetPatientFeedback = "GetPatientFeedback";
	private final static String SavePatientFeedback = "SavePatientFeedback";

	//For IP Patient
	private final static String BillingSummaryData = "GetIPServiceOrderSummary/";
	private final static String ProvisionSummaryData = "GetIpPatientDetails/";

	private final static String savePaymentStatus = "MobAppointmentPaymentStatus";


	public final static String defaultImgUrl = "http://www.clinic.example/HisPatientImg/profilepic.png";

	public final static int timeout = 10000;
	/**
	 * The result is baseUrl + "GetPatientFeedback/" + circleid, so a circleid of "12" gives a URL
	 * ending in GetPatientFeedback/12. A null argument becomes the text "null" through string
	 * concatenation, and this holds for every builder here.
	 */
	public static String GetPatientFeedback(String circleid) {
		String url = Common_Strings.baseUrl + Common_Strings.GetPatientFeedback + "/" + circleid;
		// replaceAll treats " " as a regex, but a single space matches only itself and "%20" has
		// no group reference, so this just swaps each space for %20. Other reserved characters
		// pass through untouched, and a "/" inside an argument adds an extra path segment.
		url = url.replaceAll(" ", "%20");
		System.out.println("URL FROM Common String : " + url);
		return url;
	}
	public static  String SavePatientFeedback(String savefeedback) {
		String url = Common_Strings.baseUrl + Common_Strings.SavePatientFeedback + "/" + savefeedback;
		url = url.replaceAll(" ", "%20");
		System.out.println("URL FROM Common String : " + url);
		return url;
	}

	//  FOR OFFLINE PAYMENT

	public static  String PaymentStatusUrl(String patientName, String patientNumber, String doctorName,
											 String amount, String mobileNumber, String date, String timeSlotPhone,String doctorCode,String paymentMode, String timeSlot, String encstring) {
		// The eleven arguments become eleven segments in parameter order after
		// MobAppointmentPaymentStatus/. The path is positional, so swapping two arguments swaps
		// their segments and nothing catches it.
		String url = Common_Strings.baseUrl + Common_Strings.savePaymentStatus + "/" + patientName + "/" + patientNumber
				+ "/" + doctorName + "/" + amount + "/" + mobileNumber + "/" + date + "/" + timeSlotPhone + "/" + doctorCode + "/" +paymentMode + "/" +timeSlot + "/" +encstring;
		url = url.replaceAll(" ", "%20");
		System.out.println("URL FROM Common String : " + url);
		return url;
	}

	public static String LoginMemberUrl(String loginId, String password, String id_token_id) {
		// This produces MobPatientLogin/loginId/password/id_token_id, so a login id of "a b" comes
		// out as a%20b.
		String url = Common_Strings.baseUrl + Common_Strings.Login + loginId + "/" + password + "/" + id_token_id;
		url = url.replaceAll(" ", "%20");
		// the full URL carries the password, so only the endpoint is logged
		System.out.println("URL FROM Common String : " + Common_Strings.baseUrl + Common_Strings.Login);
		return url;
	}

	public static String CountryListUrl() {
		// "0" is the only segment. Nothing in this string holds a space, so the replaceAll below
		// leaves it unchanged.
		String url = Common_Strings.baseUrl + Common_Strings.Country + "0";
		url = url.replaceAll(" ", "%20");
		System.out.println("URL FROM Common String : " + url);
		return url;
	}

	public static String StateListUrl(String id_country_code) {
		String url = Common_Strings.baseUrl + Common_Strings.State + id_country_code;
		url = url.replaceAll(" ", "%20");
		System.out.println("URL FROM Common String : " + url);
		return url;
	}

	public static  int CATEROIES_TYPE;

	public static  String CityListUrl(String id_state_code) {
		String url = Common_Strings.baseUrl + Common_Strings.City + id_state_code;
		url = url.replaceAll(" ", "%20");

		System.out.println("URL FROM Common String : " + url);
		return url;
	}

	public static String RegisterUrl(String patientName, String userMobNo, String userId, String email,
									 String dob, String secretKey, String remarks) {
		// The path order is name, mobile, userId, dob, email, remarks, secretKey, which differs
		// from the parameter order: email comes before dob in the signature but after it in the
		// URL.
		String url = Common_Strings.baseUrl + Common_Strings.Register + patientName + "/" + userMobNo + "/" + userId
				+ "/" + dob + "/" + email + "/" + remarks + "/" + secretKey;

		url = url.replaceAll(" ", "%20");
		// the full URL carries the secret key, so only the endpoint is logged
		System.out.println("URL FROM Common String : " + Common_Strings.baseUrl + Common_Strings.Register);
		return url;
	}

	public static String CaseHistoryUrl(String id_patient) {
		String url = Common_Strings.baseUrl + Common_Strings.CaseHistory + id_patient;
		url = url.replaceAll(" ", "%20");

		System.out.println("URL FROM Common String : " + url);
		return url;
	}

	public static String CaseSheetDetailUrl(String id_patient,String VisitihdId, String id_office, String img_url) {
		// img_url goes in raw as the last segment, and only its spaces are escaped, so any slashes
		// in it become further path segments.
		String url = Common_Strings.baseUrl + Common_Strings.CaseDetail + id_patient+ "/" + VisitihdId+ "/" + id_office+ "/" + img_url;
		url = url.replaceAll(" ", "%20");

		System.out.println("URL FROM Common String : " + url);
		return url;
	}

	public static String FavDoctorListUrl(String pathUrl, String fiveDoctor) {
		// The int 0s are concatenated onto a String, so they become the text "0". For example, ("a
		// b", "5") yields MobGetDoctorList/0/0/a%20b/5.
		String url = Common_Strings.baseUrl + Common_Strings.DoctorList + 0 + "/" + 0 + "/" + pathUrl + "/" + fiveDoctor;
		url = url.replaceAll(" ", "%20");

		System.out.println("URL FROM Common String : " + url);
		return url;
	}

	public static String BookAllDoctorListUrl() {
		// There are no arguments and the constant has no trailing slash, so the URL ends at
		// MobGetSearchDataV1.
		String url = Common_Strings.baseUrl + Common_Strings.AllDoctorList;
		url = url.replaceAll(" ", "%20");

		System.out.println("URL FROM Common String : " + url);
		return url;
	}

	public static String CancelAppointmentListUrl(String ptId) {
		String url = Common_Strings.baseUrl + Common_Strings.CancelAppointmentList + ptId;
		url = url.replaceAll(" ", "%20");
		System.out.println("URL FROM Common String : " + url);
		return url;
	}

	public static String CancelAppointmentUrl(String ptId, String appointment_id) {
		String url = Common_Strings.baseUrl + Common_Strings.CancelAppointment + ptId + "/" + appointment_id;
		url = url.replaceAll(" ", "%20");
		System.out.println("URL FROM Common String : " + url);
		return url;
	}

	public static String AppointmentTimeSLotUrl(String id_doctor, String id_office, String schedule_date) {
		String url = Common_Strings.baseUrl + Common_Strings.AppointmentTimeSlot + id_doctor + "/" + id_office + "/"
				+ schedule_date;
		url = url.replaceAll(" ", "%20");
		System.out.println("URL FROM Common String : " + url);
		return url;
	}

	public static String AppointmentDataUrl(String phone) {
		String url = Common_Strings.baseUrl + Common_Strings.AppointmentData + phone;
		url = url.replaceAll(" ", "%20");
		System.out.println("URL FROM Common String : " + url);
		return url;
	}

	public static String ConfirmAppointment(String patientCode, String appointmentDate, String scheduleDate,
											String doctorCode, String slot, String departmentCode, String address, String opdFee, String phone, String timeSlot,
											String year, String month, String date) {
		// The path has 21 segments: the 13 parameters plus the fixed "1", "40", "5", "2",
		// "Remarks" and three "0"s, placed exactly as written. Only address goes through
		// encodeSegment, so its spaces and slashes are escaped and it stays one segment. The
		// replaceAll afterwards acts only on the other arguments.
		String url = Common_Strings.baseUrl + Common_Strings.ConfirmAppointment + patientCode + "/" + appointmentDate
				+ "/" + scheduleDate + "/" + doctorCode + "/" + "1" + "/" + slot + "/" + departmentCode + "/" + encodeSegment(address) + "/"
				+ opdFee + "/" + "40" + "/" + "5"+ "/" + "2"+ "/" + phone + "/" + "Remarks"+ "/" + timeSlot+ "/" + year + "/" + month + "/" + "0" + "/" + "0" + "/" + "0" + "/"
				+ date;
		url = url.replaceAll(" ", "%20");
		System.out.println("URL FROM Common String : " + url);
		return url;
	}


	public static  String SpecialistDoctorListUrl(String specializationid, String stateVal, String cityVal) {

		// This uses the same endpoint as FavDoctorListUrl, but the first segment is fixed at "0",
		// the specialization id comes second, and state and city follow.
		String url = Common_Strings.baseUrl + Common_Strings.DoctorList + "0" + "/" + specializationid + "/" + stateVal + "/"
				+ cityVal;
		url = url.replaceAll(" ", "%20");
		System.out.println("URL FROM Common String : " + url);
		return url;
	}

	public static  String LabReportDataUrl(String patientCode, String formDate, String toDate) {
		// A fixed "0" sits between formDate and toDate, so the two dates land in the first and
		// third segments after the patient code.
		String url = Common_Strings.baseUrl + Common_Strings.LabReportPatientList + patientCode + "/" + formDate
				+ "/" + "0" + "/" + toDate;
		url = url.replaceAll(" ", "%20");
		System.out.println("URL FROM Common String : " + url);
		return url;
	}

	public static String LabReportDetailUrl(String docCode, String pricat, String patientCode) {
		String url = Common_Strings.baseUrl + Common_Strings.LabReportDetails + docCode + "/" + pricat + "/" + patientCode;
		url = url.replaceAll(" ", "%20");
		System.out.println("URL FROM Common String : " + url);
		return url;
	}

	public static  String SpecialisationListUrl() {
		String url = Common_Strings.baseUrl + Common_Strings.SpecialisationList;
		url = url.replaceAll(" ", "%20");

		System.out.println("URL FROM Common String : " + url);
		return url;
	}

	public static String DoctorNameListUrl() {
		// Both this method and SpecialisationDoctorListUrl use MobDoctorList. This one is
		// equivalent to calling SpecialisationDoctorListUrl("0").
		String url = Common_Strings.baseUrl + Common_Strings.DoctorNameList + "/" + "0";
		url = url.replaceAll(" ", "%20");
		System.out.println("URL FROM Common String : " + url);
		return url;
	}

	public static String SpecialisationDoctorListUrl(String specialisationID) {
		String url = Common_Strings.baseUrl + Common_Strings.DoctorNameList + "/" + specialisationID;
		url = url.replaceAll(" ", "%20");
		System.out.println("URL FROM Common String : " + url);
		return url;
	}

	public static  String VerifyOtpUrl(String register_mobile_no, String otpPin) {
		String url = Common_Strings.baseUrl + Common_Strings.OtpList + register_mobile_no + "/" + otpPin;
		url = url.replaceAll(" ", "%20");
		System.out.println("URL FROM Common String : " + url);
		return url;
	}

	public static String ResendOtpUrl(String register_mobile_no) {
		String url = Common_Strings.baseUrl + Common_Strings.ResendList + register_mobile_no;
		url = url.replaceAll(" ", "%20");
		System.out.println("URL FROM Common String : " + url);
		return url;
	}

	public static String PatientProfileUrl(String id_patient, String secretKey, String password, String id_patient_new, String userMobNo, String claim_no, String deviceNumber, String email) {
		// The eight arguments form eight positional segments in parameter order after
		// MobPatientProfile/.
		String url = Common_Strings.baseUrl + Common_Strings.PatientProfile + id_patient + "/" + secretKey + "/"
				+ password + "/" + id_patient_new + "/" + userMobNo + "/" + claim_no + "/" + deviceNumber + "/" + email ;
		url = url.replaceAll(" ", "%20");
		// the full URL carries the password, so only the endpoint is logged
		System.out.println("URL FROM Common String : " + Common_Strings.baseUrl + Common_Strings.PatientProfile);
		return url;

	}

	public static String ForgotPasswordUrl(String forgotNumber) {
		String url = Common_Strings.baseUrl + Common_Strings.MobForgotPassword + forgotNumber;
		url = url.replaceAll(" ", "%20");
		System.out.println("URL FROM Common String : " + url);
		return url;
	}


	public static String BillingDataUrl(String id_patient, String visitid, String id_office) {
		String url = Common_Strings.baseUrl + Common_Strings.BillingData + id_patient + "/" + visitid + "/" + id_office;
		url = url.replaceAll(" ", "%20");
		System.out.println("URL FROM Common String : " + url);
		return url;
	}

	public static  String BillingSummaryDataUrl(String facility_code, String from_date, String to_date, String ref_ip_no, String org_code) {
		// The body is identical to MultiUserDataUrl, so for the same five arguments both methods
		// return the same string.
		String url = Common_Strings.baseUrl + Common_Strings.BillingSummaryData + facility_code + "/" + from_date + "/" + to_date + "/" + ref_ip_no  + "/" + org_code;
		url = url.replaceAll(" ", "%20");
		System.out.println("URL FROM Common String : " + url);
		return url;
	}


	public static  String MultiUserDataUrl(String facility_code, String from_date, String to_date, String ref_ip_no, String org_code) {
		String url = Common_Strings.baseUrl + Common_Strings.BillingSummaryData + facility_code + "/" + from_date + "/" + to_date + "/" + ref_ip_no  + "/" + org_code;
		url = url.replaceAll(" ", "%20");
		System.out.println("URL FROM Common String : " + url);
		return url;
	}


	public static String ProvisionDataUrl(String facility_code, String ref_ip_no, String provisional_amount) {
		// A literal "-" fills the third segment. For example, ("F1", "IP9", "500") gives
		// GetIpPatientDetails/F1/IP9/-/500.
		String url = Common_Strings.baseUrl + Common_Strings.ProvisionSummaryData + facility_code + "/" + ref_ip_no + "/-/" + provisional_amount;
		url = url.replaceAll(" ", "%20");
		System.out.println("URL FROM Common String : " + url);
		return url;
	}

	/**
	 * This turns one value into a single path segment, so reserved characters such as "/" or "&"
	 * are percent-encoded and cannot split or end the segment. A null input returns null, which
	 * the caller's concatenation then writes as "null".
	 */
	private static String encodeSegment(String value) {
		if (value == null) {
			return null;
		}
		try {
			// URLEncoder encodes a space as "+", form style, and this call swaps it for %20 so it
			// still reads as a space in a path. A "+" that was in the input was already turned
			// into %2B, so this replace does not touch it.
			return URLEncoder.encode(value, "UTF-8").replace("+", "%20");
		} catch (UnsupportedEncodingException e) {
			// Java platforms must support UTF-8, so this branch is not expected to run. If it
			// does, the value is returned unencoded.
			return value;
		}
	}
}
