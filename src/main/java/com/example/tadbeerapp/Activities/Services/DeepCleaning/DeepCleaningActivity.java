/*
 * Shows the deep-cleaning menu of seven rows and opens the matching screen when one is tapped:
 * tanks, ACs, sofa, carpet, windows, floors or curtains. onCreate places the menu layout inside
 * the parent's drawer and sets up the toolbar and bottom bar. It then looks up each row and gives
 * it a listener that starts that row's activity. Every row launches its screen with a bare intent
 * carrying no extras. The bottom-bar listener works separately, routing to Home, Profile or Login,
 * or opening the side drawer.
 */
package com.example.tadbeerapp.Activities.Services.DeepCleaning;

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

public class DeepCleaningActivity extends MoreActivity {
    /**
     * The rows tapped to open each service screen. All seven are looked up and wired in onCreate.
     */
    public RelativeLayout tanksLayout, acsLayout, sofaLayout, carpetLayout, windowsLayout, floorsLayout, curtainsLayout;
    public TextView tanks, acs, sofa, carpet, floors, windows, curtains;
    public View midLine1, midLine2, midLine3, midLine4, midLine5, midLine6, midLine7;
    DrawerLayout drawer;
    boolean isLoggedIn;
    BottomNavigationView navView;

    /**
     * Bottom bar handler. isCheckable stays true only for Home, and for Profile when logged in. The login
     * path and the More tab, which only opens the drawer, skip the check loop.
     */
    BottomNavigationView.OnNavigationItemSelectedListener navigationItemSelectedListener =
            new BottomNavigationView.OnNavigationItemSelectedListener() {
                @Override
                public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                    boolean isCheckable = true;
                    switch (item.getItemId()) {
                        case R.id.navigation_home:
                            isCheckable = true;
                            Intent homeIntent = new Intent(DeepCleaningActivity.this, HomeActivity.class);
                            startActivity(homeIntent);
                            break;
                        case R.id.navigation_profile:
                            isCheckable = true;
                            if (isLoggedIn) {
                                Intent profileIntent = new Intent(DeepCleaningActivity.this, ProfileActivity.class);
                                startActivity(profileIntent);
                            } else {
                                Intent loginIntent = new Intent(DeepCleaningActivity.this, LoginActivity.class);
                                startActivity(loginIntent);
                                isCheckable = false;
                            }
                            break;
                        case R.id.navigation_more:
                            isCheckable = false;
                            DrawerLayout drawer = findViewById(R.id.drawer_layout);
                            drawer.openDrawer(GravityCompat.START);
                            break;
                    }
                    // The loop leaves only the tapped item checked and clears every other one, so
                    // one tab shows as selected.
                    if (isCheckable) {
                        for (int i = 0; i < navView.getMenu().size(); i++) {
                            navView.getMenu().getItem(i).setChecked(navView.getMenu().getItem(i).getItemId() == item.getItemId());
                        }
                    }
                    // Returning false stops BottomNavigationView from selecting the item on its
                    // own, so the loop above is what moves the highlight.
                    return false;
                }
            };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Has to run before the drawer lookup, since that view only exists once the parent has set
        // the activity's layout.
        super.onCreate(savedInstanceState);
        drawer = findViewById(R.id.drawer_layout);
        LayoutInflater inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View contentView = inflater.inflate(R.layout.activity_deep_cleaning, null, false);
        // Index 0 makes the menu the drawer's first child, which DrawerLayout treats as the main
        // content, ahead of the drawer panel.
        drawer.addView(contentView, 0);
        navView = findViewById(R.id.bottom_nav_view);
        navView.setOnNavigationItemSelectedListener(navigationItemSelectedListener);
        // Items in menu group 0, the default group, become uncheckable, with exclusive mode kept.
        navView.getMenu().setGroupCheckable(0, false, true);
        // Read once, so the Profile tab follows the login state as of this screen's creation.
        isLoggedIn = SharedPreferencesManager.getInstance(this).getIsLoggedIn();
        Log.d("DeepCleaningActivity", "mmmm");
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.title_deep_cleaning);
        toolbar.setNavigationIcon(R.drawable.backarrow);
        // For Arabic the back icon is replaced by next_arrow, to suit right-to-left reading.
        if (SharedPreferencesManager.getInstance(this).getLang().equals("ar")) {
            toolbar.setNavigationIcon(R.drawable.next_arrow);
        }
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // These lookups come after addView, which puts the inflated menu into the activity's view
        // tree where findViewById can reach it.
        tanksLayout = findViewById(R.id.tanks_layout);
        acsLayout = findViewById(R.id.acs_layout);
        sofaLayout = findViewById(R.id.sofa_layout);
        carpetLayout = findViewById(R.id.carpet_layout);
        windowsLayout = findViewById(R.id.windows_layout);
        floorsLayout = findViewById(R.id.floors_layout);
        curtainsLayout = findViewById(R.id.curtains_layout);


        tanksLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Launched with a bare intent, as every row below is.
                Intent intent = new Intent(DeepCleaningActivity.this, TanksActivity.class);
                startActivity(intent);
            }
        });

        acsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(DeepCleaningActivity.this, ACsActivity.class);
                startActivity(intent);
            }
        });

        sofaLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(DeepCleaningActivity.this, SofaActivity.class);
                startActivity(intent);
            }
        });

        carpetLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Because no extras are attached, CarpetActivity reads 0 for each id and null for
                // each name, then forwards those values to AllCompaniesActivity.
                Intent intent = new Intent(DeepCleaningActivity.this, CarpetActivity.class);
                startActivity(intent);
            }
        });

        windowsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(DeepCleaningActivity.this, WindowsActivity.class);
                startActivity(intent);
            }
        });

        floorsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(DeepCleaningActivity.this, FloorActivity.class);
                startActivity(intent);
            }
        });

        curtainsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Likewise, CurtainsActivity opened from this row reads its ids as 0 and its names
                // as null.
                Intent intent = new Intent(DeepCleaningActivity.this, CurtainsActivity.class);
                startActivity(intent);
            }
        });


    }

}
