package com.example.tadbeerapp;

import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.example.tadbeerapp.Activities.SideMenu.AllCompaniesActivity;

import java.util.ArrayList;
import java.util.List;

/** The booking forms' common checks: the companies' offers as listed, and a refused button. */
abstract class BookingFormSupport extends CatalogueSupport {

    /** Each company card as the user reads it: its name, then its cost when one is shown. */
    static List<String> offers(AllCompaniesActivity all) throws Exception {
        List<String> out = new ArrayList<>();
        for (View r : rows(all, R.id.companies_recycler_view)) {
            TextView cost = r.findViewById(R.id.cost);
            out.add(((TextView) r.findViewById(R.id.company_button)).getText()
                    + (cost.getVisibility() == View.VISIBLE ? " " + cost.getText() : ""));
        }
        return out;
    }

    /** The button refuses with the form's missing-data message and opens nothing. */
    static void assertRefused(Activity a, int buttonId, int message) {
        click(a, buttonId);
        toastIs(message);
        assertNull(shadowOf(a).getNextStartedActivity());
    }
}
