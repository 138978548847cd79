// Stand-in for the hospital's web API used by the tests: a JSON object answer, keys in insertion order.
// Start the stand-in alone with: mvn -q compile exec:java -Dexec.mainClass=hospital.HospitalServer
package hospital;

import java.util.LinkedHashMap;

public class Reply extends LinkedHashMap<String, Object> {

    private static final long serialVersionUID = 1L;

    /** Adds a key; null becomes "" so that the app's readers always find the key. */
    public Reply with(String key, Object value) {
        put(key, value == null ? "" : value);
        return this;
    }
}
