/*
 * Runs one HTTP request on a background thread and routes its text result. onPreExecute records
 * the start time and may show a non-cancelable loading dialog. doInBackground returns either the
 * response body or one of the markers http_failed, http_timeout or http_Network_problem.
 * onPostExecute dismisses the dialog, then acts on the result: text beginning with -1 or -2 opens
 * Common_ErrorActivity, markers raise a retry alert unless silent, and a body that parses as a
 * JSON object or array goes to the listener. A retry builds a new task with the same settings and
 * the URL saved in httpUrl.
 */
package utils.asynctask;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;

import com.valtefen.vkthpl.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import utils.common_functions.Common_ErrorActivity;
import utils.common_functions.Common_Functions;

public class Async_Task_Post extends AsyncTask<String, Void, String> {

    // COMMON FUNCTION OBJECT
    private final Common_Functions com;
    /**
     * When true, neither the loading dialog nor the retry alert is shown, so a failure ends
     * without any user feedback or listener call.
     */
    private final boolean silent;
    /**
     * Refers to this same instance, so the anonymous cancel listener can cancel the task and
     * doInBackground can check isCancelled.
     */
    private final Async_Task_Post task;
    private final Context context;
    // Loading Progress Bar
    private ProgressDialogEx Loading;
    /**
     * Set in onPreExecute and read in onPostExecute, only to log the elapsed time.
     */
    private long tempStartTime;
    /**
     * May stay null; a valid JSON result is then only logged.
     */
    private PostDataDownloadListener postDataDownloadListener;

    /**
     * Called from onPostExecute, on the main thread, and only for a result that parses as a JSON
     * object or array.
     */
    public interface PostDataDownloadListener {
        void dataDownloadedSuccessfully(String data);
    }

    // Requested URL, reused by the Alert Dialog retry
    private String httpUrl;
    /**
     * Compared with strHitType_Auto when No is pressed: a match finishes the calling Activity,
     * while any other value, or null, only closes the alert.
     */
    private final String hittingType;
    /**
     * Normalised upper-case method name; POST and PUT send an empty body.
     */
    private final String method;

    // Constructor..
    public Async_Task_Post(Context con, String type, boolean silent) {
        // Defaults the method to POST.
        this(con, type, "POST", silent);
    }

    public Async_Task_Post(Context con, String type, String method, boolean silent) {
        context = con;
        hittingType = type;
        // A null or blank method becomes POST; anything else is trimmed and upper-cased with
        // Locale.US, so " put " becomes "PUT" and matches the comparisons in doInBackground
        // whatever the device locale.
        this.method = (method == null || method.trim().isEmpty()) ? "POST" : method.trim().toUpperCase(Locale.US);
        this.silent = silent;
        task = this;
        com = new Common_Functions(context);
    }

    public void setPostDataDownloadListener(PostDataDownloadListener postDataDownloadListener) {
        this.postDataDownloadListener = postDataDownloadListener;
    }

