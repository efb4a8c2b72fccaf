package com.prirelor.appcard;

import static com.prirelor.appcard.Screens.assertOpens;
import static com.prirelor.appcard.Screens.start;
import static com.prirelor.appcard.Screens.text;
import static com.prirelor.appcard.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DialogFragment;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TimePicker;

import com.prirelor.appcard.activity.ComplementActivity;
import com.prirelor.appcard.activity.LoginActivity;
import com.prirelor.appcard.activity.NavigationDrawerHomeActivity;
import com.prirelor.appcard.activity.Theme1DetailActivity;
import com.prirelor.appcard.utilities.PreferenceManager;
import com.prirelor.appcard_base_project.R;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** The jobs that talk to the server, run against its stand-in, stubs/ApiServer.java. */
@RunWith(RobolectricTestRunner.class)
public class ServerJobsTest {

    private static Process server;
    private static String baseUrl;
    private static final List<String> serverLines = new CopyOnWriteArrayList<>();

    private final Context context = RuntimeEnvironment.getApplication();

    @BeforeClass
    public static void startServer() throws Exception {
        server = new ProcessBuilder("java", "stubs/ApiServer.java", "0").redirectErrorStream(true).start();
        final BufferedReader output = new BufferedReader(new InputStreamReader(server.getInputStream(), "UTF-8"));
        String first = output.readLine();
        baseUrl = "http://127.0.0.1:" + first.replaceAll(".*port (\\d+);.*", "$1") + "/";
        Thread reader = new Thread(() -> {
            try {
                for (String line; (line = output.readLine()) != null; ) {
                    serverLines.add(line);
                }
            } catch (java.io.IOException ignored) {
            }
        });
        reader.setDaemon(true);
        reader.start();
    }

    @AfterClass
    public static void stopServer() {
        server.destroy();
        System.clearProperty("appcard.api.url");
    }

    @Before
    public void pointTheAppAtTheServer() {
        System.setProperty("appcard.api.url", baseUrl);
    }

    private static String latestAlert() {
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    private LoginActivity login(String userName, String password) {
        LoginActivity activity = start(LoginActivity.class);
        ((EditText) activity.findViewById(R.id.et_user_name)).setText(userName);
        ((EditText) activity.findViewById(R.id.et_password)).setText(password);
        activity.onLoginClick(null);
        return activity;
    }

    @Test
    public void theAdminLogsInAndStaysLoggedIn() throws Exception {
        login("", "x");
        assertEquals("Please enter the user name.", latestAlert());
        login("admin", "");
        assertEquals("Please enter the password.", latestAlert());

        LoginActivity refused = login("admin", "wrong");
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog().isShowing()
                && latestAlert().equals("Current admin don't have right to login for this wedding."));
        assertFalse(refused.isFinishing());

        LoginActivity accepted = login("admin", "wedding2026");
        waitFor(accepted::isFinishing);
        assertOpens(accepted, NavigationDrawerHomeActivity.class);
        assertTrue(PreferenceManager.getTokenAdminLogin(context).length() > 0);

        LoginActivity again = start(LoginActivity.class);
        assertOpens(again, NavigationDrawerHomeActivity.class);
    }

    @Test
    public void withNoServerTheLoginSaysSo() throws Exception {
        System.setProperty("appcard.api.url", "http://127.0.0.1:1/");
        login("admin", "wedding2026");
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && latestAlert().equals("No response from the server. Please try again."));
    }

    @Test
    public void aGuestsRsvpShowsInTheAdminsList() throws Exception {
        PreferenceManager.setCurrentPerson(context, "groom");
        Theme1DetailActivity menu = start(Theme1DetailActivity.class);
        menu.findViewById(R.id.lay_rsvp_button).performClick();
        menu.getFragmentManager().executePendingTransactions();
        final DialogFragment dialog = (DialogFragment) menu.getFragmentManager().findFragmentByTag("RSVP");
        View form = dialog.getView();
        form.findViewById(R.id.btn_send).performClick();
        assertEquals("Please enter your name.", latestAlert());

        ((EditText) form.findViewById(R.id.et_name)).setText("Meera Joshi");
        ((EditText) form.findViewById(R.id.et_adults)).setText("2");
        ((TimePicker) form.findViewById(R.id.tp_arrival)).setHour(18);
        ((TimePicker) form.findViewById(R.id.tp_arrival)).setMinute(30);
        form.findViewById(R.id.btn_send).performClick();
        waitFor(() -> dialog.getDialog() == null);
        assertEquals("Thank you, your RSVP was sent.", ShadowToast.getTextOfLatestToast());

        login("admin", "wedding2026");
        waitFor(() -> PreferenceManager.getTokenAdminLogin(context) != null);
        NavigationDrawerHomeActivity admin = start(NavigationDrawerHomeActivity.class);
        final RecyclerView list = (RecyclerView) admin.findViewById(R.id.recycler_view);
        waitFor(() -> list.getChildCount() > 0);
        View row = list.getChildAt(list.getChildCount() - 1);
        assertEquals("Meera Joshi", text(row, R.id.guest_name));
        assertEquals("Yes", text(row, R.id.status));
        assertEquals("06:30 PM", text(row, R.id.arrival_time));
    }

    @Test
    public void theAdminsListRefusesAnUnknownToken() throws Exception {
        PreferenceManager.setTokenForAdminLogin(context, "not-a-token");
        start(NavigationDrawerHomeActivity.class);
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && latestAlert().equals("No response from the server. Please try again."));
    }

    @Test
    public void aWishReachesTheServer() throws Exception {
        ComplementActivity activity = start(ComplementActivity.class);
        activity.findViewById(R.id.btn_send).performClick();
        assertEquals("Please write your wish.", latestAlert());

        ((EditText) activity.findViewById(R.id.et_name)).setText("Meera");
        ((EditText) activity.findViewById(R.id.et_message)).setText("Many happy returns!");
        activity.findViewById(R.id.btn_send).performClick();
        waitFor(activity::isFinishing);
        assertEquals("Thank you, your wish was sent.", ShadowToast.getTextOfLatestToast());
        waitFor(() -> serverLines.contains("POST /complement -> 200"));
    }
}
