/*
 * Walks the sign-up flow through its real screens under Robolectric. The login screen's
 * haveaccountbtn opens SignupActivity, a phone number leads to VerificationActivity, and the SMS
 * code leads to CompleteYourProfileActivity. A saved profile ends at HomeActivity, or at
 * SavedAddressActivity when sign-up began during a booking. The tests type into and click views,
 * then check toasts, pop-up texts, the preferences from prefs() and the users and tokens held by
 * server. The SMS-code and profile-save steps are followed by waitForNext before next, while the
 * earlier screen changes go straight to next.
 */
package com.example.tadbeerapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.example.tadbeerapp.Activities.Address.SavedAddressActivity;
import com.example.tadbeerapp.Activities.Login.LoginActivity;
import com.example.tadbeerapp.Activities.Registration.CompleteYourProfileActivity;
import com.example.tadbeerapp.Activities.Registration.SignupActivity;
import com.example.tadbeerapp.Activities.Registration.VerificationActivity;
import com.example.tadbeerapp.Activities.TabBar.HomeActivity;
import com.example.tadbeerapp.Models.Objects.User;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class SignupTest extends AccountsSupport {

    /**
     * Sign-up is reached through the login screen, so each test that needs it starts at openLogin
     * and follows haveaccountbtn.
     */
    private static SignupActivity openSignup() throws Exception {
        LoginActivity login = openLogin();
        click(login, R.id.haveaccountbtn);
        return next(login, SignupActivity.class);
    }

    @Test
    public void newPhoneVerifiedBySmsIsRegisteredLoggedInAndSentHome() throws Exception {
        SignupActivity signup = openSignup();
        // No seeded user holds this number, so registration can succeed; the later checks look the
        // user up by the same string.
        type(signup, R.id.signup_phone, "36000002");
        click(signup, R.id.createaccountbtrn);
        VerificationActivity verification = next(signup, VerificationActivity.class);
        enterSmsCode(verification, smsCode());

        waitForNext(verification);
        CompleteYourProfileActivity profile = next(verification, CompleteYourProfileActivity.class);
        type(profile, R.id.name, "New Customer");
        type(profile, R.id.emailvalue, "new@example.com");
        type(profile, R.id.password, "secret99");
        click(profile, R.id.saveeditbtn);

        assertEquals("Your account has been created", popupText());
        waitForNext(profile);
        next(profile, HomeActivity.class);
        // The stored fields, password included, must match what was typed, showing the profile
        // form's values reached the server unchanged.
        JsonObject stored = server.userByPhone("36000002");
        assertEquals("New Customer", stored.get("name").getAsString());
        assertEquals("new@example.com", stored.get("email").getAsString());
        assertEquals("secret99", stored.get("password").getAsString());
        assertTrue(prefs().getIsLoggedIn());
        // The token kept in the preferences must be one the server issued and must map to the new
        // user's id, so the app is logged in as the new account.
        assertEquals(stored.get("id").getAsInt(), (int) server.tokens.get(prefs().get_user_token()));
        assertEquals("36000002", prefs().getUser().getPhone());
        assertEquals(stored.get("id").getAsInt(), prefs().getUser().getType()); // the app's user id
    }

    @Test
    public void emptyPhoneAndWrongSmsCodeAreRefusedAndAResentCodeIsAccepted() throws Exception {
        SignupActivity signup = openSignup();
        // Clicking with the phone field empty must give a toast and start no activity.
        click(signup, R.id.createaccountbtrn);
        assertEquals("Please enter the phone number", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(signup).getNextStartedActivity());

        type(signup, R.id.signup_phone, "36000002");
        click(signup, R.id.createaccountbtrn);
        VerificationActivity verification = next(signup, VerificationActivity.class);
        // After the wrong code is refused and a resent one is accepted, exactly one
        // CompleteYourProfileActivity must have been started.
        wrongCodeRefusedResentCodeAccepted(verification);
        next(verification, CompleteYourProfileActivity.class);
        assertNull(shadowOf(verification).getNextStartedActivity()); // the wrong code's listener is gone
    }

    @Test
    public void profileFormNeedsEveryFieldAndShowsTheServersRefusal() throws Exception {
        // The profile screen is opened directly with a user that has only SEED_PHONE set, so the
        // final save fails on the server's duplicate-phone check rather than on missing fields.
        User user = new User();
        user.setPhone(SEED_PHONE); // already registered
        // as VerificationActivity starts it after the SMS code (no booking in progress)
        CompleteYourProfileActivity profile = Robolectric.buildActivity(CompleteYourProfileActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CompleteYourProfileActivity.class)
                        .putExtra("userObject", user)).setup().get();
        // The email is left blank on purpose, so the form's own missing-data toast appears first.
        type(profile, R.id.name, "Someone");
        type(profile, R.id.password, "secret99");
        click(profile, R.id.saveeditbtn);
        assertEquals("Please fill in the missing data", ShadowToast.getTextOfLatestToast());

        type(profile, R.id.emailvalue, "someone@example.com");
        click(profile, R.id.saveeditbtn);
        assertEquals("This phone number is already registered", popupText());
        // After settle(), the refusal must leave no next screen, nobody logged in and just one
        // stored user, the seeded one.
        settle();
        assertNull(shadowOf(profile).getNextStartedActivity());
        assertFalse(prefs().getIsLoggedIn());
        assertEquals(1, server.users.size());
    }

    @Test
    public void signUpDuringABookingResumesItAtTheSavedAddresses() throws Exception {
        // Same steps as the first test, but begun from openLoginDuringBooking; the flow must end
        // at SavedAddressActivity instead of HomeActivity, and that activity is handed to
        // assertBookingKept.
        LoginActivity login = openLoginDuringBooking();
        click(login, R.id.haveaccountbtn);
        SignupActivity signup = next(login, SignupActivity.class);
        type(signup, R.id.signup_phone, "36000003");
        click(signup, R.id.createaccountbtrn);
        VerificationActivity verification = next(signup, VerificationActivity.class);
        enterSmsCode(verification, smsCode());
        waitForNext(verification);
        CompleteYourProfileActivity profile = next(verification, CompleteYourProfileActivity.class);
        type(profile, R.id.name, "Booker");
        type(profile, R.id.emailvalue, "booker@example.com");
        type(profile, R.id.password, "secret99");
        click(profile, R.id.saveeditbtn);

        waitForNext(profile);
        assertBookingKept(next(profile, SavedAddressActivity.class));
        assertTrue(prefs().getIsLoggedIn());
    }
}
