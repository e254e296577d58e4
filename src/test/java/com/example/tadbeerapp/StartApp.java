/*
 * Builds HomeActivity under Robolectric and prints a plain-text picture of it: the toolbar title,
 * one line per card in the services list with every text found inside that card, then the titles
 * of the bottom navigation tabs. Nothing is asserted; the test method only serves as a runnable
 * entry point.
 */
package com.example.tadbeerapp;

import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.example.tadbeerapp.Activities.TabBar.HomeActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * The README's start command: the backend stand-in and the launcher activity under Robolectric,
 * printing what the first screen holds. Not part of the test run (no Test suffix).
 */
public class StartApp extends AppTestSupport {

    @Test
    public void start() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        StringBuilder screen = new StringBuilder("\n== " + ((Toolbar) home.findViewById(R.id.toolbar)).getTitle() + " ==\n");
        for (View card : rows(home, R.id.services_recycler_view)) {
            screen.append("  [card] ").append(texts(card)).append('\n');
        }
        Menu tabs = ((BottomNavigationView) home.findViewById(R.id.bottom_nav_view)).getMenu();
        screen.append("tabs:");
        for (int i = 0; i < tabs.size(); i++) {
            screen.append("  ").append(tabs.getItem(i).getTitle());
        }
        System.out.println(screen.append('\n'));
    }

    /**
     * Gathers texts depth-first. A TextView, buttons included since they extend it, gives its own
     * text; a ViewGroup gives its children's texts joined by spaces; any other view gives an empty
     * string. For example, a card holding TextViews "Cleaning" and "Home" gives "Cleaning Home".
     */
    private static String texts(View v) {
        if (v instanceof TextView) {
            return ((TextView) v).getText().toString();
        }
        StringBuilder s = new StringBuilder();
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                s.append(texts(((ViewGroup) v).getChildAt(i))).append(' ');
            }
        }
        return s.toString().trim();
    }
}
