/*
 * Tests the order summary for bookings that reach it with a saved address: the fields shown, the
 * payment choice, and the order the test server stores. summary() opens the screen with a charge
 * and booking extras, confirm(s, 1) confirms with payment method 1, and placed(n) reads the
 * server's n-th order, so orders are numbered from 1 in the order they are placed. placesAs() runs
 * that chain for one booking and compares the stored fields key by key; the family test calls it
 * once per form, with each extras array as that form sends it. A charge of "0.000" is confirmed
 * with the bare button, as a quotation without a payment method.
 */
package com.example.tadbeerapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.tadbeerapp.Activities.Orders.OrderSuccessActivity;
import com.example.tadbeerapp.Activities.Orders.OrderSummaryActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

/** Job 45: the order summary, paid in cash, places the order of the booked service on the server. */
public class OrderSummaryTest extends BookingSupport {

    @Test
    public void cashOrderIsShownPlacedAndHandedToTheSuccessScreen() throws Exception {
        loggedInWithAddress();
        OrderSummaryActivity s = summary("12.500", CLEANERS_BY_HOUR);
        // Date, region and block come from the booking and the saved address set up before the
        // screen was built.
        assertEquals("2030-01-15 09:30", text(s, R.id.picked_date));
        assertEquals("Manama", text(s, R.id.region_value));
        assertEquals("12", text(s, R.id.block_value));
        assertEquals("3", text(s, R.id.cleaning_time));
        assertEquals("2", text(s, R.id.cleaners_num));
        assertEquals("Cleaners by Hour", text(s, R.id.sub_service_choosen));
        assertEquals(View.VISIBLE, s.findViewById(R.id.item_cardview).getVisibility());
        confirm(s, 1);
        RecyclerView methods = s.findViewById(R.id.recycler_payment);
        // Payment rows are read by their position on screen, so these rows must already be laid
        // out.
        assertEquals("Debit card", text2(methods, 1));
        assertEquals("Credit card", text2(methods, 2));

        waitForNext(s);
        JsonObject o = placed(1);
        assertEquals(6, o.get("service_id").getAsInt());
        assertEquals(3, o.get("hours").getAsInt());
        assertEquals(2, o.get("number_of_cleaners").getAsInt());
        assertEquals(1, o.get("payment_id").getAsInt());
        // The cost is compared as a string so that its three decimals are kept.
        assertEquals("12.500", o.get("cost").getAsString());
        assertEquals("2030-01-15 09:30", o.get("date_time").getAsString());
        assertEquals(1, o.get("address_id").getAsInt());
        OrderSuccessActivity done = next(s, OrderSuccessActivity.class);
        // The success screen receives the new order's id as a string, "1" for the first order.
        assertEquals("1", done.getIntent().getStringExtra("order_id"));
        assertEquals("2030-01-15 09:30", text(done, R.id.picked_date));
        assertEquals("Cleaners by Hour", text(done, R.id.sub_service_choosen));
        assertEquals("3", text(done, R.id.cleaning_time));
        // The summary finishes once the order is placed, so going back does not return to it.
        assertTrue(s.isFinishing());
    }

    /**
     * Reads the label of a child of the RecyclerView by its index among the laid-out children, not
     * by its adapter position.
     */
    static String text2(RecyclerView list, int row) {
        return ((TextView) list.getChildAt(row).findViewById(R.id.radio_payment_method)).getText().toString();
    }

    @Test
    public void chargedOrderWithoutAPaymentMethodIsNotSent() throws Exception {
        loggedInWithAddress();
        OrderSummaryActivity s = summary("12.500", CLEANERS_BY_HOUR);
        settle();
        // confirm() was not called, so no payment method is chosen; with a charge above zero the
        // press must be refused and nothing may reach the server.
        click(s, R.id.confirm_order);
        settle();
        assertEquals("Please choose a payment method", ShadowToast.getTextOfLatestToast());
        assertTrue(server.orders.isEmpty());
    }

    /**
     * Counts the orders placed in the current test to predict the next server order id; JUnit
     * builds a new instance for each test, so it starts at 0 every time.
     */
    private int orders;

    /** Places the booking in cash (or as a free quotation) and checks the fields the server stored. */
    private OrderSummaryActivity placesAs(String charge, Object[] extras, String... expected) throws Exception {
        OrderSummaryActivity s = summary(charge, extras);
        // A zero charge is a quotation and is confirmed without a payment method; any other charge
        // chooses method 1.
        if (charge.equals("0.000")) click(s, R.id.confirm_order);
        else confirm(s, 1);
        waitForNext(s);
        // Pre-increment: the first call reads order 1, the next one order 2, matching the ids the
        // server gives in placing order.
        JsonObject o = placed(++orders);
        assertEquals(String.valueOf(orders), shadowOf(s).getNextStartedActivity().getStringExtra("order_id"));
        for (int k = 0; k < expected.length; k += 2)
            assertEquals(expected[k], expected[k + 1], String.valueOf(o.get(expected[k])).replace("\"", ""));
        return s;
    }

