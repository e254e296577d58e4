/*
 * Shows the sub-sub-services of one sub-service inside the drawer frame inherited from
 * MoreActivity, then forwards the user's pick to a follow-up screen. onCreate reads the incoming
 * extras and wires the bottom bar and toolbar. It then asks the API, in the stored language, for
 * this sub-service's children and fills the RecyclerView with a SubSubServiceAdapter. The adapter
 * is given this activity as its listener argument, and the on... callbacks overwrite the shared
 * fields sub_sub_service_id, service_name, company_type, model_name and service_id. The confirm
 * button reads those fields at click time, so the values last set before the tap decide whether
 * FlatActivity, HouseActivity or a prompt toast follows.
 */
package com.example.tadbeerapp.Activities.Services;

import android.annotation.SuppressLint;
import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.tadbeerapp.Activities.Login.LoginActivity;
import com.example.tadbeerapp.Activities.Services.PestControl.FlatActivity;
import com.example.tadbeerapp.Activities.Services.PestControl.HouseActivity;
import com.example.tadbeerapp.Activities.TabBar.HomeActivity;
import com.example.tadbeerapp.Activities.TabBar.MoreActivity;
import com.example.tadbeerapp.Activities.TabBar.ProfileActivity;
import com.example.tadbeerapp.Models.Adapters.SubSubServiceAdapter;
import com.example.tadbeerapp.Models.Classes.ServiceIDInterface;
import com.example.tadbeerapp.Models.Classes.SubSubServiceIDInterface;
import com.example.tadbeerapp.Models.Network.API;
import com.example.tadbeerapp.Models.Network.RetrofitClient;
import com.example.tadbeerapp.Models.Network.SharedPreferencesManager;
import com.example.tadbeerapp.Models.Responses.SubServicesResponse;
import com.example.tadbeerapp.Models.Responses.SubSubServicesResponse;
import com.example.tadbeerapp.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SubSubServiceActivity extends MoreActivity implements SubSubServiceIDInterface, ServiceIDInterface {
    DrawerLayout drawer;
    /**
     * Parent id from the intent; it is the only key sent to getSubSubServices.
     */
    int sub_service_id;
    API api;
    String lang;
    RecyclerView recyclerView;
    BottomNavigationView navView;

    SubServicesResponse servicesResponse;

    SubSubServiceAdapter cardAdapter;
    Button confirm;
    /**
     * Holds the int default 0 until onSetSubSubServiceIdValue runs, so a confirm tap before any
     * selection falls through to the choose_service toast.
     */
    int sub_sub_service_id;
    String service_name,model_name,service;
    int company_type, service_id;
    /**
     * Read once in onCreate; the profile tab uses this snapshot and does not re-read preferences
     * on each tap.
     */
    boolean isLoggedIn;
    String sub_service_name;

    /**
     * The more tab opens the drawer, home starts HomeActivity, and profile starts ProfileActivity
     * or LoginActivity depending on isLoggedIn.
     */
    BottomNavigationView.OnNavigationItemSelectedListener navigationItemSelectedListener
            = new BottomNavigationView.OnNavigationItemSelectedListener() {

        @Override
        public boolean onNavigationItemSelected(@NonNull MenuItem item) {
            // isCheckable is cleared for the drawer and login cases, so the current tab highlight
            // stays put while a panel or another screen opens.
            boolean isCheckable = true;
            switch (item.getItemId()) {
                case R.id.navigation_more:
                    DrawerLayout drawer = findViewById(R.id.drawer_layout);
                    drawer.openDrawer(Gravity.START);
                    isCheckable = false;
                    break;
                case R.id.navigation_home:
                    Intent homeIntent = new Intent(SubSubServiceActivity.this, HomeActivity.class);
                    startActivity(homeIntent);
                    break;

                case R.id.navigation_profile:
                    if (isLoggedIn) {
                        Intent profileIntent = new Intent(SubSubServiceActivity.this, ProfileActivity.class);
                        startActivity(profileIntent);
                    } else {
                        Intent loginIntent = new Intent(SubSubServiceActivity.this, LoginActivity.class);
                        startActivity(loginIntent);
                        isCheckable = false;
                    }
                    break;

            }

            if (isCheckable) {
                // Checks only the item whose id matches the tapped one and unchecks the rest;
                // tapping home leaves home checked and profile and more unchecked.
                for (int i = 0; i < navView.getMenu().size(); i++) {
                    navView.getMenu().getItem(i).setChecked(navView.getMenu().getItem(i).getItemId() == item.getItemId());
                }}

            // Returning false keeps BottomNavigationView from applying its own selection, leaving
            // the highlight to the loop above.
            return false;
        }

    };

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.search, menu);
        SearchView searchView = (SearchView) menu.findItem(R.id.action_search).getActionView();

        // Reaches the SearchView's inner EditText through the framework id search_src_text to
        // colour its hint green and its text black.
        EditText txtSearch = searchView.findViewById(R.id.search_src_text);
        txtSearch.setHintTextColor(Color.GREEN);
        txtSearch.setTextColor(Color.BLACK);

        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        // Binds the searchable configuration declared for this activity's own component.
        searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));

        return true;
    }

    @SuppressLint("ResourceType")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // drawer_layout must already exist after super.onCreate, because no setContentView runs
        // here. This screen's layout is added as child 0, so it sits as the drawer's main content
        // beneath the side panel.
        this.drawer = findViewById(R.id.drawer_layout);
        LayoutInflater inflater = (LayoutInflater) SubSubServiceActivity.this.getSystemService(LAYOUT_INFLATER_SERVICE);
        View contentView = inflater.inflate(R.layout.activity_sub_sub_service, null, false);
        drawer.addView(contentView, 0);


        navView = findViewById(R.id.bottom_nav_view);
        navView.setOnNavigationItemSelectedListener(navigationItemSelectedListener);

        isLoggedIn = SharedPreferencesManager.getInstance(this).getIsLoggedIn();
        // Makes menu group 0 non-checkable, so no tab shows as selected on entry.
        navView.getMenu().setGroupCheckable(0, false, true);

        Log.d("SubSubServiceActivity", "mmmm");

        // Both title fields start from the same extra. service_name is later replaced by the
        // picked row's title, while sub_service_name keeps the toolbar title.
        sub_service_name = getIntent().getStringExtra("sub_service_title");
        service_name = getIntent().getStringExtra("sub_service_title");
        sub_service_id = getIntent().getIntExtra("sub_service_id", 0);
        service_id = getIntent().getIntExtra("service_id", 0);
        model_name = getIntent().getStringExtra("model_name");
        service = getIntent().getStringExtra("service");
        company_type = getIntent().getIntExtra("company_type", 0);

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(sub_service_name);
        toolbar.setNavigationIcon(R.drawable.backarrow);
        // For lang "ar" the icon is swapped to next_arrow; other languages keep backarrow.
        if (SharedPreferencesManager.getInstance(this).getLang().equals("ar")) {
            toolbar.setNavigationIcon(R.drawable.next_arrow);
        }

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        recyclerView = findViewById(R.id.sub_sub_service_recycler_view);
        confirm = findViewById(R.id.confirm_company_btn);

        sub_service_id = getIntent().getIntExtra("sub_service_id", 0);
        Log.d("sub_service_id", sub_service_id + " ");

        api = RetrofitClient.getClient(SubSubServiceActivity.this).create(API.class);

        lang = SharedPreferencesManager.getInstance(SubSubServiceActivity.this).getLang();

        // The request is asynchronous, so the list stays empty until onResponse sets an adapter.
        api.getSubSubServices(lang, sub_service_id).enqueue(new Callback<SubSubServicesResponse>() {
            @Override
            public void onResponse(Call<SubSubServicesResponse> call, Response<SubSubServicesResponse> response) {
                Log.i("Responseee", String.valueOf(response.body()) + "blah");
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        SubSubServicesResponse subSubServicesResponse = response.body();
                        // A status other than "success", or null or empty data, leaves the
                        // RecyclerView without an adapter and shows no message.
                        if (subSubServicesResponse.getStatus().equals("success")) {

                            if (subSubServicesResponse.getData() != null && subSubServicesResponse.getData().size() > 0) {
                                RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(SubSubServiceActivity.this);
                                recyclerView.setLayoutManager(mLayoutManager);
                                recyclerView.setItemAnimator(new DefaultItemAnimator());
                                cardAdapter = new SubSubServiceAdapter(SubSubServiceActivity.this, subSubServicesResponse.getData(), SubSubServiceActivity.this);
                                recyclerView.setAdapter(cardAdapter);
                            }
                        }
                    } else {
                        // Reached only for a successful HTTP response whose body is null;
                        // unsuccessful responses skip both branches silently.
                        Log.i("onEmptyResponse", "Returned empty response");
                        Log.i("drfre", String.valueOf(response.errorBody()));
                        Toast.makeText(SubSubServiceActivity.this, R.string.error, Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<SubSubServicesResponse> call, Throwable t) {
                Log.i("onFailure", String.valueOf(t.getMessage()));
                // Shows the throwable's raw message to the user.
                Toast.makeText(SubSubServiceActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });


        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Log.d("SubSub", "mmmm  " + service_name + "  " + sub_service_id + "  " + service_id + "  " + model_name + "  " + service + "  " + company_type+ "   "
                        + sub_sub_service_id);

                // Routes on the last selected id together with company_type: id 11 with type 3
                // opens FlatActivity, and id 12 with type 3 opens HouseActivity. Any other case
                // shows the choose_service toast, for example id 12 with type 2 or no selection
                // (id 0).
                if (sub_sub_service_id == 11 && company_type == 3){

                    Intent i = new Intent(SubSubServiceActivity.this, FlatActivity.class);
                    // The selected sub-sub id travels on under the key sub_service_id, and the
                    // possibly replaced title under service_title.
                    i.putExtra("sub_service_id", sub_sub_service_id);
                    i.putExtra("service_title", service_name);
                    i.putExtra("service", service);
                    i.putExtra("service_id", service_id);
                    i.putExtra("model_name", model_name);
                    i.putExtra("company_type", company_type);
                    startActivity(i);
                }else if (sub_sub_service_id == 12 && company_type == 3){

                    Intent i = new Intent(SubSubServiceActivity.this, HouseActivity.class);
                    i.putExtra("sub_service_id", sub_sub_service_id);
                    i.putExtra("service_title", service_name);
                    i.putExtra("service", service);
                    i.putExtra("service_id", service_id);
                    i.putExtra("model_name", model_name);
                    i.putExtra("company_type", company_type);
                    startActivity(i);
                }else{
                    Toast.makeText(SubSubServiceActivity.this, getResources().getString(R.string.choose_service), Toast.LENGTH_SHORT).show();
                }
            }
        });


    }

    @Override
    public void onSetSubSubServiceIdValue(int sub_sub_service_id, String serviceTitle) {
        this.sub_sub_service_id = sub_sub_service_id;
        this.service_name = serviceTitle;
    }

    @Override
    public void onSetSubSubServicecCompanyTypeValue(int company_type) {
        this.company_type = company_type;
    }

    @Override
    public void onSetSubSubServiceModelName(String model_name) {
        this.model_name = model_name;
    }

    @Override
    public void onSetServiceIdValue(int service_id) {
        this.service_id = service_id;
    }
}
