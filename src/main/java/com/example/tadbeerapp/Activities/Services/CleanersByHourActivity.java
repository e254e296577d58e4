/*
 * Collects an hourly cleaning order: a number of hours and a number of cleaners (1 to 10 each), a
 * yes/no choice on materials, and optional free-text requirements. onCreate inflates the screen
 * into the inherited drawer and reads the service details from the incoming intent. It then wires
 * the spinners, the yes/no buttons and the next button, which checks the form and forwards the
 * order fields plus those service details to AllCompaniesActivity. The yes/no flags are shared
 * state between the two button listeners and the next handler. The bottom bar routes to home, the
 * side drawer, or profile or login depending on the login flag.
 */
package com.example.tadbeerapp.Activities.Services;

import android.annotation.SuppressLint;
import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.example.tadbeerapp.Activities.Login.LoginActivity;
import com.example.tadbeerapp.Activities.SideMenu.AllCompaniesActivity;
import com.example.tadbeerapp.Activities.TabBar.HomeActivity;
import com.example.tadbeerapp.Activities.TabBar.MoreActivity;
import com.example.tadbeerapp.Activities.TabBar.ProfileActivity;
import com.example.tadbeerapp.Models.Adapters.SpinnerAdapter;
import com.example.tadbeerapp.Models.Classes.SubServiceIDInterface;
import com.example.tadbeerapp.Models.Network.API;
import com.example.tadbeerapp.Models.Network.SharedPreferencesManager;
import com.example.tadbeerapp.Models.Objects.CleanerByHour;
import com.example.tadbeerapp.Models.Objects.CleanersByHourOrder;
import com.example.tadbeerapp.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.util.ArrayList;

public class CleanersByHourActivity extends MoreActivity implements SubServiceIDInterface {
    Spinner hoursview, cleanersview;
    EditText requirments;

    ArrayList<String> numbers_hours;
    ArrayList<String> numbers_cleaners;

    BottomNavigationView navView;
    DrawerLayout drawer;
    boolean isLoggedIn;
    CleanersByHourOrder cleanersByHourOrder = new CleanersByHourOrder();
    API api;


    String hours, cleaners, requirmentsValue;
    CleanerByHour cleanerByHour = new CleanerByHour();

    Button yes, no;

    /**
     * Set to 1 by the yes button and 0 by the no button, then reassigned on next from
     * cleanerByHour.setRequest_matrial's return value before being sent as the "material" extra.
     */
    int materialValue;

    /**
     * Both start false and each button clears the other, so at most one is true. The next button
     * refuses the form until one of them has been tapped.
     */
    boolean yesTrue, noTrue;

    int company_type;
    String model_name,service,service_name;
    int service_id, sub_service_id;


