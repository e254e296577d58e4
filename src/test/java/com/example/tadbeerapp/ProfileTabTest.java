/*
 * Checks that the bottom bar's profile tab, opened from home after login, shows the seeded user's
 * name, email and phone.
 */
package com.example.tadbeerapp;

import static org.junit.Assert.assertEquals;

import com.example.tadbeerapp.Activities.TabBar.HomeActivity;
import com.example.tadbeerapp.Activities.TabBar.ProfileActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class ProfileTabTest extends AppTestSupport {

    @Test
    public void profileTabShowsTheLoggedInUser() throws Exception {
        loggedIn();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Because the user is logged in, the tab opens ProfileActivity; SideMenuTest shows that
        // the same tab opens LoginActivity when nobody is logged in.
        tab(home, R.id.navigation_profile);

        ProfileActivity profile = next(home, ProfileActivity.class);
        assertEquals("Test Customer", text(profile, R.id.profile_name));
        assertEquals("customer@example.com", text(profile, R.id.profile_email));
        assertEquals(SEED_PHONE, text(profile, R.id.profile_phone));
    }
}
