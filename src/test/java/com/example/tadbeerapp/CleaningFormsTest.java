/*
 * Checks the cleaning forms reached from their own Home cards. The cleaners-by-hour form is priced
 * from hours, cleaners and the materials choice, and hands on its requirements only while the
 * field has text. The three building forms share `buildingForm`: it needs a building type from the
 * look-ups and lists two companies without a cost, as for a quotation.
 */
package com.example.tadbeerapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;

import com.example.tadbeerapp.Activities.Services.CleanersByHourActivity;
import com.example.tadbeerapp.Activities.Services.CommercialCleaningActivity;
import com.example.tadbeerapp.Activities.Services.PostConstructionActivity;
import com.example.tadbeerapp.Activities.Services.ThermalInsulationActivity;
import com.example.tadbeerapp.Activities.SideMenu.AllCompaniesActivity;
import com.example.tadbeerapp.Models.Objects.Items;

import org.junit.Test;

/** Jobs 18-21: the booking forms opened by their own Home card. */
public class CleaningFormsTest extends CatalogueSupport {

    @Test
    public void cleanersByHourWithoutMaterialsIsPricedForHoursTimesCleaners() throws Exception {
        CleanersByHourActivity form = fromHome("Cleaners by Hour", CleanersByHourActivity.class);
        // Nothing is chosen yet, so Next is refused.
        click(form, R.id.nexthourbtn);
        toastIs(R.string.missing_data);

        select(form, R.id.hoursview, 3);
        select(form, R.id.cleanersview, 2);
        // This picks no materials, so only the hourly rate is charged.
        click(form, R.id.nobtn);
        type(form, R.id.requirments, "Bring a ladder");
        assertEquals("Bring a ladder", companies(form, R.id.nexthourbtn).getIntent().getStringExtra("requirements"));
        type(form, R.id.requirments, ""); // cleared on the way back: no longer sent
        // Each press opens a fresh companies screen with the form's current values.
        AllCompaniesActivity all = companies(form, R.id.nexthourbtn);
        // An emptied field sends no extra at all, so the value read is null rather than "".
        assertNull(all.getIntent().getStringExtra("requirements"));
        // 3 h x 2 cleaners at 3.500 and 4.000 an hour, no materials
        assertEquals("21.000 BD", cost(all, "Clean Home Co."));
        assertEquals("24.000 BD", cost(all, "Sparkle Services"));
    }

    @Test
    public void commercialCleaningListsCompaniesForAQuotation() throws Exception {
        buildingForm("Commercial Cleaning", CommercialCleaningActivity.class);
    }

    @Test
    public void postConstructionListsCompaniesForAQuotation() throws Exception {
        buildingForm("Post Construction Cleaning", PostConstructionActivity.class);
    }

    @Test
    public void thermalInsulationListsCompaniesForAQuotation() throws Exception {
        buildingForm("Thermal Insulation", ThermalInsulationActivity.class);
    }

    /** Building type from the look-ups, requirements handed on; quoted services show no cost. */
    private static void buildingForm(String card, Class<? extends Activity> screen) throws Exception {
        Activity form = fromHome(card, screen);
        // Position 0 is the placeholder, so the quote button is refused with the choose-building
        // message.
        select(form, R.id.bulding_spinner, 0);
        click(form, R.id.quote_btn);
        toastIs(R.string.choose_building);

        // Position 3 holds "Commercial building", as the check below confirms.
        select(form, R.id.bulding_spinner, 3);
        type(form, R.id.requirments, "night shift");
        assertEquals("Commercial building", ((Items) spinner(form, R.id.bulding_spinner).getSelectedItem()).getName());
        AllCompaniesActivity all = companies(form, R.id.quote_btn);
        assertEquals("night shift", all.getIntent().getStringExtra("requirements"));
        // Exactly two cards are expected, and both hide their cost.
        prices(all, "", "");
    }
}
