/*
 * Shows a chooser between a full-month booking and a selective-days booking, placed inside the
 * drawer and bottom navigation that the parent activity provides. onCreate inflates the screen
 * into the inherited drawer, wires the bottom bar listener, reads the login flag that the listener
 * checks later, and hooks each choice row to open its booking screen. Back, whether from the
 * toolbar arrow or the device button, goes to HomeActivity rather than to the previous screen.
 */
package com.example.tadbeerapp.Activities.Services.CleanersByMonth;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.example.tadbeerapp.Activities.Login.LoginActivity;
import com.example.tadbeerapp.Activities.TabBar.HomeActivity;
import com.example.tadbeerapp.Activities.TabBar.MoreActivity;
import com.example.tadbeerapp.Activities.TabBar.ProfileActivity;
import com.example.tadbeerapp.Models.Network.SharedPreferencesManager;
import com.example.tadbeerapp.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public class CleanersByMonthActivity extends MoreActivity {
    public RelativeLayout fullMonthLayout;

    public TextView fullMonth;
    public View midLine1;
    public TextView selectiveDays;
    public View midline2;
    public RelativeLayout selectiveDaysLayout;
    DrawerLayout drawer;
    /**
     * Read once in onCreate, so a login made while this screen stays alive is not seen until the
     * activity is created again.
     */
    boolean isLoggedIn;
    BottomNavigationView navView;
    /**
     * Home opens HomeActivity, more opens the side drawer, and profile opens ProfileActivity when
     * logged in or LoginActivity otherwise.
     */
    BottomNavigationView.OnNavigationItemSelectedListener navigationItemSelectedListener
            = new BottomNavigationView.OnNavigationItemSelectedListener() {

        @Override
        public boolean onNavigationItemSelected(@NonNull MenuItem item) {
            boolean isCheckable = true;
            switch (item.getItemId()) {
                case R.id.navigation_home:
                    Intent intent = new Intent(CleanersByMonthActivity.this, HomeActivity.class);
                    startActivity(intent);
                    break;
                case R.id.navigation_more:
                    DrawerLayout drawerLayout = findViewById(R.id.drawer_layout);
                    drawerLayout.openDrawer(GravityCompat.START);
                    // Opening the drawer is not a tab change, so the highlighted tab is left as it
                    // was.
                    isCheckable = false;
                    break;
                case R.id.navigation_profile:
                    if (isLoggedIn) {
                        Intent profileIntent = new Intent(CleanersByMonthActivity.this, ProfileActivity.class);
                        startActivity(profileIntent);
                    } else {
                        Intent loginIntent = new Intent(CleanersByMonthActivity.this, LoginActivity.class);
                        startActivity(loginIntent);
                        isCheckable = false;
                    }
                    break;
            }
            // Because the listener returns false, the view does not mark the tapped item itself;
            // this loop checks only the item whose id matches the tap and unchecks every other
            // one. It is skipped when the drawer or the login screen was opened instead.
            if (isCheckable) {
                for (int x = 0; x < navView.getMenu().size(); x++) {
                    navView.getMenu().getItem(x).setChecked(navView.getMenu().getItem(x).getItemId() == item.getItemId());
                }
            }
            return false;
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This lookup comes right after super.onCreate, so it relies on the parent having already
        // set a layout that contains drawer_layout.
        drawer = findViewById(R.id.drawer_layout);
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View contentView = inflater.inflate(R.layout.activity_cleaners_by_month, null, false);
        // Index 0 puts this screen's content before the drawer's other children, the position
        // DrawerLayout treats as its main content.
        drawer.addView(contentView, 0);

        navView = findViewById(R.id.bottom_nav_view);
        navView.setOnNavigationItemSelectedListener(navigationItemSelectedListener);
        // The flag is kept so the profile tab can choose between the profile and login screens
        // without reading preferences again.
        isLoggedIn = SharedPreferencesManager.getInstance(this).getIsLoggedIn();
        navView.getMenu().setGroupCheckable(0, false, true);

        fullMonth = findViewById(R.id.full_month);
        selectiveDays = findViewById(R.id.selective_days);
        midLine1 = findViewById(R.id.mid_line1);
        midline2 = findViewById(R.id.mid_line2);
        fullMonthLayout = findViewById(R.id.full_month_layout);
        selectiveDaysLayout = findViewById(R.id.selective_days_layout);

        Log.d("CleanersByMonActivity", "mmmm");
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.cleaners_by_month);
        toolbar.setNavigationIcon(R.drawable.backarrow);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                onBackPressed();
            }
        });

        fullMonthLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(CleanersByMonthActivity.this, FullMonthActivity.class);
                startActivity(intent);
                // Finishing removes this chooser, so it is not kept beneath the screen just
                // opened.
                finish();
            }
        });
        selectiveDaysLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(CleanersByMonthActivity.this, SelectiveDaysActivity.class);
                startActivity(intent);
                // As with the full month row, the chooser is finished so it is not left in the
                // back stack.
                finish();

            }
        });
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent(CleanersByMonthActivity.this, HomeActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }
}
