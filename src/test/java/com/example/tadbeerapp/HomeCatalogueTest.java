/*
 * Tests the catalogue path from Home: the eight service cards in their order, which screen each
 * tapped card opens and with which extras, the sub-service list of Deep Cleaning, and the
 * sub-sub-service choice under Pest Control. Thermal Insulation opens its own form directly, while
 * Deep Cleaning opens the sub-service list. Routing is checked through the started intent's class
 * and its service_id, model_name and company_type extras. In the sub-sub-service list, confirm
 * starts HouseActivity only once a row is ticked.
 */
package com.example.tadbeerapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.appcompat.widget.Toolbar;

import com.example.tadbeerapp.Activities.Services.DeepCleaning.CarpetActivity;
import com.example.tadbeerapp.Activities.Services.PestControl.HouseActivity;
import com.example.tadbeerapp.Activities.Services.SubServiceActivity;
import com.example.tadbeerapp.Activities.Services.SubSubServiceActivity;
import com.example.tadbeerapp.Activities.Services.ThermalInsulationActivity;
import com.example.tadbeerapp.Activities.TabBar.HomeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Arrays;

/** Jobs 1, 15, 16: Home's service cards, the sub-service list and the sub-sub-service list. */
public class HomeCatalogueTest extends CatalogueSupport {

    @Test
    public void homeListsServicesAndRoutesEachCardByItsType() throws Exception {
        // Home is built without extras; the card texts are read through R.id.hourlycleaning, which
        // every card row uses for its label.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        assertEquals(Arrays.asList("Cleaners by Hour", "Deep Cleaning", "Cleaners by Month", "Pest Control",
                        "Post Construction Cleaning", "Commercial Cleaning", "Car Services", "Thermal Insulation"),
                rowTexts(home, R.id.services_recycler_view, R.id.hourlycleaning));

        // row() finds a card by its text, so reordering the cards breaks only the list assertion
        // above, not the taps.
        row(home, R.id.services_recycler_view, "Thermal Insulation").performClick();
        Intent own = shadowOf(home).getNextStartedActivity();
        assertEquals(ThermalInsulationActivity.class.getName(), own.getComponent().getClassName());
        // service_id 4, model_name "ThermalInsulation" and company_type 1 go straight to the form,
        // skipping the sub-service list.
        assertEquals(4, own.getIntExtra("service_id", 0));
        assertEquals("ThermalInsulation", own.getStringExtra("model_name"));
        assertEquals(1, own.getIntExtra("company_type", 0));

        row(home, R.id.services_recycler_view, "Deep Cleaning").performClick();
        Intent subs = shadowOf(home).getNextStartedActivity();
        assertEquals(SubServiceActivity.class.getName(), subs.getComponent().getClassName());
        // For a service with sub-services, the list screen is expected to receive the service id,
        // 1 for Deep Cleaning.
        assertEquals(1, subs.getIntExtra("service_id", 0));
    }

    @Test
    public void subServicesOfTheTappedServiceAreListedAndARowOpensItsForm() throws Exception {
        SubServiceActivity subs = fromHome("Deep Cleaning", SubServiceActivity.class);
        // The toolbar title is the name of the tapped service.
        assertEquals("Deep Cleaning", ((Toolbar) subs.findViewById(R.id.toolbar)).getTitle().toString());
        assertEquals(Arrays.asList("Tanks", "ACs", "Sofa and Mattress", "Carpet", "Windows", "Floor", "Curtains"),
                rowTexts(subs, R.id.sub_services_recycler_view, R.id.txt));

        row(subs, R.id.sub_services_recycler_view, "Carpet").performClick();
        Intent form = shadowOf(subs).getNextStartedActivity();
        assertEquals(CarpetActivity.class.getName(), form.getComponent().getClassName());
        // Carpet opens with sub_service_id 13, parent service_id 1 and model_name
        // "DeepCleanCarpet", the same values the order summary test places for a carpet booking.
        assertEquals(13, form.getIntExtra("sub_service_id", 0));
        assertEquals(1, form.getIntExtra("service_id", 0));
        assertEquals("DeepCleanCarpet", form.getStringExtra("model_name"));
    }

    @Test
    public void subSubServicesAreListedAndThePickedOneOpensItsForm() throws Exception {
        SubSubServiceActivity list = fromSubService("Pest Control", "Residential Pest Control", SubSubServiceActivity.class);
        assertEquals(Arrays.asList("Flat", "House"), rowTexts(list, R.id.sub_sub_service_recycler_view, R.id.sub_sub_service_text));

        click(list, R.id.confirm_company_btn);
        // Confirming with nothing ticked should show the choose_service message.
        toastIs(R.string.choose_service);

        tapIn(list, R.id.sub_sub_service_recycler_view, "House", R.id.sub_sub_service_check_box);
        tapIn(list, R.id.sub_sub_service_recycler_view, "House", R.id.sub_sub_service_check_box); // unticked: no choice
        click(list, R.id.confirm_company_btn);
        // Unticking must leave no choice, so confirm starts nothing.
        assertNull(shadowOf(list).getNextStartedActivity());

        tapIn(list, R.id.sub_sub_service_recycler_view, "House", R.id.sub_sub_service_check_box);
        click(list, R.id.confirm_company_btn);
        Intent house = shadowOf(list).getNextStartedActivity();
        assertEquals(HouseActivity.class.getName(), house.getComponent().getClassName());
        // House carries sub_service_id 12 and company_type 3, matching the PestControlHouse
        // booking placed in the order summary test.
        assertEquals(12, house.getIntExtra("sub_service_id", 0));
        assertEquals(3, house.getIntExtra("company_type", 0));
        assertEquals("PestControlHouse", house.getStringExtra("model_name"));
        assertEquals("House", house.getStringExtra("service_title"));
    }
}
