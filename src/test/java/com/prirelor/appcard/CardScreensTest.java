package com.prirelor.appcard;

import static com.prirelor.appcard.Screens.assertOpens;
import static com.prirelor.appcard.Screens.start;
import static com.prirelor.appcard.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

import com.google.gson.JsonObject;
import com.prirelor.appcard.activity.ComplementActivity;
import com.prirelor.appcard.activity.ContactsActivity;
import com.prirelor.appcard.activity.GalleryActivity;
import com.prirelor.appcard.activity.HomeActivity;
import com.prirelor.appcard.activity.HostActivity;
import com.prirelor.appcard.activity.InvitationActivity;
import com.prirelor.appcard.activity.LoginActivity;
import com.prirelor.appcard.activity.ProgramsActivity;
import com.prirelor.appcard.activity.StoryFragmentActivity;
import com.prirelor.appcard.activity.Theme1DetailActivity;
import com.prirelor.appcard.activity.Theme2DetailActivity;
import com.prirelor.appcard.activity.VenuesActivity;
import com.prirelor.appcard.utilities.Constant;
import com.prirelor.appcard.utilities.PreferenceManager;
import com.prirelor.appcard.utilities.Utility;
import com.prirelor.appcard_base_project.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class CardScreensTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @After
    public void restoreCard() {
        Constant.IS_WEDDING_APP = true;
        Constant.IS_GROOM_FIRST = true;
        setTheme("pink-with-background-image");
    }

    private void setTheme(String themeName) {
        try {
            Field cardData = Utility.class.getDeclaredField("cardData");
            cardData.setAccessible(true);
            Utility.getSettingsData(context);
            ((JsonObject) cardData.get(null)).getAsJsonObject("settings").addProperty("theme_name", themeName);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    @SafeVarargs
    private static void assertEntriesOpen(Activity menu, int[] entries, Class<? extends Activity>... screens) {
        for (int i = 0; i < entries.length; i++) {
            menu.findViewById(entries[i]).performClick();
            assertOpens(menu, screens[i]);
        }
    }

    @Test
    public void invitationShowsTheCoupleDateAndPlaceThenTheStory() {
        InvitationActivity activity = start(InvitationActivity.class);
        assertEquals("You are cordially invited to the wedding of", text(activity, R.id.txt_invitation_top));
        assertEquals("Rahul Sharma\n&\nPriya Mehta", text(activity, R.id.txt_invitation_name));
        assertEquals("14-02-2027", text(activity, R.id.txt_invitation_date));
        assertEquals("Rose Garden Hall,Jaipur", text(activity, R.id.txt_invitation_venue));

        activity.findViewById(R.id.btn_enter).performClick();
        assertOpens(activity, StoryFragmentActivity.class);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void invitationFromTheMenuPutsTheChosenPersonFirstAndHidesTheButton() {
        PreferenceManager.setCurrentPerson(context, "bride");
        Intent intent = new Intent(context, InvitationActivity.class).putExtra("hideButton", true);
        InvitationActivity activity = Robolectric.buildActivity(InvitationActivity.class, intent).setup().get();
        assertEquals("Priya Mehta\n&\nRahul Sharma", text(activity, R.id.txt_invitation_name));
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.btn_enter).getVisibility());
    }

    @Test
    public void birthdayInvitationNamesTheChild() {
        Constant.IS_WEDDING_APP = false;
        InvitationActivity activity = start(InvitationActivity.class);
        assertEquals("You are cordially invited to the birthday of", text(activity, R.id.txt_invitation_top));
        assertEquals("Aarav Kapoor's\nBirthday Celebration", text(activity, R.id.txt_invitation_name));
    }

    @Test
    public void storyShowsTheStoryAndGoesHome() {
        StoryFragmentActivity activity = start(StoryFragmentActivity.class);
        assertTrue(text(activity, R.id.txt_story).startsWith("We met at a friend's wedding"));
        activity.findViewById(R.id.btn_continue).performClick();
        assertOpens(activity, HomeActivity.class);
    }

    @Test
    public void weddingHomeShowsBothPersonsAndATapOpensTheMenu() {
        Constant.IS_GROOM_FIRST = false;
        HomeActivity activity = start(HomeActivity.class);
        assertEquals("Click on Bride or Groom to see detail", text(activity, R.id.txt_header));
        assertEquals("Priya Mehta", text(activity, R.id.txt_upper_name));
        assertEquals("Kavita Mehta&Anil Mehta", text(activity, R.id.txt_upper_parent));
        assertEquals("Rahul Sharma", text(activity, R.id.txt_lower_name));

        activity.findViewById(R.id.layout_lower).performClick();
        assertEquals("groom", PreferenceManager.getCurrentPerson(context));
        assertOpens(activity, Theme1DetailActivity.class);
    }

    @Test
    public void birthdayHomeShowsTheChildAndATapOpensItsMenu() {
        Constant.IS_WEDDING_APP = false;
        HomeActivity activity = start(HomeActivity.class);
        assertEquals("Aarav Kapoor", text(activity, R.id.txt_child_name));
        assertEquals("Neha Kapoor&Rohit Kapoor", text(activity, R.id.txt_child_parent));
        assertEquals("Asha Kapoor&Mohan Kapoor", text(activity, R.id.txt_child_grand_parent));

        activity.findViewById(R.id.home_birthday_layout).performClick();
        assertEquals("child", PreferenceManager.getCurrentPerson(context));
        assertOpens(activity, Theme1DetailActivity.class);
    }

    @Test
    public void theSecondThemeOpensItsOwnMenu() {
        setTheme("pink-without-background-image");
        HomeActivity activity = start(HomeActivity.class);
        activity.findViewById(R.id.layout_upper).performClick();
        assertOpens(activity, Theme2DetailActivity.class);
    }

    @Test
    public void theGuestTypeIsAskedOnce() {
        HomeActivity first = start(HomeActivity.class);
        assertNotNull(first.getSupportFragmentManager().findFragmentByTag("Guest type"));
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        assertEquals("Friend", PreferenceManager.getGuestType(context));

        HomeActivity second = start(HomeActivity.class);
        assertNull(second.getSupportFragmentManager().findFragmentByTag("Guest type"));
    }

    @Test
    public void theme1HighlightsTheChosenPersonAndOpensEachEntry() {
        PreferenceManager.setCurrentPerson(context, "groom");
        Theme1DetailActivity activity = start(Theme1DetailActivity.class);
        assertEquals("Groom", text(activity, R.id.tv_header));
        assertTrue(activity.findViewById(R.id.left_img_lay).getBackground() instanceof GradientDrawable);

        activity.findViewById(R.id.right_img_lay).performClick();
        assertEquals("bride", PreferenceManager.getCurrentPerson(context));
        assertEquals("Bride", text(activity, R.id.tv_header));
        assertTrue(activity.findViewById(R.id.right_img_lay).getBackground() instanceof GradientDrawable);

        assertEntriesOpen(activity, new int[] {R.id.lay_host_button, R.id.lay_programe_button,
                R.id.lay_venue_button, R.id.lay_contact_button, R.id.lay_gallery_button, R.id.lay_wishes_button,
                R.id.tv_powerBy}, HostActivity.class, ProgramsActivity.class, VenuesActivity.class,
                ContactsActivity.class, GalleryActivity.class, ComplementActivity.class, LoginActivity.class);
        activity.findViewById(R.id.lay_invitation_button).performClick();
        assertTrue(assertOpens(activity, InvitationActivity.class).getBooleanExtra("hideButton", false));
        activity.findViewById(R.id.website_url).performClick();
        assertEquals("https://www.invitecard.example/", shadowOf(activity).getNextStartedActivity().getDataString());
        activity.findViewById(R.id.lay_rsvp_button).performClick();
        activity.getFragmentManager().executePendingTransactions();
        assertNotNull(activity.getFragmentManager().findFragmentByTag("RSVP"));
    }

    @Test
    public void theme1OnABirthdayCardKeepsTheChildsHeader() {
        Constant.IS_WEDDING_APP = false;
        PreferenceManager.setCurrentPerson(context, "child");
        Theme1DetailActivity activity = start(Theme1DetailActivity.class);
        assertEquals("Aarav details", text(activity, R.id.tv_header));
    }

    @Test
    public void theme2ShowsTheChosenPersonAndOpensEachEntry() {
        PreferenceManager.setCurrentPerson(context, "groom");
        Theme2DetailActivity activity = start(Theme2DetailActivity.class);
        assertEquals("Groom", text(activity, R.id.txt_header_text));

        assertEntriesOpen(activity, new int[] {R.id.btn_programs, R.id.btn_venues, R.id.btn_contacts,
                R.id.btn_gallery, R.id.btn_complements, R.id.tv_powerBy}, ProgramsActivity.class,
                VenuesActivity.class, ContactsActivity.class, GalleryActivity.class, ComplementActivity.class,
                LoginActivity.class);
    }
}
