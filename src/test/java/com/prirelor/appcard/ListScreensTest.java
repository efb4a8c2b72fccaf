package com.prirelor.appcard;

import static com.prirelor.appcard.Screens.assertOpens;
import static com.prirelor.appcard.Screens.start;
import static com.prirelor.appcard.Screens.text;
import static com.prirelor.appcard.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;

import com.prirelor.appcard.activity.ContactsActivity;
import com.prirelor.appcard.activity.GalleryActivity;
import com.prirelor.appcard.activity.HostActivity;
import com.prirelor.appcard.activity.MapAndDetailActivity;
import com.prirelor.appcard.activity.ProgramsActivity;
import com.prirelor.appcard.activity.VenuesActivity;
import com.prirelor.appcard.adapter.HostRecycleAdapter;
import com.prirelor.appcard.adapter.RSVPAdminAdapter;
import com.prirelor.appcard.adapter.VenuesRecycleAdapter;
import com.prirelor.appcard.model.RSVP;
import com.prirelor.appcard.model.Venue;
import com.prirelor.appcard.utilities.PreferenceManager;
import com.prirelor.appcard.utilities.Utility;
import com.prirelor.appcard_base_project.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ListScreensTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void chooseTheGroom() {
        PreferenceManager.setCurrentPerson(context, "groom");
    }

    private static View row(Activity activity, int position) {
        RecyclerView recyclerView = (RecyclerView) activity.findViewById(R.id.recycler_view);
        return recyclerView.getLayoutManager().findViewByPosition(position);
    }

    @Test
    public void hostsShowAHeaderPerGroupThenItsPeople() {
        HostActivity activity = start(HostActivity.class);
        assertEquals(5, ((RecyclerView) activity.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
        assertEquals("Parents", text(row(activity, 0), R.id.text_title));
        assertEquals("Sunita Sharma", text(row(activity, 1), R.id.text_title));
        assertEquals("We welcome you with joy.", text(row(activity, 1), R.id.text_message));
        assertEquals("Friends", text(row(activity, 3), R.id.text_title));

        ImageView noImage = (ImageView) row(activity, 2).findViewById(R.id.image_host);
        assertEquals(R.drawable.error_picture, shadowOf(noImage.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void aHostAdapterBuiltFromItsListShowsAPersonWithNoContextSet() throws Exception {
        Field shared = HostRecycleAdapter.class.getDeclaredField("mContext");
        shared.setAccessible(true);
        shared.set(null, null);
        HostRecycleAdapter adapter = new HostRecycleAdapter(Utility.getHost(context, "groom"));
        HostRecycleAdapter.ViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(context), HostRecycleAdapter.ITEM);
        adapter.onBindViewHolder(holder, 1);
        assertEquals("Sunita Sharma", holder.text_title.getText().toString());
    }

    @Test
    public void removingARowDropsThatRow() {
        List<Venue> venues = new ArrayList<>(Utility.getVenues(context, "groom"));
        Venue first = venues.get(0);
        new VenuesRecycleAdapter(venues).remove(first);
        assertFalse(venues.contains(first));

        RSVP rsvp = new RSVP();
        List<RSVP> rsvps = new ArrayList<>(Arrays.asList(new RSVP(), rsvp));
        new RSVPAdminAdapter(rsvps, context).remove(rsvp);
        assertEquals(1, rsvps.size());
        assertFalse(rsvps.contains(rsvp));
    }

    @Test
    public void programsShowTheirDayAndTwelveHourTime() {
        ProgramsActivity activity = start(ProgramsActivity.class);
        View baraat = row(activity, 0);
        assertEquals("Baraat", text(baraat, R.id.tvProgram));
        assertEquals("Rose Garden Hall", text(baraat, R.id.tvVenue));
        assertEquals("2027-02-14", text(baraat, R.id.tvDate));
        assertEquals("Day 2", text(baraat, R.id.tv_day));
        assertEquals("Sunday", text(baraat, R.id.tv_weekday));
        assertEquals("06:30 PM", text(baraat, R.id.tvTime));

        View reception = row(activity, 1);
        assertEquals("08:00 PM", text(reception, R.id.tvTime));
        assertEquals(View.GONE, reception.findViewById(R.id.tvDate).getVisibility());
        assertEquals(View.GONE, reception.findViewById(R.id.tv_weekday).getVisibility());
    }

    @Test
    public void aTappedVenueOpensItsDetailAndTheMap() {
        VenuesActivity activity = start(VenuesActivity.class);
        View second = row(activity, 1);
        assertEquals("Hotel Amber Palace", text(second, R.id.txt_venue_name));
        assertEquals("Amer Road, Jaipur", text(second, R.id.txt_venue_address));

        RecyclerView recyclerView = (RecyclerView) activity.findViewById(R.id.recycler_view);
        float x = second.getLeft() + 5, y = second.getTop() + 5;
        long now = SystemClock.uptimeMillis();
        recyclerView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        recyclerView.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Intent intent = assertOpens(activity, MapAndDetailActivity.class);

        MapAndDetailActivity detail = Robolectric.buildActivity(MapAndDetailActivity.class, intent).setup().get();
        assertEquals("Hotel Amber Palace", text(detail, R.id.txt_name));
        assertEquals("Amer Road, Jaipur", text(detail, R.id.txt_place));
        detail.findViewById(R.id.btn_map).performClick();
        Intent map = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, map.getAction());
        assertEquals("geo:26.9855,75.8513", map.getDataString());
    }

    @Test
    public void aTappedContactIsDialled() {
        ContactsActivity activity = start(ContactsActivity.class);
        ListView list = activity.getListView();
        assertEquals("Amit Verma\n+919800000002", list.getItemAtPosition(1));

        list.performItemClick(null, 1, 1);
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:+919800000002", dial.getDataString());
    }

    @Test
    public void theGalleryShowsEveryImage() throws InterruptedException {
        GalleryActivity activity = start(GalleryActivity.class);
        final GridView gridView = (GridView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(3, gridView.getChildCount());
        waitFor(() -> {
            for (int i = 0; i < gridView.getChildCount(); i++) {
                if (gridView.getChildAt(i).findViewById(R.id.progress_bar).getVisibility() != View.GONE) {
                    return false;
                }
            }
            return true;
        });
        for (int i = 0; i < 3; i++) {
            ImageView image = (ImageView) gridView.getChildAt(i).findViewById(R.id.img_gallery);
            assertNotEquals(R.drawable.error_picture, shadowOf(image.getDrawable()).getCreatedFromResId());
        }
    }
}
