/*
 * Shows the signed-in user's saved addresses and forwards the chosen one, along with every order
 * detail received from the previous screen, to the next booking step. onCreate builds the screen
 * and asks the server for the address list. It hands the list to an AddressAdapter, which reports
 * the tapped address back through the AddressIDInterface setters at the bottom. The confirm button
 * reads the fields those setters fill in, so it needs an address to have been tapped first. A
 * second button sends the same carried values on to the add-address screen, and the bottom
 * navigation bar switches between the home, more and profile areas.
 */
package com.example.tadbeerapp.Activities.Address;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.tadbeerapp.Activities.Login.LoginActivity;
import com.example.tadbeerapp.Activities.Orders.OrderSummaryActivity;
import com.example.tadbeerapp.Activities.TabBar.HomeActivity;
import com.example.tadbeerapp.Activities.TabBar.MoreActivity;
import com.example.tadbeerapp.Activities.TabBar.ProfileActivity;
import com.example.tadbeerapp.Models.Adapters.AddressAdapter;
import com.example.tadbeerapp.Models.Classes.AddressIDInterface;
import com.example.tadbeerapp.Models.Network.API;
import com.example.tadbeerapp.Models.Network.RetrofitClient;
import com.example.tadbeerapp.Models.Network.SharedPreferencesManager;
import com.example.tadbeerapp.Models.Responses.GetAddressResponse;
import com.example.tadbeerapp.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as both the screen and the selection callback for the adapter: the adapter receives this
 * activity as its AddressIDInterface, so a tap on a row writes straight into the address fields
 * below.
 */
public class SavedAddressActivity extends MoreActivity implements AddressIDInterface {
    /**
     * Order details from the earlier booking screens are held in these fields; they are filled
     * from the launching Intent in onCreate and passed on unchanged by both buttons.
     */
    private int quote_curtains_vlaue;
    private int quote_floor_vlaue;
    private String requirments_floor_value;
    private String requirments_curtains_value;
    private int id_floor;
    private String realPathing;
    private int company_type;
    int lenght_value;
    int width_value;
    String carpet_requirment_value;
    int window_id;
    GetAddressResponse addressResponse;
    DrawerLayout drawer;
    BottomNavigationView navView;
    private RecyclerView recyclerView;
    private AddressAdapter addressAdapter;
    API api;
    String service;
    int number_value;
    int type_value;
    String requirmentsValue_sofa;
    String requirmentsValue_acs;
    int cleaners_value;
    String start_date_value;
    String end_date_value;
    String requirmentsValue_fullmonth;
    String requirments_window_value;
    int quote_window_vlaue;
    int service_id;
    int sub_service_id;
    int sub_sub_service_id;
    int sofa_value;
    int people_value;
    String service_name;
    String model_name;
    String requirmentsValue_tanks;
    String token;
    String date_time;
    String cleaner_hour_value;
    String cleaner_number_value;
    String requerment_value;
    int material_value;
    /**
     * Zero means no address has been picked yet; onSetId replaces it, and the confirm button
     * checks it before leaving this screen.
     */
    int address_id;
    /**
     * Address details of the tapped row, set by the adapter's callbacks; they stay null until a
     * row is chosen.
     */
    String road_value;
    String block_value;
    String building_value;
    String region_value;
    int serviceID;
    int tanksNumber_value;
    int filter_value;
    String company_image;
    int company_id;
    /**
     * Read from SharedPreferencesManager in onCreate and checked by the profile tab to choose
     * between the profile and login screens.
     */
    boolean isLoggedIn;


    /**
     * Builds the screen, starts the address request, copies the Intent extras into fields and
     * wires both buttons; the steps all run before the network reply arrives, since Retrofit's
     * enqueue returns at once.
     */
    @SuppressLint("ResourceType")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The drawer lookup just below needs super.onCreate to have set a content view containing
        // drawer_layout; without it findViewById returns null and addView throws.
        super.onCreate(savedInstanceState);

