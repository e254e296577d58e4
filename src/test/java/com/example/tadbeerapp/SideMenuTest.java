/*
 * Tests the bottom bar and side drawer across screens, the server-filled about, terms and
 * companies pages, the services page cards, and the contact page with its map. Navigation is
 * checked through the class of the intent each click starts. slid checks drawer opening by
 * stepping the main looper frame by frame. The contact test reaches the map-ready callback by
 * reflection through fieldOfType, calls it with a map that writes each call into a record, and
 * reads that record to see what the screen did.
 */
package com.example.tadbeerapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.location.Location;
import android.location.LocationManager;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.example.tadbeerapp.Activities.Login.LoginActivity;
import com.example.tadbeerapp.Activities.Services.CarServices.CarServiceActivity;
import com.example.tadbeerapp.Activities.Services.CleanersByHourActivity;
import com.example.tadbeerapp.Activities.Services.CleanersByMonth.CleanersByMonthActivity;
import com.example.tadbeerapp.Activities.Services.CommercialCleaningActivity;
import com.example.tadbeerapp.Activities.Services.DeepCleaning.DeepCleaningActivity;
import com.example.tadbeerapp.Activities.Services.PestControl.PestControlActivity;
import com.example.tadbeerapp.Activities.Services.PostConstructionActivity;
import com.example.tadbeerapp.Activities.Services.ThermalInsulationActivity;
import com.example.tadbeerapp.Activities.SideMenu.AboutUsActivity;
import com.example.tadbeerapp.Activities.SideMenu.ChangeLaguageActivity;
import com.example.tadbeerapp.Activities.SideMenu.CompanyActivity;
import com.example.tadbeerapp.Activities.SideMenu.ContactUsActivity;
import com.example.tadbeerapp.Activities.SideMenu.EditProfileActivity;
import com.example.tadbeerapp.Activities.SideMenu.OrdersActivity;
import com.example.tadbeerapp.Activities.SideMenu.ServicesActivity;
import com.example.tadbeerapp.Activities.TabBar.HomeActivity;
import com.example.tadbeerapp.Activities.TabBar.ProfileActivity;
import com.example.tadbeerapp.Activities.TremsAndConditions.TermsAndConditionsActivity;
import com.google.android.gms.dynamic.DeferredLifecycleHelper;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Jobs 2, 10, 11, 12, 13, 14: the bottom bar, the side drawer and the pages it opens. */
public class SideMenuTest extends AppTestSupport {

    @Test
    public void bottomBarAndDrawerOpenEveryScreen() throws Exception {
        // Nobody is logged in at first, so the profile tab leads to LoginActivity. The last part
        // of the test logs in and sees the same tab open ProfileActivity instead.
        Activity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        drawerItem(home, R.id.nav_about);
        AboutUsActivity about = next(home, AboutUsActivity.class);

        DrawerLayout drawer = about.findViewById(R.id.drawer_layout);
        // The more tab opens the drawer instead of starting a screen.
        tab(about, R.id.navigation_more);
        assertTrue(slid(drawer));
        tab(about, R.id.navigation_profile);
        assertEquals(LoginActivity.class.getName(), started(about));
        // The home tab starts HomeActivity again, even from a screen that is not home.
        tab(about, R.id.navigation_home);
        assertEquals(HomeActivity.class.getName(), started(about));

        // items and screens pair by index. Each drawer item is pressed on the same about screen,
        // and the started intent's class is compared with the class at the same index.
        int[] items = {R.id.nav_services, R.id.nav_companies, R.id.nav_orders, R.id.nav_edit_profile,
                R.id.nav_language, R.id.nav_about, R.id.nav_contact, R.id.nav_terms};
        Class<?>[] screens = {ServicesActivity.class, CompanyActivity.class, OrdersActivity.class, EditProfileActivity.class,
                ChangeLaguageActivity.class, AboutUsActivity.class, ContactUsActivity.class, TermsAndConditionsActivity.class};
        for (int i = 0; i < items.length; i++) {
            drawerItem(about, items[i]);
            assertEquals(screens[i].getName(), started(about));
        }

        // a screen that sets no bottom-bar listener of its own
        ChangeLaguageActivity language = Robolectric.buildActivity(ChangeLaguageActivity.class).setup().get();
        // Although this screen sets no listener of its own, its profile and more tabs behave as on
        // the about screen.
        tab(language, R.id.navigation_profile);
        assertEquals(LoginActivity.class.getName(), started(language));
        tab(language, R.id.navigation_more);
        assertTrue(slid(language.findViewById(R.id.drawer_layout)));

        // From here on the user is logged in, so the profile tab opens ProfileActivity on a third
        // screen.
        loggedIn();
        CompanyActivity companies = Robolectric.buildActivity(CompanyActivity.class).setup().get();
        tab(companies, R.id.navigation_profile);
        assertEquals(ProfileActivity.class.getName(), started(companies));
    }

