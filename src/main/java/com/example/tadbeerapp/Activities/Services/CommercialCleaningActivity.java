/*
 * Asks for a commercial cleaning quote. It loads building types from the lookup endpoint in the
 * user's language and fills a spinner, placing a "choose" placeholder at position 0. The quote and
 * fixed buttons both require a real building selection. Each then starts AllCompaniesActivity with
 * the building id, the requirements text and the service details read from the incoming intent;
 * the fixed button also sends "fixed" = 1. The spinner has no adapter until the asynchronous
 * lookup succeeds, so a tap before then hits the null-selection check and shows a toast. The
 * bottom bar behaves as on the other service screens.
 */
package com.example.tadbeerapp.Activities.Services;

import android.annotation.SuppressLint;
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
import retrofit2.Response;

public class CommercialCleaningActivity extends MoreActivity {
    BottomNavigationView navView;
    boolean isLoggedIn;
    Button fixed_btn;
    DrawerLayout drawer;
    Spinner building_spinner;
    ArrayList<Items> buildings;

    int service_id;
    int company_type;
    API api;
    EditText requirments;

    Button quote;

    String requirmentsValue;
    String model_name,service,service_name;
    int sub_service_id;

    int materialValue;

    /**
     * Nothing here calls setContentView, so drawer_layout must already exist after super.onCreate.
     * The screen is inserted as the drawer's first child, the main-content slot.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        drawer = findViewById(R.id.drawer_layout);
        LayoutInflater inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View contentView = inflater.inflate(R.layout.activity_commercial_cleaning, null, false);
        drawer.addView(contentView, 0);

        navView = findViewById(R.id.bottom_nav_view);
        navView.setOnNavigationItemSelectedListener(navigationItemSelectedListener);
        Log.d("CommercialCleaning","mmmm");

        isLoggedIn = SharedPreferencesManager.getInstance(this).getIsLoggedIn();
        // Group 0 is made non-checkable so no bottom tab looks selected on this screen.
        navView.getMenu().setGroupCheckable(0, false, true);

        fixed_btn = findViewById(R.id.fixed_btn);
        service_name=getIntent().getStringExtra("service_title");
        // As on the hourly screen, "service_id" is read into sub_service_id and "serviceID" into
        // service_id. Missing ints default to 0 and missing strings to null.
        sub_service_id=getIntent().getIntExtra("service_id",0);
        service_id=getIntent().getIntExtra("serviceID",0);
        model_name=getIntent().getStringExtra("model_name");
        service=getIntent().getStringExtra("service");
        company_type=getIntent().getIntExtra("company_type",0);
        Log.d("CommercialCleaning","mmmm  "+service_name+"  "+sub_service_id+"  "+service_id+"  "+model_name+"  "+service+"  "+company_type);

        Toolbar myToolbar = findViewById(R.id.toolbar);
        myToolbar.setTitle(R.string.title_commercial_cleaning);
        myToolbar.setNavigationIcon(R.drawable.backarrow);
        // The Arabic language setting swaps in the opposite-pointing navigation arrow.
        if (SharedPreferencesManager.getInstance(this).getLang().equals("ar"))
            myToolbar.setNavigationIcon(R.drawable.next_arrow);

        myToolbar.setNavigationOnClickListener(v -> onBackPressed());

        requirments = findViewById(R.id.requirments);

        quote = findViewById(R.id.quote_btn);

        building_spinner = findViewById(R.id.bulding_spinner);

        api = RetrofitClient.getClient(this).create(API.class);

        // The lookup request runs asynchronously; the spinner is only filled from its callback.
        api.getLookUp(SharedPreferencesManager.getInstance(CommercialCleaningActivity.this).getLang()).enqueue(new retrofit2.Callback<LookUpResponse>() {
            @Override
            public void onResponse(Call<LookUpResponse> call, Response<LookUpResponse> response) {

                // A non-2xx status, a null body or a status other than "success" leaves the
                // spinner without an adapter, and only the null-body case is logged.
                if (response.isSuccessful()) {

                    if (response.body() != null) {
                        LookUpResponse lookUpResponse = response.body();

                        if (response.body().getStatus().equals("success")) {

                            Log.i("Response_String", response.body().toString());
                            Log.i("onSuccess", response.body().toString());


                            buildings = new ArrayList<>();

                            // The placeholder goes into the list returned by getBuildingType. For
                            // example, [A, B] becomes [choose, A, B], so position 1 is the first
                            // real building type.
                            buildings = lookUpResponse.getBuildingType();
                            // Placeholder entry at position 0
                            Items item = new Items();
                            // Only the name is set, so the placeholder carries no meaningful id;
                            // the position-0 checks keep it from ever being sent.
                            item.setName(getString(R.string.choose));
                            buildings.add(0, item);

                            SpinnerItemsAdapter buildingsAdapter = new SpinnerItemsAdapter(CommercialCleaningActivity.this, buildings);
                            building_spinner.setAdapter(buildingsAdapter);


                        }
                    } else {
                        Log.i("onEmptyResponse", "Returned empty response");
                    }
                }
            }

            @Override
            public void onFailure(Call<LookUpResponse> call, Throwable t) {
                // String.valueOf turns a null exception message into "null", so Log always
                // receives a string.
                Log.i("onFailure", String.valueOf(t.getMessage()));
            }
        });



        quote.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Requires a loaded spinner with a real building chosen. Position 0 or an empty
                // spinner shows the choose_building toast instead.
                if (building_spinner.getSelectedItem() != null && building_spinner.getSelectedItemPosition() != 0) {

                    Items item = (Items) building_spinner.getSelectedItem();

                    Intent intent = new Intent(CommercialCleaningActivity.this, AllCompaniesActivity.class);
                    // Sends the raw text, which is an empty string when the field is blank,
                    // whereas the hourly screen sends null.
                    intent.putExtra("requirements", requirments.getText().toString());
                    // The building type's id is sent as a string under the "cleaners" key, the
                    // same key the hourly screen uses for its cleaner count; for example, id 7 is
                    // sent as "7".
                    intent.putExtra("cleaners", String.valueOf(item.getId()));
                    intent.putExtra("service_title", service_name);
                    intent.putExtra("serviceID", service_id);
                    intent.putExtra("model_name", model_name);
                    intent.putExtra("service", service);
                    intent.putExtra("sub_service_id", sub_service_id);
                    intent.putExtra("company_type", company_type);
                    Log.d("response",company_type+"  ");
                    startActivity(intent);
                }
                else
                    Toast.makeText(CommercialCleaningActivity.this, getResources().getString(R.string.choose_building), Toast.LENGTH_SHORT).show();

            }
        });

        // Same checks and extras as the quote button; the extra "fixed" = 1 is the only
        // difference.
        fixed_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (building_spinner.getSelectedItem() != null && building_spinner.getSelectedItemPosition() != 0) {

                    Items item = (Items) building_spinner.getSelectedItem();

                    Intent intent = new Intent(CommercialCleaningActivity.this, AllCompaniesActivity.class);
                    intent.putExtra("fixed", 1);
                    intent.putExtra("requirements", requirments.getText().toString());
                    intent.putExtra("cleaners", String.valueOf(item.getId()));
                    intent.putExtra("service_title", service_name);
                    intent.putExtra("serviceID", service_id);
                    intent.putExtra("model_name", model_name);
                    intent.putExtra("service", service);
                    intent.putExtra("sub_service_id", sub_service_id);
                    intent.putExtra("company_type", company_type);
                    Log.d("response",company_type+"  ");
                    startActivity(intent);
                }
                else
                    Toast.makeText(CommercialCleaningActivity.this, getResources().getString(R.string.choose_building), Toast.LENGTH_SHORT).show();

            }
        });
    }

    /**
     * Same routing as the hourly screen: home opens HomeActivity, more opens the drawer, and
     * profile opens ProfileActivity or LoginActivity depending on the login flag read in onCreate.
     */
    BottomNavigationView.OnNavigationItemSelectedListener navigationItemSelectedListener = new BottomNavigationView.OnNavigationItemSelectedListener() {

        @SuppressLint("NonConstantResourceId")
        @Override
        public boolean onNavigationItemSelected(@NonNull MenuItem item) {

            // Cleared when the tap only opens the drawer or goes to login, so the checked tab does
            // not move.
            boolean isClickable = true;
            switch (item.getItemId()) {
                case R.id.navigation_home:
                    Intent intenthome = new Intent(CommercialCleaningActivity.this, HomeActivity.class);
                    startActivity(intenthome);
                    break;

                case R.id.navigation_more:
                    ((DrawerLayout) findViewById(R.id.drawer_layout)).openDrawer(GravityCompat.START);
                    isClickable = false;
                    break;

                case R.id.navigation_profile:
                    if (isLoggedIn) {
                        Intent intentprofile = new Intent(CommercialCleaningActivity.this, ProfileActivity.class);
                        startActivity(intentprofile);
                    } else {
                        Intent intentlogin = new Intent(CommercialCleaningActivity.this, LoginActivity.class);
                        startActivity(intentlogin);
                        isClickable = false;
                    }
                    break;
            }
            if (isClickable) {
                // Checks only the tapped item's id match and unchecks all the rest.
                for (int i = 0; i < navView.getMenu().size(); i++)
                    navView.getMenu().getItem(i).setChecked(navView.getMenu().getItem(i).getItemId() == item.getItemId());
            }
            // False keeps BottomNavigationView from applying its own selection, so the manual loop
            // above fully controls which tab shows as checked.
            return false;
        }
    };
}
