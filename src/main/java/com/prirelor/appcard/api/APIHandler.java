/*
 * Builds form-parameter maps for login, RSVP and complement requests, and sends requests through
 * the app-wide Volley queue. Callers build a map with one of the get...Params methods, then pass
 * it to send with a method and a path. send appends the path to Constant's base URL, wraps it in a
 * StringRequest whose getParams returns that map, and queues it. Volley calls the listeners on the
 * main thread, where callers update their screens.
 */
package com.prirelor.appcard.api;

import android.content.Context;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.prirelor.appcard.model.Complement;
import com.prirelor.appcard.model.RSVP;
import com.prirelor.appcard.utilities.Constant;
import com.prirelor.appcard.utilities.WFApplication;

import java.util.HashMap;
import java.util.Map;

/** The form parameters of the server's requests, and a request sent with them. */
public class APIHandler {

    private Context mContext;

    public APIHandler(Context context) {
        mContext = context;
    }

    /**
     * Keys are the names the server reads; values are passed as given, and a null argument goes
     * into the map as null.
     */
    public Map<String, String> getLoginParams(String userName, String password) {
        Map<String, String> params = new HashMap<>();
        params.put("username", userName);
        params.put("password", password);
        return params;
    }

    public Map<String, String> getRSVPParams(RSVP rsvp) {
        Map<String, String> params = new HashMap<>();
        // Each value is copied from the RSVP field of the same name, and the counts stay the text
        // the guest typed.
        params.put("person_name", rsvp.person_name);
        params.put("mobile_no", rsvp.mobile_no);
        params.put("rsvp", rsvp.rsvp);
        params.put("adult_count", rsvp.adult_count);
        params.put("kids_count", rsvp.kids_count);
        params.put("arrival_date", rsvp.arrival_date);
        params.put("arrival_time", rsvp.arrival_time);
        params.put("host_message", rsvp.host_message);
        return params;
    }

    public Map<String, String> getComplementParams(Complement complement) {
        Map<String, String> params = new HashMap<>();
        params.put("name", complement.name);
        params.put("message", complement.message);
        return params;
    }

    /** Sends a request to the path under the server's base URL, with the params as its form. */
    public void send(int method, String path, final Map<String, String> params,
                     Response.Listener<String> listener, Response.ErrorListener errorListener) {
        // No slash is added between base and path, so on a base ending in "/", "rsvp" gives base +
        // "rsvp".
        StringRequest request = new StringRequest(method, Constant.getBaseUrl() + path, listener, errorListener) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                return params;
            }
        };
        // The shared queue is created lazily in WFApplication on the first request.
        WFApplication.getInstance().addToRequestQueue(request);
    }
}
