package com.example.tadbeerapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.example.tadbeerapp.Activities.Address.SavedAddressActivity;
import com.example.tadbeerapp.Activities.Orders.OrderSummaryActivity;
import com.example.tadbeerapp.Models.Network.API;
import com.example.tadbeerapp.Models.Network.RetrofitClient;
import com.example.tadbeerapp.Models.Objects.Address;
import com.google.gson.JsonObject;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The booking's last screens as the app reaches them: a saved address picked and confirmed, then a payment method. */
public abstract class BookingSupport extends AppTestSupport {

    static final Object[] CLEANERS_BY_HOUR = {"sub_service_id", 6, "serviceID", 6, "model_name", "CleanerByHour",
            "service_name", "Cleaners by Hour", "service_title", "Cleaners by Hour", "hour", "3", "number", "2",
            "material", 1, "company_type", 2};

    /** Logs the seed user in and saves one address for it on the server, as SelectAddressDetailsActivity does. */
    void loggedInWithAddress() throws Exception {
        loggedIn();
        Address a = new Address();
        a.setToken(prefs().get_user_token());
        a.setPhone_number(SEED_PHONE);
        a.setBlock("12");
        a.setRoad("5");
        a.setBuilding("30");
        a.setRegion_id(1);
        a.setLocation_lat(26.2);
        a.setLocation_lang(50.5);
        RetrofitClient.getClient(RuntimeEnvironment.getApplication()).create(API.class).sendAddress("en", a).execute();
    }

    /** SavedAddressActivity as the date step opens it: the booking extras, for company 1, at 2030-01-15 09:30. */
    static SavedAddressActivity savedAddresses(Object... extras) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), SavedAddressActivity.class)
                .putExtra("time_date", "2030-01-15 09:30").putExtra("company_id", 1);
        for (int k = 0; k < extras.length; k += 2) {
            if (extras[k + 1] instanceof Integer) i.putExtra((String) extras[k], (Integer) extras[k + 1]);
            else i.putExtra((String) extras[k], (String) extras[k + 1]);
        }
        return Robolectric.buildActivity(SavedAddressActivity.class, i).setup().get();
    }

    /** Ticks the first listed address and confirms it. */
    static void confirmFirstAddress(SavedAddressActivity saved) throws Exception {
        ((CheckBox) rows(saved, R.id.address_recycler_view).get(0).findViewById(R.id.addresscheckbox)).performClick();
        click(saved, R.id.confirmaddressbtn);
    }

    /** OrderSummaryActivity as SavedAddressActivity's confirm opens it: the booking at this charge, the saved address ticked. */
    OrderSummaryActivity summary(String charge, Object... extras) throws Exception {
        prefs().setCharge(charge);
        SavedAddressActivity saved = savedAddresses(extras);
        confirmFirstAddress(saved);
        return next(saved, OrderSummaryActivity.class);
    }

    /** Ticks payment method n of the listed ones (1 cash, 2 debit, 3 credit) and confirms. */
    static void confirm(OrderSummaryActivity s, int method) throws Exception {
        RecyclerView methods = s.findViewById(R.id.recycler_payment);
        waitFor(() -> methods.getChildCount() == 3);
        methods.getChildAt(method - 1).findViewById(R.id.radio_payment_method).performClick();
        click(s, R.id.confirm_order);
    }

    /** Waits for the order-th order to reach the server and returns it as stored. */
    JsonObject placed(int order) throws Exception {
        waitFor(() -> server.orders.size() >= order);
        assertEquals(order, server.orders.size());
        JsonObject o = server.orders.get(order);
        assertTrue(o != null);
        return o;
    }
}
