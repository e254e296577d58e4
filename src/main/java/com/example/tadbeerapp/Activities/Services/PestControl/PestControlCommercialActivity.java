/*
 * Shows a commercial pest-control request form inside the drawer layout that MoreActivity
 * provides, with building types loaded from a lookup request and a free-text requirements box.
 * onCreate copies the service details from the launching intent into fields so that both buttons
 * can forward them to AllCompaniesActivity. Either button first checks that a real building type
 * is chosen; the fixed button sends the same extras plus a fixed flag. The bottom navigation
 * listener opens home, opens profile or slides out the side drawer.
 */
package com.example.tadbeerapp.Activities.Services.PestControl;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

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

public class PestControlCommercialActivity extends MoreActivity {

    Button quote, fixed_btn;
    EditText requirments;
    Spinner building_spinner;
    API api;
    ArrayList<Items> buildings;
    /**
     * Refilled from the text box on each button tap, trimmed of leading and trailing spaces.
     */
    String requirmentsValue;
    /**
     * These fields are filled once from the launching intent in onCreate and only read afterwards
     * by the two button handlers.
     */
    String service_name ,model_name,service;
    int service_id;
    int sub_service_id;
    int sub_sub_service_id;
    DrawerLayout drawer;
    int company_type;

    /**
     * Handles the three bottom-bar ids; returning true marks the tapped item as selected.
     */
    BottomNavigationView.OnNavigationItemSelectedListener navigationItemSelectedListener = new BottomNavigationView.OnNavigationItemSelectedListener() {

        @Override
        public boolean onNavigationItemSelected(@NonNull MenuItem item) {
            switch (item.getItemId()) {
                case R.id.navigation_home:
                    Intent home = new Intent(PestControlCommercialActivity.this, HomeActivity.class);
                    startActivity(home);
                    return true;
                case R.id.navigation_more:
                    // The drawer is looked up again here, so this case does not depend on onCreate
                    // having stored it.
                    drawer = findViewById(R.id.drawer_layout);
                    drawer.openDrawer(GravityCompat.START);
                    return true;

                case R.id.navigation_profile:
                    Intent profile = new Intent(PestControlCommercialActivity.this, ProfileActivity.class);
                    startActivity(profile);

                    return true;
            }
            // Any other menu id returns false, so that item is not shown as selected.
            return false;
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Relies on super.onCreate having set a layout that contains drawer_layout; without it
        // findViewById returns null and addView below throws.
        drawer = findViewById(R.id.drawer_layout);
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View contentView = inflater.inflate(R.layout.activity_pest_control_commercial, null, false);
        // Inserting at index 0 puts this page before the existing children, so the drawer's side
        // panel is laid out and drawn above it.
        drawer.addView(contentView, 0);

        BottomNavigationView navView = findViewById(R.id.bottom_nav_view);

        navView.setOnNavigationItemSelectedListener(this.navigationItemSelectedListener);
        Log.d("PestCommercialActivity", "mmmm");

        Toolbar myToolbar = findViewById(R.id.toolbar);
        myToolbar.setTitle(R.string.commercial);
        myToolbar.setNavigationIcon(R.drawable.backarrow);
        // Arabic swaps the icon to next_arrow, so the back arrow points the other way in that
        // language.
        if (SharedPreferencesManager.getInstance(this).getLang().equals("ar")) {
            myToolbar.setNavigationIcon(R.drawable.next_arrow);
        }
        myToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        fixed_btn=findViewById(R.id.fixed_btn);

        service_name = getIntent().getStringExtra("service_title");
        // Missing int extras fall back to 0 and missing string extras stay null; both are
        // forwarded unchanged by the buttons.
        service_id = getIntent().getIntExtra("service_id", 0);
        sub_service_id = getIntent().getIntExtra("sub_service_id", 0);
        sub_sub_service_id = getIntent().getIntExtra("sub_sub_service_id", 0);
        model_name = getIntent().getStringExtra("model_name");
        service = getIntent().getStringExtra("service");
        company_type = getIntent().getIntExtra("company_type",0);


        Log.d("PestControlCommercial", "mmmm  "+service_name + "  " + sub_service_id +"  "+ service_id + "  " + model_name + "  " + service +"  "+company_type);
        requirments = findViewById(R.id.requirments);
        quote = findViewById(R.id.quote_btn);
        building_spinner = findViewById(R.id.bulding_spinner);

        api = RetrofitClient.getClient(this).create(API.class);
        // The request runs asynchronously, so the spinner has no items until onResponse fills it.
        Call<LookUpResponse> call = api.getLookUp(SharedPreferencesManager.getInstance(this).getLang());
        call.enqueue(new Callback<LookUpResponse>() {
            @Override
            public void onResponse(Call<LookUpResponse> call, Response<LookUpResponse> response) {
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        LookUpResponse lookUpResponse = response.body();
                        // Only a "success" status fills the spinner; any other status leaves it
                        // empty and the buttons keep showing the missing-data toast.
                        if (response.body().getStatus().equals("success")) {
                            Log.i("Response_String", response.body().toString());
                            Log.i("onSuccess", response.body().toString());
                            //get values
                            buildings = new ArrayList<>();
                            buildings = lookUpResponse.getBuildingType();
                            Items choose=new Items();
                            choose.setName(getString(R.string.choose));
                            // The placeholder takes position 0 and shifts the real types down by
                            // one, so three returned types become four entries with the types at
                            // positions 1 to 3. This is why both buttons reject position 0.
                            buildings.add(0,choose);
                            SpinnerItemsAdapter buildingsAdapter = new SpinnerItemsAdapter(PestControlCommercialActivity.this, buildings);
                            building_spinner.setAdapter(buildingsAdapter);
                        }

                    } else {
                        // Non-2xx responses skip both branches and are not logged.
                        Log.i("onEmptyResponse", "Returned empty response");
                    }
                }
            }

            @Override
            public void onFailure(Call<LookUpResponse> call, Throwable t) {
                // String.valueOf turns a null message into the text "null" before logging.
                Log.i("onFailure", String.valueOf(t.getMessage()));
            }
        });

