package com.example.tadbeerapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.example.tadbeerapp.Activities.Login.LoginActivity;
import com.example.tadbeerapp.Activities.TabBar.HomeActivity;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The account screens' common steps: reaching Login as a user does, a booking kept, the code boxes. */
abstract class AccountsSupport extends AppTestSupport {

    /** The sign-up and password screens ask Firebase for the push token: the host creates Firebase's provider. */
    @Before
    public void startFirebase() {
        createFirebaseProvider();
    }

    /** Launcher Home, Profile tab while logged out: the app opens LoginActivity. */
    static LoginActivity openLogin() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        tab(home, R.id.navigation_profile);
        return next(home, LoginActivity.class);
    }

    /** LoginActivity as DateAndTimeActivity opens it for a logged-out user mid-booking (some of its extras). */
    static LoginActivity openLoginDuringBooking() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class)
                .putExtra("flag", 1).putExtra("time_date", "2030-01-02 10:00").putExtra("company_id", 3)
                .putExtra("serviceID", 1).putExtra("service_name", "Cleaners").putExtra("service_title", "Cleaners")
                .putExtra("hour", "4").putExtra("number", "2").putExtra("company_type", 1);
        return Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
    }

    /** The booking extras arrived unchanged at the screen that resumes it. */
    static void assertBookingKept(Activity resumed) {
        Intent i = resumed.getIntent();
        assertEquals("2030-01-02 10:00", i.getStringExtra("time_date"));
        assertEquals(3, i.getIntExtra("company_id", 0));
        assertEquals(1, i.getIntExtra("serviceID", 0));
        assertEquals("Cleaners", i.getStringExtra("service_title"));
        assertEquals("4", i.getStringExtra("hour"));
        assertEquals("2", i.getStringExtra("number"));
        assertEquals(1, i.getIntExtra("company_type", 0));
    }

    /** Types the SMS code the stand-in sent into the six boxes, one digit each, and presses Next. */
    static void enterSmsCode(Activity verification, String code) throws Exception {
        settle(); // the code is "sent" on the main thread
        int[] boxes = {R.id.firstnumber, R.id.secondnumber, R.id.thirdnumber,
                R.id.fourthnumber, R.id.fifthnumber, R.id.sixthnumber};
        for (int i = 0; i < 6; i++) type(verification, boxes[i], code.substring(i, i + 1));
        click(verification, R.id.nextbtnverification);
    }

    /** A wrong code is refused and opens nothing. */
    static void wrongCodeRefused(Activity verification) throws Exception {
        String code = smsCode();
        enterSmsCode(verification, code.equals("000000") ? "111111" : "000000");
        waitFor(() -> "Something went wrong".equals(ShadowToast.getTextOfLatestToast()));
        settle();
        assertNull(shadowOf(verification).getNextStartedActivity());
    }

    /** A wrong code is refused; after Resend the new code is typed and accepted. */
    static void wrongCodeRefusedResentCodeAccepted(Activity verification) throws Exception {
        wrongCodeRefused(verification);
        click(verification, R.id.resendbtn);
        enterSmsCode(verification, smsCode());
        waitForNext(verification);
    }
}