    /** Whether the drawer is open once its slide has run: the host draws nothing, so frame by frame. */
    static boolean slid(DrawerLayout drawer) {
        // Steps 50 frames of 16 ms, about 800 ms of looper time. computeScroll is called each
        // frame because nothing draws the drawer, and drawing is what would advance its slide. The
        // drawer reports open only once the slide has finished.
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            drawer.computeScroll();
        }
        return drawer.isDrawerOpen(GravityCompat.START);
    }

    @Test
    public void pagesShowTheServerTexts() throws Exception {
        AboutUsActivity about = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        TextView aboutText = about.findViewById(R.id.about);
        // The about text arrives from the server asynchronously. The test waits for it to be
        // non-empty, then compares it with the seed's content_en.
        waitFor(() -> aboutText.getText().length() > 0);
        assertEquals(server.seed.getAsJsonObject("pages").getAsJsonObject("about_us").get("content_en").getAsString(),
                aboutText.getText().toString());

        drawerItem(about, R.id.nav_terms);
        Activity terms = next(about, TermsAndConditionsActivity.class);
        TextView termsText = terms.findViewById(R.id.term_condition);
        // The terms page, opened from the drawer, fills its text the same way and is checked
        // against the seed's terms content_en.
        waitFor(() -> termsText.getText().length() > 0);
        assertEquals(server.seed.getAsJsonObject("pages").getAsJsonObject("terms_and_conditions").get("content_en").getAsString(),
                termsText.getText().toString());

        drawerItem(about, R.id.nav_companies);
        Activity companies = next(about, CompanyActivity.class);
        RecyclerView list = companies.findViewById(R.id.companies_recycler_view);
        // The companies list gets one row per seed company, and the first row's button shows the
        // first company's name_en.
        waitFor(() -> list.getAdapter() != null);
        int count = server.seed.getAsJsonArray("companies").size();
        assertEquals(count, list.getAdapter().getItemCount());
        TextView first = rows(list).get(0).findViewById(R.id.company_button);
        assertEquals(server.seed.getAsJsonArray("companies").get(0).getAsJsonObject().get("name_en").getAsString(),
                first.getText().toString());
    }

    @Test
    public void servicesPageCardsOpenTheirScreens() throws Exception {
        ServicesActivity services = Robolectric.buildActivity(ServicesActivity.class).setup().get();
        // The eight cards pair by index with the eight screens passed to opens.
        int[] cards = {R.id.hourlycleaningcard, R.id.deepcleaningcard, R.id.cleanersbymonthscard, R.id.pestcontrolcard,
                R.id.postconstructionscard, R.id.commercialcard, R.id.carwashcard, R.id.thermalcard};
        Class<?>[] screens = {CleanersByHourActivity.class, DeepCleaningActivity.class, CleanersByMonthActivity.class,
                PestControlActivity.class, PostConstructionActivity.class, CommercialCleaningActivity.class,
                CarServiceActivity.class, ThermalInsulationActivity.class};
        opens(services, cards, screens);
    }

    /**
     * Returns the value of the first declared field, in the object's own class only, whose type is
     * the given type or a subtype. Inherited fields are not searched. setAccessible lets private
     * fields be read. Below, it walks from the map view to its helper, and from the helper to a
     * list.
     */
    static Object fieldOfType(Object o, Class<?> type) throws Exception {
        for (Field f : o.getClass().getDeclaredFields()) {
            if (type.isAssignableFrom(f.getType())) {
                f.setAccessible(true);
                return f.get(o);
            }
        }
        throw new AssertionError("no " + type.getSimpleName() + " in " + o.getClass());
    }

    @Test
    public void contactUsShowsServerContactsAndCentresMapOnTheDevice() throws Exception {
        // The network provider is enabled and given a position before the screen starts, so the
        // screen finds 26.2, 50.6 when the map becomes ready.
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        Location here = new Location(LocationManager.NETWORK_PROVIDER);
        here.setLatitude(26.2);
        here.setLongitude(50.6);
        shadowOf(lm).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        shadowOf(lm).simulateLocation(here);
        Activity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        drawerItem(home, R.id.nav_contact);
        ContactUsActivity contact = next(home, ContactUsActivity.class);

        TextView email = contact.findViewById(R.id.email);
        // Only the email is waited for; the phone, location and social fields are read straight
        // after it.
        waitFor(() -> email.getText().length() > 0);
        assertEquals("info@homeservices.example", email.getText().toString());
        assertEquals("+97317000000", text(contact, R.id.phone));
        assertEquals("Manama, Bahrain", text(contact, R.id.location));
        assertEquals("https://social.example/homeservices", text(contact, R.id.facebook));

        // the host never loads the map: hand the callback the app gave getMapAsync a stand-in map
        Object mapHelper = fieldOfType(contact.findViewById(R.id.contactusmap), DeferredLifecycleHelper.class);
        OnMapReadyCallback callback = ((List<OnMapReadyCallback>) fieldOfType(mapHelper, List.class)).get(0);
        // Maps each map method name to the argument array it was called with, filled by the map
        // handed to onMapReady.
        Map<String, Object[]> calls = new HashMap<>();
        callback.onMapReady(standInMap(calls));

        LatLng at = new LatLng(26.2, 50.6);
        // With a position, the screen adds a marker there, moves the camera to it, and animates to
        // a camera with zoom 15, tilt 40 and bearing 90, in CameraPosition's argument order. It
        // also sets the normal map type.
        assertEquals(at, ((MarkerOptions) calls.get("addMarker")[0]).getPosition());
        // Camera updates are recorded as text: the factory name followed by its argument.
        assertEquals("newLatLng " + at, calls.get("moveCamera")[0]);
        assertEquals("newCameraPosition " + new CameraPosition(at, 15, 40, 90), calls.get("animateCamera")[0]);
        assertEquals(GoogleMap.MAP_TYPE_NORMAL, calls.get("setMapType")[0]);

        calls.clear();
        // With the provider disabled and the same callback called again, no marker is added and
        // the camera is not moved, so the map is not centred without a position.
        shadowOf(lm).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        callback.onMapReady(standInMap(calls));
        assertNull(calls.get("addMarker"));
        assertNull(calls.get("moveCamera"));
    }
}
