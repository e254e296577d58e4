/*
 * Tests the two cleaners-by-month forms reached from the catalogue. Full month is priced from a
 * start date chosen in a date dialog; selective days are chosen by tapping calendar cells. tap()
 * walks the calendar's view tree and clicks the visible day cell for a date, so the selection
 * comes from taps as a user makes them. Each test first checks that the empty form is refused,
 * then checks the two companies' offers and the extras that carry the dates and requirements on to
 * the company list.
 */
package com.example.tadbeerapp;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;

import com.example.tadbeerapp.Activities.Services.CleanersByMonth.FullMonthActivity;
import com.example.tadbeerapp.Activities.Services.CleanersByMonth.SelectiveDaysActivity;
import com.example.tadbeerapp.Activities.SideMenu.AllCompaniesActivity;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;

/** Cleaners by month (service 2): the full-month and the selective-days forms. */
public class MonthlyFormsTest extends BookingFormSupport {

    @Test
    public void fullMonthPricesTheCleanersFromTheStartDate() throws Exception {
        FullMonthActivity f = fromSubService("Cleaners by Month", "Full Month", FullMonthActivity.class);
        assertRefused(f, R.id.nexthourbtn, R.string.missing_data);
        // A date in the next year stays in the future whatever day the test runs.
        int year = Calendar.getInstance().get(Calendar.YEAR) + 1;
        click(f, R.id.start_date);
        // Pressing the start_date field shows a DatePickerDialog; the test sets its date and
        // presses the positive button, as a user would.
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateDate(year, Calendar.MARCH, 5);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // settle() runs queued callbacks so the chosen date reaches the form before the spinners
        // and Next are used.
        settle();
        select(f, R.id.cleaners_spinner, 2);
        type(f, R.id.requirments, "Arabic speaking");
        AllCompaniesActivity all = companies(f, R.id.nexthourbtn);
        assertEquals(asList("Clean Home Co. 360.000 BD", "Sparkle Services 390.000 BD"), offers(all));
        // The start date is passed on under "hours", with a two-digit month and day, e.g. March 5
        // becomes year-03-05.
        assertEquals(year + "-03-05", all.getIntent().getStringExtra("hours"));
        assertEquals("Arabic speaking", all.getIntent().getStringExtra("requirements"));
    }

    /** Taps the shown day cell of that date, as the user does on the calendar. */
    private static boolean tap(View v, CalendarDay day) throws Exception {
        // Depth-first walk: the first subtree that taps a matching cell ends the search with true.
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) if (tap(((ViewGroup) v).getChildAt(i), day)) return true;
            return false;
        }
        // Only visible DayView cells count, so hidden cells for the same date are skipped.
        if (!v.getClass().getSimpleName().equals("DayView") || v.getVisibility() != View.VISIBLE) return false;
        // The cell is matched by class simple name, not by type, so getDate is called through
        // reflection; setAccessible allows the call even when the class itself is not public.
        java.lang.reflect.Method date = v.getClass().getMethod("getDate");
        date.setAccessible(true);
        // The cell is clicked only when its date equals the target, and the click's result is
        // returned, so a missed tap fails the assertion in the loop.
        return day.equals(date.invoke(v)) && v.performClick();
    }

    @Test
    public void selectiveDaysNeedAsManyMarkedDatesAsChosenDays() throws Exception {
        SelectiveDaysActivity f = fromSubService("Cleaners by Month", "Selective Days", SelectiveDaysActivity.class);
        assertRefused(f, R.id.nexthourbtn, R.string.missing_data);
        MaterialCalendarView calendar = f.findViewById(R.id.calendarView);
        // The calendar moves to next month, the same month the loop builds its dates from, so the
        // target cells are on screen.
        calendar.goToNext();
        settle();
        Calendar month = Calendar.getInstance();
        month.add(Calendar.MONTH, 1);
        for (int day : new int[]{10, 11, 12, 11}) { // the 11th tapped again is unmarked
            assertEquals(true, tap(calendar, CalendarDay.from(month.get(Calendar.YEAR), month.get(Calendar.MONTH), day)));
        }
        // Tapping 10, 11, 12 and then 11 again leaves two marked dates, the 10th and the 12th.
        assertEquals(2, calendar.getSelectedDates().size());
        select(f, R.id.cleaners_spinner, 2);
        select(f, R.id.days_spinner, 2);
        // With two dates marked, days_spinner at position 2 is refused with please_choose_days;
        // position 1 is accepted below.
        assertRefused(f, R.id.nexthourbtn, R.string.please_choose_days);

        select(f, R.id.days_spinner, 1);
        type(f, R.id.requirments, "Mornings");
        AllCompaniesActivity all = companies(f, R.id.nexthourbtn);
        assertEquals(asList("Clean Home Co. 32.000 BD", "Sparkle Services 38.000 BD"), offers(all));
        // Calendar.MONTH is 0-based, hence the +1; a run in January, for example, expects "02" for
        // the February dates.
        String ym = String.format("%d-%02d-", month.get(Calendar.YEAR), month.get(Calendar.MONTH) + 1);
        // The marked dates reach the company list under "cleaners" as one list string, in date
        // order.
        assertEquals("[" + ym + "10, " + ym + "12]", all.getIntent().getStringExtra("cleaners"));
        assertEquals("Mornings", all.getIntent().getStringExtra("requirements"));
    }
}
