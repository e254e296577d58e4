/*
 * Shows the residential pest-control page inside the drawer layout that MoreActivity provides, and
 * lets the user choose a flat or a house, each opening its own screen. The bottom navigation and
 * the toolbar back arrow behave as on the commercial page. No intent extras are read here or
 * passed to the next screens.
 */
package com.example.tadbeerapp.Activities.Services.PestControl;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.example.tadbeerapp.Activities.TabBar.HomeActivity;
import com.example.tadbeerapp.Activities.TabBar.MoreActivity;
import com.example.tadbeerapp.Activities.TabBar.ProfileActivity;
import com.example.tadbeerapp.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public class PestControlResidentialActivity extends MoreActivity {
    /**
     * Used as buttons: a click opens the next screen whatever the checked state.
     */
    CheckBox flat,house;
    DrawerLayout drawer;

    BottomNavigationView.OnNavigationItemSelectedListener navigationItemSelectedListener = new BottomNavigationView.OnNavigationItemSelectedListener() {

        @Override
        public boolean onNavigationItemSelected(@NonNull MenuItem item) {
            // Home and profile start new activities, while more opens the side drawer; other ids
            // return false.
            switch (item.getItemId()) {
                case R.id.navigation_home:
                    Intent home = new Intent(PestControlResidentialActivity.this, HomeActivity.class);
                    startActivity(home);
                    return true;
                case R.id.navigation_more:
                    drawer = findViewById(R.id.drawer_layout);
                    drawer.openDrawer(GravityCompat.START);
                    return true;

                case R.id.navigation_profile:
                    Intent profile = new Intent(PestControlResidentialActivity.this, ProfileActivity.class);
                    startActivity(profile);

                    return true;
            }
            return false;
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Depends on the layout set by super.onCreate containing drawer_layout, otherwise addView
        // below fails.
        drawer = findViewById(R.id.drawer_layout);
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View contentView = inflater.inflate(R.layout.activity_pest_control_residential, null, false);
        // Index 0 keeps the page as the drawer's main content, under the side panel.
        drawer.addView(contentView, 0);

        BottomNavigationView navView = findViewById(R.id.bottom_nav_view);

        navView.setOnNavigationItemSelectedListener(this.navigationItemSelectedListener);
        Log.d("PestResidentalActivity", "mmmm");

        Toolbar myToolbar = findViewById(R.id.toolbar);
        myToolbar.setTitle(R.string.residential);
        // The same back arrow is used for every language here.
        myToolbar.setNavigationIcon(R.drawable.backarrow);

        myToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });



        flat=findViewById(R.id.flat_check_box);
        house=findViewById(R.id.house_check_box);
        flat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens FlatActivity with an empty intent, so it gets none of the service details.
                Intent intent = new Intent(PestControlResidentialActivity.this,FlatActivity.class);
                startActivity(intent);
            }
        });
        house.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens HouseActivity in the same way, also without extras.
                Intent intent = new Intent(PestControlResidentialActivity.this,HouseActivity.class);
                startActivity(intent);
            }
        });
    }
}
