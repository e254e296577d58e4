/*
 * Collects a building type and free-text requirements for a thermal insulation request and passes
 * them to AllCompaniesActivity, together with the service context received in the intent. onCreate
 * inflates the content into the inherited drawer and wires the bottom bar and toolbar. It then
 * loads building types from getLookUp into the spinner behind a leading "choose" entry. The quote
 * and fixed buttons share one check: nothing is sent while the spinner is empty or still shows
 * that first entry. Both forward the same extras, and the fixed button adds fixed=1.
 */
package com.example.tadbeerapp.Activities.Services;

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

import com.example.tadbeerapp.Activities.Login.LoginActivity;
import com.example.tadbeerapp.Activities.SideMenu.AllCompaniesActivity;
import com.example.tadbeerapp.Activities.TabBar.HomeActivity;
import com.example.tadbeerapp.Activities.TabBar.MoreActivity;
import com.example.tadbeerapp.Activities.TabBar.ProfileActivity;
import com.example.tadbeerapp.Models.Adapters.SpinnerItemsAdapter;
import com.example.tadbeerapp.Models.Network.API;
import com.example.tadbeerapp.Models.Network.RetrofitClient;
import com.example.tadbeerapp.Models.Network.SharedPreferencesManager;
import com.example.tadbeerapp.Models.Objects.Items;
import com.example.tadbeerapp.Models.Responses.LookUpResponse;
import com.example.tadbeerapp.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ThermalInsulationActivity extends MoreActivity {

    DrawerLayout drawer;
    Spinner building_spinner;
    API api;
    /**
     * Holds the lookup's building types with the prompt entry at index 0; it is set again on each
     * successful lookup response.
     */
    ArrayList<Items> buildings;
    EditText requirments;
    Button quote, fixed_btn;
    String requirmentsValue;
    int materialValue;
    BottomNavigationView navView;
    boolean isLoggedIn;
    String service_name, service,model_name;
    /**
     * sub_service_id and service_id are filled from differently named extras in onCreate and
     * forwarded under these field names.
     */
    int sub_service_id, company_type,service_id;

    /**
     * The more tab opens the drawer, home starts HomeActivity, and profile goes to ProfileActivity
     * or LoginActivity depending on the isLoggedIn snapshot.
     */
    BottomNavigationView.OnNavigationItemSelectedListener navigationItemSelectedListener
            = new BottomNavigationView.OnNavigationItemSelectedListener() {

        @Override
        public boolean onNavigationItemSelected(@NonNull MenuItem item) {
            // Stays true only for home and the logged-in profile case; opening the drawer or the
            // login screen leaves the tab highlight unchanged.
            boolean isCheckable = true;
            switch (item.getItemId()) {
                case R.id.navigation_more:
                    DrawerLayout drawer = findViewById(R.id.drawer_layout);
                    drawer.openDrawer(Gravity.START);
                    isCheckable = false;
                    break;
                case R.id.navigation_home:
                    Intent homeIntent = new Intent(ThermalInsulationActivity.this, HomeActivity.class);
                    startActivity(homeIntent);
                    break;

                case R.id.navigation_profile:
                    if (isLoggedIn) {
                        Intent profileIntent = new Intent(ThermalInsulationActivity.this, ProfileActivity.class);
                        startActivity(profileIntent);
                    } else {
                        Intent loginIntent = new Intent(ThermalInsulationActivity.this, LoginActivity.class);
                        startActivity(loginIntent);
                        isCheckable = false;
                    }
                    break;

            }

            if (isCheckable) {
                for (int i = 0; i < navView.getMenu().size(); i++) {
                    navView.getMenu().getItem(i).setChecked(navView.getMenu().getItem(i).getItemId() == item.getItemId());
                }}

            // Returning false keeps the bar from applying its own selection; the loop above sets
            // the checked state instead.
            return false;
        }

    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // drawer_layout comes from the layout set up by super.onCreate. Adding this screen at
        // index 0 makes it the drawer's main content under the side panel.
        this.drawer = findViewById(R.id.drawer_layout);
        LayoutInflater inflater = (LayoutInflater) ThermalInsulationActivity.this.getSystemService(LAYOUT_INFLATER_SERVICE);
        View contentView = inflater.inflate(R.layout.activity_thermal_insulation, null, false);
        drawer.addView(contentView, 0);

        navView = findViewById(R.id.bottom_nav_view);
        navView.setOnNavigationItemSelectedListener(navigationItemSelectedListener);

        Log.d("ThermalInsulActivity", "mmmm");
        isLoggedIn = SharedPreferencesManager.getInstance(this).getIsLoggedIn();
        // Turns off checkability for menu group 0, so no tab appears selected on entry.
        navView.getMenu().setGroupCheckable(0, false, true);

        service_name = getIntent().getStringExtra("service_title");
        // The extra "service_id" lands in sub_service_id and "serviceID" in service_id. A caller
        // passing service_id=7 sees it forwarded as sub_service_id=7.
        sub_service_id = getIntent().getIntExtra("service_id", 0);
        service_id =  getIntent().getIntExtra("serviceID", 0);
        model_name = getIntent().getStringExtra("model_name");
        service = getIntent().getStringExtra("service");
        company_type = getIntent().getIntExtra("company_type",0);

        fixed_btn = findViewById(R.id.fixed_btn);
        Log.d("ThermalInsulActivity", "mmmm  " + service_name + "  " + sub_service_id +
                "  " + service_id + "  " + model_name + "  " + service + "  " + company_type);

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.title_thermal_insulation);
        toolbar.setNavigationIcon(R.drawable.backarrow);
        // For lang "ar" the navigation icon becomes next_arrow; every other language keeps
        // backarrow.
        if (SharedPreferencesManager.getInstance(this).getLang().equals("ar")) {
            toolbar.setNavigationIcon(R.drawable.next_arrow);
        }

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        requirments = findViewById(R.id.requirments);
        quote = findViewById(R.id.quote_btn);

        building_spinner = findViewById(R.id.bulding_spinner);

        api = RetrofitClient.getClient(ThermalInsulationActivity.this).create(API.class);

        // The lookup uses the stored language. On failure only a log line is written, so the
        // spinner stays empty and both buttons keep showing the choose_building toast.
        api.getLookUp(SharedPreferencesManager.getInstance(ThermalInsulationActivity.this).getLang()).enqueue(new Callback<LookUpResponse>() {
            @Override
            public void onResponse(Call<LookUpResponse> call, Response<LookUpResponse> response) {
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        LookUpResponse lookUpResponse = response.body();
                        // Only a "success" status fills the spinner; any other status, or a null
                        // body, leaves it unpopulated.
                        if (response.body().getStatus().equals("success")) {

                            Log.i("Response_String", response.body().toString());
                            Log.i("onSuccess", response.body().toString());

                            buildings = new ArrayList<>();
                            buildings = lookUpResponse.getBuildingType();

                            // placeholder entry prompting the user to pick a building type
                            Items building = new Items();
                            building.setName(getString(R.string.choose));
                            // Inserting at index 0 shifts every real building down by one, which
                            // is why position 0 counts as no choice in the click handlers.
                            buildings.add(0, building);

                            SpinnerItemsAdapter adapter =
                                    new SpinnerItemsAdapter(ThermalInsulationActivity.this, buildings);
                            building_spinner.setAdapter(adapter);

                        }
                    } else {
                        Log.i("onEmptyResponse", "Returned empty response");
                    }
                }
            }

            @Override
            public void onFailure(Call<LookUpResponse> call, Throwable t) {
                Log.i("onFailure", String.valueOf(t.getMessage()));
            }
        });

        quote.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Null covers a spinner with no adapter yet, such as before the lookup returns;
                // position 0 is the prompt entry.
                if (building_spinner.getSelectedItem() == null || building_spinner.getSelectedItemPosition() == 0) {
                    Toast.makeText(ThermalInsulationActivity.this, getResources().getString(R.string.choose_building), Toast.LENGTH_SHORT).show();
                } else {
                    Items buildingsItems = (Items) building_spinner.getSelectedItem();

                    Intent intent = new Intent(ThermalInsulationActivity.this, AllCompaniesActivity.class);
                    // The requirements text is sent as typed and may be empty. The building id
                    // goes as a String under the key "cleaners".
                    intent.putExtra("requirements", requirments.getText().toString());
                    intent.putExtra("cleaners", String.valueOf(buildingsItems.getId()));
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

        fixed_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same check as the quote button: an empty spinner or the prompt entry blocks the
                // request.
                if (building_spinner.getSelectedItem() == null || building_spinner.getSelectedItemPosition() == 0) {
                    Toast.makeText(ThermalInsulationActivity.this, getResources().getString(R.string.choose_building), Toast.LENGTH_SHORT).show();
                } else {
                    Items buildingsItems = (Items) building_spinner.getSelectedItem();
                    Intent intent = new Intent(ThermalInsulationActivity.this, AllCompaniesActivity.class);
                    // The only difference from the quote path is the added fixed=1 extra; all
                    // other keys and values match.
                    intent.putExtra("fixed", 1);
                    intent.putExtra("requirements", requirments.getText().toString());
                    intent.putExtra("cleaners", String.valueOf(buildingsItems.getId()));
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
}
