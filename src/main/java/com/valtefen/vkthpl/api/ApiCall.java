/*
 * Sends a Retrofit Call<String> asynchronously and reports its outcome to one OnApiResult callback
 * given at construction. apiHit also shows a cancelable loading dialog and dismisses it when a
 * response or failure arrives, while apiHitForAppointment does the same without any dialog. A
 * response with status 200 is delivered as (body, null); any other status or failure is delivered
 * as (null, error text).
 */
package com.valtefen.vkthpl.api;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.Log;

import com.valtefen.vkthpl.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ApiCall {
    private Context context;
    private OnApiResult mResult;
    private ProgressDialog Loading;
    /**
     * The error argument is null only on status 200, and even then the body may be null, so
     * callers should test the error argument first.
     */
    public interface OnApiResult<T>{
        void onResult(T response, String error);
    }
    public ApiCall(OnApiResult resultCallback) {
        this.mResult=resultCallback;
    }

    public void apiHit(Call<String> call, Context context)
    {
        this.context = context;
        // A new dialog goes into the field on each call, and the callbacks read the field when
        // they run, so they dismiss whichever dialog the latest apiHit on this instance created.
        Loading = new ProgressDialog(context);
        try {
            Loading.setMessage(context.getResources().getString(R.string.strLoading));
            // Cancelling only hides the dialog and prints a line; the request keeps going and its
            // result is still delivered.
            Loading.setCancelable(true);
            Loading.setCanceledOnTouchOutside(false);
            Loading.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    System.out.println("<-- Api CANCEL CLICKED -->");
                }
            });
            Loading.show();
        } catch (Exception e) {
            // If building or showing the dialog fails, the error is logged and the request is
            // still sent.
            Log.e("loaing ", e.getMessage());
        }

        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                int statusCode = response.code();
                if (Loading.isShowing())
                {
                    // dismiss is wrapped so that a failure there cannot stop the result from
                    // reaching the callback.
                    try {
                        Loading.dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // Only status 200 counts as success; for example 201 is reported as the error
                // "HTTP 201" with a null body.
                if(statusCode==200)
                mResult.onResult(response.body(), null);
                else
                mResult.onResult(null, "HTTP " + statusCode);

            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                Log.d("on onFailure","fail");
                if (Loading.isShowing()) {
                    try {
                        Loading.dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // t.toString() gives the exception class name followed by its message.
                mResult.onResult(null, t.toString());
            }
        });
    }

    // Same as apiHit, but without a loading dialog
    public void apiHitForAppointment(Call<String> call, Context context)
    {
        this.context = context;

        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                int statusCode = response.code();
                if(statusCode==200)
                    mResult.onResult(response.body(), null);
                else
                    mResult.onResult(null, "HTTP " + statusCode);

            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                Log.d("on onFailure","fail");
                mResult.onResult(null, t.toString());
            }
        });
    }
}
