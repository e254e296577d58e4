/*
 * Robolectric tests of the orders screens. Order records go into the test server's order map, the
 * orders screen is opened from the home drawer, and its two tab fragments' lists, empty state and
 * error toast are checked against those records. A second test drives the expand toggle on the
 * last-order card, then its button back to the orders list. The records that order puts into the
 * shared server must be in place before the activity that fetches them is set up.
 */
package com.example.tadbeerapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.example.tadbeerapp.Activities.Orders.LastOrderActivity;
import com.example.tadbeerapp.Activities.SideMenu.CurrentOrdersFragment;
import com.example.tadbeerapp.Activities.SideMenu.LastOrdersFragment;
import com.example.tadbeerapp.Activities.SideMenu.OrdersActivity;
import com.example.tadbeerapp.Activities.TabBar.HomeActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** Jobs 49 and 50: the user's current and previous orders, and the last-order card screen. */
public class OrdersTest extends AppTestSupport {

    /**
     * Builds one order record and stores it in the server's order map under its id. The company id
     * is fixed at 2. The id becomes the last character of the date part of date_time, so each
     * order shows a distinct date text.
     */
    void order(int id, int userId, int status, String service) {
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("user_id", userId);
        o.addProperty("status", status);
        o.addProperty("company_id", 2);
        o.addProperty("service_name", service);
        o.addProperty("date_time", "2027-01-0" + id + " 10:00");
        server.orders.put(id, o);
    }

    /**
     * Returns the view of the first fragment of the given class among the activity's fragments.
     * The tabs are told apart by fragment class because both lay out a list with the same id,
     * recycler_orders, so findViewById on the activity could not pick one. Throws AssertionError
     * naming the class when no fragment matches.
     */
    static View page(OrdersActivity a, Class<? extends Fragment> type) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) if (type.isInstance(f)) return f.getView();
        throw new AssertionError("no " + type.getSimpleName());
    }

    @Test
    public void tabsListTheUsersOrdersOrTheEmptyState() throws Exception {
        loggedIn();
        // Three orders for the logged-in user have statuses 0, 2 and 1, and a fourth belongs to
        // user 99. The expected counts of 1 current and 2 previous mean status 0 alone counts as
        // current, and user 99's order appears in neither tab.
        order(1, 1, 0, "Cleaners by Hour");
        order(2, 1, 2, "Sofa");
        order(3, 1, 1, "Carpet");
        order(4, 99, 0, "Someone else's");
        Activity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        drawerItem(home, R.id.nav_orders);
        OrdersActivity orders = next(home, OrdersActivity.class);

        RecyclerView current = page(orders, CurrentOrdersFragment.class).findViewById(R.id.recycler_orders);
        RecyclerView previous = page(orders, LastOrdersFragment.class).findViewById(R.id.recycler_orders);
        // Both lists are filled asynchronously from the server, so the counts are read only once
        // each list has an adapter.
        waitFor(() -> current.getAdapter() != null && previous.getAdapter() != null);
        assertEquals(1, current.getAdapter().getItemCount());
        assertEquals(2, previous.getAdapter().getItemCount());
        View row = rows(current).get(0);
        // The row shows the company with id 2 by its seed name, the service name after the prefix
        // "Service : ", and date_time as stored.
        assertEquals("Sparkle Services", ((TextView) row.findViewById(R.id.txtview_company)).getText().toString());
        assertEquals("Service : Cleaners by Hour", ((TextView) row.findViewById(R.id.txtview_service_name)).getText().toString());
        assertEquals("2027-01-01 10:00", ((TextView) row.findViewById(R.id.txtview_date)).getText().toString());
        assertEquals(View.GONE, page(orders, CurrentOrdersFragment.class).findViewById(R.id.empty_text).getVisibility());

        ViewPager pager = orders.findViewById(R.id.viewpager);
        // The two header texts act as tab switches: the previous-packages text moves the pager to
        // page 1, and the my-packages text moves it back to page 0.
        click(orders, R.id.txtview_prev_packages);
        assertEquals(1, pager.getCurrentItem());
        click(orders, R.id.txtview_my_packages);
        assertEquals(0, pager.getCurrentItem());

        // With no orders, each tab shows its empty text and image. The current tab never gets an
        // adapter, so an empty list shows the empty state rather than an empty adapter.
        server.orders.clear();
        OrdersActivity none = Robolectric.buildActivity(OrdersActivity.class).setup().get();
        View empty = page(none, LastOrdersFragment.class).findViewById(R.id.empty_text);
        waitFor(() -> empty.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, page(none, CurrentOrdersFragment.class).findViewById(R.id.empty_img).getVisibility());
        assertNull(((RecyclerView) page(none, CurrentOrdersFragment.class).findViewById(R.id.recycler_orders)).getAdapter());

        server.stop(); // the orders cannot be fetched: the user is told so
        // A fresh activity is built so that its fetch runs against the stopped server.
        Robolectric.buildActivity(OrdersActivity.class).setup();
        waitFor(() -> "Something went wrong".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void lastOrderCardExpandsAndButtonGoesBackToOrders() throws Exception {
        // Built without logging in or adding orders, the list still holds exactly one card.
        LastOrderActivity last = Robolectric.buildActivity(LastOrderActivity.class).setup().get();
        RecyclerView list = last.findViewById(R.id.last_order_recycler_view);
        assertEquals(1, list.getAdapter().getItemCount());
        View card = rows(list).get(0);
        View details = card.findViewById(R.id.expandableView);
        assertEquals(View.GONE, details.getVisibility());
        // performClick returns true only when a click listener ran. Each click on plusimage
        // toggles the details between GONE and VISIBLE.
        assertTrue(card.findViewById(R.id.plusimage).performClick());
        assertEquals(View.VISIBLE, details.getVisibility());
        assertTrue(card.findViewById(R.id.plusimage).performClick());
        assertEquals(View.GONE, details.getVisibility());

        // The current button starts OrdersActivity and also finishes this screen.
        click(last, R.id.currentbtn);
        assertEquals(OrdersActivity.class.getName(), started(last));
        assertTrue(last.isFinishing());
    }
}
