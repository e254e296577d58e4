package com.example.tadbeerapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.tadbeerapp.Activities.Services.SubServiceActivity;
import com.example.tadbeerapp.Activities.SideMenu.AllCompaniesActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** The booking forms' common steps: open a sub-service row, pick, and read the companies' offers. */
abstract class BookingFormSupport extends AppTestSupport {

    /** Home's card for a type "1" service opens SubServiceActivity this way; a tap on a row opens its screen. */
    static <T extends Activity> T subServiceRow(int serviceId, String serviceName, String row, Class<T> form) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SubServiceActivity.class)
                .putExtra("service_id", serviceId).putExtra("service_title", serviceName);
        SubServiceActivity list = Robolectric.buildActivity(SubServiceActivity.class, intent).setup().get();
        RecyclerView rv = list.findViewById(R.id.sub_services_recycler_view);
        waitFor(() -> rv.getAdapter() != null);
        row(rv, R.id.txt, row).performClick();
        return next(list, form);
    }

    /** The laid-out row of a list whose text view shows {@code text}. */
    static View row(RecyclerView rv, int textId, String text) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 6000);
        for (int i = 0; i < rv.getChildCount(); i++) {
            View r = rv.getChildAt(i);
            if (text.contentEquals(((TextView) r.findViewById(textId)).getText())) return r;
        }
        fail("no row " + text);
        return null;
    }

    /** Each company card as the user reads it: its name, then its cost when one is shown. */
    static List<String> offers(AllCompaniesActivity all) throws Exception {
        RecyclerView rv = all.findViewById(R.id.companies_recycler_view);
        waitFor(() -> rv.getAdapter() != null);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 6000);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            View r = rv.getChildAt(i);
            TextView cost = r.findViewById(R.id.cost);
            out.add(((TextView) r.findViewById(R.id.company_button)).getText()
                    + (cost.getVisibility() == View.VISIBLE ? " " + cost.getText() : ""));
        }
        return out;
    }

    static void pick(Activity a, int spinnerId, int position) {
        ((Spinner) a.findViewById(spinnerId)).setSelection(position);
    }

    /** The button refuses with the form's missing-data message and opens nothing. */
    static void assertRefused(Activity a, int buttonId, int message) {
        click(a, buttonId);
        assertEquals(a.getString(message), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(a).getNextStartedActivity());
    }
}
