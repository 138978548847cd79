// Stand-in for the hospital's web API used by the tests: one incoming call (name, path values, query, JSON body).
// Start the stand-in alone with: mvn -q compile exec:java -Dexec.mainClass=hospital.HospitalServer
package hospital;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Request {

    private final String method;
    private final String name;
    private final List<String> pathValues;
    private final Map<String, String> query;
    private final String body;
    private final JsonObject json;

    /**
     * rawPath may come from an absolute-form request line (the app reaches the stand-in as a proxy).
     * The call's name is the segment after "Service1.svc" when there is one (later segments are its
     * values), else the last segment.
     */
    public Request(String method, String rawPath, String rawQuery, String body) {
        this.method = method;
        List<String> segments = new ArrayList<>();
        for (String s : (rawPath == null ? "" : rawPath).split("/")) {
            if (!s.isEmpty()) {
                segments.add(decodePath(s));
            }
        }
        int svc = -1;
        for (int i = 0; i < segments.size(); i++) {
            if (segments.get(i).equalsIgnoreCase("Service1.svc")) {
                svc = i;
                break;
            }
        }
        if (svc >= 0 && svc + 1 < segments.size()) {
            name = segments.get(svc + 1);
            pathValues = Collections.unmodifiableList(new ArrayList<>(segments.subList(svc + 2, segments.size())));
        } else {
            name = segments.isEmpty() ? "" : segments.get(segments.size() - 1);
            pathValues = Collections.emptyList();
        }
        query = parseQuery(rawQuery);
        this.body = body == null ? "" : body;
        json = parseObject(this.body);
    }

    public String method() {
        return method;
    }

    public String name() {
        return name;
    }

    /** Values of a path-style call (Service1.svc/Name/a/b/c → a, b, c). */
    public List<String> pathValues() {
        return pathValues;
    }

    /** The i-th path value, "" when absent. */
    public String pathValue(int i) {
        return i < pathValues.size() ? pathValues.get(i) : "";
    }

    public String body() {
        return body;
    }

    /** The body as a JSON object (empty when the body is not one). */
    public JsonObject json() {
        return json;
    }

    /** A value from the JSON body, else from the query string; "" when absent or null; trimmed. */
    public String str(String key) {
        JsonElement e = json.get(key);
        if (e != null && !e.isJsonNull()) {
            return (e.isJsonPrimitive() ? e.getAsString() : e.toString()).trim();
        }
        String q = query.get(key);
        return q == null ? "" : q.trim();
    }

    private static JsonObject parseObject(String body) {
        if (body.trim().isEmpty()) {
            return new JsonObject();
        }
        try {
            JsonElement e = JsonParser.parseString(body);
            return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
        } catch (RuntimeException e) {
            return new JsonObject();
        }
    }

    private static Map<String, String> parseQuery(String rawQuery) {
        Map<String, String> map = new LinkedHashMap<>();
        if (rawQuery == null) {
            return map;
        }
        for (String pair : rawQuery.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = decodeQuery(eq < 0 ? pair : pair.substring(0, eq));
            String value = eq < 0 ? "" : decodeQuery(pair.substring(eq + 1));
            map.put(key, value);
        }
        return map;
    }

    private static String decodeQuery(String s) {
        try {
            return URLDecoder.decode(s, StandardCharsets.UTF_8.name());
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return s;
        }
    }

    /** Percent-decoding for a path segment: "+" stays "+". */
    private static String decodePath(String s) {
        return decodeQuery(s.replace("+", "%2B"));
    }
}
