package com.example.tadbeerapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.tadbeerapp.Activities.Services.SubServiceActivity;
import com.example.tadbeerapp.Activities.SideMenu.AllCompaniesActivity;
import com.example.tadbeerapp.Activities.TabBar.HomeActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** Walks the catalogue as a user does: Home cards, sub-service rows, list rows, spinners. */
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

    /** The list's rows once it has an adapter, laid out tall enough to bind every row. */
    static List<View> rows(Activity a, int list) throws Exception {
        RecyclerView rv = a.findViewById(list);
        waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() > 0);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 20000);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) rows.add(rv.getChildAt(i));
        return rows;
    }

    static List<String> rowTexts(Activity a, int list, int textId) throws Exception {
        List<String> texts = new ArrayList<>();
        for (View r : rows(a, list)) texts.add(((TextView) r.findViewById(textId)).getText().toString());
        return texts;
    }

    static View row(Activity a, int list, String text) throws Exception {
        for (View r : rows(a, list)) if (shows(r, text)) return r;
        fail("no row " + text);
        return null;
    }

    /** Taps the view {@code id} inside the row showing {@code text}. */
    static void tapIn(Activity a, int list, String text, int id) throws Exception {
        assertTrue(row(a, list, text).findViewById(id).performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Picks a spinner position once the spinner has its items (look-ups arrive later). */
    static void select(Activity a, int spinner, int position) throws Exception {
        Spinner s = a.findViewById(spinner);
        waitFor(() -> s.getAdapter() != null);
        s.setSelection(position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void toastIs(int message) {
        assertEquals(RuntimeEnvironment.getApplication().getString(message), ShadowToast.getTextOfLatestToast());
    }

    private static boolean shows(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return true;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
                if (shows(((ViewGroup) v).getChildAt(i), text)) return true;
        return false;
    }
}
