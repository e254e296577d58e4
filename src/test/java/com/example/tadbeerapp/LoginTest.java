/*
 * Tests the login screen against the test server. The seeded phone and password should open Home
 * and store a session whose token the server issued. A wrong password or an unknown phone should
 * show the server's message in a popup and store no session. A login opened during a booking
 * should resume at the saved addresses with the booking kept.
 */
package com.example.tadbeerapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.example.tadbeerapp.Activities.Address.SavedAddressActivity;
import com.example.tadbeerapp.Activities.Login.LoginActivity;
import com.example.tadbeerapp.Activities.TabBar.HomeActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class LoginTest extends AccountsSupport {

    @Test
    public void rightPhoneAndPasswordLogInStoreTheTokenAndGoHome() throws Exception {
        LoginActivity login = openLogin();
        type(login, R.id.phone_number, SEED_PHONE);
        type(login, R.id.password_value, SEED_PASSWORD);
        click(login, R.id.loginbtn);

        waitForNext(login);
        next(login, HomeActivity.class);
        assertTrue(prefs().getIsLoggedIn());
        // The stored token must be a key in the server's token map, and it must map to 1.
        assertEquals(Integer.valueOf(1), server.tokens.get(prefs().get_user_token()));
        assertEquals("Test Customer", prefs().getUser().getName());
    }

    @Test
    public void wrongPasswordOrUnknownPhoneShowTheServersMessage() throws Exception {
        LoginActivity login = openLogin();
        type(login, R.id.phone_number, SEED_PHONE);
        type(login, R.id.password_value, "wrong");
        click(login, R.id.loginbtn);
        assertEquals("Wrong phone number or password", popupText());

        // Clearing the recorded dialogs makes sure the second message is read from a new popup and
        // not from the first one.
        ShadowDialog.reset();
        type(login, R.id.phone_number, "39999999");
        type(login, R.id.password_value, SEED_PASSWORD);
        click(login, R.id.loginbtn);
        assertEquals("This phone number is not registered", popupText());

        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(prefs().getIsLoggedIn());
        // Neither failed attempt may leave a token on the server.
        assertTrue(server.tokens.isEmpty());
    }

    @Test
    public void loginDuringABookingResumesItAtTheSavedAddresses() throws Exception {
        LoginActivity login = openLoginDuringBooking();
        // The welcome line reads differently when the screen is opened from a booking.
        assertEquals("Please log in to complete your order", text(login, R.id.welcome));
        type(login, R.id.phone_number, SEED_PHONE);
        type(login, R.id.password_value, SEED_PASSWORD);
        click(login, R.id.loginbtn);

        waitForNext(login);
        assertBookingKept(next(login, SavedAddressActivity.class));
    }
}
