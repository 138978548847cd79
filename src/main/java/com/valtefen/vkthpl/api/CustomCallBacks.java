/*
 * Base class for Retrofit 1 callbacks that shows a cancelable loading dialog as soon as it is
 * constructed. When the response arrives, success passes it to the subclass's onSucess and then
 * dismisses the dialog. failure shows a toast, dismisses the dialog and then calls the subclass's
 * onFailure.
 */
package com.valtefen.vkthpl.api;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.Log;
import android.widget.Toast;

import com.valtefen.vkthpl.R;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public abstract class CustomCallBacks<T> implements Callback<T> {

    private CustomCallBacks customCallBacks;
    private final Context context;
    private ProgressDialog Loading ;

    /**
     * The dialog appears in the constructor, so create the callback only when the request is
     * actually sent, and pass a context that can show windows.
     */
    public CustomCallBacks(Context context) {
        this.context = context;
        Loading = new ProgressDialog(context);
        Loading.setMessage(context.getResources().getString(R.string.strLoading));
        Loading.setCancelable(true);
        Loading.setCanceledOnTouchOutside(false);
        Loading.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                System.out.println("<-- Api CANCEL CLICKED -->");
            }
        });
        Loading.show();
    }

    public abstract void onSucess(final T t, Response response);

    public abstract void onFailure(RetrofitError error);

    @Override
    public void failure(RetrofitError retrofitError) {
        Log.i("Retro full error", String.valueOf(retrofitError.getLocalizedMessage()));
        retrofitError.printStackTrace();
        // Connection problems get "Network Failure"; HTTP and conversion errors get "Server Error
        // !".
        if (retrofitError.isNetworkError()) {
            Toast.makeText(context, "Network Failure",
                    Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(context, "Server Error !",
                    Toast.LENGTH_LONG).show();
        }
        if (Loading.isShowing()) {
            try {
                Loading.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        onFailure(retrofitError);
    }

    @Override
    public void success(T t, Response response) {
        // onSucess runs while the dialog is still visible, and an exception thrown from it skips
        // the dismiss below.
        onSucess(t, response);
        if (Loading.isShowing()) {
            try {
                Loading.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }
}
