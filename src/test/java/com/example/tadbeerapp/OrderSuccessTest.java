/*
 * Tests the screen shown after an order is placed in cash. placedInCash() places one
 * cleaners-by-hour order, order 1 on the server, and opens the success screen. Cancel shows the
 * server's answer in a popup and, after two seconds of main-looper time, should go home; a refused
 * cancel keeps the screen, and dismiss goes home with the order's status still 0.
 */
package com.example.tadbeerapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.example.tadbeerapp.Activities.Orders.OrderSuccessActivity;
import com.example.tadbeerapp.Activities.Orders.OrderSummaryActivity;
import com.example.tadbeerapp.Activities.TabBar.HomeActivity;

import org.junit.Test;

import java.time.Duration;

/** Job 48: the success screen of a placed order; cancel sends status 2, dismiss goes home. */
public class OrderSuccessTest extends BookingSupport {

    private OrderSuccessActivity placedInCash() throws Exception {
        loggedInWithAddress();
        OrderSummaryActivity s = summary("12.500", CLEANERS_BY_HOUR);
        confirm(s, 1);
        waitForNext(s);
        return next(s, OrderSuccessActivity.class);
    }

    private String cancel(OrderSuccessActivity done) throws Exception {
        click(done, R.id.confirm_order);
        String message = popupText();
        // idleFor moves the paused main looper two seconds on, so work posted with a delay after
        // the popup runs before the started activity is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return message;
    }

    @Test
    public void cancelSendsStatusTwoForTheOrderAndGoesHome() throws Exception {
        OrderSuccessActivity done = placedInCash();
        assertEquals("Your order has been cancelled", cancel(done));
        assertEquals(2, server.orders.get(1).get("status").getAsInt());
        assertEquals(HomeActivity.class.getName(), started(done));
    }

    @Test
    public void cancelRefusedByTheServerKeepsTheScreen() throws Exception {
        OrderSuccessActivity done = placedInCash();
        // Status 1 on the stored order makes the server refuse the cancel, as the expected message
        // shows.
        server.orders.get(1).addProperty("status", 1);
        assertEquals("This order can no longer be changed", cancel(done));
        assertEquals(1, server.orders.get(1).get("status").getAsInt());
        assertNull(shadowOf(done).getNextStartedActivity());
    }

    @Test
    public void dismissGoesHomeAndLeavesTheOrder() throws Exception {
        OrderSuccessActivity done = placedInCash();
        click(done, R.id.dismiss);
        assertEquals(HomeActivity.class.getName(), started(done));
        // settle() lets any request sent by dismiss run, so status 0 shows that the order was left
        // unchanged.
        settle();
        assertEquals(0, server.orders.get(1).get("status").getAsInt());
    }
}