        quote.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The selection is null if the lookup has not arrived or failed, and position 0 is
                // the placeholder; either case shows the toast instead of navigating.
                if (building_spinner.getSelectedItem() != null && building_spinner.getSelectedItemPosition() != 0) {
                    Items selectedItem = (Items) building_spinner.getSelectedItem();
                    requirmentsValue = requirments.getText().toString().trim();
                    Intent myIntent = new Intent(PestControlCommercialActivity.this, AllCompaniesActivity.class);
                    myIntent.putExtra("requirements", requirmentsValue);
                    // The chosen building type's id is sent as a string under the key "cleaners".
                    myIntent.putExtra("cleaners", String.valueOf(selectedItem.getId()));
                    myIntent.putExtra("service_title", service_name);
                    // The service id goes out under "serviceID", not the "service_id" key it
                    // arrived under, so the receiver must read this key.
                    myIntent.putExtra("serviceID", service_id);
                    myIntent.putExtra("model_name", model_name);
                    myIntent.putExtra("service", service);
                    myIntent.putExtra("sub_service_id", sub_service_id);
                    myIntent.putExtra("company_type",company_type);
                    Log.d("response", company_type +"  ");

                    startActivity(myIntent);

                } else {
                    Toast.makeText(PestControlCommercialActivity.this, getResources().getString(R.string.missing_data), Toast.LENGTH_SHORT).show();
                }


            }
        });

        // Same check and extras as the quote button; the only difference is the added "fixed"
        // extra.
        fixed_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (building_spinner.getSelectedItem() != null && building_spinner.getSelectedItemPosition() != 0) {
                    Items selectedItem = (Items) building_spinner.getSelectedItem();
                    requirmentsValue = requirments.getText().toString().trim();
                    Intent myIntent = new Intent(PestControlCommercialActivity.this, AllCompaniesActivity.class);
                    // Marks this request as fixed with the value 1; the quote button leaves the
                    // extra out.
                    myIntent.putExtra("fixed",1);
                    myIntent.putExtra("requirements", requirmentsValue);
                    myIntent.putExtra("cleaners", String.valueOf(selectedItem.getId()));
                    myIntent.putExtra("service_title", service_name);
                    myIntent.putExtra("serviceID", service_id);
                    myIntent.putExtra("model_name", model_name);
                    myIntent.putExtra("service", service);
                    myIntent.putExtra("sub_service_id", sub_service_id);
                    myIntent.putExtra("company_type",company_type);
                    Log.d("response", company_type +"  ");

                    startActivity(myIntent);

                } else {
                    Toast.makeText(PestControlCommercialActivity.this, getResources().getString(R.string.missing_data), Toast.LENGTH_SHORT).show();
                }


            }
        });
    }
}
