package com.example.tadbeerapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.tadbeerapp.Activities.Address.SavedAddressActivity;
import com.example.tadbeerapp.Activities.Address.SelectAddressDetailsActivity;
import com.example.tadbeerapp.Activities.Address.SelectYourAddressActivity;
import com.example.tadbeerapp.Activities.Orders.OrderSummaryActivity;
import com.example.tadbeerapp.Activities.TabBar.ProfileActivity;
import com.google.android.gms.maps.model.LatLng;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;
import java.time.Duration;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/** Job 44: saved addresses listed from the server; a new one picked on the map, detailed and saved. */
public class AddressTest extends BookingSupport {

    /**
     * Goes from the saved list to the map, delivers one map tap, and presses Next to reach the
     * details form. It returns only after the region spinner has its items, so callers can select
     * at once.
     */
    private SelectAddressDetailsActivity detailsFromMap(SavedAddressActivity saved) throws Exception {
        click(saved, R.id.addnewbtn);
        SelectYourAddressActivity map = next(saved, SelectYourAddressActivity.class);
        tab(map, R.id.navigation_profile); // logged in: the profile, not the login
        next(map, ProfileActivity.class);
        Map<String, Object[]> calls = new HashMap<>();
        map.onMapReady(standInMap(calls));
        // Takes the click listener the screen registered through setOnMapClickListener.
        Object tap = calls.get("setOnMapClickListener")[0];
        Method onMapClick = Class.forName("com.google.android.gms.maps.internal.zzaj").getMethod("onMapClick", LatLng.class);
        onMapClick.setAccessible(true);
        // Invokes onMapClick on that listener by reflection with fixed coordinates, as a real tap
        // would, so the lat and lng later saved can be checked exactly.
        onMapClick.invoke(tap, new LatLng(26.2285, 50.586));
        click(map, R.id.nextbtnaddress);
        SelectAddressDetailsActivity details = next(map, SelectAddressDetailsActivity.class);
        spinner(details, R.id.region_spinner);
        return details;
    }

    @Test
    public void newAddressIsSavedOnTheServerListedAndTakenToTheSummary() throws Exception {
        loggedIn();
        // Extras are key, value pairs, so adding quote_window = 1 takes two more slots; it must
        // arrive unchanged at the summary.
        Object[] extras = Arrays.copyOf(CLEANERS_BY_HOUR, CLEANERS_BY_HOUR.length + 2);
        extras[extras.length - 2] = "quote_window";
        extras[extras.length - 1] = 1;
        SavedAddressActivity saved = savedAddresses(extras);
        settle();
        SelectAddressDetailsActivity details = detailsFromMap(saved);
        assertEquals(SEED_PHONE, text(details, R.id.phoneaddress));
        // Spinner position 1 is saved as region_id 2 and shown as "Muharraq".
        select(details, R.id.region_spinner, 1);
        type(details, R.id.block, "12");
        type(details, R.id.road, "5");
        type(details, R.id.building, "30");
        click(details, R.id.confirmbtnaddress);
        waitFor(() -> !server.addresses.isEmpty());
        JsonObject a = server.addresses.get(1);
        assertEquals(2, a.get("region_id").getAsInt());
        assertEquals(26.2285, a.get("location_lat").getAsDouble(), 1e-6);
        assertEquals(50.586, a.get("location_lang").getAsDouble(), 1e-6);
        // No flat number was typed, and the server receives "no".
        assertEquals("no", a.get("flat_number").getAsString());
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        // Moves the main looper's clock 2 seconds so the delayed step after the popup runs; the
        // saved list is started only after it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        SavedAddressActivity listed = next(details, SavedAddressActivity.class);
        RecyclerView list = listed.findViewById(R.id.address_recycler_view);
        waitFor(() -> list.getAdapter() != null && list.getChildCount() == 1);
        // The row reads region, block, building, road: "Muharraq, 12, 30, 5" from block 12,
        // building 30 and road 5.
        assertEquals("Muharraq, 12, 30, 5", ((TextView) list.getChildAt(0).findViewById(R.id.savesaddress)).getText().toString());
        confirmFirstAddress(listed);
        Intent summary = shadowOf(listed).getNextStartedActivity();
        assertEquals(OrderSummaryActivity.class.getName(), summary.getComponent().getClassName());
        // The summary gets the server's id for the new address, 1 for the first one saved.
        assertEquals(1, summary.getIntExtra("address_id", 0));
        assertEquals("Muharraq", summary.getStringExtra("region"));
        assertEquals("2030-01-15 09:30", summary.getStringExtra("time_date"));
        assertEquals("3", summary.getStringExtra("hour"));
        assertEquals(1, summary.getIntExtra("quote_window", 0));
    }

    @Test
    public void missingDetailsAreRefusedAndNothingIsSaved() throws Exception {
        loggedIn();
        // Block is left empty while road and building are filled, which is enough for the form to
        // refuse.
        SelectAddressDetailsActivity details = detailsFromMap(savedAddresses(CLEANERS_BY_HOUR));
        type(details, R.id.road, "5");
        type(details, R.id.building, "30");
        click(details, R.id.confirmbtnaddress);
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("Please fill in all the required data", ShadowToast.getTextOfLatestToast());
        // The refusal happens before any request, so the server holds no address.
        assertTrue(server.addresses.isEmpty());
    }

    @Test
    public void confirmWithoutAnAddressAsksForOne() throws Exception {
        loggedIn();
        SavedAddressActivity saved = savedAddresses(CLEANERS_BY_HOUR);
        settle();
        // No address was chosen, so confirm shows a toast and starts no screen.
        click(saved, R.id.confirmaddressbtn);
        assertEquals("Please choose an address", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(saved).getNextStartedActivity());
    }
}
