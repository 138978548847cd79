/*
 * Shows a settings screen with two account buttons and holds a helper that posts a request to the
 * patient login service. setRequestDemo serializes an empty common request with Gson and hands the
 * JSON to webApiGetDataDemo, which shows a non-success status in a toast.
 */
package com.valtefen.vkthpl;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.valtefen.vkthpl.api.ApiCall;
import com.valtefen.vkthpl.api.ApiDelegates;
import com.valtefen.vkthpl.api.Retrofit2Connector;
import com.valtefen.vkthpl.model.CommonRequest;
import com.valtefen.vkthpl.model.LoginResponse;
import com.google.gson.Gson;

import retrofit2.Call;

public class SettingActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Assigned during construction, when this already refers to the activity; it is passed to the
     * API call helper.
     */
    private Context context = this;
    private Button prAccount, puAccount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        init();
    }

    private void init() {

        prAccount = findViewById(R.id.privateAccounnt);
        puAccount = findViewById(R.id.publicAccount);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.privateAccounnt:

                break;
        }
    }

    /**
     * Builds a common request with no fields set, logs its JSON and sends it.
     */
    private void setRequestDemo() {
        CommonRequest request = new CommonRequest();

        Gson gson = new Gson();
        String data = gson.toJson(request);
        Log.e("request", data);
        webApiGetDataDemo(data);
    }

    /**
     * Posts the JSON to the patient login call. A "Success" status takes no action; any other
     * status shows its message in a short toast, where a null message appears as "null".
     * Exceptions are printed and dropped.
     */
    private void webApiGetDataDemo(final String url) {
        ApiDelegates vHISApis = Retrofit2Connector.initRetrofit("new").create(ApiDelegates.class);
        Call<String> call = vHISApis.MobPatientLogin(url);
        new ApiCall(new ApiCall.OnApiResult<String>() {
            @Override
            public void onResult(String response, String error) {
                try {
                    Log.e("req_url", url + "/MobPatientLogin");
                    LoginResponse apiResponse = new Gson().fromJson(response, new LoginResponse().getClass());
                    Log.e("Response", response);


                    if (apiResponse != null) {
                        if (apiResponse.getStatus().equals("Success")) {

                        } else {
                            Toast.makeText(getApplicationContext(), "" + apiResponse.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }


                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).apiHit(call, context);
    }


}
