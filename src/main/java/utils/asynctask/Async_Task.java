/*
 * Runs one HTTP GET off the UI thread and routes the outcome to a callback, an error screen or a
 * retry prompt. onPreExecute builds a loading dialog and records a start time. doInBackground
 * returns either the response body or one of the marker strings "http_timeout", "http_failed" or
 * "http_Network_problem". onPostExecute reads that string: valid JSON goes to the
 * DataDownloadListener, a "-1" or "-2" prefix opens Common_ErrorActivity, and everything else
 * raises Alert, whose Yes button starts a new task on the stored URL. The silent flag hides both
 * the loading dialog and the alert.
 */
package utils.asynctask;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;

import com.valtefen.vkthpl.R;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.impl.client.BasicResponseHandler;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;

import utils.common_functions.Common_ErrorActivity;
import utils.common_functions.Common_Functions;

/**
 * Takes the URL as params[0], publishes no progress, and yields the body or a marker string.
 */
public class Async_Task extends AsyncTask<String, Void, String> {
    int total_size;
    private final boolean logs_need = false;

    // COMMON FUNCTION OBJECT
    private final Common_Functions com;
    /**
     * When true, no dialog is ever shown, so a failure ends with no prompt: Alert builds its
     * dialog but does not show it.
     */
    private final boolean silent;
    MeasuringClientConnManager conman;
    /**
     * Self reference that lets the anonymous cancel listener call cancel on this task.
     */
    private final Async_Task task;
    private final Context context;
    // Loading Progress Bar
    private ProgressDialogEx Loading;
    private long tempStartTime;
    /**
     * Held per instance; retries created from the alert are given the listener of the task that
     * raised the alert.
     */
    private DataDownloadListener dataDownloadListener;

    /**
     * Called on the UI thread from onPostExecute, only when the body passes isValidJSON; it
     * receives the raw response text.
     */
    public interface DataDownloadListener {
        void dataDownloadedSuccessfully(String downloadInfo);
    }

    // Last requested URL, reused by the Alert Dialog retry
    private String httpUrl;
    /**
     * In the alert's No handler, this is compared case-insensitively with strHitType_Auto to
     * choose between going back and just closing the alert.
     */
    private final String hittingType;

    // Constructor..
    public Async_Task(Context con, String type, boolean silent) {
        context = con;
        hittingType = type;
        this.silent = silent;
        task = this;
        com = new Common_Functions(context);
    }

    public void setDataDownloadListener(DataDownloadListener dataDownloadListener) {
        this.dataDownloadListener = dataDownloadListener;
    }

