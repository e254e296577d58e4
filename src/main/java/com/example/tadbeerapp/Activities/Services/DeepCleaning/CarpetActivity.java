/*
 * Collects a carpet's length and width plus free-text requirements, then opens
 * AllCompaniesActivity with those values and the service identifiers this screen was launched
 * with. onCreate builds the screen inside the parent's drawer, copies the ids from the incoming
 * intent into fields, and wires the Next button. That button's listener later reads those fields
 * together with the text boxes. The bottom-bar listener runs on its own: it opens Home, Profile or
 * Login, or slides out the side drawer.
 */
package com.example.tadbeerapp.Activities.Services.DeepCleaning;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.example.tadbeerapp.Activities.Login.LoginActivity;
import com.example.tadbeerapp.Activities.SideMenu.AllCompaniesActivity;
import com.example.tadbeerapp.Activities.TabBar.HomeActivity;
import com.example.tadbeerapp.Activities.TabBar.MoreActivity;
import com.example.tadbeerapp.Activities.TabBar.ProfileActivity;
import com.example.tadbeerapp.Models.Network.SharedPreferencesManager;
import com.example.tadbeerapp.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.util.ArrayList;

public class CarpetActivity extends MoreActivity {
    EditText edit_length, edit_width;
    DrawerLayout drawer;
    ArrayList<String> lenght, width;
    BottomNavigationView navView;
    boolean isLoggedIn;
    int lenght_value;
    int width_value;
    String carpet_requirment_value;
    EditText requirments;
    /**
     * These ids and names are filled from the launching intent in onCreate and copied unchanged
     * onto the intent for AllCompaniesActivity. A missing int extra reads as 0 and a missing
     * string as null, which is exactly what DeepCleaningActivity's bare launch produces.
     */
    int service_id;
    int sub_service_id;
    String service;
    String service_name;
    String model_name;
    int company_type;
    int sub_sub_service_id;

    /**
     * Bottom bar handler. isCheckable stays true only for Home, and for Profile when logged in. The login
     * path and the More tab, which only opens the drawer, leave the check state alone.
     */
    BottomNavigationView.OnNavigationItemSelectedListener navigationItemSelectedListener =
            new BottomNavigationView.OnNavigationItemSelectedListener() {
                @Override
                public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                    boolean isCheckable = true;
                    switch (item.getItemId()) {
                        case R.id.navigation_home:
                            isCheckable = true;
                            Intent homeIntent = new Intent(CarpetActivity.this, HomeActivity.class);
                            startActivity(homeIntent);
                            break;
                        case R.id.navigation_profile:
                            isCheckable = true;
                            if (isLoggedIn) {
                                Intent profileIntent = new Intent(CarpetActivity.this, ProfileActivity.class);
                                startActivity(profileIntent);
                            } else {
                                Intent loginIntent = new Intent(CarpetActivity.this, LoginActivity.class);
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
                    // The loop checks only the tapped item and unchecks every other one, so after
                    // Home or a logged-in Profile tap exactly one item is marked.
                    if (isCheckable) {
                        for (int i = 0; i < navView.getMenu().size(); i++) {
                            navView.getMenu().getItem(i).setChecked(navView.getMenu().getItem(i).getItemId() == item.getItemId());
                        }
                    }
                    // Returning false tells BottomNavigationView not to select the item itself, so
                    // the loop above is the only thing that moves the highlight.
                    return false;
                }
            };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The parent's onCreate has to run first, because the drawer looked up next comes from the
        // activity's layout, which is only in place after it.
        super.onCreate(savedInstanceState);
        drawer = findViewById(R.id.drawer_layout);
        LayoutInflater inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View contentView = inflater.inflate(R.layout.activity_carpet, null, false);
        // Index 0 makes this screen's content the drawer's first child, the position DrawerLayout
        // expects for the main content, ahead of the drawer panel.
        drawer.addView(contentView, 0);
        navView = findViewById(R.id.bottom_nav_view);
        navView.setOnNavigationItemSelectedListener(navigationItemSelectedListener);
        // Read once here, so the Profile tab follows the login state as it was when this screen
        // was created.
        isLoggedIn = SharedPreferencesManager.getInstance(this).getIsLoggedIn();
        // Turns off checkability for items in menu group 0, the default group, while keeping
        // exclusive mode.
        navView.getMenu().setGroupCheckable(0, false, true);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.carpet);
        toolbar.setNavigationIcon(R.drawable.backarrow);
        // For Arabic the back icon is swapped for next_arrow, to suit the right-to-left reading
        // direction.
        if (SharedPreferencesManager.getInstance(this).getLang().equals("ar")) {
            toolbar.setNavigationIcon(R.drawable.next_arrow);
        }
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        edit_length = findViewById(R.id.length_edit);
        edit_width = findViewById(R.id.width_edit);

        sub_service_id = getIntent().getIntExtra("sub_service_id", 0);
        sub_sub_service_id = getIntent().getIntExtra("sub_sub_service_id", 0);
        service_name = getIntent().getStringExtra("service_title");
        service_id = getIntent().getIntExtra("service_id", 0);
        model_name = getIntent().getStringExtra("model_name");
        service = getIntent().getStringExtra("service");
        company_type = getIntent().getIntExtra("company_type", 0);
        requirments = findViewById(R.id.requirments);

        lenght = new ArrayList<>();

        lenght.add("1");
        lenght.add("2");
        lenght.add("3");
        lenght.add("4");
        lenght.add("5");
        lenght.add("6");
        lenght.add("7");
        lenght.add("8");


        Button nextHour_btn = findViewById(R.id.nexthourbtn);


        nextHour_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both dimensions are required. The check uses the untrimmed text while the values
                // sent below are trimmed, so input made only of spaces passes here and arrives as
                // an empty string.
                if (edit_length.getText().toString().length() == 0 || edit_width.getText().toString().length() == 0) {
                    Toast.makeText(CarpetActivity.this,getResources().getString(R.string.missing_data), Toast.LENGTH_SHORT).show();
                }else {
                    carpet_requirment_value = requirments.getText().toString();
                    Intent intent = new Intent(CarpetActivity.this, AllCompaniesActivity.class);
                    // Length is sent under the "hours" key and width under "cleaners", both as
                    // strings. For example, typing " 3 " and "4" sends "3" and "4".
                    intent.putExtra("hours", edit_length.getText().toString().trim());
                    intent.putExtra("cleaners", edit_width.getText().toString().trim());
                    // Requirements are sent untrimmed and may be empty, because this box is not
                    // part of the check above.
                    intent.putExtra("requirements", carpet_requirment_value);
                    intent.putExtra("service_title", service_name);
                    intent.putExtra("service_id", service_id);
                    intent.putExtra("sub_service_id", sub_service_id);
                    intent.putExtra("sub_sub_service_id", sub_sub_service_id);
                    intent.putExtra("model_name", model_name);
                    intent.putExtra("service", service);
                    intent.putExtra("company_type", company_type);
                    startActivity(intent);
                }
            }
        });
    }
}
