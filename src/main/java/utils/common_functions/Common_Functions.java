/*
 * Wraps a Context to provide shared helpers: string lookup, connectivity checks, text and email
 * validation, JSON detection, screen measurements, toasts, keyboard hiding, activity navigation, a
 * one-button custom alert and Picasso image loading with a spinner. Async_Task_Post relies on it
 * for strings, connectivity, JSON checks and navigation. Navigation depends on whether the stored
 * Context is an Activity.
 */
package utils.common_functions;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.DisplayMetrics;
import android.util.Patterns;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.valtefen.vkthpl.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Common_Functions {

    /**
     * backtoPreviousActivity acts only when this is an Activity, and gotoNextActivity adds
     * FLAG_ACTIVITY_NEW_TASK only when it is not.
     */
    private final Context context;

    public Common_Functions(Context context) {
        this.context = context;
    }

    public String getString(int resId) {
        return context.getString(resId);
    }

    /**
     * Returns false when the connectivity service or the active network is absent, or when that
     * network is not connected.
     */
    public boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager == null) {
            return false;
        }
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    /**
     * Uses the passed context, not the stored one. It returns NONE when offline, and otherwise the
     * platform type name, such as WIFI or MOBILE.
     */
    public String getNetworkType(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager == null) {
            return "NONE";
        }
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        if (activeNetworkInfo == null || !activeNetworkInfo.isConnected()) {
            return "NONE";
        }
        return activeNetworkInfo.getTypeName();
    }

    public String getTextFromView(TextView textView) {
        // A null view or null text yields an empty string; any other text comes back with
        // surrounding whitespace trimmed.
        if (textView == null || textView.getText() == null) {
            return "";
        }
        return textView.getText().toString().trim();
    }

    public static boolean isTextEmpty(String text) {
        // True means the text has content: null, blank and any casing of "null" give false, so "
        // NULL " returns false and "a" returns true.
        return text != null && !text.trim().isEmpty() && !text.trim().equalsIgnoreCase("null");
    }

    public static boolean emailValidation(String email) {
        return email != null && Patterns.EMAIL_ADDRESS.matcher(email.trim()).matches();
    }

    /**
     * Tries a JSONObject parse, then a JSONArray, and returns true if either succeeds; bare values
     * such as 42 are rejected.
     */
    public boolean isValidJSON(String text) {
        if (text == null) {
            return false;
        }
        try {
            new JSONObject(text);
        } catch (JSONException e) {
            try {
                new JSONArray(text);
            } catch (JSONException e1) {
                return false;
            }
        }
        return true;
    }

    public int getWidth() {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        return displayMetrics.widthPixels;
    }

    public int getDoctorProfileImageHeight() {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        // Converts 70 dp to pixels: at density 3.0 this returns 210.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 70, displayMetrics);
    }

    public void Toast_Long(String message) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }

    public void Toast_Short(String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public void HidingSoftKeyBoard(View view) {
        // Does nothing when the service or the view is null.
        InputMethodManager inputMethodManager = (InputMethodManager) context
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null && view != null) {
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public void gotoNextActivity(Intent intent) {
        // Starting an activity from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK; an
        // Activity context starts it in the current task.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public void backtoPreviousActivity() {
        // With a non-Activity context this does nothing.
        if (context instanceof Activity) {
            ((Activity) context).finish();
        }
    }

    /**
     * Builds a one-button dialog from R.layout.custom_alert: the yes/no row is hidden, the OK row
     * is shown, and OK only dismisses. Back and outside taps cannot cancel it, and it is returned
     * so callers can dismiss it themselves.
     */
    public Dialog showAlertDialogOK(String strMessage) {
        final Dialog dialog = new Dialog(context);
        // requestWindowFeature has to come before setContentView, so the title bar is removed
        // first.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.custom_alert);
        // Width is the screen width minus 50 px, so a 1080 px screen gives 1030 px; the
        // transparent background removes the default window frame.
        dialog.getWindow().setLayout(getWidth() - 50, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        LinearLayout linearLayoutYesNo = (LinearLayout) dialog.findViewById(R.id.linearLayout_CustomAlert_YesNo);
        LinearLayout linearLayoutOK = (LinearLayout) dialog.findViewById(R.id.linearLayout_CustomAlert_OK);
        TextView txtHead = (TextView) dialog.findViewById(R.id.txt_CustomAlert_Heading);
        TextView txtMessage = (TextView) dialog.findViewById(R.id.txt_CustomAlert_Message);
        TextView txtOK = (TextView) dialog.findViewById(R.id.txt_CustomAlert_OK);
        txtHead.setText(getString(R.string.strAppName) + " " + getString(R.string.strAlertTitle));
        txtMessage.setText(strMessage);
        linearLayoutYesNo.setVisibility(View.GONE);
        linearLayoutOK.setVisibility(View.VISIBLE);
        txtOK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();

        return dialog;
    }

    public void showTypeErrorDialog(String strMessage) {
        // Shows the same dialog as showAlertDialogOK and discards the returned reference.
        showAlertDialogOK(strMessage);
    }

    /**
     * Loads url into imageView with Picasso, keeping progressBar (which may be null) visible until
     * loading ends.
     */
    public void aquery_withDefaultImage(ImageView imageView, final ProgressBar progressBar, String url, int defaultImage) {
        // A null or blank URL skips Picasso: the spinner is hidden and the default image is shown
        // at once.
        if (url == null || url.trim().isEmpty()) {
            if (progressBar != null) {
                progressBar.setVisibility(View.GONE);
            }
            imageView.setImageResource(defaultImage);
            return;
        }
        if (progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
        }
        // The URL is trimmed and its spaces become %20. The default image serves as both
        // placeholder and error image, and either callback hides the spinner.
        Picasso.get()
                .load(url.trim().replaceAll(" ", "%20"))
                .placeholder(defaultImage)
                .error(defaultImage)
                .into(imageView, new Callback() {
                    @Override
                    public void onSuccess() {
                        if (progressBar != null) {
                            progressBar.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onError(Exception e) {
                        if (progressBar != null) {
                            progressBar.setVisibility(View.GONE);
                        }
                    }
                });
    }
}
