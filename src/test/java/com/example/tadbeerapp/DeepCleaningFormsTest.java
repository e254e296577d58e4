/*
 * Tests the seven deep-cleaning forms, each reached through its row under Deep Cleaning. A partly
 * filled form must be refused with the missing-data message, and the completed form must open the
 * company list, whose two prices are checked. Tanks also switch a filters count on and off with
 * yes and no. Windows and Floor share residentForm(), which requires a resident to be ticked in a
 * list before a quote can be asked. The quoted forms (Curtains, Windows, Floor) expect empty price
 * strings for both companies.
 */
package com.example.tadbeerapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.example.tadbeerapp.Activities.Services.DeepCleaning.ACsActivity;
import com.example.tadbeerapp.Activities.Services.DeepCleaning.CarpetActivity;
import com.example.tadbeerapp.Activities.Services.DeepCleaning.CurtainsActivity;
import com.example.tadbeerapp.Activities.Services.DeepCleaning.FloorActivity;
import com.example.tadbeerapp.Activities.Services.DeepCleaning.SofaActivity;
import com.example.tadbeerapp.Activities.Services.DeepCleaning.TanksActivity;
import com.example.tadbeerapp.Activities.Services.DeepCleaning.WindowsActivity;

import org.junit.Test;

/** Jobs 22-28: the deep-cleaning forms, opened from Home > Deep Cleaning > their row. */
public class DeepCleaningFormsTest extends CatalogueSupport {

    @Test
    public void acsArePricedPerAcOfTheChosenTypes() throws Exception {
        ACsActivity form = fromSubService("Deep Cleaning", "ACs", ACsActivity.class);
        // The spinner arguments are positions in the list; only the first type spinner is set
        // before the first press, which must be refused until the second one is set too.
        select(form, R.id.number_spinner, 2);
        select(form, R.id.type_spinner1, 1);
        click(form, R.id.nexthourbtn);
        toastIs(R.string.missing_data);

        select(form, R.id.type_spinner2, 2);
        // Both companies' prices are expected with three decimals, in list order.
        prices(companies(form, R.id.nexthourbtn), "12.000 BD", "15.000 BD");
    }

    @Test
    public void carpetIsPricedByItsArea() throws Exception {
        CarpetActivity form = fromSubService("Deep Cleaning", "Carpet", CarpetActivity.class);
        // Length alone is refused; the form needs both sides of the carpet before it can price it.
        type(form, R.id.length_edit, "4");
        click(form, R.id.nexthourbtn);
        toastIs(R.string.missing_data);

        type(form, R.id.width_edit, "3");
        prices(companies(form, R.id.nexthourbtn), "15.000 BD", "18.000 BD");
    }

    @Test
    public void sofasArePricedPerSeat() throws Exception {
        SofaActivity form = fromSubService("Deep Cleaning", "Sofa and Mattress", SofaActivity.class);
        select(form, R.id.sofa_spinner, 2);
        // Only the first seat-count spinner is set at the first press; setting the second
        // completes the form.
        select(form, R.id.people_spinner1, 3);
        click(form, R.id.nexthourbtn);
        toastIs(R.string.missing_data);

        select(form, R.id.people_spinner2, 5);
        prices(companies(form, R.id.nexthourbtn), "20.000 BD", "24.000 BD");
    }

    @Test
    public void tanksArePricedPerTankPlusTheFilters() throws Exception {
        TanksActivity form = fromSubService("Deep Cleaning", "Tanks", TanksActivity.class);
        select(form, R.id.tans_spinner, 2);
        click(form, R.id.nexthourbtn);
        toastIs(R.string.missing_data);

        // "No" hides the filters count and needs none
        click(form, R.id.nobtn);
        assertFalse(form.findViewById(R.id.filters_spinner).isShown());
        // When "No" is chosen, the company list should receive filter 0; the default of -1 tells a
        // missing extra apart from zero.
        assertEquals(0, companies(form, R.id.nexthourbtn).getIntent().getIntExtra("filter", -1));

        // "Yes" shows the filters count again and makes it required, so Next is refused until a
        // count is picked.
        click(form, R.id.yesbtn);
        assertTrue(form.findViewById(R.id.filters_spinner).isShown());
        click(form, R.id.nexthourbtn);
        toastIs(R.string.missing_data);
        select(form, R.id.filters_spinner, 3);
        prices(companies(form, R.id.nexthourbtn), "45.000 BD", "47.000 BD");
    }

    @Test
    public void curtainsAreQuoted() throws Exception {
        CurtainsActivity form = fromSubService("Deep Cleaning", "Curtains", CurtainsActivity.class);
        // Nothing needs to be filled in; the quote button opens the company list at once, and both
        // prices are empty because the service is quoted.
        prices(companies(form, R.id.quote_btn), "", "");
    }

    @Test
    public void windowsNeedAResidentAndAreQuoted() throws Exception {
        residentForm("Windows", WindowsActivity.class, R.id.window_recycler_view);
    }

    @Test
    public void floorNeedsAResidentAndIsQuoted() throws Exception {
        residentForm("Floor", FloorActivity.class, R.id.floors_recycler_view);
    }

    /** The resident list comes from the look-ups; nothing moves on until one is ticked. */
    private static void residentForm(String row, Class<? extends Activity> screen, int list) throws Exception {
        Activity form = fromSubService("Deep Cleaning", row, screen);
        // The list is filled first so the "Villa" row exists to be tapped; both forms use the same
        // checkbox id, R.id.windows_check_box, in their rows.
        rows(form, list);
        click(form, R.id.quote_btn);
        toastIs(R.string.choose_resident);

        tapIn(form, list, "Villa", R.id.windows_check_box);
        tapIn(form, list, "Villa", R.id.windows_check_box); // unticked again: no resident
        click(form, R.id.quote_btn);
        // Unticking must clear the choice rather than keep the last resident, so the quote press
        // starts nothing.
        assertNull(shadowOf(form).getNextStartedActivity());

        tapIn(form, list, "Villa", R.id.windows_check_box);
        // Ticked a second time, the quote goes through to the company list with empty prices.
        prices(companies(form, R.id.quote_btn), "", "");
    }
}
