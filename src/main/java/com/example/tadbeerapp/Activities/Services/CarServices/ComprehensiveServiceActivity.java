/*
 * Collects a package choice and typed requirements for a comprehensive car service and passes
 * them, with the service details received in its intent, on to DateAndTimeActivity. onCreate reads
 * the incoming extras, then either calls finish() when "ii" is 1 or at once starts
 * AllCompaniesActivity with those details. The spinner's first entry is a null placeholder, and
 * the Next button will not proceed until a real package is picked. The bottom bar listener uses
 * the same routing as CarServiceActivity: home, profile or login by the stored login flag, or the
 * drawer, with the tapped tab marked by hand.
 */
package com.example.tadbeerapp.Activities.Services.CarServices;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import com.example.tadbeerapp.Activities.DateAndTime.DateAndTimeActivity;
import com.example.tadbeerapp.Activities.Login.LoginActivity;
import com.example.tadbeerapp.Activities.SideMenu.AllCompaniesActivity;
import com.example.tadbeerapp.Activities.TabBar.HomeActivity;
import com.example.tadbeerapp.Activities.TabBar.MoreActivity;
import com.example.tadbeerapp.Activities.TabBar.ProfileActivity;
import com.example.tadbeerapp.Models.Adapters.SpinnerAdapter;
import com.example.tadbeerapp.Models.Network.SharedPreferencesManager;
import com.example.tadbeerapp.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.util.ArrayList;

public class ComprehensiveServiceActivity extends MoreActivity {

    DrawerLayout drawer;
    BottomNavigationView navView;

    /**
     * Filled from the launching intent; each int defaults to 0 and each String to null when its
     * extra is missing.
     */
    int service_id, sub_service_id, ii;
    String model_name, service, service_name;
    EditText requirments;
    Button next;
    Spinner package_spinner;
    ArrayList<String> choose_package;
    int company_type;
    boolean isLoggedIn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        drawer = findViewById(R.id.drawer_layout);
        LayoutInflater inflater = (LayoutInflater)this.getSystemService(LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.activity_comprehensive_service, null, false);
        drawer.addView(view, 0);

        navView = findViewById(R.id.bottom_nav_view);

        navView.setOnNavigationItemSelectedListener(navigationItemSelectedListener);
        // Read once here; nothing in this class refreshes it while the activity lives.
        isLoggedIn = SharedPreferencesManager.getInstance(this).getIsLoggedIn();
        navView.getMenu().setGroupCheckable(0, false, true);

        Log.d("ComprehensiveActivity", "mmmm");

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.comprehensive_service);
        toolbar.setNavigationIcon(R.drawable.backarrow);
        // For the "ar" locale the forward-pointing arrow is used, matching a right-to-left layout
        // where back points the other way.
        if (SharedPreferencesManager.getInstance(this).getLang().equals("ar"))
            toolbar.setNavigationIcon(R.drawable.next_arrow);

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // The id arrives under "service_id" but is forwarded below under "serviceID", so receivers
        // must read that key.
        ii = getIntent().getIntExtra("ii",0);
        service_name = getIntent().getStringExtra("service_title");
        service_id =  getIntent().getIntExtra("service_id", 0);
        sub_service_id =  getIntent().getIntExtra("sub_service_id", 0);
        model_name = getIntent().getStringExtra("model_name");
        service = getIntent().getStringExtra("service");
        company_type  = getIntent().getIntExtra("company_type",0);

        Log.d("cleanByHourActivity", "mmmm  " + service_name + "  " + sub_service_id + "  " + service_id + "  " + model_name + "  " + service  + "  " +company_type );

        requirments = findViewById(R.id.requirments);
        next = findViewById(R.id.nextbtn);

        package_spinner = findViewById(R.id.package_spinner);

        Intent intent = new Intent(this, AllCompaniesActivity.class);
        // finish() only schedules closing, so the rest of onCreate still runs; any other value,
        // including the missing-extra default 0, starts AllCompaniesActivity straight away.
        if (ii == 1) {
            finish();
        }else{
            intent.putExtra("requirements", requirments.getText().toString().trim());
            intent.putExtra("service_title", service_name);
            intent.putExtra("serviceID", service_id);
            intent.putExtra("model_name", model_name);
            intent.putExtra("service", service);
            intent.putExtra("sub_service_id", sub_service_id);
            intent.putExtra("company_type", company_type);

            startActivity(intent);
        }

        // Position 0 holds null as a nothing-chosen placeholder, so the list has three entries and
        // the real packages sit at positions 1 and 2.
        choose_package = new ArrayList<>();
        choose_package.add(null);
        choose_package.add("Package one");
        choose_package.add("Package two");

        SpinnerAdapter packageAdapter = new SpinnerAdapter(ComprehensiveServiceActivity.this, choose_package);

        package_spinner.setAdapter(packageAdapter);

        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getSelectedItem returns the null placeholder while position 0 is selected, which
                // is how missing input is detected; a toast is shown and nothing starts.
                if (package_spinner.getSelectedItem() == null){
                    Toast.makeText(ComprehensiveServiceActivity.this,
                            getResources().getString(R.string.missing_data), Toast.LENGTH_SHORT).show();
                }else{
                    // The "material" extra is the spinner position, not its text: picking Package
                    // two sends 2, and 0 never gets this far.
                    Intent intent = new Intent(ComprehensiveServiceActivity.this, DateAndTimeActivity.class);
                    // the chosen package, the typed requirements and the service go on to the booking
                    intent.putExtra("material", package_spinner.getSelectedItemPosition());
                    intent.putExtra("requirements", requirments.getText().toString().trim());
                    intent.putExtra("service_title", service_name);
                    intent.putExtra("serviceID", service_id);
                    intent.putExtra("model_name", model_name);
                    intent.putExtra("service", service);
                    intent.putExtra("sub_service_id", sub_service_id);
                    intent.putExtra("company_type", company_type);
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * Returning false keeps the view from selecting the item itself; the loop further down marks
     * the tapped tab only when valid stays true.
     */
    BottomNavigationView.OnNavigationItemSelectedListener navigationItemSelectedListener =
            new BottomNavigationView.OnNavigationItemSelectedListener() {
                @Override
                public boolean onNavigationItemSelected(@NonNull MenuItem item) {

                    // stays false when the selection should not update the checked state
                    boolean valid = true;
                    switch (item.getItemId()) {
                        case R.id.navigation_home:
                            Intent intent = new Intent(ComprehensiveServiceActivity.this, HomeActivity.class);
                            startActivity(intent);
                            break;
                        // Logged-out users go to LoginActivity and the profile tab stays unmarked,
                        // since the profile was not reached.
                        case R.id.navigation_profile:
                        if (isLoggedIn){
                            Intent profileIntent = new Intent(ComprehensiveServiceActivity.this, ProfileActivity.class);
                            startActivity(profileIntent);
                        }else{
                            Intent profileIntent = new Intent(ComprehensiveServiceActivity.this, LoginActivity.class);
                            startActivity(profileIntent);
                            valid = false;
                        }
                            break;
                        // Opens the side drawer from the start edge without leaving the screen, so
                        // no tab is marked.
                        case R.id.navigation_more:
                            DrawerLayout drawer = findViewById(R.id.drawer_layout);
                            drawer.openDrawer(Gravity.START);
                            valid = false;
                            break;
                    }
                    if (valid){
                        // Checks only the tapped item and unchecks every other one in the menu.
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
}
