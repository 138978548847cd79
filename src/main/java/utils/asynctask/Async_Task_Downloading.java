/*
 * Checks that a URL can be connected to and its stream opened, behind a horizontal progress
 * dialog. The result goes to a static DownloadListener or to a retry alert. doInBackground returns
 * "http_success", "http_failed" or "http_Network_problem", and onPostExecute sends the last two to
 * Alert and any other string to the listener. The listener and the last URL are static, so every
 * instance shares them, and a retry started from Alert reports to the same listener without
 * registering again.
 */
package utils.asynctask;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;

import com.valtefen.vkthpl.R;

import java.io.BufferedInputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.concurrent.TimeUnit;

import utils.common_functions.Common_ErrorActivity;
import utils.common_functions.Common_Functions;

/**
 * Progress values arrive as Strings and are parsed to integers for the dialog.
 */
public class Async_Task_Downloading extends AsyncTask<String, String, String> {
    int total_size;
    private final boolean logs_need = false;

    // COMMON FUNCTION OBJECT
    private final Common_Functions com;
    MeasuringClientConnManager conman;
    private final Context context;
    private ProgressDialogEx progressDialog;
    private long tempStartTime;
    /**
     * Static, so calling setDownloadListener on any instance replaces the listener for all
     * instances, including tasks already running.
     */
    private static DownloadListener downloadListener;

    public interface DownloadListener {
        void dataDownloadedSuccessfully(String downloadInfo);
    }

    // Last requested URL, reused by the Alert Dialog retry
    private static String httpUrl;
    private final String hittingType;

    // Constructor..
    public Async_Task_Downloading(Context con, String type) {
        context = con;
        hittingType = type;
        com = new Common_Functions(context);
    }

    public void setDownloadListener(DownloadListener downloadListener) {
        Async_Task_Downloading.downloadListener = downloadListener;
    }

    /**
     * The dialog cannot be cancelled and is always shown. There is no silent option here.
     */
    @Override
    protected void onPreExecute() {
        // To Calculate Executing time
        tempStartTime = System.currentTimeMillis();
        super.onPreExecute();
        progressDialog = new ProgressDialogEx(context);
        progressDialog.setCancelable(false);
        progressDialog.setIndeterminate(false);
        // horizontal progress bar
        progressDialog.setProgressStyle(1);
        progressDialog.setProgress(0);
        // With max 100, the values passed to setProgress read as percentages.
        progressDialog.setMax(100);
        progressDialog.show();
    }

    @SuppressLint("SdCardPath")
    @Override
    protected String doInBackground(String... args) {
        // Any exception, such as a malformed URL or an I/O error, becomes "http_failed".
        if (com.isNetworkAvailable()) {
            try {

                // To Start Downloading ...............

                String originalHttpUrl = args[0];
                System.out.println("HTTP DOWNLOAD URL : " + originalHttpUrl);
                // To remove Space In URL
                String httpUrl = originalHttpUrl.replaceAll(" ", "%20");
                Async_Task_Downloading.httpUrl = originalHttpUrl;

                URL url = new URL(httpUrl);
                URLConnection conexion = url.openConnection();
                // The content length is read but not kept. The stream is opened and closed without
                // reading, so success means only that a connection and an input stream were
                // opened.
                conexion.connect();
                conexion.getContentLength();

                BufferedInputStream input = new BufferedInputStream(conexion.getInputStream());
                input.close();

                // onPostExecute receives this marker in its downloadFilePath parameter, and hands
                // it to the listener.
                return "http_success";
            } catch (Exception e) {
                e.printStackTrace();
                return "http_failed";
            }
        } else {
            // The URL is stored here as well, so that a retry from the network alert has something
            // to request.
            Async_Task_Downloading.httpUrl = args[0];
            System.out.println("Net work Not Available");

            return "http_Network_problem";
        }
    }

    @Override
    protected void onProgressUpdate(String... progress) {
        System.out.println(progress[0]);
        // A non-numeric string makes parseInt throw NumberFormatException on the UI thread.
        progressDialog.setProgress(Integer.parseInt(progress[0]));
    }

    @Override
    protected void onPostExecute(String downloadFilePath) {
        long tempEndTime = System.currentTimeMillis();
        long tempDiffTime = tempEndTime - tempStartTime;

        long diffSeconds = TimeUnit.SECONDS.convert(tempDiffTime,
                TimeUnit.MILLISECONDS);

        String netType = com.getNetworkType(context);
        System.out.println("Version deleted..");
        System.out.println("Network Type : " + netType);
        System.out.println("Start Time : " + tempStartTime);
        System.out.println("End   Time : " + tempEndTime);
        System.out.println("Diff  Time : " + tempDiffTime);
        System.out.println("Diff  Time Secs : " + diffSeconds);

        // Dismissed unconditionally, because onPreExecute always shows it.
        progressDialog.dismiss();
        if (downloadFilePath != null) {
            // A "-1" or "-2" prefix is handled as in the GET task. The part after the first "__"
            // becomes error_url or error_content.
            if (downloadFilePath.startsWith("-1")) {
                System.out.println("Going to Error Activity");
                Intent intent = new Intent(context,
                        Common_ErrorActivity.class);
                if (downloadFilePath.contains("__")) {
                    intent.putExtra("error_url", downloadFilePath.split("__")[1]);
                }
                com.gotoNextActivity(intent);
            } else if (downloadFilePath.startsWith("-2")) {
                System.out.println("Going to Error Activity");
                Intent intent = new Intent(context,
                        Common_ErrorActivity.class);
                if (downloadFilePath.contains("__")) {
                    intent.putExtra("error_content", downloadFilePath.split("__")[1]);
                } else {
                    intent.putExtra("error_content", com.getString(R.string.strErrorMessage));
                }
                com.gotoNextActivity(intent);
            } else {
                if (downloadFilePath.equalsIgnoreCase("http_failed")) {
                    Alert(com.getString(R.string.strAlertMessage_Exception));
                } else if (downloadFilePath
                        .equalsIgnoreCase("http_Network_problem")) {
                    Alert(com.getString(R.string.strAlertMessage_NetProbTryAgain));
                } else {
                    // Requires that setDownloadListener was called on some instance beforehand,
                    // because the static field is dereferenced without a null check.
                    downloadListener.dataDownloadedSuccessfully(downloadFilePath);
                }
            }
        } else {
            Alert(com.getString(R.string.strAlertMessage_Exception));
        }
    }

    private void Alert(String strMessage) {
        AlertDialog.Builder b = new AlertDialog.Builder(context);
        b.setTitle(com.getString(R.string.strAppName) + " " + com.getString(R.string.strAlertTitle));
        b.setMessage(strMessage).setPositiveButton(
                com.getString(R.string.strAlert_Yes), new DialogInterface.OnClickListener() {

                    // The new instance registers no listener. Because downloadListener is static,
                    // the retry still reports to the one already set.
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        // RETRY THE LAST URL
                        new Async_Task_Downloading(context, hittingType)
                                .execute(httpUrl);
                        dialog.dismiss();
                    }
                }).setNegativeButton(com.getString(R.string.strAlert_No),
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        // For the auto hit type, No returns to the previous activity. Any other
                        // type just closes the alert.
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
        // Always shown. Together with setCancelable(false), the user must choose retry or No.
        alert.show();
    }
}
