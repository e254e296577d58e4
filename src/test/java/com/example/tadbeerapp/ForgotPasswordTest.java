/*
 * Tests the password reset reached from the login screen's "Forgot password?" link: a registered
 * phone leads to an SMS code screen, and that leads to a new-password screen whose save returns to
 * login. resetTo() runs this chain with the right code; both the success test and the booking test
 * use it, and the booking test expects login to reopen with flag 1 and the booking extras kept.
 * The refusal test walks the failures in order: an empty phone, an unregistered phone, a wrong
 * code followed by a resent one, and an empty password. It then checks that the seeded password on
 * the server is unchanged.
 */
package com.example.tadbeerapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.example.tadbeerapp.Activities.Login.CheckPhoneActivity;
import com.example.tadbeerapp.Activities.Login.LoginActivity;
import com.example.tadbeerapp.Activities.Login.UpdatePasswordActivity;
import com.example.tadbeerapp.Activities.Registration.Verification2Activity;
import com.example.tadbeerapp.Activities.TabBar.HomeActivity;
import com.example.tadbeerapp.Models.Network.API;
import com.example.tadbeerapp.Models.Network.RetrofitClient;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class ForgotPasswordTest extends AccountsSupport {

    /**
     * Opens login, checks the link's label, then follows it; the booking test opens its login a
     * different way and goes straight to the link.
     */
    private static CheckPhoneActivity openCheckPhone() throws Exception {
        LoginActivity login = openLogin();
        assertEquals("Forgot password?", text(login, R.id.forget));
        click(login, R.id.forget);
        return next(login, CheckPhoneActivity.class);
    }

    @Test
    public void knownPhoneVerifiedBySmsSetsANewPasswordThatLogsIn() throws Exception {
        CheckPhoneActivity check = openCheckPhone();
        UpdatePasswordActivity update = resetTo(check, "newpass9");
        assertEquals("Your password has been changed", ShadowToast.getTextOfLatestToast());

        LoginActivity login = next(update, LoginActivity.class);
        type(login, R.id.phone_number, SEED_PHONE);
        type(login, R.id.password_value, "newpass9");
        click(login, R.id.loginbtn);
        waitForNext(login);
        next(login, HomeActivity.class);
        assertTrue(prefs().getIsLoggedIn());
        // request().url() only builds the request and sends nothing; the assertion passes only if
        // the new password is not part of the URL.
        assertFalse(RetrofitClient.getClient(login).create(API.class)
                .updatePassword(SEED_PHONE, "newpass9").request().url().toString().contains("newpass9"));

        // logged out, a new reset's wrong code is refused though the last reset's SMS sign-in stands
        prefs().logout();
        // The second reset starts from a logged-out state, so the refusal of its wrong code is
        // checked separately from the session above.
        CheckPhoneActivity again = openCheckPhone();
        type(again, R.id.signup_phone, SEED_PHONE);
        click(again, R.id.createaccountbtrn);
        waitForNext(again);
        wrongCodeRefused(next(again, Verification2Activity.class));
    }

    @Test
    public void emptyOrUnknownPhoneWrongCodeAndEmptyPasswordAreRefusedResentCodeAccepted() throws Exception {
        CheckPhoneActivity check = openCheckPhone();
        // The empty phone's refusal is read as a toast, while the unknown number's refusal below
        // is read from a popup.
        click(check, R.id.createaccountbtrn);
        assertEquals("Please enter the phone number", ShadowToast.getTextOfLatestToast());
        // The expected message shows this number is not among the seeded users.
        type(check, R.id.signup_phone, "39999999");
        click(check, R.id.createaccountbtrn);
        assertEquals("This phone number is not registered", popupText());
        assertNull(shadowOf(check).getNextStartedActivity());

        type(check, R.id.signup_phone, SEED_PHONE);
        click(check, R.id.createaccountbtrn);
        waitForNext(check);
        Verification2Activity verification = next(check, Verification2Activity.class);
        wrongCodeRefusedResentCodeAccepted(verification);
        UpdatePasswordActivity update = next(verification, UpdatePasswordActivity.class);
        assertNull(shadowOf(update).getNextStartedActivity()); // the wrong code's listener is gone
        // The button id createaccountbtrn is reused on all three reset screens; on this screen it
        // saves the password.
        click(update, R.id.createaccountbtrn);
        assertEquals("Please enter the password", ShadowToast.getTextOfLatestToast());
        // settle() lets pending work run before the checks that nothing started and the stored
        // password is still SEED_PASSWORD.
        settle();
        assertNull(shadowOf(update).getNextStartedActivity());
        assertEquals(SEED_PASSWORD, server.userByPhone(SEED_PHONE).get("password").getAsString());
    }

    @Test
    public void resetDuringABookingReturnsToLoginWithTheBooking() throws Exception {
        LoginActivity login = openLoginDuringBooking();
        click(login, R.id.forget);
        CheckPhoneActivity check = next(login, CheckPhoneActivity.class);
        UpdatePasswordActivity update = resetTo(check, "newpass9");
        LoginActivity back = next(update, LoginActivity.class);
        // A login that came from a booking must come back from the reset with flag 1 again,
        // alongside the booking extras.
        assertEquals(1, back.getIntent().getIntExtra("flag", 0));
        assertBookingKept(back);
    }

    /** Known phone > SMS code > the new password saved; returns the password screen once it moves on. */
    private static UpdatePasswordActivity resetTo(CheckPhoneActivity check, String password) throws Exception {
        type(check, R.id.signup_phone, SEED_PHONE);
        click(check, R.id.createaccountbtrn);
        waitForNext(check);
        Verification2Activity verification = next(check, Verification2Activity.class);
        // smsCode() supplies the code the verification screen accepts; the test then waits for the
        // check to finish before the password screen opens.
        enterSmsCode(verification, smsCode());
        waitForNext(verification);
        UpdatePasswordActivity update = next(verification, UpdatePasswordActivity.class);
        // The password screen reuses the signup_phone field id for the new password.
        type(update, R.id.signup_phone, password);
        click(update, R.id.createaccountbtrn);
        // Returns once the save has moved on, so callers can read the toast and the login screen
        // it started.
        waitForNext(update);
        return update;
    }
}
