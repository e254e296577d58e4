package com.example.tadbeerapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.example.tadbeerapp.Activities.Services.SubServiceActivity;
import com.example.tadbeerapp.Activities.SideMenu.AllCompaniesActivity;
import com.example.tadbeerapp.Activities.TabBar.HomeActivity;

import org.robolectric.Robolectric;

/** Walks the catalogue as a user does: Home cards, sub-service rows, the companies' offers. */
abstract class CatalogueSupport extends AppTestSupport {

    /** Launches Home and taps the service card with this name. */
    static <T extends Activity> T fromHome(String card, Class<T> screen) throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        assertTrue(row(home, R.id.services_recycler_view, card).performClick());
        return next(home, screen);
    }

    /** Home > service card > sub-service row. */
    static <T extends Activity> T fromSubService(String card, String subService, Class<T> screen) throws Exception {
        SubServiceActivity subs = fromHome(card, SubServiceActivity.class);
        assertTrue(row(subs, R.id.sub_services_recycler_view, subService).performClick());
        return next(subs, screen);
    }

    /** Presses the form's button and opens the companies screen once it lists the companies. */
    static AllCompaniesActivity companies(Activity form, int button) throws Exception {
        click(form, button);
        AllCompaniesActivity all = next(form, AllCompaniesActivity.class);
        rows(all, R.id.companies_recycler_view);
        return all;
    }

    /** The cost a company's card shows, "" when the card hides it. */
    static String cost(Activity all, String company) throws Exception {
        TextView cost = row(all, R.id.companies_recycler_view, company).findViewById(R.id.cost);
        return cost.getVisibility() == View.VISIBLE ? cost.getText().toString() : "";
    }

    /** The two companies' cards, with the costs they show ("" for a quotation). */
    static void prices(AllCompaniesActivity all, String cleanHome, String sparkle) throws Exception {
        assertEquals(2, rows(all, R.id.companies_recycler_view).size());
        assertEquals(cleanHome, cost(all, "Clean Home Co."));
        assertEquals(sparkle, cost(all, "Sparkle Services"));
    }
}