    @Test
    public void eachServiceFamilyIsPlacedAsItsFormBuiltIt() throws Exception {
        loggedInWithAddress();
        // The five-byte file gives the wheel-change bookings an image whose name and size, 5, the
        // stored order must report.
        File photo = File.createTempFile("wheel", ".jpg");
        Files.write(photo.toPath(), new byte[]{1, 2, 3, 4, 5});
        // Tanks, order 1: tank_number 3 is expected as tanks_number and filter 1 as filter; the
        // expected filter_numbers "2" equals the "hour" extra.
        OrderSummaryActivity tanks = placesAs("30.000", new Object[]{"sub_service_id", 10, "model_name", "DeepCleanTank",
                "service", "Deep Cleaning", "service_title", "Tanks", "hour", "2", "tank_number", 3, "filter", 1, "company_type", 2},
                "service_id", "10", "tanks_number", "3", "filter", "1", "filter_numbers", "2", "service_name", "Tanks", "payment_id", "1");
        assertEquals("Deep Cleaning", text(tanks, R.id.service));
        assertEquals("Tanks", text(tanks, R.id.sub_service_choosen));
        // Window: window_id 2 is expected as resident_id and material 1 as package_id, with
        // request_qoutaion 0 because a price is charged.
        placesAs("20.000", new Object[]{"sub_service_id", 14, "model_name", "DeepCleanWindow", "window_id", 2, "material", 1, "company_type", 1},
                "service_id", "14", "resident_id", "2", "package_id", "1", "request_qoutaion", "0");
        // Sofa: the "hour" extra "[3, 5]" is expected as people_number [3,5] once spaces and
        // quotes are gone.
        placesAs("12.500", new Object[]{"sub_service_id", 12, "model_name", "DeepCleanSofa", "people", 3, "sofa", 2, "hour", "[3, 5]", "company_type", 2},
                "service_id", "12", "people_number", "[3,5]", "sofa_number", "3");
        placesAs("12.000", new Object[]{"sub_service_id", 11, "model_name", "DeepCleanAc", "number_acs", 2, "hour", "[1, 3]", "company_type", 2},
                "service_id", "11", "acs_number", "2", "acs_id", "[1,3]");
        // Carpet: the "hour" extra "4" and the "number" extra "3" are expected as length and
        // width.
        placesAs("15.000", new Object[]{"sub_service_id", 13, "model_name", "DeepCleanCarpet", "hour", "4", "number", "3", "company_type", 2},
                "service_id", "13", "length", "4", "width", "3");
        // Curtain quotation: the zero charge gives request_qoutaion 1 and payment_id 0, and the
        // requirements text is kept as special_requirements.
        placesAs("0.000", new Object[]{"sub_service_id", 16, "model_name", "DeepCleanCurtain", "requirements", "Two rooms", "company_type", 1},
                "service_id", "16", "request_qoutaion", "1", "cost", "0.000", "special_requirements", "Two rooms", "payment_id", "0");
        placesAs("35.500", new Object[]{"sub_service_id", 15, "model_name", "DeepCleanFloor", "floor_id", 1, "material", 2, "company_type", 1},
                "service_id", "15", "resident_id", "1", "package_id", "2");
        // Oil change: two models give number_of_cars 2, and the start_date and end_date lists are
        // expected as car_type_id and car_size_id.
        placesAs("26.000", new Object[]{"sub_service_id", 18, "model_name", "OilChange", "hour", "2", "number", "[Camry, Accord]",
                "start_date", "[1, 2]", "end_date", "[2, 3]", "material", 1, "filter", 3, "company_type", 2},
                "service_id", "18", "number_of_cars", "2", "car_type_id", "[1,2]", "car_size_id", "[2,3]", "car_model", "[Camry,Accord]");
        placesAs("3.000", new Object[]{"sub_service_id", 17, "model_name", "CarWash", "hour", "1", "number", "[3]",
                "start_date", "[2]", "end_date", "[1]", "company_type", 2},
                "service_id", "17", "number_of_cars", "1", "car_type_id", "[2]", "car_size_id", "[1]", "clean_type_id", "[3]");
        // Wheel change without a material extra: the image is reported by file name and byte size,
        // and the cash charge is reported as payment_id 1 and cost 10.000.
        placesAs("10.000", new Object[]{"sub_service_id", 20, "model_name", "WheelChange", "service_name", "Wheel Change", "hour", "1",
                "number", "[Camry]", "start_date", "[1]", "end_date", "[2]", "realPathing", photo.getPath(), "company_type", 2},
                "service_id", "20", "service_name", "Wheel Change", "car_model", "[Camry]", "car_type_id", "[1]",
                "image_name", photo.getName(), "image_size", "5", "payment_id", "1", "cost", "10.000");
        // The same wheel booking with material 2, placed as order 11, is expected with package_id
        // 2 and request_qoutaion 0.
        placesAs("10.000", new Object[]{"sub_service_id", 20, "model_name", "WheelChange", "service_name", "Wheel Change", "hour", "1",
                "number", "[Camry]", "start_date", "[1]", "end_date", "[2]", "realPathing", photo.getPath(), "material", 2, "company_type", 2},
                "service_id", "20", "request_qoutaion", "0", "package_id", "2");
        // Selective days: the list of dates is stored as days, and the "hour" extra 2 is stored as
        // number_of_cleaners.
        placesAs("38.000", new Object[]{"sub_service_id", 9, "model_name", "SelectiveDays", "hour", "2",
                "number", "[2030-01-15, 2030-01-17]", "material", 2, "company_type", 2},
                "service_id", "9", "days", "[2030-01-15,2030-01-17]", "number_of_cleaners", "2");
        // Pest control house: number 4 is expected as rooms_number, hour 2 as floors_number,
        // filter 1 as garden, and realPathing "250" as the number 250.0 under area.
        placesAs("46.000", new Object[]{"sub_service_id", 12, "model_name", "PestControlHouse", "hour", "2", "number", "4",
                "material", 1, "filter", 1, "realPathing", "250", "company_type", 3},
                "service_id", "12", "rooms_number", "4", "floors_number", "2", "garden", "1", "area", "250.0");
    }
}
