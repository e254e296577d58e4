/*
 * Drives the booking screen for date and time under Robolectric, starting it with the extras a
 * cleaners-by-hour booking carries, then choosing tomorrow at 09:07 and pressing Next. open()
 * builds a fresh activity for each test. pickAndNext() returns the "time_date" string the screen
 * should hand on, computed from the same Calendar it selected, so the assertions do not depend on
 * the day the suite runs. A logged-in user should reach SavedAddressActivity directly, a
 * logged-out one should pass through LoginActivity first, and with no date chosen nothing should
 * start.
 */
package com.example.tadbeerapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TimePicker;

import com.example.tadbeerapp.Activities.Address.SavedAddressActivity;
import com.example.tadbeerapp.Activities.DateAndTime.DateAndTimeActivity;
import com.example.tadbeerapp.Activities.Login.LoginActivity;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/** Job 43: the date and time step of a booking, logged in and logged out. */
public class DateAndTimeTest extends AppTestSupport {

    /** Opened as AllCompaniesActivity opens it for a cleaners-by-hour booking. */
    private DateAndTimeActivity open() {
        // These extras are the booking state the later screens rely on; the tests below expect
        // hour "3", number "2", company_id 2 and sub_service_id 6 to arrive unchanged, so changing
        // a value here means changing those assertions too.
        Intent i = new Intent(RuntimeEnvironment.getApplication(), DateAndTimeActivity.class)
                .putExtra("company_type", 2).putExtra("hour", "3").putExtra("number", "2")
                .putExtra("material", 1).putExtra("serviceID", 6).putExtra("sub_service_id", 6)
                .putExtra("service_name", "Cleaners by Hour").putExtra("service_title", "Cleaners by Hour")
                .putExtra("model_name", "CleanerByHour").putExtra("company_id", 2);
        // setup() takes the activity through create, start and resume, so the views looked up by
        // id exist before the test touches them.
        return Robolectric.buildActivity(DateAndTimeActivity.class, i).setup().get();
    }

    /** Picks tomorrow at 09:07 and presses Next; returns the expected "time_date". */
    private String pickAndNext(DateAndTimeActivity a) {
        Calendar c = Calendar.getInstance();
        // Tomorrow rather than today keeps the chosen date in the future; adding one day rolls
        // month and year over, e.g. 31 December becomes 1 January of the next year.
        c.add(Calendar.DAY_OF_MONTH, 1);
        ((MaterialCalendarView) a.findViewById(R.id.calendarView)).setSelectedDate(CalendarDay.from(c));
        TimePicker clock = a.findViewById(R.id.clock);
        clock.setHour(9);
        clock.setMinute(7);
        click(a, R.id.nextdatetimebtn);
        // Locale.US keeps the digits ASCII; a run on 2030-01-14, for example, expects "2030-01-15
        // 09:07", with the time written exactly as set on the clock above.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(c.getTime()) + " 09:07";
    }

    @Test
    public void loggedInUserGoesOnToSavedAddressesWithTheBooking() throws Exception {
        // The session is set up before the activity is built, so it already exists when Next is
        // pressed.
        loggedIn();
        DateAndTimeActivity a = open();
        String when = pickAndNext(a);
        // The next screen is not built here; the booking extras are checked on the intent that
        // Next queued.
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(SavedAddressActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(when, next.getStringExtra("time_date"));
        assertEquals("3", next.getStringExtra("hour"));
        assertEquals("2", next.getStringExtra("number"));
        assertEquals(2, next.getIntExtra("company_id", 0));
        assertEquals("Cleaners by Hour", next.getStringExtra("service_name"));
    }

    @Test
    public void noDateChosenStaysWithAMessage() {
        // pickAndNext is not called, so neither a date nor a time is set, and the press should
        // give a toast and start nothing.
        DateAndTimeActivity a = open();
        click(a, R.id.nextdatetimebtn);
        assertEquals("Please choose a date", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void loggedOutUserLogsInAndTheBookingResumes() throws Exception {
        DateAndTimeActivity a = open();
        String when = pickAndNext(a);
        // Without a session, Next should open LoginActivity; logging in there with the seeded
        // account should resume the booking instead of going home.
        LoginActivity login = next(a, LoginActivity.class);
        type(login, R.id.phone_number, SEED_PHONE);
        type(login, R.id.password_value, SEED_PASSWORD);
        click(login, R.id.loginbtn);
        // The login goes through the server, so the test waits for the next start before reading
        // it.
        waitForNext(login);
        SavedAddressActivity saved = next(login, SavedAddressActivity.class);
        // The resumed screen's own intent must still carry the time picked before login and the
        // booking extras from open(), e.g. sub_service_id 6 and company_id 2.
        assertEquals(when, saved.getIntent().getStringExtra("time_date"));
        assertEquals("3", saved.getIntent().getStringExtra("hour"));
        assertEquals(6, saved.getIntent().getIntExtra("sub_service_id", 0));
        assertEquals(2, saved.getIntent().getIntExtra("company_id", 0));
    }
}
