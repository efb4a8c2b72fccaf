/*
 * Wraps one private SharedPreferences file named "appcard", with a getter and setter per stored
 * value. Every write goes through apply, which updates the in-memory values at once and saves to
 * disk in the background, so a get right after a set sees the new value. String getters return
 * null until something has been stored.
 */
package com.prirelor.appcard.utilities;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;

/**
 * The app's stored choices: the person whose details are shown, the guest type, whether the
 * invitation was shown, and the admin's login.
 */
public class PreferenceManager {

    private static SharedPreferences getPreferences(Context context) {
        // All methods share this one file, so each key must be unique across it.
        return context.getSharedPreferences("appcard", Context.MODE_PRIVATE);
    }

    private static void putString(Context context, String key, String value) {
        getPreferences(context).edit().putString(key, value).apply();
    }

    public static String getCurrentPerson(Context context) {
        return getPreferences(context).getString("current_person", null);
    }

    public static void setCurrentPerson(Context context, String person) {
        putString(context, "current_person", person);
    }

    public static String getGuestType(Context context) {
        return getPreferences(context).getString("guest_type", null);
    }

    public static void setGuestType(Context context, String guestType) {
        putString(context, "guest_type", guestType);
    }

    public static void setIsInvitationShown(Context context, boolean isShown) {
        getPreferences(context).edit().putBoolean("invitation_shown", isShown).apply();
    }

    public static String getTokenAdminLogin(Context context) {
        return getPreferences(context).getString("admin_token", null);
    }

    public static void setTokenForAdminLogin(Context context, String token) {
        putString(context, "admin_token", token);
    }

    /**
     * Both values go into one edit and are applied together.
     */
    public static void setUserData(Context context, String userName, String password) {
        getPreferences(context).edit().putString("user_name", userName)
                .putString("password", password).apply();
    }

    /** Keeps the session cookie that the server sets in its response headers. */
    public static void checkSessionCookie(Map<String, String> headers, Context context) {
        String cookie = headers.get("Set-Cookie");
        // Only a cookie starting with "session" is kept; any other Set-Cookie is ignored, and a
        // cookie stored earlier stays.
        if (cookie != null && cookie.startsWith("session")) {
            // Only the part before the first ";" is kept, so "session=abc; Path=/; HttpOnly"
            // stores "session=abc".
            putString(context, "session_cookie", cookie.split(";")[0]);
        }
    }
}
