/*
 * WorkManager worker whose doWork only writes a log line and returns success. WorkManager runs
 * doWork on a background thread, marks the work finished and does not retry it.
 */
package com.valtefen.vkthpl.PushNotification;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

public class MyWorker extends Worker {

    private static final String TAG = "MyWorker";

    public MyWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);

    }

    @NonNull
    @Override
    public ListenableWorker.Result doWork() {
        Log.d(TAG, "Performing long running task in scheduled job");

        //this method returns the work is successful
        return ListenableWorker.Result.success();
    }
}
