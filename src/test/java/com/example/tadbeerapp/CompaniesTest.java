/*
 * Covers what happens after the companies' list: choosing a company for a priced booking, and
 * choosing a package from a fixed-price company. In both cases the chosen charge is stored in the
 * preferences and the confirm button opens the date screen with the booking's extras. Confirming
 * before a choice is refused with a message. `touch` sends a real down/up gesture through a row,
 * so the tests check that rows and their inner views react to a finger and not only to
 * `performClick`.
 */
package com.example.tadbeerapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.example.tadbeerapp.Activities.DateAndTime.DateAndTimeActivity;
import com.example.tadbeerapp.Activities.Services.CleanersByHourActivity;
import com.example.tadbeerapp.Activities.Services.CommercialCleaningActivity;
import com.example.tadbeerapp.Activities.SideMenu.AllCompaniesActivity;
import com.example.tadbeerapp.Activities.SideMenu.CompanyActivity;
import com.example.tadbeerapp.Activities.SideMenu.PackagesActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Arrays;

/** Jobs 41, 42: choosing a company, and a fixed-price company's packages; the rows of job 13's list take a tap. */
public class CompaniesTest extends CatalogueSupport {

    @Test
    public void chosenCompanyKeepsItsChargeAndGoesOnToDateAndTime() throws Exception {
        CleanersByHourActivity form = fromHome("Cleaners by Hour", CleanersByHourActivity.class);
        select(form, R.id.hoursview, 3);
        select(form, R.id.cleanersview, 2);
        // This picks with materials, which adds the materials rate to the charge.
        click(form, R.id.yesbtn);
        AllCompaniesActivity all = companies(form, R.id.nexthourbtn);
        click(all, R.id.confirm_company_btn);
        toastIs(R.string.choose_company);

        View sparkle = row(all, R.id.companies_recycler_view, "Sparkle Services");
        // The tap goes through the row's touch handling to the company button, as a finger's tap
        // would.
        touch(sparkle, sparkle.findViewById(R.id.company_button));
        // 3 h x 2 cleaners at 4.000, materials 0.750 an hour
        assertEquals("28.500", prefs().getCharge());
        click(all, R.id.confirm_company_btn);
        Intent next = shadowOf(all).getNextStartedActivity();
        assertEquals(DateAndTimeActivity.class.getName(), next.getComponent().getClassName());
        // Company 2 is Sparkle Services, the one tapped.
        assertEquals(2, next.getIntExtra("company_id", 0));
        assertEquals(6, next.getIntExtra("sub_service_id", 0));
        assertEquals("3", next.getStringExtra("hour"));
        assertEquals("2", next.getStringExtra("number"));
        assertEquals(1, next.getIntExtra("material", 0));
    }

    /** A finger's tap on the middle of {@code target}, sent to its row as the screen sends it. */
    static void touch(View row, View target) {
        // The target's centre starts in the target's own coordinates. Each view's left and top, up
        // to the row, are added to turn it into row coordinates. The target must lie inside the
        // row and must already be laid out.
        float x = target.getWidth() / 2f, y = target.getHeight() / 2f;
        for (View v = target; v != row; v = (View) v.getParent()) {
            x += v.getLeft();
            y += v.getTop();
        }
        long t = SystemClock.uptimeMillis();
        // Down and up come at the same point, 50 ms apart, which is well under the long-press
        // timeout, so the gesture is read as a tap.
        row.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        row.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        // Running the main looper lets any handlers posted by the tap finish before the test
        // asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void sideMenuCompanyRowsTakeATap() throws Exception {
        CompanyActivity companies = Robolectric.buildActivity(CompanyActivity.class).setup().get();
        View first = rows(companies, R.id.companies_recycler_view).get(0);
        touch(first, first.findViewById(R.id.company_image));
        // The tap on a side-menu company row is accepted but opens no screen.
        assertNull(shadowOf(companies).getNextStartedActivity());
    }

    @Test
    public void fixedPriceCompanyListsItsPackagesAndThePickedOneGoesOnToDateAndTime() throws Exception {
        CommercialCleaningActivity form = fromHome("Commercial Cleaning", CommercialCleaningActivity.class);
        select(form, R.id.bulding_spinner, 1);
        AllCompaniesActivity all = companies(form, R.id.fixed_btn);
        // `tapIn` taps the card view within the Clean Home Co. row.
        tapIn(all, R.id.companies_recycler_view, "Clean Home Co.", R.id.companycard);
        click(all, R.id.confirm_company_btn);

        PackagesActivity packages = next(all, PackagesActivity.class);
        assertEquals(Arrays.asList("Basic package", "Premium package"),
                rowTexts(packages, R.id.companies_recycler_view, R.id.sub_sub_service_text));
        assertEquals(Arrays.asList("Price 20.000 BD", "Price 35.500 BD"),
                rowTexts(packages, R.id.companies_recycler_view, R.id.price_text));
        // With no package picked, confirm is refused.
        click(packages, R.id.confirm_company_btn);
        toastIs(R.string.please_choose_package);

        tapIn(packages, R.id.companies_recycler_view, "Premium package", R.id.sub_sub_service_check_box);
        // Ticking a package stores its listed price as the charge: "Price 35.500 BD" becomes
        // 35.500.
        assertEquals("35.500", prefs().getCharge());
        click(packages, R.id.confirm_company_btn);
        Intent next = shadowOf(packages).getNextStartedActivity();
        assertEquals(DateAndTimeActivity.class.getName(), next.getComponent().getClassName());
        // Company 1 is Clean Home Co., the company picked on the companies screen.
        assertEquals(1, next.getIntExtra("company_id", 0));
        assertEquals(2, next.getIntExtra("material", 0));
        assertEquals(9, next.getIntExtra("sub_service_id", 0));
    }
}
