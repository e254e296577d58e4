/*
 * Builds the Profile tab on MoreActivity's frame: puts activity_profile under the drawer, installs
 * its own bottom bar listener, marks Profile checked and fills three text views from the user
 * saved in the preferences. The user is read once in onCreate, so changes stored later show only
 * when the activity is created again.
 */
package com.example.tadbeerapp.Activities.TabBar;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import com.example.tadbeerapp.Models.Network.SharedPreferencesManager;
import com.example.tadbeerapp.Models.Objects.User;
import com.example.tadbeerapp.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * The Profile tab: shows the stored user. Only reached when logged in.
 */
public class ProfileActivity extends MoreActivity {

    BottomNavigationView navView;

    /**
     * Replaces MoreActivity's listener; the Profile tab is not handled here because this screen is
     * already Profile.
     */
    BottomNavigationView.OnNavigationItemSelectedListener navigationItemSelectedListener
            = new BottomNavigationView.OnNavigationItemSelectedListener() {

        @Override
        public boolean onNavigationItemSelected(@NonNull MenuItem item) {
            switch (item.getItemId()) {
                case R.id.navigation_home:
                    startActivity(new Intent(ProfileActivity.this, HomeActivity.class));
                    // False keeps the highlight on Profile while Home opens above this screen.
                    return false;

                case R.id.navigation_more:
                    DrawerLayout drawer = findViewById(R.id.drawer_layout);
                    drawer.openDrawer(Gravity.START);
                    return false;
            }
            // Reached for the Profile tab or any unlisted id; true lets the bar select that item.
            return true;
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must come first: the frame, and so drawer_layout, exists only after MoreActivity's
        // onCreate.
        super.onCreate(savedInstanceState);
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View contentView = inflater.inflate(R.layout.activity_profile, null, false);
        drawer.addView(contentView, 0);

        navView = findViewById(R.id.bottom_nav_view);
        // Set after super.onCreate so it overrides the default listener MoreActivity installed.
        navView.setOnNavigationItemSelectedListener(navigationItemSelectedListener);
        navView.getMenu().findItem(R.id.navigation_profile).setChecked(true);

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(Html.fromHtml("<font color=\"#B1D74F\">" + getString(R.string.title_profile) + "</font>"));

        // Assumes a stored user; the fields are copied into the views once, with no later refresh.
        User user = SharedPreferencesManager.getInstance(this).getUser();
        ((TextView) findViewById(R.id.profile_name)).setText(user.getName());
        ((TextView) findViewById(R.id.profile_email)).setText(user.getEmail());
        ((TextView) findViewById(R.id.profile_phone)).setText(user.getPhone());
    }
}