        drawer = findViewById(R.id.drawer_layout);
        final LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View contentView = inflater.inflate(R.layout.activity_saved_address, null, false);
        // Index 0 makes this screen the drawer's first child, which DrawerLayout treats as the
        // main content, while later children act as sliding drawers.
        drawer.addView(contentView, 0);

        navView = findViewById(R.id.bottom_nav_view);
        navView.setOnNavigationItemSelectedListener(navigationItemSelectedListener);

        // Turns off checking for menu group 0, so no bottom tab appears selected on this screen.
        navView.getMenu().setGroupCheckable(0, false, true);

        isLoggedIn = SharedPreferencesManager.getInstance(SavedAddressActivity.this).getIsLoggedIn();
        Log.d("SavedAddressActivity", "mmmm  " + SharedPreferencesManager.getInstance(SavedAddressActivity.this).getLang());
        Toolbar toolbar= findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.title_saved_address);
        toolbar.setNavigationIcon(R.drawable.backarrow);
        // For Arabic the back icon is swapped for the opposite-facing arrow, to suit right-to-left
        // reading; every other language keeps backarrow.
        if (SharedPreferencesManager.getInstance(SavedAddressActivity.this).getLang().equals("ar")) {
            toolbar.setNavigationIcon(R.drawable.next_arrow);
        }
        // The toolbar arrow does the same as the system back button.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        recyclerView = findViewById(R.id.address_recycler_view);
        // A null token means no user session; it is used only to decide whether to show the notice
        // below.
        token = SharedPreferencesManager.getInstance(SavedAddressActivity.this).get_user_token();
        // Shows a short notice when there is no session; the screen still finishes loading and the
        // request below still runs.
        if (token == null){
            final Dialog dialog = new Dialog(this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(false);
            dialog.setContentView(R.layout.congratulations);

            // A transparent window background lets only the shape drawn by the congratulations
            // layout show.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setCancelable(true); //If you want your Dialog to cancel on touch of outside, set this to true
            dialog.show();
            TextView message = dialog.findViewById(R.id.txt1);
            message.setText("You must login to choose an address");
            dialog.show();
            // Created on the main thread, this Handler runs the dismiss there 2000 ms later, so
            // the notice closes itself without user action.
            final Handler handler2 = new Handler();
            handler2.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Dismiss the dialog after 2s = 2000ms
                    dialog.dismiss();
                }
            }, 2000);

        }
        // Read again here; the navigation listener uses the latest value set in onCreate.
        isLoggedIn = SharedPreferencesManager.getInstance(SavedAddressActivity.this).getIsLoggedIn();
        api = RetrofitClient.getClient(this).create(API.class);
        // Sends the language code and user token to the server; the reply arrives on the main
        // thread through the callback, so the RecyclerView can be touched directly there.
        api.getAddress(
                SharedPreferencesManager.getInstance(SavedAddressActivity.this).getLang(),
                SharedPreferencesManager.getInstance(SavedAddressActivity.this).get_user_token()).enqueue(new Callback<GetAddressResponse>() {
            @Override
            public void onResponse(Call<GetAddressResponse> call, Response<GetAddressResponse> response) {
                Log.d("responseeeee",response.body() + "blabla");

                // A non-2xx reply or an empty body returns silently, so the list stays blank and
                // no message is shown.
                if (!response.isSuccessful() || response.body() == null)
                    return;

                GetAddressResponse addressResponse = response.body();

                // A null or empty address list also returns before the status check, so an empty
                // result never reaches the error toast.
                if (addressResponse.getAddresss() == null || addressResponse.getAddresss().size() <= 0) return;
                // The list is bound only when the status text is exactly "success"; the adapter
                // receives this activity twice, as context and as the AddressIDInterface that
                // receives taps.
                if (addressResponse.getStatus().equals("success")) {
                    Log.i("Response_String", response.body().toString());
                    Log.i("onSuccess", response.body().toString());
                    LinearLayoutManager layoutManager = new LinearLayoutManager(SavedAddressActivity.this);
                    recyclerView.setLayoutManager(layoutManager);
                    recyclerView.setItemAnimator(new DefaultItemAnimator());
                    addressAdapter = new AddressAdapter(SavedAddressActivity.this, addressResponse.getAddresss(),SavedAddressActivity.this);
                    recyclerView.setAdapter(addressAdapter);
                } else {
                    // The reply had addresses but a status other than "success", so a generic
                    // error toast is shown instead of the list.
                    Log.i("onEmptyResponse", "Returned empty response");
                    Toast.makeText(SavedAddressActivity.this, R.string.error, Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onFailure(Call<GetAddressResponse> call, Throwable t) {
                // Network or parsing errors land here; the raw Throwable message is shown to the
                // user.
                Log.i("onFailure", t.getMessage() + "ggggg");
                Toast.makeText
                        (SavedAddressActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();

            }
        });
        // Missing int extras fall back to 0 and missing strings to null, so every field holds a
        // value even when the earlier screens supplied only some of them.
        company_image = getIntent().getStringExtra("company_image");
        company_id = getIntent().getIntExtra("company_id",0);
        date_time = getIntent().getStringExtra("time_date");
        // Both "serviceID" and "service_id" are read into separate fields, and both buttons
        // forward them under their own keys.
        serviceID = getIntent().getIntExtra("serviceID", 0);
        sub_service_id = getIntent().getIntExtra("sub_service_id", 0);
        sub_sub_service_id = getIntent().getIntExtra("sub_sub_service_id", 0);
        service_name = getIntent().getStringExtra("service_name");
        model_name = getIntent().getStringExtra("model_name");
        cleaner_hour_value = getIntent().getStringExtra("hour");
        cleaner_number_value = getIntent().getStringExtra("number");
        requerment_value = getIntent().getStringExtra("requirements");
        material_value = getIntent().getIntExtra("material", 0);
        service = getIntent().getStringExtra("service");
        requirmentsValue_tanks = getIntent().getStringExtra("requirements_tanks");
        filter_value = getIntent().getIntExtra("filter", 0);
        tanksNumber_value = getIntent().getIntExtra("tank_number", 0);
        // This read runs after the one above, so service_name ends up holding the "service_title"
        // extra; the "service_name" value is overwritten.
        service_name = getIntent().getStringExtra("service_title");
        service_id = getIntent().getIntExtra("service_id", 0);
        sub_service_id = getIntent().getIntExtra("sub_service_id", 0);
        sub_sub_service_id = getIntent().getIntExtra("sub_sub_service_id", 0);
        model_name = getIntent().getStringExtra("model_name");
        service = getIntent().getStringExtra("service");
        people_value = getIntent().getIntExtra("people", 0);
        sofa_value = getIntent().getIntExtra("sofa", 0);
        requirmentsValue_sofa = getIntent().getStringExtra("requirements_sofa");
        requirments_window_value = getIntent().getStringExtra("requirements_window");
        quote_window_vlaue = getIntent().getIntExtra("quote_window", 0);
        start_date_value = getIntent().getStringExtra("start_date");
        end_date_value = getIntent().getStringExtra("end_date");
        cleaners_value = getIntent().getIntExtra("cleaner_full_month", 0);
        requirmentsValue_fullmonth = getIntent().getStringExtra("requirment_full_month");
        window_id = getIntent().getIntExtra("window_id", 0);
        number_value = getIntent().getIntExtra("number_acs", 0);
        type_value = getIntent().getIntExtra("type_acs", 0);
        requirmentsValue_acs = getIntent().getStringExtra("requirment_acs");
        lenght_value = getIntent().getIntExtra("length", 0);
        width_value = getIntent().getIntExtra("width", 0);
        carpet_requirment_value = getIntent().getStringExtra("requirements_carpet");
        requirments_curtains_value = getIntent().getStringExtra("requirements_curtain");
        quote_curtains_vlaue = getIntent().getIntExtra("quote_curtain", 0);
        id_floor = getIntent().getIntExtra("floor_id", 0);
        quote_floor_vlaue = getIntent().getIntExtra("quote_floor", 0);
        requirments_floor_value = getIntent().getStringExtra("requirements_floor");
        company_type = getIntent().getIntExtra("company_type", 0);
        realPathing = getIntent().getStringExtra("realPathing");

        Log.d("response",company_type + "  ");


        Button addbtn = findViewById(R.id.addnewbtn);
        Button confirmbtn = findViewById(R.id.confirmaddressbtn);
        // Opens the add-address screen with every carried value, so a new address can be entered
        // without losing the order in progress.
        addbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                    Intent confirmIntent = new Intent(SavedAddressActivity.this,SelectYourAddressActivity.class);
                    confirmIntent.putExtra("time_date", date_time);
                    confirmIntent.putExtra("company_image", company_image);
                    confirmIntent.putExtra("company_id", company_id);
                    // The address fields sent here are whatever was last tapped: 0 and nulls if no
                    // row has been chosen.
                    confirmIntent.putExtra("address_id", address_id);
                    confirmIntent.putExtra("road", road_value);
                    confirmIntent.putExtra("block", block_value);
                    confirmIntent.putExtra("building", building_value);
                    confirmIntent.putExtra("region", region_value);

                    confirmIntent.putExtra("serviceID", serviceID);
                    confirmIntent.putExtra("sub_service_id", sub_service_id);
                    confirmIntent.putExtra("sub_sub_service_id", sub_sub_service_id);
                    confirmIntent.putExtra("service_name", service_name);
                    confirmIntent.putExtra("model_name", model_name);
                    confirmIntent.putExtra("hour", cleaner_hour_value);
                    confirmIntent.putExtra("number", cleaner_number_value);
                    confirmIntent.putExtra("requirements", requerment_value);
                    confirmIntent.putExtra("material", material_value);
                    confirmIntent.putExtra("service", service);
                    confirmIntent.putExtra("tank_number", tanksNumber_value);
                    confirmIntent.putExtra("filter", filter_value);
                    confirmIntent.putExtra("requirements_tanks", requirmentsValue_tanks);
                    // The same service_name value goes out under both "service_name" and
                    // "service_title", matching the two keys this screen reads.
                    confirmIntent.putExtra("service_title", service_name);
                    confirmIntent.putExtra("service_id", service_id);
                    confirmIntent.putExtra("model_name", model_name);
                    confirmIntent.putExtra("service", service);
                    confirmIntent.putExtra("people", people_value);
                    confirmIntent.putExtra("sofa", sofa_value);
                    confirmIntent.putExtra("requirements_sofa", requirmentsValue_sofa);
                    confirmIntent.putExtra("cleaner_full_month", cleaners_value);
                    confirmIntent.putExtra("start_date", start_date_value);
                    confirmIntent.putExtra("end_date", end_date_value);
                    confirmIntent.putExtra("requirment_full_month", requirmentsValue_fullmonth);
                    confirmIntent.putExtra("window_id", window_id);
                    confirmIntent.putExtra("number_acs", number_value);
                    confirmIntent.putExtra("type_acs", type_value);
                    confirmIntent.putExtra("requirment_acs", requirmentsValue_acs);
                    confirmIntent.putExtra("requirements_window", requirments_window_value);
                    confirmIntent.putExtra("length", lenght_value);
                    confirmIntent.putExtra("width", width_value);
                    confirmIntent.putExtra("requirements_carpet", carpet_requirment_value);
                    confirmIntent.putExtra("window_id", window_id);
                    confirmIntent.putExtra("requirements_window", requirments_window_value);
                    confirmIntent.putExtra("length", lenght_value);
                    confirmIntent.putExtra("width", width_value);
                    confirmIntent.putExtra("requirements_carpet", carpet_requirment_value);
                    confirmIntent.putExtra("quote_curtain", quote_curtains_vlaue);
                    confirmIntent.putExtra("quote_window", quote_window_vlaue);
                    confirmIntent.putExtra("requirements_curtain", requirments_curtains_value);
                    confirmIntent.putExtra("quote_floor", quote_floor_vlaue);
                    confirmIntent.putExtra("requirements_floor", requirments_floor_value);
                    confirmIntent.putExtra("floor_id", id_floor);
                    confirmIntent.putExtra("company_type", company_type);
                    confirmIntent.putExtra("realPathing", realPathing);
                    // If SelectYourAddressActivity is already in the task, the activities above it
                    // are removed instead of a further copy being stacked on top.
                    confirmIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

                    startActivity(confirmIntent);
                }
        });
        // Moves to the order summary only after an address has been picked.
        confirmbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // address_id starts at 0 and becomes non-zero only through onSetId; for example,
                // pressing confirm before tapping a row shows the toast, and after tapping a row
                // whose id is 12 it opens the summary with address_id 12.
                if (address_id != 0) {
                    // Carries the same extras as the add button, plus the chosen address; unlike
                    // that button it sets no CLEAR_TOP flag.
                    Intent confirmIntent = new Intent(SavedAddressActivity.this, OrderSummaryActivity.class);
                    confirmIntent.putExtra("time_date", date_time);
                    confirmIntent.putExtra("company_image", company_image);
                    confirmIntent.putExtra("company_id", company_id);
                    confirmIntent.putExtra("address_id", address_id);
                    confirmIntent.putExtra("road", road_value);
                    confirmIntent.putExtra("block", block_value);
                    confirmIntent.putExtra("building", building_value);
                    confirmIntent.putExtra("region", region_value);

                    confirmIntent.putExtra("serviceID", serviceID);
                    confirmIntent.putExtra("sub_service_id", sub_service_id);
                    confirmIntent.putExtra("sub_sub_service_id", sub_sub_service_id);
                    confirmIntent.putExtra("service_name", service_name);
                    confirmIntent.putExtra("model_name", model_name);
                    confirmIntent.putExtra("hour", cleaner_hour_value);
                    confirmIntent.putExtra("number", cleaner_number_value);
                    confirmIntent.putExtra("requirements", requerment_value);
                    confirmIntent.putExtra("material", material_value);
                    confirmIntent.putExtra("service", service);
                    confirmIntent.putExtra("tank_number", tanksNumber_value);
                    confirmIntent.putExtra("filter", filter_value);
                    confirmIntent.putExtra("requirements_tanks", requirmentsValue_tanks);
                    confirmIntent.putExtra("service_title", service_name);
                    confirmIntent.putExtra("service_id", service_id);
                    confirmIntent.putExtra("model_name", model_name);
                    confirmIntent.putExtra("service", service);
                    confirmIntent.putExtra("people", people_value);
                    confirmIntent.putExtra("sofa", sofa_value);
                    confirmIntent.putExtra("requirements_sofa", requirmentsValue_sofa);
                    confirmIntent.putExtra("cleaner_full_month", cleaners_value);
                    confirmIntent.putExtra("start_date", start_date_value);
                    confirmIntent.putExtra("end_date", end_date_value);
                    confirmIntent.putExtra("requirment_full_month", requirmentsValue_fullmonth);
                    confirmIntent.putExtra("window_id", window_id);
                    confirmIntent.putExtra("number_acs", number_value);
                    confirmIntent.putExtra("type_acs", type_value);
                    confirmIntent.putExtra("requirment_acs", requirmentsValue_acs);
                    confirmIntent.putExtra("requirements_window", requirments_window_value);
                    confirmIntent.putExtra("length", lenght_value);
                    confirmIntent.putExtra("width", width_value);
                    confirmIntent.putExtra("requirements_carpet", carpet_requirment_value);
                    confirmIntent.putExtra("window_id", window_id);
                    confirmIntent.putExtra("requirements_window", requirments_window_value);
                    confirmIntent.putExtra("length", lenght_value);
                    confirmIntent.putExtra("width", width_value);
                    confirmIntent.putExtra("requirements_carpet", carpet_requirment_value);
                    confirmIntent.putExtra("quote_curtain", quote_curtains_vlaue);
                    confirmIntent.putExtra("quote_window", quote_window_vlaue);
                    confirmIntent.putExtra("requirements_curtain", requirments_curtains_value);
                    confirmIntent.putExtra("quote_floor", quote_floor_vlaue);
                    confirmIntent.putExtra("requirements_floor", requirments_floor_value);
                    confirmIntent.putExtra("floor_id", id_floor);
                    confirmIntent.putExtra("company_type", company_type);
                    confirmIntent.putExtra("realPathing", realPathing);

                    startActivity(confirmIntent);
                } else {
                    Toast.makeText(SavedAddressActivity.this, "Please choose an address", Toast.LENGTH_SHORT).show();
                }
            }
        });

    }

    /**
     * Handles the bottom tabs: home opens HomeActivity, more opens the side drawer, and profile
     * opens either the profile or the login screen depending on isLoggedIn.
     */
    BottomNavigationView.OnNavigationItemSelectedListener navigationItemSelectedListener =
            new BottomNavigationView.OnNavigationItemSelectedListener() {
                @Override
                public boolean onNavigationItemSelected(@NonNull MenuItem item) {

                    // Stays true only for tabs that lead to another screen; the tab highlight is
                    // updated only when it is true.
                    boolean isTabClickable = true;
                    Intent intent;
                    switch (item.getItemId()) {
                        case R.id.navigation_home:
                            intent = new Intent(SavedAddressActivity.this, HomeActivity.class);
                            startActivity(intent);

                            break;
                        case R.id.navigation_more:
                            isTabClickable = false;
                            // The drawer is looked up again here rather than taken from the field;
                            // it is the same drawer_layout view.
                            DrawerLayout mDrawerLayout = findViewById(R.id.drawer_layout);
                            // Gravity.START opens the drawer from the leading edge, which is the
                            // right side in right-to-left layouts.
                            mDrawerLayout.openDrawer(Gravity.START);

                            break;
                        case R.id.navigation_profile:
                            if (isLoggedIn) {
                                intent = new Intent(SavedAddressActivity.this, ProfileActivity.class);
                                startActivity(intent);
                            }
                            else {
                                // A guest tapping profile is sent to login, and the profile tab is
                                // not marked as selected.
                                isTabClickable = false;
                                intent = new Intent(SavedAddressActivity.this, LoginActivity.class);
                                startActivity(intent);
                            }

                            break;

                    }
                    if (isTabClickable) {
                        // Marks only the tapped item as checked and clears every other item, since
                        // the item ids are compared one by one.
                        for (int i = 0; i < navView.getMenu().size(); i++) {
                            navView.getMenu().getItem(i).setChecked(navView.getMenu().getItem(i).getItemId() == item.getItemId());
                        }
                    }


                    // Returning false tells BottomNavigationView not to show the item as selected
                    // by itself, so any checked state comes only from the loop above.
                    return false;
                }
            };

    /**
     * Called by the adapter when a row is tapped; a non-zero id is what lets the confirm button
     * proceed.
     */
    @Override
    public void onSetId(int id) {
        address_id = id;
        Log.d("address_id", address_id + " ");

    }

    @Override
    public void onSetRoad(String road) {
        road_value = road;

    }

    @Override
    public void onSetBuilding(String building) {
        building_value = building;

    }

    @Override
    public void onSetBlock(String block) {
        block_value = block;

    }

    @Override
    public void onSetRegion(String region) {
        region_value = region;

    }

}
