/*
 * Reads card_data.json from assets on first use, caches the parsed JsonObject in a static field,
 * and maps sections of it to model objects with Gson on each call. Each person getter goes through
 * getBasicDetails, which turns an absent key into an empty WeddingPerson, and orEmpty turns absent
 * lists into empty ones, so the list getters never return null. Each call parses its section
 * again, so callers get new objects and changing them leaves the cache untouched. It also holds
 * the shared alert dialog.
 */
package com.prirelor.appcard.utilities;

import android.app.AlertDialog;
import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.prirelor.appcard.model.Contact;
import com.prirelor.appcard.model.Host;
import com.prirelor.appcard.model.Program;
import com.prirelor.appcard.model.Setting;
import com.prirelor.appcard.model.Venue;
import com.prirelor.appcard.model.WeddingPerson;
import com.prirelor.appcard_base_project.R;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads the card's data from assets/card_data.json: the settings, one person under each of
 * "bride", "groom" and "child", and the gallery's images.
 */
public class Utility {

    /**
     * One Gson instance is reused for every parse, which Gson supports across threads.
     */
    private static final Gson gson = new Gson();
    /**
     * Loaded on first use and kept for the life of the process.
     */
    private static JsonObject cardData;

    /**
     * Synchronized so two threads calling at once don't both read and parse the file. A read
     * failure throws IllegalStateException and leaves cardData null, so the next call tries again.
     */
    private static synchronized JsonObject getCardData(Context context) {
        if (cardData == null) {
            // try-with-resources closes the stream even when parsing fails, and the file is read
            // as UTF-8.
            try (Reader reader = new InputStreamReader(context.getAssets().open("card_data.json"), "UTF-8")) {
                cardData = gson.fromJson(reader, JsonObject.class);
            } catch (IOException e) {
                throw new IllegalStateException("card_data.json can't be read", e);
            }
        }
        return cardData;
    }

    public static Setting getSettingsData(Context context) {
        return gson.fromJson(getCardData(context).get("settings"), Setting.class);
    }

    /** The person stored under the key; a person that the data lacks is an empty one. */
    public static WeddingPerson getBasicDetails(Context context, String person) {
        WeddingPerson weddingPerson = gson.fromJson(getCardData(context).get(person), WeddingPerson.class);
        // An absent key makes fromJson return null, which is replaced by an empty person whose
        // getters all return null.
        return weddingPerson == null ? new WeddingPerson() : weddingPerson;
    }

    public static List<Host> getHost(Context context, String person) {
        return orEmpty(getBasicDetails(context, person).getHosts());
    }

    public static List<Program> getPrograms(Context context, String person) {
        return orEmpty(getBasicDetails(context, person).getPrograms());
    }

    public static List<Venue> getVenues(Context context, String person) {
        return orEmpty(getBasicDetails(context, person).getVenues());
    }

    public static List<Contact> getContacts(Context context, String person) {
        return orEmpty(getBasicDetails(context, person).getContacts());
    }

    public static List<String> getGallery(Context context) {
        List<String> gallery = gson.fromJson(getCardData(context).get("gallery"),
                new TypeToken<List<String>>() { }.getType());
        return orEmpty(gallery);
    }

    /**
     * A non-null list is returned as it is, which is the list Gson built for that call.
     */
    private static <T> List<T> orEmpty(List<T> list) {
        return list == null ? new ArrayList<T>() : list;
    }

    /** Shows the message in an alert with an OK button. */
    public static void showAlertDialog(Context context, String message) {
        // The context must belong to an Activity, since a dialog needs that activity's window.
        new AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }
}