    @Override
    protected void onPreExecute() {
        // To Calculate Executing time
        tempStartTime = System.currentTimeMillis();
        // The dialog is built even when silent, because onPostExecute calls Loading.isShowing
        // unconditionally.
        Loading = new ProgressDialogEx(context);
        Loading.setMessage(com.getString(R.string.strLoading));
        // Not cancelable, so Back and outside taps do not trigger the cancel listener below.
        Loading.setCancelable(false);
        Loading.setCanceledOnTouchOutside(false);
        Loading.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                // Once cancelled, AsyncTask skips onPostExecute, so neither an alert nor a
                // listener call follows.
                task.cancel(true);
                System.out.println("<-- POST TASK CANCELED CLICKED -->");
            }
        });

        if (!silent) {
            // If showing fails, the error is only logged and the request still runs.
            try {
                Loading.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected String doInBackground(String... params) {
        // Offline, no request is attempted, but the URL is still stored so that Yes on the alert
        // can retry it.
        if (com.isNetworkAvailable()) {
            // A task already cancelled returns http_failed here, although AsyncTask will not pass
            // it to onPostExecute.
            if (!task.isCancelled()) {
                HttpURLConnection connection = null;
                try {
                    // Only params[0] is used; an empty params array throws
                    // ArrayIndexOutOfBoundsException, which the RuntimeException handler below
                    // turns into http_failed.
                    String originalHttpUrl = params[0];
                    System.out.println("HTTP " + method + " URL : " + originalHttpUrl);
                    //To remove Space In URL
                    String httpUrl = originalHttpUrl.replaceAll(" ", "%20");
                    // Saved before connecting, so a retry reuses this encoded URL even when the
                    // request fails; encoding it again on retry changes nothing, since no spaces
                    // remain.
                    this.httpUrl = httpUrl;

                    // Both connecting and waiting for data are limited to 10000 ms each.
                    int timeoutConnection = 10000;
                    int timeoutSocket = 10000;

                    connection = (HttpURLConnection) new URL(httpUrl).openConnection();
                    connection.setConnectTimeout(timeoutConnection);
                    connection.setReadTimeout(timeoutSocket);
                    // Caching is off, so each call reaches the server.
                    connection.setUseCaches(false);
                    connection.setRequestMethod(method);
                    // Asks for JSON, but onPostExecute still checks that the body really is JSON.
                    connection.setRequestProperty("Accept", "application/json");
                    if (method.equals("POST") || method.equals("PUT")) {
                        // Everything travels in the URL, so the body is empty.
                        connection.setDoOutput(true);
                        // A fixed length of 0 sends Content-Length: 0, and opening then closing
                        // the stream sends the request with no body.
                        connection.setFixedLengthStreamingMode(0);
                        OutputStream outputStream = connection.getOutputStream();
                        outputStream.close();
                    }

                    try {
                        // getResponseCode carries out the exchange; a timeout while waiting for
                        // the response is caught by the inner handler.
                        int statusCode = connection.getResponseCode();
                        // Any status of 300 or more, such as 404 or 500, yields http_failed, and
                        // the error body is never read.
                        if (statusCode >= 300) {
                            System.out.println("<-- POST TASK GOT STATUS " + statusCode + " -->");
                            return "http_failed";
                        }
                        return readStream(connection.getInputStream());
                    } catch (SocketTimeoutException e) {
                        System.out.println("<-- POST TASK GOT TIME OUT -->");
                        e.printStackTrace();
                        return "http_timeout";
                    }
                } catch (SocketTimeoutException e) {
                    System.out.println("<-- POST TASK GOT TIME OUT -->");
                    e.printStackTrace();
                    return "http_timeout";
                } catch (IOException | RuntimeException e) {
                    System.out.println("Server Side Error Or URL wrong");
                    e.printStackTrace();
                    return "http_failed";
                } finally {
                    // Runs on every exit path, including the early returns above, so the
                    // connection is always released.
                    if (connection != null) {
                        connection.disconnect();
                    }
                }
            } else {
                System.out.println("<-- POST TASK CANCELED -->");
                return "http_failed";
            }
        } else {
            httpUrl = params[0];
            System.out.println("Network Not Available");
            return "http_Network_problem";
        }
    }

    /**
     * Reads the whole body as UTF-8 in 4096-char chunks, whatever charset the server declares, and
     * closes the reader even if reading throws.
     */
    private String readStream(InputStream inputStream) throws IOException {
        StringBuilder response = new StringBuilder();
        BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"));
        try {
            char[] buffer = new char[4096];
            int read;
            while ((read = reader.read(buffer)) != -1) {
                response.append(buffer, 0, read);
            }
        } finally {
            reader.close();
        }
        return response.toString();
    }

    @Override
    protected void onPostExecute(String result) {
        long tempEndTime = System.currentTimeMillis();
        long tempDiffTime = tempEndTime - tempStartTime;

        // Elapsed time is only logged; the conversion truncates, so 1999 ms logs as 1 second.
        long diffSeconds = TimeUnit.SECONDS.convert(tempDiffTime,
                TimeUnit.MILLISECONDS);

        String netType = com.getNetworkType(context);

        System.out.println("Network Type : " + netType);
        System.out.println("Diff  Time : " + tempDiffTime);
        System.out.println("Diff  Time Secs : " + diffSeconds);
        System.out.println("Server POST Response : " + result);

        // Dismissed before any branch, so every outcome closes the loading dialog, including the
        // listener path.
        if (Loading.isShowing()) {
            Loading.dismiss();
        }

        // TEXT FORMAT - RESPONSE (JSON OR HTML)
        if (result != null) {

            // These checks come before JSON validation. Text after the first __ is passed as
            // error_url, up to any second __, so "-1__a__b" gives "a".
            if (result.startsWith("-1")) {
                System.out.println("Going to Error Activity");
                Intent intent = new Intent(context,
                        Common_ErrorActivity.class);
                if (result.contains("__")) {
                    intent.putExtra("error_url", result.split("__")[1]);
                }
                com.gotoNextActivity(intent);
            } else if (result.startsWith("-2")) {
                System.out.println("Going to Error Activity");
                Intent intent = new Intent(context,
                        Common_ErrorActivity.class);
                if (result.contains("__")) {
                    intent.putExtra("error_content", result.split("__")[1]);
                } else {
                    intent.putExtra("error_content",
                            com.getString(R.string.strErrorMessage));
                }
                com.gotoNextActivity(intent);
            } else {
                // Both failure markers share one message, while an offline result gets its own
                // try-again message.
                if (result.equalsIgnoreCase("http_failed")
                        || result.equalsIgnoreCase("http_timeout")) {
                    Alert(com.getString(R.string.strAlertMessage_Exception));
                } else if (result.equalsIgnoreCase("http_Network_problem")) {
                    Alert(com.getString(R.string.strAlertMessage_NetProbTryAgain));
                } else {
                    // Only text that parses as a JSON object or array reaches the listener;
                    // anything else, such as an HTML page, shows the generic error alert.
                    if (com.isValidJSON(result)) {
                        System.out.println("Valid JSON : " + result);
                        if (postDataDownloadListener != null) {
                            postDataDownloadListener.dataDownloadedSuccessfully(result);
                        }
                    } else {
                        Alert(com.getString(R.string.strAlertMessage_Exception));
                    }
                }
            }
        } else {
            // A null result is handled like a failure.
            Alert(com.getString(R.string.strAlertMessage_Exception));
        }
    }

    /**
     * Shows a non-cancelable Yes/No alert; when silent it returns at once, so no retry is offered.
     */
    private void Alert(String strMessage) {
        if (silent) {
            return;
        }
        AlertDialog.Builder b = new AlertDialog.Builder(context);
        b.setTitle(com.getString(R.string.strAppName) + " " + com.getString(R.string.strAlertTitle));
        b.setMessage(strMessage).setPositiveButton(
                com.getString(R.string.strAlert_Yes), new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        // An AsyncTask can execute only once, so the retry is a new instance with
                        // the same hit type, method, silent flag and listener.
                        Async_Task_Post retry = new Async_Task_Post(context, hittingType, method, silent);
                        // Passing the listener on means a successful retry still reaches the
                        // original caller.
                        retry.setPostDataDownloadListener(postDataDownloadListener);
                        // Uses the space-encoded URL that doInBackground stored in the field.
                        retry.execute(httpUrl);
                        dialog.dismiss();
                    }
                }).setNegativeButton(com.getString(R.string.strAlert_No),
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        // Only the auto hit type finishes the calling Activity through
                        // backtoPreviousActivity; any other type, or null, leaves the screen open.
                        if (hittingType != null && hittingType
                                .equalsIgnoreCase(com
                                        .getString(R.string.strHitType_Auto))) {
                            // GO TO PREVIOUS ACTIVITY
                            dialog.dismiss();
                            com.backtoPreviousActivity();
                        } else {
                            // JUST CLOSE ALERT.
                            dialog.dismiss();
                        }
                    }
                });
        AlertDialog alert = b.create();
        // Back and outside taps cannot close the alert, so the user must pick Yes or No.
        alert.setCancelable(false);
        alert.setCanceledOnTouchOutside(false);
        // A failure to show is only logged, and the task then ends with no retry offered.
        try {
            alert.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
