/*
 * Handles admin login. If an admin token is already stored, onCreate forwards straight to
 * NavigationDrawerHomeActivity and finishes. Otherwise onLoginClick checks that both fields are
 * non-empty, and callLoginApi posts them with Volley to the base URL plus "app-admin-login". The
 * session cookie is read from the response headers. onGetResponse parses the JSON body with Gson.
 * A non-empty token is saved together with the credentials, and the user moves on to the drawer
 * home screen.
 */
package com.prirelor.appcard.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.google.gson.Gson;
import com.prirelor.appcard.api.APIHandler;
import com.prirelor.appcard.model.Login;
import com.prirelor.appcard.utilities.Constant;
import com.prirelor.appcard.utilities.PreferenceManager;
import com.prirelor.appcard.utilities.Utility;
import com.prirelor.appcard.utilities.WFApplication;
import com.prirelor.appcard_base_project.R;

import java.util.Map;

public class LoginActivity extends Activity {

    private EditText etUserName;
    private EditText etPassword;
    private Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        mContext = this;

        etUserName = (EditText) findViewById(R.id.et_user_name);
        etPassword = (EditText) findViewById(R.id.et_password);

        // Any stored token counts as logged in; it is not checked with the server here. finish
        // keeps the login screen out of the back stack.
        if (PreferenceManager.getTokenAdminLogin(mContext) != null) {

            Log.d("me", " in already login check");

            Log.d("me ", " in checking Token validation  @@@@@@@@@@");
            Log.d("me ", " Token Value  @@@@@@@@@@");
            Intent intent = new Intent(this, NavigationDrawerHomeActivity.class);
            startActivity(intent);
            overridePendingTransition(android.support.v7.appcompat.R.anim.abc_slide_in_bottom,
                    android.support.v7.appcompat.R.anim.abc_slide_out_top);
            finish();
        }
    }

    public void onLoginClick(View view) {
        // Only empty fields are rejected, so whitespace-only input passes. The username is checked
        // first, so only one error is shown at a time.
        if (etUserName.getText().toString().isEmpty()) {
            Utility.showAlertDialog(this, getString(R.string.error_blank_username));
        } else if (etPassword.getText().toString().isEmpty()) {
            Utility.showAlertDialog(this, getString(R.string.error_blank_password));
        } else {
            callLoginApi();
        }
    }

    private void callLoginApi() {

        String url = Constant.getBaseUrl() + "app-admin-login";

        // The fields are read once here, so the request parameters hold the values present at tap
        // time.
        final String userName = etUserName.getText().toString();
        final String password = etPassword.getText().toString();

        // The dialog stays up until the success or the error callback dismisses it.
        final ProgressDialog pDialog = new ProgressDialog(this);
        pDialog.setMessage(getString(R.string.loading));
        pDialog.show();

        StringRequest stringRequest = new StringRequest(Request.Method.POST, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.d("response ", "login response received");
                        onGetResponse(response);
                        pDialog.dismiss();
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                pDialog.dismiss();
                Log.d("me", " in error");
                Utility.showAlertDialog(LoginActivity.this, getString(R.string.error_no_response));
            }
        }) {

            // Login form parameters
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // Volley calls this to build the form body from the values captured above.
                return new APIHandler(mContext).getLoginParams(userName, password);
            }


            @Override
            protected Response<String> parseNetworkResponse(NetworkResponse response) {

                // Volley calls parseNetworkResponse on its worker thread before the listener, so
                // the session cookie is handled before onGetResponse runs.
                PreferenceManager.checkSessionCookie(response.headers, LoginActivity.this);

                return super.parseNetworkResponse(response);
            }
        };

        // Adding request to request queue
        WFApplication.getInstance().addToRequestQueue(stringRequest);
    }


    /**
     * Any exception here shows the server error alert. That covers malformed JSON, an empty body
     * (for which Gson returns null) and a missing token field.
     */
    private void onGetResponse(String response) {
        try {
            Gson gson = new Gson();
            Login login = gson.fromJson(response, Login.class);
            String token = login.getToken();
            // An empty token shows the no-right message. A non-empty token stores the username,
            // password and token, opens the drawer home screen and finishes this one.
            if (token.length() == 0) {
                Utility.showAlertDialog(this, "Current admin don't have right to login for this wedding.");
            } else if (token.length() >= 1) {
                PreferenceManager.setUserData(this, etUserName.getText().toString(), etPassword.getText().toString());
                PreferenceManager.setTokenForAdminLogin(this, token);
                Intent intent = new Intent(this, NavigationDrawerHomeActivity.class);
                startActivity(intent);
                finish();
            } else {
                Utility.showAlertDialog(this, "Current admin don't have right to login for this wedding.");
            }
        } catch (Exception e) {
            e.printStackTrace();
            Utility.showAlertDialog(this, "Server side error.");
        }
    }
}
