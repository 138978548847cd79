/*
 * A ProgressDialog whose dismiss logs and swallows any exception, so a failing dismiss never
 * propagates to callers such as Async_Task_Post.onPostExecute.
 */
package utils.asynctask;

import android.app.ProgressDialog;
import android.content.Context;

public class ProgressDialogEx extends ProgressDialog {

    public ProgressDialogEx(Context context) {
        super(context);
    }

    @Override
    public void dismiss() {
        try {
            super.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