    /**
     * Inflates the search menu and binds the SearchView to this activity's searchable
     * configuration from SearchManager; returning true makes the menu show.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.search, menu);
        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        SearchView searchView = (SearchView) menu.findItem(R.id.action_search).getActionView();
        searchView.setSearchableInfo(
                searchManager.getSearchableInfo(getComponentName()));
        return true;
    }

    @SuppressLint("ResourceType")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // This class never calls setContentView, so drawer_layout must already be in the view
        // hierarchy once super.onCreate has run.
        super.onCreate(savedInstanceState);

        drawer = findViewById(R.id.drawer_layout);
        LayoutInflater inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View contentView = inflater.inflate(R.layout.activity_cleaners_by_hour, null, false);
        // Index 0 makes the inflated screen the drawer's first child, the slot DrawerLayout uses
        // for main content, placing it before the drawer panel.
        drawer.addView(contentView, 0);

        navView = findViewById(R.id.bottom_nav_view);
        isLoggedIn = SharedPreferencesManager.getInstance(this).getIsLoggedIn();
        navView.setOnNavigationItemSelectedListener(navigationItemSelectedListener);
        // Makes group 0 non-checkable, so no bottom tab looks selected while this screen is
        // showing.
        navView.getMenu().setGroupCheckable(0, false, true);



        service_name=getIntent().getStringExtra("service_title");
        // The incoming "service_id" becomes sub_service_id and "serviceID" becomes service_id;
        // both are forwarded under "sub_service_id" and "serviceID". A missing int reads as 0 and
        // a missing string as null.
        sub_service_id=getIntent().getIntExtra("service_id",0);
        service_id=getIntent().getIntExtra("serviceID",0);
        model_name=getIntent().getStringExtra("model_name");
        service=getIntent().getStringExtra("service");
        company_type=getIntent().getIntExtra("company_type",0);
        Log.d("cleanByHourActivity","mmmm  "+service_name+"  "+sub_service_id+"  "+service_id+"  "+model_name+"  "+service+"  "+company_type);

        hoursview = findViewById(R.id.hoursview);
        cleanersview = findViewById(R.id.cleanersview);
        requirments = findViewById(R.id.requirments);

        // Position 0 is the "choose" placeholder
        numbers_hours = new ArrayList<>();
        numbers_hours.add(getString(R.string.choose));
        // Entries are the digit strings "1" to "10", so after the placeholder, position n holds
        // the number n; for example, position 3 is "3" and is parsed to 3 on next.
        numbers_hours.add("1");
        numbers_hours.add("2");
        numbers_hours.add("3");
        numbers_hours.add("4");
        numbers_hours.add("5");
        numbers_hours.add("6");
        numbers_hours.add("7");
        numbers_hours.add("8");
        numbers_hours.add("9");
        numbers_hours.add("10");

        SpinnerAdapter hoursAdapter = new SpinnerAdapter(this, numbers_hours);
        hoursview.setAdapter(hoursAdapter);

        numbers_cleaners = new ArrayList<>();
        numbers_cleaners.add(getString(R.string.choose));
        numbers_cleaners.add("1");
        numbers_cleaners.add("2");
        numbers_cleaners.add("3");
        numbers_cleaners.add("4");
        numbers_cleaners.add("5");
        numbers_cleaners.add("6");
        numbers_cleaners.add("7");
        numbers_cleaners.add("8");
        numbers_cleaners.add("9");
        numbers_cleaners.add("10");

        SpinnerAdapter cleanersAdapter = new SpinnerAdapter(this, numbers_cleaners);
        cleanersview.setAdapter(cleanersAdapter);

        yes = findViewById(R.id.yesbtn);
        no = findViewById(R.id.nobtn);

        // Highlights yes in green, resets no to black and records a materials request as 1.
        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                yes.setTextColor(Color.GREEN);
                no.setTextColor(Color.BLACK);

                yesTrue = true;
                noTrue = false;
                materialValue = 1;
            }
        });


        // Mirror of the yes handler: highlights no, resets yes and records 0.
        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                no.setTextColor(Color.GREEN);
                yes.setTextColor(Color.BLACK);

                noTrue = true;
                yesTrue = false;
                materialValue = 0;
            }
        });

        Toolbar myToolbar = findViewById(R.id.toolbar);
        myToolbar.setTitle(R.string.cleaners_by_hours);
        myToolbar.setNavigationIcon(R.drawable.backarrow);
        // For Arabic the back arrow is swapped for the opposite-pointing icon, replacing the
        // default just set.
        if (SharedPreferencesManager.getInstance(this).getLang().equals("ar"))
            myToolbar.setNavigationIcon(R.drawable.next_arrow);

        myToolbar.setNavigationOnClickListener(v -> onBackPressed());

        final Button button = findViewById(R.id.nexthourbtn);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Runs before validation, so with neither button tapped the else branch passes 0.
                // The form is still rejected below in that case.
                if (yesTrue)
                    materialValue = cleanerByHour.setRequest_matrial(1);

                else
                    materialValue = cleanerByHour.setRequest_matrial(0);


                // Both spinners must be past the "choose" placeholder and one material button must
                // be chosen. For example, hours at position 0 or no yes/no tap shows the
                // missing_data toast instead.
                if (hoursview.getSelectedItem() != null && hoursview.getSelectedItemPosition() != 0
                        && cleanersview.getSelectedItem() != null && cleanersview.getSelectedItemPosition() != 0
                        && (yesTrue || noTrue)) {

                    hours = hoursview.getSelectedItem().toString();
                    cleaners = cleanersview.getSelectedItem().toString();
                    // A blank field sends null.
                    requirmentsValue = requirments.getText().toString().trim().length() > 0 ? requirments.getText().toString() : null;

                    // parseInt only ever sees "1" to "10" here, because the validation above
                    // excludes the placeholder at position 0.
                    cleanerByHour.setHours(Integer.parseInt(hours));
                    cleanerByHour.setNumber_of_cleaners(Integer.parseInt(cleaners));
                    cleanerByHour.setRequest_matrial(materialValue);
                    // cleanerByHour is filled here, but the next screen receives these values
                    // through the separate extras below.
                    cleanerByHour.setSpecial_requirements(requirmentsValue);

                    Intent intent = new Intent(CleanersByHourActivity.this, AllCompaniesActivity.class);
                    // Hours and cleaners travel as strings, material as an int, and requirements
                    // may be null.
                    intent.putExtra("hours", hours);
                    intent.putExtra("cleaners", cleaners);
                    intent.putExtra("material", materialValue);
                    intent.putExtra("requirements", requirmentsValue);
                    intent.putExtra("service_title", service_name);
                    intent.putExtra("serviceID", service_id);
                    intent.putExtra("model_name", model_name);
                    intent.putExtra("service", service);
                    intent.putExtra("sub_service_id", sub_service_id);
                    intent.putExtra("company_type", company_type);
                    startActivity(intent);
                } else
                    Toast.makeText(CleanersByHourActivity.this, getResources().getString(R.string.missing_data), Toast.LENGTH_SHORT).show();
            }
        });


    }



    /**
     * Home opens HomeActivity, more opens the side drawer, and profile opens ProfileActivity or
     * LoginActivity depending on the login flag.
     */
    BottomNavigationView.OnNavigationItemSelectedListener navigationItemSelectedListener = new BottomNavigationView.OnNavigationItemSelectedListener() {

        @SuppressLint("NonConstantResourceId")
        @Override
        public boolean onNavigationItemSelected(@NonNull MenuItem item) {

            // Set to false when the tap only opens the drawer or sends the user to login, so the
            // bottom bar's checked state stays unchanged.
            boolean isClickable = true;
            switch (item.getItemId()) {
                case R.id.navigation_home:
                    Intent intenthome = new Intent(CleanersByHourActivity.this, HomeActivity.class);
                    startActivity(intenthome);
                    break;

                case R.id.navigation_more:
                    ((DrawerLayout) findViewById(R.id.drawer_layout)).openDrawer(GravityCompat.START);
                    isClickable = false;
                    break;

                case R.id.navigation_profile:
                    // isLoggedIn is read once in onCreate and is not refreshed here.
                    if (isLoggedIn) {
                        Intent intentprofile = new Intent(CleanersByHourActivity.this, ProfileActivity.class);
                        startActivity(intentprofile);
                    } else {
                        Intent intentlogin = new Intent(CleanersByHourActivity.this, LoginActivity.class);
                        startActivity(intentlogin);
                        isClickable = false;
                    }
                    break;
            }
            if (isClickable) {
                // Checks only the tapped item and unchecks all the others.
                for (int i = 0; i < navView.getMenu().size(); i++)
                    navView.getMenu().getItem(i).setChecked(navView.getMenu().getItem(i).getItemId() == item.getItemId());
            }
            // Returning false stops BottomNavigationView from applying its own selection; the loop
            // above has already set the checked state by hand.
            return false;
        }
    };

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Overwrites service_id, the value later sent as the "serviceID" extra when next is pressed.
     */
    @Override
    public void onSetSubServiceIdValue(int service_id) {
        this.service_id=service_id;
    }
}
