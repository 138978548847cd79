/*
 * Builds row maps and a SimpleAdapter that binds the keys date, title and details to three text
 * views. It also has text helpers that turn null into an empty string, prefix non-empty text with
 * a label and join non-empty lines.
 */
package utils;

import android.content.Context;
import android.widget.SimpleAdapter;

import com.valtefen.vkthpl.R;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Rows of the record lists (date, title, details) shown with R.layout.row_record_item.
 */
public final class RecordRows {

    private RecordRows() {
    }

    public static HashMap<String, String> row(String date, String title, String details) {
        HashMap<String, String> row = new HashMap<>();
        row.put("date", date);
        row.put("title", title);
        row.put("details", details);
        return row;
    }

    public static SimpleAdapter adapter(Context context, ArrayList<HashMap<String, String>> rows) {
        // Key order must match view id order, because the nth key fills the nth id.
        return new SimpleAdapter(context, rows, R.layout.row_record_item,
                new String[]{"date", "title", "details"},
                new int[]{R.id.tv_record_date, R.id.tv_record_title, R.id.tv_record_details});
    }

    public static String label(String name, String text) {
        // label("Dose: ", null) gives "", and label("Dose: ", "5") gives "Dose: 5".
        return value(text).equals("") ? "" : name + text;
    }

    /**
     * joinLines("a", null, "", "b") returns "a\nb": null and empty entries are skipped, so no
     * blank lines appear, while whitespace-only entries are kept.
     */
    public static String joinLines(String... lines) {
        StringBuilder builder = new StringBuilder();
        for (String line : lines) {
            if (!value(line).equals("")) {
                if (builder.length() > 0) {
                    builder.append("\n");
                }
                builder.append(line);
            }
        }
        return builder.toString();
    }

    public static String value(String text) {
        return text == null ? "" : text;
    }
}
