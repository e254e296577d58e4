/*
 * Tests the pest control booking forms. The residential helper reaches the Flat or House form by
 * ticking a row in the residential sub-service list. Each test fills a form, presses its button
 * and checks the companies screen that opens: its offers and the extras passed on. Commercial
 * forms produce company names without prices, and they pass on the chosen building position and
 * the requirements text.
 */
package com.example.tadbeerapp;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;

import com.example.tadbeerapp.Activities.Services.PestControl.FlatActivity;
import com.example.tadbeerapp.Activities.Services.PestControl.HouseActivity;
import com.example.tadbeerapp.Activities.Services.PestControl.PestControlCommercialActivity;
import com.example.tadbeerapp.Activities.Services.SubSubServiceActivity;
import com.example.tadbeerapp.Activities.SideMenu.AllCompaniesActivity;

import org.junit.Test;

/** Pest control forms: Flat and House under the residential sub-service's list, and Commercial. */
public class PestControlFormsTest extends BookingFormSupport {

    /** Pest Control > Residential > the ticked row > confirm; the form refuses Next while empty. */
    private static <T extends Activity> T residential(String row, Class<T> form) throws Exception {
        // The sub-sub-service list is reached through Pest Control and then its residential
        // sub-service. Ticking the named row's check box and confirming opens the form class
        // passed in.
        SubSubServiceActivity list = fromSubService("Pest Control", "Residential Pest Control", SubSubServiceActivity.class);
        tapIn(list, R.id.sub_sub_service_recycler_view, row, R.id.sub_sub_service_check_box);
        click(list, R.id.confirm_company_btn);
        T f = next(list, form);
        // Each residential form refuses Next with the missing_data message while empty, so every
        // test starts from an unfilled form.
        assertRefused(f, R.id.nexthourbtn, R.string.missing_data);
        return f;
    }

    @Test
    public void flatPricesTheRoomsAndTheSmellAnswer() throws Exception {
        FlatActivity f = residential("Flat", FlatActivity.class);
        // Room position 3 with No to the smell question prices the two seed companies at 26.000
        // and 28.000 BD.
        select(f, R.id.room_spinner, 3);
        click(f, R.id.nobtn);
        type(f, R.id.requirments, "Kitchen only");
        assertEquals("Kitchen only", companies(f, R.id.nexthourbtn).getIntent().getStringExtra("requirements"));
        // Clearing the text and pressing Next again drops the requirements extra altogether
        // instead of sending an empty string.
        type(f, R.id.requirments, ""); // cleared on the way back: no longer sent
        AllCompaniesActivity all = companies(f, R.id.nexthourbtn);
        assertNull(all.getIntent().getStringExtra("requirements"));
        assertEquals(asList("Clean Home Co. 26.000 BD", "Sparkle Services 28.000 BD"), offers(all));
    }

    @Test
    public void housePricesRoomsAndFloors() throws Exception {
        HouseActivity f = residential("House", HouseActivity.class);
        // Room position 4, floors position 2, a typed size of 250 and Yes give 44.000 and 52.000
        // BD.
        select(f, R.id.room_spinner, 4);
        select(f, R.id.floors_spinner, 2);
        type(f, R.id.house_size_text, "250");
        click(f, R.id.yesbtn);
        assertEquals(asList("Clean Home Co. 44.000 BD", "Sparkle Services 52.000 BD"), offers(companies(f, R.id.nexthourbtn)));
    }

    @Test
    public void commercialAsksForAQuoteForTheBuildingType() throws Exception {
        PestControlCommercialActivity f = fromSubService("Pest Control", "Commercial Pest Control", PestControlCommercialActivity.class);
        spinner(f, R.id.bulding_spinner);
        // Quote is refused with missing_data until a building type is picked.
        assertRefused(f, R.id.quote_btn, R.string.missing_data);
        select(f, R.id.bulding_spinner, 3);
        type(f, R.id.requirments, "Kitchen only");
        AllCompaniesActivity all = companies(f, R.id.quote_btn);
        // Commercial offers list only the company names, with no price.
        assertEquals(asList("Clean Home Co.", "Sparkle Services"), offers(all));
        // The picked building position travels as the cleaners extra, so position 3 arrives as
        // "3".
        assertEquals("3", all.getIntent().getStringExtra("cleaners"));
        assertEquals("Kitchen only", all.getIntent().getStringExtra("requirements"));
    }
}
