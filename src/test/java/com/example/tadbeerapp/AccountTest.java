package com.example.tadbeerapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Menu;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.example.tadbeerapp.Activities.Login.LoginActivity;
import com.example.tadbeerapp.Activities.SideMenu.AboutUsActivity;
import com.example.tadbeerapp.Activities.SideMenu.ChangeLaguageActivity;
import com.example.tadbeerapp.Activities.SideMenu.EditProfileActivity;
import com.example.tadbeerapp.Activities.TabBar.HomeActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Jobs 7, 8, 9 and 52: edit profile, change language (and the fonts it picks), log out. */
public class AccountTest extends AppTestSupport {

    /**
     * The application context, used to look up fonts through ResourcesCompat so they can be
     * compared with what a view shows.
     */
    final Context app = RuntimeEnvironment.getApplication();

    /**
     * Logs in first so the drawer's edit-profile item opens the editor with the seed user. next
     * then checks that EditProfileActivity was the requested screen and builds it from that
     * Intent.
     */
    EditProfileActivity editProfile() throws Exception {
        loggedIn();
        Activity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        drawerItem(home, R.id.nav_edit_profile);
        return next(home, EditProfileActivity.class);
    }

    @Test
    public void editProfileSavesOnServerAndInStoredUser() throws Exception {
        EditProfileActivity edit = editProfile();
        // The name box starts filled with the stored seed user's name.
        assertEquals("Test Customer", text(edit, R.id.name_text));
        type(edit, R.id.name_text, "New Name");
        type(edit, R.id.email_text, "new@example.com");
        type(edit, R.id.phone_text, "36000009");
        click(edit, R.id.saveeditbtn);
        assertEquals(edit.getString(R.string.user_updated), popupText());
        // The popup is captured before waiting, so the later wait follows this same dialog until
        // it closes.
        Dialog dialog = ShadowDialog.getLatestDialog();
        // server.users is keyed by user id, and the seed user is id 1.
        JsonObject u = server.users.get(1);
        assertEquals("New Name", u.get("name").getAsString());
        assertEquals("new@example.com", u.get("email").getAsString());
        assertEquals("36000009", u.get("phone").getAsString());
        assertEquals("New Name", prefs().getUser().getName());
        assertEquals("new@example.com", prefs().getUser().getEmail());
        assertEquals("36000009", prefs().getUser().getPhone());
        // Home is checked only after the popup has closed, because the editor starts Home after it
        // closes.
        waitFor(() -> !dialog.isShowing());
        assertEquals(HomeActivity.class.getName(), started(edit));
    }

    @Test
    public void editProfileShowsServerRefusalAndSendsNothingWithBlankName() throws Exception {
        // deepCopy keeps user 1 intact while a second user takes phone 36000002, so that number is
        // already in use when user 1 tries to take it.
        JsonObject other = server.users.get(1).deepCopy();
        other.addProperty("id", 2);
        other.addProperty("phone", "36000002");
        server.users.put(2, other);
        EditProfileActivity edit = editProfile();

        // A name made only of a space must count as blank: no popup appears and the server keeps
        // the old name.
        type(edit, R.id.name_text, " ");
        click(edit, R.id.saveeditbtn);
        // Uses settle rather than waitFor, since the expected result is that nothing happens.
        settle();
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals("Test Customer", server.users.get(1).get("name").getAsString());

        type(edit, R.id.name_text, "New Name");
        type(edit, R.id.phone_text, "36000002");
        click(edit, R.id.saveeditbtn);
        // The duplicate phone is refused with the server's message as a toast, and neither the
        // server record nor the stored user changes.
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("This phone number is already registered", ShadowToast.getTextOfLatestToast());
        assertEquals("36000001", server.users.get(1).get("phone").getAsString());
        assertEquals("Test Customer", prefs().getUser().getName());
    }

