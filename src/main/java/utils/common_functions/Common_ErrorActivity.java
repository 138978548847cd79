/*
 * Shows an error screen built from the error_content and error_url extras that Async_Task_Post
 * sets. Non-blank content comes first, then a blank line and the URL, and strErrorMessage appears
 * when both are blank or absent. The text sits centred in a scrolling TextView built in code with
 * no layout resource, and the title joins the app name and the alert title.
 */
package utils.common_functions;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.ScrollView;
import android.widget.TextView;

import com.valtefen.vkthpl.R;

public class Common_ErrorActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        String errorUrl = getIntent().getStringExtra("error_url");
        String errorContent = getIntent().getStringExtra("error_content");

        StringBuilder message = new StringBuilder();
        if (errorContent != null && !errorContent.trim().isEmpty()) {
            message.append(errorContent);
        }
        if (errorUrl != null && !errorUrl.trim().isEmpty()) {
            // The separator goes in only when content precedes the URL, so a URL on its own shows
            // with no leading blank lines.
            if (message.length() > 0) {
                message.append("\n\n");
            }
            message.append(errorUrl);
        }
        if (message.length() == 0) {
            message.append(getString(R.string.strErrorMessage));
        }

        TextView txtError = new TextView(this);
        txtError.setText(message.toString());
        // A bare size is in sp, so the text follows the user's font scale.
        txtError.setTextSize(16);
        txtError.setGravity(Gravity.CENTER);
        // Converts 16 dp to pixels: at density 2.0 that is 32 px of padding on each side.
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        txtError.setPadding(padding, padding, padding, padding);

        ScrollView scrollView = new ScrollView(this);
        scrollView.addView(txtError);
        setContentView(scrollView);
        setTitle(getString(R.string.strAppName) + " " + getString(R.string.strAlertTitle));
    }
}
