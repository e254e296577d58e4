/*
 * Shows the car-service menu inside the drawer layout set up by the parent class's onCreate, and
 * sends each of seven service tiles to its own screen. onCreate inflates this screen into the
 * drawer, wires the toolbar back arrow to onBackPressed, and attaches one click listener per tile.
 * The bottom bar's listener goes home, goes to profile or login depending on the login flag read
 * at creation, or opens the drawer, then marks the tapped tab by hand. Back, whether from the
 * system or the toolbar, returns to HomeActivity instead of simply closing this screen.
 */
package com.example.tadbeerapp.Activities.Services.CarServices;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import com.example.tadbeerapp.Activities.Login.LoginActivity;
import com.example.tadbeerapp.Activities.TabBar.HomeActivity;
import com.example.tadbeerapp.Activities.TabBar.MoreActivity;
import com.example.tadbeerapp.Activities.TabBar.ProfileActivity;
import com.example.tadbeerapp.Models.Network.SharedPreferencesManager;
import com.example.tadbeerapp.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public class CarServiceActivity extends MoreActivity {

    public RelativeLayout  comprehensiveLayout,
    washLayout, oilLayout, engineLayout, filterLayout, batteryLayout, wheelLayout;
    DrawerLayout drawer;
    BottomNavigationView navView;
    /**
     * Login state is read once in onCreate and nothing here updates it, so a login made elsewhere
     * is only seen after this activity is recreated.
     */
    boolean isLoggedIn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must run first: no setContentView is called here, so drawer_layout, bottom_nav_view and
        // toolbar can only be found in the layout the parent's onCreate puts in place.
        super.onCreate(savedInstanceState);

        drawer = findViewById(R.id.drawer_layout);
        LayoutInflater inflater = (LayoutInflater)this.getSystemService(LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.activity_car_service, null, false);
        // Index 0 makes the service screen the drawer's first child, the position DrawerLayout
        // treats as main content, so the side panel still slides over it.
        drawer.addView(view, 0);

        navView = findViewById(R.id.bottom_nav_view);

        navView.setOnNavigationItemSelectedListener(navigationItemSelectedListener);
        isLoggedIn = SharedPreferencesManager.getInstance(this).getIsLoggedIn();
        // Turns off checking for menu group 0 (with exclusivity on), so no bottom tab appears
        // selected when this screen opens.
        navView.getMenu().setGroupCheckable(0, false, true);

        Log.d("CarServiceActivity", "mmmm");

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.car_service);
        toolbar.setNavigationIcon(R.drawable.backarrow);

        // The arrow goes through the onBackPressed override below, so it also jumps to
        // HomeActivity.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        washLayout = findViewById(R.id.wash_layout);
        oilLayout = findViewById(R.id.oil_layout);
        batteryLayout = findViewById(R.id.battery_layout);
        wheelLayout = findViewById(R.id.wheel_layout);
        filterLayout = findViewById(R.id.filter_layout);
        engineLayout = findViewById(R.id.engine_layout);
        comprehensiveLayout = findViewById(R.id.comprehensive_layout);

        // Each tile only starts its activity with no extras; this screen stays on the back stack
        // beneath it.
        washLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(CarServiceActivity.this, WashActivity.class);
                startActivity(intent);
            }
        });

        oilLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(CarServiceActivity.this, OilChangeActivity.class);
                startActivity(intent);
            }
        });

        batteryLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(CarServiceActivity.this, BatteryChangeActivity.class);
                startActivity(intent);
            }
        });

        wheelLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(CarServiceActivity.this, WheelChangeActivity.class);
                startActivity(intent);
            }
        });

        filterLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(CarServiceActivity.this, FilterChangeActivity.class);
                startActivity(intent);
            }
        });

        engineLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(CarServiceActivity.this, EngineWashActivity.class);
                startActivity(intent);
            }
        });

        comprehensiveLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(CarServiceActivity.this, ComprehensiveServiceActivity.class);
                startActivity(intent);
            }
        });
    }

    /**
     * Returning false tells BottomNavigationView not to select the item itself; the selection is
     * instead set by the loop below, and only while valid is still true.
     */
    BottomNavigationView.OnNavigationItemSelectedListener navigationItemSelectedListener =
            new BottomNavigationView.OnNavigationItemSelectedListener() {
                @Override
                public boolean onNavigationItemSelected(@NonNull MenuItem item) {

                    // stays false when the selection should not update the checked state
                    boolean valid = true;
                    switch (item.getItemId()) {
                        case R.id.navigation_home:
                            Intent intent = new Intent(CarServiceActivity.this, HomeActivity.class);
                            startActivity(intent);
                            break;
                        case R.id.navigation_profile:
                            // A logged-out user is sent to LoginActivity and the profile tab is
                            // left unmarked, since the profile screen was not reached.
                            if (isLoggedIn){
                                Intent profileIntent = new Intent(CarServiceActivity.this, ProfileActivity.class);
                                startActivity(profileIntent);
                            }else {
                                Intent profileIntent = new Intent(CarServiceActivity.this, LoginActivity.class);
                                startActivity(profileIntent);
                                valid = false;
                            }
                            break;
                        // More opens the side drawer from the start edge without leaving this
                        // screen, so no tab is marked.
                        case R.id.navigation_more:
                            DrawerLayout drawer = findViewById(R.id.drawer_layout);
                            drawer.openDrawer(Gravity.START);
                            valid = false;
                            break;
                    }
                    if (valid){
                        // Checks exactly the tapped item and unchecks every other one; e.g.
                        // tapping home in a three-item bar leaves only home checked.
                        for (int i = 0; i < navView.getMenu().size(); i++) {
                            if (navView.getMenu().getItem(i).getItemId() == item.getItemId()){
                                navView.getMenu().getItem(i).setChecked(true);
                            }else{
                                navView.getMenu().getItem(i).setChecked(false);
                            }
                        }
                    }
                    return false;
                }
            };

    /**
     * Does not call super, so this activity is not finished directly; CLEAR_TOP closes every
     * activity above an existing HomeActivity in the task, this one included, or a new
     * HomeActivity starts if none is there.
     */
    @Override
    public void onBackPressed() {
        Intent i = new Intent(this, HomeActivity.class);
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(i);
    }
}