    @Test
    public void arabicRestartsHomeInArabicWithArabicFontAndServerTexts() throws Exception {
        prefs().setLang("ar"); // stored when Arabic was chosen before this launch
        // Built with "ar" already stored, Home shows Arabic titles in the toolbar and the bottom
        // bar, and the layout runs right to left.
        HomeActivity stored = Robolectric.buildActivity(HomeActivity.class).setup().get();
        assertEquals("الرئيسية", ((Toolbar) stored.findViewById(R.id.toolbar)).getTitle().toString());
        Menu bar = ((BottomNavigationView) stored.findViewById(R.id.bottom_nav_view)).getMenu();
        assertEquals("الرئيسية", bar.findItem(R.id.navigation_home).getTitle().toString());
        assertEquals("المزيد", bar.findItem(R.id.navigation_more).getTitle().toString());
        assertEquals("الملف الشخصي", bar.findItem(R.id.navigation_profile).getTitle().toString());
        assertEquals(View.LAYOUT_DIRECTION_RTL, stored.getResources().getConfiguration().getLayoutDirection());

        // Switches back to English so the language screen can be reached from an English Home.
        prefs().setLang("en");
        Activity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        assertEquals("Home", ((Toolbar) home.findViewById(R.id.toolbar)).getTitle().toString());
        drawerItem(home, R.id.nav_language);
        ChangeLaguageActivity language = next(home, ChangeLaguageActivity.class);
        TextView arabicChoice = language.findViewById(R.id.arabic);
        // The two fonts must be different objects, or the assertSame checks below could not tell
        // them apart.
        assertNotSame(ResourcesCompat.getFont(app, R.font.amaranth_bold), ResourcesCompat.getFont(app, R.font.bein_black));
        // While the app is in English, the Arabic choice is drawn in amaranth_bold.
        assertSame(ResourcesCompat.getFont(app, R.font.amaranth_bold), arabicChoice.getTypeface());
        click(language, R.id.arabic);

        // Tapping Arabic stores "ar" and starts a fresh Home.
        assertEquals("ar", prefs().getLang());
        HomeActivity arabicHome = next(language, HomeActivity.class);
        assertEquals("الرئيسية", ((Toolbar) arabicHome.findViewById(R.id.toolbar)).getTitle().toString());
        RecyclerView services = arabicHome.findViewById(R.id.services_recycler_view);
        // The services list is filled only after the server answers, so the test waits for its
        // adapter.
        waitFor(() -> services.getAdapter() != null);
        TextView firstService = rows(services).get(0).findViewById(R.id.hourlycleaning);
        assertEquals("عاملات بالساعة", firstService.getText().toString());
        // In Arabic, the service rows use bein_black.
        assertSame(ResourcesCompat.getFont(app, R.font.bein_black), firstService.getTypeface());

        drawerItem(arabicHome, R.id.nav_about);
        AboutUsActivity about = next(arabicHome, AboutUsActivity.class);
        Toolbar toolbar = about.findViewById(R.id.toolbar);
        // In Arabic, the about screen's back icon is next_arrow.
        assertEquals(R.drawable.next_arrow, shadowOf(toolbar.getNavigationIcon()).getCreatedFromResId());
        TextView text = about.findViewById(R.id.about);
        waitFor(() -> text.getText().length() > 0);
        // The about text must equal the seed's about_us content exactly.
        assertEquals(server.seed.getAsJsonObject("pages").getAsJsonObject("about_us").get("content").getAsString(),
                text.getText().toString());
    }

    @Test
    public void logoutDropsTokenClearsUserAndProfileGoesToLogin() throws Exception {
        loggedIn();
        // The token is read before logout so the test can check afterwards that the server dropped
        // it.
        String token = prefs().get_user_token();
        Activity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        drawerItem(home, R.id.nav_logout);
        // Logout finishes through a network call, so the test waits on the stored flag.
        waitFor(() -> !prefs().getIsLoggedIn());

        assertFalse(server.tokens.containsKey(token));
        assertNull(prefs().getUser().getName());
        // After logout, the stored token is the empty string, not null.
        assertEquals("", prefs().get_user_token());
        HomeActivity again = next(home, HomeActivity.class);
        tab(again, R.id.navigation_profile);
        // Once logged out, the Profile tab leads to LoginActivity.
        assertEquals(LoginActivity.class.getName(), started(again));
    }
}