    /**
     * Runs on the UI thread before doInBackground, so tempStartTime marks the start of the elapsed
     * time logged later. The dialog is built even when silent, so onPostExecute can always call
     * isShowing on it.
     */
    @Override
    protected void onPreExecute() {
        // To Calculate Executing time
        tempStartTime = System.currentTimeMillis();
        Loading = new ProgressDialogEx(context);
        Loading.setMessage(com.getString(R.string.strLoading));
        Loading.setCancelable(false);
        Loading.setCanceledOnTouchOutside(false);
        // Back presses and outside touches are turned off above, so this runs only when the dialog
        // is cancelled from code.
        Loading.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                task.cancel(true);
                System.out.println("<-- GET TASK CANCELED CLICKED -->");
            }
        });

        if (!silent) {
            Loading.show();
        }
    }

    /**
     * Every path returns a string, and no checked exception escapes. Cancellation is checked once,
     * before the request starts, not while it runs.
     */
    @Override
    protected String doInBackground(String... params) {
        if (com.isNetworkAvailable()) {
            if (!task.isCancelled()) {
                try {
                    String originalHttpUrl = params[0];
                    System.out.println("HTTP GET URL : " + originalHttpUrl);
                    //To remove Space In URL
                    String httpUrl = originalHttpUrl.replaceAll(" ", "%20");
                    this.httpUrl = httpUrl;

                    // Connect timeout and socket read timeout are both 10000 ms, so a request
                    // waits at most 10 s to connect and 10 s between reads.
                    BasicHttpParams httpParameters = new BasicHttpParams();
                    int timeoutConnection = 10000;
                    HttpConnectionParams.setConnectionTimeout(httpParameters,
                            timeoutConnection);
                    int timeoutSocket = 10000;
                    HttpConnectionParams.setSoTimeout(httpParameters,
                            timeoutSocket);
                    DefaultHttpClient httpClient = new DefaultHttpClient(
                            httpParameters);

                    HttpGet httpPost = new HttpGet(httpUrl);

                    // For status 300 or higher the handler throws HttpResponseException, a
                    // ClientProtocolException, which the outer catch turns into "http_failed".
                    BasicResponseHandler responseHandler = new BasicResponseHandler();
                    // Only a connect timeout gives "http_timeout". A read timeout is a
                    // SocketTimeoutException and reaches the outer IOException catch as
                    // "http_failed". Both later show the same alert message.
                    try {
                        String response = httpClient.execute(
                                httpPost, responseHandler);
                        return response;
                    } catch (ConnectTimeoutException e) {
                        System.out.println("<-- GET TASK GOT TIME OUT -->");
                        e.printStackTrace();
                        return "http_timeout";
                    } finally {
                        // Runs after either return. A new client is built on every call, so no
                        // connection outlives the request.
                        httpClient.getConnectionManager().shutdown();
                    }
                } catch (ClientProtocolException e) {
                    e.printStackTrace();
                    return "http_failed";
                } catch (IOException e) {
                    System.out
                            .println("Server Side Error Or URL wrong");
                    e.printStackTrace();
                    return "http_failed";
                }
            } else {
                System.out.println("<-- GET TASK CANCELED -->");
                return "http_failed";
            }
        } else {
            // The raw URL is kept so that the network alert's retry can resend it.
            httpUrl = params[0];
            System.out.println("Network Not Available");
            return "http_Network_problem";
        }
    }

    @Override
    protected void onPostExecute(String result) {
        long tempEndTime = System.currentTimeMillis();
        long tempDiffTime = tempEndTime - tempStartTime;

        // convert truncates, so 2500 ms logs as 2 seconds.
        long diffSeconds = TimeUnit.SECONDS.convert(tempDiffTime,
                TimeUnit.MILLISECONDS);

        String netType = com.getNetworkType(context);

        System.out.println("Network Type : " + netType);
        System.out.println("Start Time : " + tempStartTime);
        System.out.println("End   Time : " + tempEndTime);
        System.out.println("Diff  Time : " + tempDiffTime);
        System.out.println("Diff  Time Secs : " + diffSeconds);
        System.out.println("Server POST Response : " + result);

        // The isShowing guard covers the silent case, where the dialog was built but never shown.
        if (Loading.isShowing()) {
            try {
                Loading.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // TEXT FORMAT - RESPONSE (JSON OR HTML)
        if (result != null) {

            // A "-1" prefix opens the error screen. With "__" present, the text after the first
            // "__" becomes error_url: "-1__x" splits to ["-1", "x"], giving "x". Without "__", no
            // extra is added.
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
                // For "-2" the error_content is the part after "__", and falls back to
                // strErrorMessage when there is no such part.
                if (result.contains("__")) {
                    intent.putExtra("error_content", result.split("__")[1]);
                } else {
                    intent.putExtra("error_content",
                            com.getString(R.string.strErrorMessage));
                }
                com.gotoNextActivity(intent);
            } else {
                // The markers are compared case-insensitively, so a server body that equals one of
                // them takes these branches too.
                if (result.equalsIgnoreCase("http_failed")
                        || result.equalsIgnoreCase("http_timeout")) {
                    Alert(com.getString(R.string.strAlertMessage_Exception));
                } else if (result.equalsIgnoreCase("http_Network_problem")) {
                    Alert(com.getString(R.string.strAlertMessage_NetProbTryAgain));
                } else {
                    // Any other string is treated as a server body. If no listener is set, a valid
                    // response is only logged.
                    if (com.isValidJSON(result)) {
                        System.out.println("Valid JSON : " + result);
                        if (dataDownloadListener != null) {
                            dataDownloadListener.dataDownloadedSuccessfully(result);
                        }
                    } else {
                        Alert(com.getString(R.string.strAlertMessage_Exception));
                    }
                }
            }
        } else {
            Alert(com.getString(R.string.strAlertMessage_Exception));
        }
    }

    /**
     * Both buttons dismiss the alert. The dialog cannot be cancelled, so the user must pick one.
     */
    private void Alert(String strMessage) {
        AlertDialog.Builder b = new AlertDialog.Builder(context);
        b.setTitle(com.getString(R.string.strAppName) + " " + com.getString(R.string.strAlertTitle));
        b.setMessage(strMessage).setPositiveButton(
                com.getString(R.string.strAlert_Yes), new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        // A new instance is needed because an AsyncTask can execute only once. The
                        // retry keeps the same hit type, silent flag, listener and URL of this
                        // task.
                        Async_Task retry = new Async_Task(context, hittingType, silent);
                        retry.setDataDownloadListener(dataDownloadListener);
                        // httpUrl holds the escaped URL when the request was attempted, or the raw
                        // one when the network was down.
                        retry.execute(httpUrl);
                        dialog.dismiss();
                    }
                }).setNegativeButton(com.getString(R.string.strAlert_No),
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        // For the auto hit type, No closes the alert and returns to the previous
                        // activity. Any other type just closes the alert.
                        if (hittingType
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
        alert.setCancelable(false);
        alert.setCanceledOnTouchOutside(false);
        // When silent, the dialog is never shown, so neither the retry nor the back navigation can
        // be reached.
        if (!silent) {
            alert.show();
        }
    }
}
