/*
 * Shows a post-construction request form inside the drawer layout that is present once
 * super.onCreate has run. The user picks a building type and enters requirements, and both are
 * passed on to the company list. onCreate inflates the form into the drawer, reads the service
 * identifiers from the launching intent, requests the building-type lookup list and wires the two
 * action buttons. The spinner is filled only when the lookup call reports a success status, with a
 * placeholder at position 0, and neither button continues until a real entry is chosen. The bottom
 * navigation listener starts the home, profile or login screen, or opens the drawer.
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

public class PostConstructionActivity extends MoreActivity {
    /**
     * Building types from the lookup reply, with the placeholder inserted at index 0; null until a
     * successful reply arrives.
     */
    ArrayList<Items> buildings;
    Spinner building_spinner;
    EditText requirments;
    Button quote;
    Button fixed_btn;
    API api;
    String requirmentsValue;
    String service_name;
    BottomNavigationView navView;
    DrawerLayout drawer;
    /**
     * Read once in onCreate, so the profile tab follows the login state at creation, not a login
     * made later while this screen stays open.
     */
    boolean isLoggedIn;
    /**
     * Filled from the incoming extra "serviceID" and forwarded under the same key.
     */
    int service_id;
    /**
     * Filled from the incoming extra "service_id" but forwarded as "sub_service_id", so the key
     * differs between the caller and AllCompaniesActivity.
     */
    int sub_service_id;
    String model_name;
    String service;
    int company_type;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        // DrawerLayout treats its first child as the main content, so the form is inserted at
        // index 0 and the drawer panel stays a later child.
        drawer = findViewById(R.id.drawer_layout);
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View contentView = inflater.inflate(R.layout.activity_post_construction, null, false);
        drawer.addView(contentView, 0);
        navView = findViewById(R.id.bottom_nav_view);
        navView.setOnNavigationItemSelectedListener(navigationItemSelectedListener);

        Log.d("PostConstruction", "mmmm");
        isLoggedIn = SharedPreferencesManager.getInstance(this).getIsLoggedIn();

        // Makes the items of menu group 0 non-checkable, so no tab shows as selected by default on
        // this screen.
        navView.getMenu().setGroupCheckable(0, false, true);

        // Missing extras come back as null for strings and 0 for ints, and those values are
        // forwarded unchanged.
        service_name = getIntent().getStringExtra("service_title");
        sub_service_id = getIntent().getIntExtra("service_id",0);
        service_id = getIntent().getIntExtra("serviceID",0);
        model_name = getIntent().getStringExtra("model_name");
        service = getIntent().getStringExtra("service");
        company_type = getIntent().getIntExtra("company_type", 0);
        fixed_btn = findViewById(R.id.fixed_btn);
        Log.d("PostConstruction", "mmmm  "+service_name+"  "+sub_service_id+"  "+service_id+"  "+model_name+"  "+service+"  " +company_type);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(service_name);
        toolbar.setNavigationIcon(R.drawable.backarrow);
        // For the saved language "ar" the back button uses a different arrow drawable.
        if(SharedPreferencesManager.getInstance(this).getLang().equals("ar")){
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

        api = RetrofitClient.getClient(this).create(API.class);
        // The reply arrives asynchronously, so the form is usable before the spinner has any
        // items.
        api.getLookUp(
                SharedPreferencesManager.getInstance(this).getLang()
        ).enqueue(new Callback<LookUpResponse>() {
            @Override
            public void onResponse(Call<LookUpResponse> call, Response<LookUpResponse> response) {
                if (response.isSuccessful() ) {
                    if(response.body() != null) {
                        LookUpResponse lookUpResponse = response.body();
                        // Any other status leaves the spinner without an adapter, and both buttons
                        // then show the choose-building message.
                        if (response.body().getStatus().equals("success")){
                            Log.i("Response_String", response.body().toString());
                            Log.i("onSuccess", response.body().toString());

                            buildings = new ArrayList<>();
                            // The list from the reply replaces the one just created, and the
                            // placeholder is inserted into that returned list.
                            buildings = lookUpResponse.getBuildingType();

                            // The placeholder has only a name. For example, a reply of [A, B]
                            // shows as [choose, A, B], and picking A gives position 1 and sends
                            // A's id.
                            Items choose = new Items();
                            choose.setName(getString(R.string.choose));
                            buildings.add(0,choose);
                            SpinnerItemsAdapter spnAdapter = new SpinnerItemsAdapter(PostConstructionActivity.this, buildings);
                            building_spinner.setAdapter(spnAdapter);


                        }
                    }else {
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
            public void onClick(View v) {

                // Null means no adapter has been set yet (the lookup is pending or failed);
                // position 0 is the placeholder.
                if (building_spinner.getSelectedItem() == null || building_spinner.getSelectedItemPosition() == 0) { // still no item selected
                    Toast.makeText(PostConstructionActivity.this,getResources().getString(R.string.choose_building),Toast.LENGTH_SHORT).show();
                }else {
                    Items item = (Items) building_spinner.getSelectedItem();
                    Intent intent = new Intent(PostConstructionActivity.this, AllCompaniesActivity.class);
                    // The building id travels as a string under the key "cleaners"; the
                    // requirements text may be empty.
                    intent.putExtra("requirements", requirments.getText().toString());
                    intent.putExtra("cleaners", String.valueOf(item.getId()));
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
            public void onClick(View v) {

                if (building_spinner.getSelectedItem() == null || building_spinner.getSelectedItemPosition() == 0) { // still no item selected
                    Toast.makeText(PostConstructionActivity.this,getResources().getString(R.string.choose_building),Toast.LENGTH_SHORT).show();
                }else {
                    Items item = (Items) building_spinner.getSelectedItem();
                    Intent intent = new Intent(PostConstructionActivity.this, AllCompaniesActivity.class);
                    // This extra, set to 1, is the only difference from the quote button's intent,
                    // which leaves "fixed" unset.
                    intent.putExtra("fixed",1);
                    intent.putExtra("requirements", requirments.getText().toString());
                    intent.putExtra("cleaners", String.valueOf(item.getId()));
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
     * Handles bottom tab taps: home always opens, profile opens only when logged in and otherwise
     * login opens, and "more" slides the drawer out.
     */
    BottomNavigationView.OnNavigationItemSelectedListener navigationItemSelectedListener = new BottomNavigationView.OnNavigationItemSelectedListener() {

        @Override
        public boolean onNavigationItemSelected(@NonNull MenuItem item) {
            boolean switchToSelect = true;

            switch (item.getItemId()) {
                case R.id.navigation_home:
                    Intent home = new Intent(PostConstructionActivity.this, HomeActivity.class);
                    startActivity(home);
                    break;
                case R.id.navigation_profile:
                    if(isLoggedIn) {
                        Intent profile = new Intent(PostConstructionActivity.this, ProfileActivity.class);
                        startActivity(profile);
                    }else {
                        // The login screen is not a tab, so the profile tab is not marked as
                        // checked.
                        Intent login = new Intent(PostConstructionActivity.this, LoginActivity.class);
                        startActivity(login);
                        switchToSelect = false;
                    }

                    break;
                case R.id.navigation_more:
                    DrawerLayout drawer = findViewById(R.id.drawer_layout);
                    // Opening the drawer keeps the current screen, so the "more" tab is not marked
                    // as checked.
                    drawer.openDrawer(Gravity.START);
                    switchToSelect = false;
                    break;
            }

            // Walks every menu item and checks only the one whose id matches the tapped item.
            if (switchToSelect){ // mark the selected tab as checked
                for (int i = 0; i< navView.getMenu().size(); i++) {
                    navView.getMenu().getItem(i).setChecked(navView.getMenu().getItem(i).getItemId() == item.getItemId());

                }
            }
            // Returning false tells BottomNavigationView not to select the item itself, so the
            // loop above alone sets the checked state.
            return false;
        }

    };
}
