package com.example.tadbeerapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.tadbeerapp.Activities.Address.SavedAddressActivity;
import com.example.tadbeerapp.Activities.Address.SelectAddressDetailsActivity;
import com.example.tadbeerapp.Activities.Address.SelectYourAddressActivity;
import com.example.tadbeerapp.Activities.Orders.OrderSummaryActivity;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate;
import com.google.android.gms.maps.internal.IGoogleMapDelegate;
import com.google.android.gms.maps.model.LatLng;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

/** Job 44: saved addresses listed from the server; a new one picked on the map, detailed and saved. */
public class AddressTest extends AppTestSupport {

    /** A stand-in map renderer: every delegate call is recorded and answered with another stand-in. */
    @SuppressWarnings("unchecked")
    static <T> T stub(Class<T> type, Map<String, Object[]> calls) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (p, m, args) -> {
            calls.put(m.getName(), args);
            Class<?> r = m.getReturnType();
            if (r == boolean.class) return false;
            if (r == int.class) return 0;
            if (r == float.class) return 0f;
            if (r == double.class) return 0d;
            if (r == long.class) return 0L;
            return r.isInterface() ? stub(r, calls) : null;
        });
    }

    /** SavedAddressActivity opened as DateAndTimeActivity opens it (a cleaners-by-hour booking). */
    static SavedAddressActivity savedAddresses() {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), SavedAddressActivity.class)
                .putExtra("time_date", "2030-01-15 09:30").putExtra("company_id", 1).putExtra("serviceID", 6)
                .putExtra("sub_service_id", 6).putExtra("service_name", "Cleaners by Hour")
                .putExtra("service_title", "Cleaners by Hour").putExtra("model_name", "CleanerByHour")
                .putExtra("hour", "3").putExtra("number", "2").putExtra("material", 1).putExtra("company_type", 2);
        return Robolectric.buildActivity(SavedAddressActivity.class, i).setup().get();
    }

    private SelectAddressDetailsActivity detailsFromMap(SavedAddressActivity saved) throws Exception {
        click(saved, R.id.addnewbtn);
        SelectYourAddressActivity map = next(saved, SelectYourAddressActivity.class);
        Map<String, Object[]> calls = new HashMap<>();
        CameraUpdateFactory.zza(stub(ICameraUpdateFactoryDelegate.class, calls));
        map.onMapReady(new GoogleMap(stub(IGoogleMapDelegate.class, calls)));
        Object tap = calls.get("setOnMapClickListener")[0];
        Method onMapClick = Class.forName("com.google.android.gms.maps.internal.zzaj").getMethod("onMapClick", LatLng.class);
        onMapClick.setAccessible(true);
        onMapClick.invoke(tap, new LatLng(26.2285, 50.586));
        click(map, R.id.nextbtnaddress);
        SelectAddressDetailsActivity details = next(map, SelectAddressDetailsActivity.class);
        waitFor(() -> ((Spinner) details.findViewById(R.id.region_spinner)).getAdapter() != null);
        return details;
    }

    @Test
    public void newAddressIsSavedOnTheServerListedAndTakenToTheSummary() throws Exception {
        loggedIn();
        SavedAddressActivity saved = savedAddresses();
        settle();
        SelectAddressDetailsActivity details = detailsFromMap(saved);
        assertEquals(SEED_PHONE, ((TextView) details.findViewById(R.id.phoneaddress)).getText().toString());
        ((Spinner) details.findViewById(R.id.region_spinner)).setSelection(1);
        type(details, R.id.block, "12");
        type(details, R.id.road, "5");
        type(details, R.id.building, "30");
        click(details, R.id.confirmbtnaddress);
        waitFor(() -> !server.addresses.isEmpty());
        JsonObject a = server.addresses.get(1);
        assertEquals(2, a.get("region_id").getAsInt());
        assertEquals(26.2285, a.get("location_lat").getAsDouble(), 1e-6);
        assertEquals(50.586, a.get("location_lang").getAsDouble(), 1e-6);
        assertEquals("no", a.get("flat_number").getAsString());
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        SavedAddressActivity listed = next(details, SavedAddressActivity.class);
        RecyclerView list = listed.findViewById(R.id.address_recycler_view);
        waitFor(() -> list.getAdapter() != null && list.getChildCount() == 1);
        assertEquals("Muharraq, 12, 30, 5", ((TextView) list.getChildAt(0).findViewById(R.id.savesaddress)).getText().toString());
        ((CheckBox) list.getChildAt(0).findViewById(R.id.addresscheckbox)).performClick();
        click(listed, R.id.confirmaddressbtn);
        Intent summary = shadowOf(listed).getNextStartedActivity();
        assertEquals(OrderSummaryActivity.class.getName(), summary.getComponent().getClassName());
        assertEquals(1, summary.getIntExtra("address_id", 0));
        assertEquals("Muharraq", summary.getStringExtra("region"));
        assertEquals("2030-01-15 09:30", summary.getStringExtra("time_date"));
        assertEquals("3", summary.getStringExtra("hour"));
    }

    @Test
    public void missingDetailsAreRefusedAndNothingIsSaved() throws Exception {
        loggedIn();
        SelectAddressDetailsActivity details = detailsFromMap(savedAddresses());
        type(details, R.id.road, "5");
        type(details, R.id.building, "30");
        click(details, R.id.confirmbtnaddress);
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("Please fill in all the required data", ShadowToast.getTextOfLatestToast());
        assertTrue(server.addresses.isEmpty());
    }

    @Test
    public void confirmWithoutAnAddressAsksForOne() throws Exception {
        loggedIn();
        SavedAddressActivity saved = savedAddresses();
        settle();
        click(saved, R.id.confirmaddressbtn);
        assertEquals("Please choose an address", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(saved).getNextStartedActivity());
    }
}
