// Stand-in for the hospital's web API used by the tests: one named call; the answer is sent as JSON with HTTP 200.
// Start the stand-in alone with: mvn -q compile exec:java -Dexec.mainClass=hospital.HospitalServer
package hospital;

public interface Endpoint {

    /** A Reply, a List (JSON array) or any object Gson can write. */
    Object answer(Request request);
}
