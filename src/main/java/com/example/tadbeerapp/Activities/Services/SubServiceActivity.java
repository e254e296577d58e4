/*
 * Lists the sub-services of one service, fetched by the service id from the launching intent,
 * inside the drawer layout present after super.onCreate. onCreate inflates the content into the
 * drawer and sets up the toolbar and bottom navigation. It then sends one request in the saved
 * language and fills the recycler view only when the reply succeeds and holds at least one item.
 * The adapter receives this activity as a SubServiceIDInterface, and onSetSubServiceIdValue writes
 * into the same service_id field the request used. A search action in the options menu is bound to
 * this activity's searchable configuration.
 */
package com.example.tadbeerapp.Activities.Services;

import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.tadbeerapp.Activities.Login.LoginActivity;
import com.example.tadbeerapp.Activities.TabBar.HomeActivity;
import com.example.tadbeerapp.Activities.TabBar.MoreActivity;
import com.example.tadbeerapp.Activities.TabBar.ProfileActivity;
import com.example.tadbeerapp.Models.Adapters.SubServiceAdapter;
import com.example.tadbeerapp.Models.Classes.SubServiceIDInterface;
import com.example.tadbeerapp.Models.Network.API;
import com.example.tadbeerapp.Models.Network.RetrofitClient;
import com.example.tadbeerapp.Models.Network.SharedPreferencesManager;
import com.example.tadbeerapp.Models.Responses.SubServicesResponse;
import com.example.tadbeerapp.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SubServiceActivity extends MoreActivity implements SubServiceIDInterface {
    API api;
    RecyclerView recyclerView;
    /**
     * Set from the intent extra "service_id" (0 when absent) before the request, and overwritten
     * whenever onSetSubServiceIdValue is called.
     */
    int service_id;
    String lang;
    String service_name;
    BottomNavigationView navView;
    DrawerLayout drawer;
    boolean isLoggedIn;
    /**
     * Created only when a non-empty success reply arrives; null until then.
     */
    SubServiceAdapter cardAdapter;
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.search, menu);

        // Links the search view to the searchable info SearchManager returns for this component,
        // so the view uses the search configuration declared for this activity.
        SearchManager searchManager =
                (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        SearchView searchView =
                (SearchView) menu.findItem(R.id.action_search).getActionView();
        searchView.setSearchableInfo(
                searchManager.getSearchableInfo(getComponentName()));

        // Returning true makes the inflated menu visible.
        return true;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // DrawerLayout treats its first child as the main content, so the content view is inserted
        // at index 0.
        drawer = findViewById(R.id.drawer_layout);
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View contentView = inflater.inflate(R.layout.activity_sub_service, null, false);
        drawer.addView(contentView, 0);
        navView = findViewById(R.id.bottom_nav_view);
        navView.setOnNavigationItemSelectedListener(navigationItemSelectedListener);
        isLoggedIn = SharedPreferencesManager.getInstance(this).getIsLoggedIn();

        // Group 0 items become non-checkable, so no tab starts out selected here.
        navView.getMenu().setGroupCheckable(0, false, true);
        Log.d("SubServiceActivity", "mmmm");

        service_name = getIntent().getStringExtra("service_title");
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
        recyclerView = findViewById(R.id.sub_services_recycler_view);
        service_id = getIntent().getIntExtra("service_id", 0);

        Log.d("service_id", service_id+" ");

        api = RetrofitClient.getClient(this).create(API.class);
        // The language is read once and sent with the request, so the list arrives in that
        // language.
        lang = SharedPreferencesManager
                .getInstance(this).getLang();
        api.getSubServices(
                lang,
                service_id
        ).enqueue(new Callback<SubServicesResponse>() {
            @Override
            public void onResponse(Call<SubServicesResponse> call, Response<SubServicesResponse> response) {
                if (response.isSuccessful() ) {
                    if(response.body() != null) {
                        SubServicesResponse res = response.body();
                        // A non-success status, or success with null or empty data, leaves the
                        // list blank and shows the user no message.
                        if (res.getStatus().equals("success")) {

                            if (res.getData() != null && res.getData().size() > 0) {

                                // Layout manager and animator are attached only here, so an empty
                                // reply leaves the recycler view without either.
                                LinearLayoutManager mLayoutManager = new LinearLayoutManager(SubServiceActivity.this);
                                recyclerView.setLayoutManager(mLayoutManager);
                                recyclerView.setItemAnimator(new DefaultItemAnimator());
                                // The last argument hands this activity to the adapter as its
                                // SubServiceIDInterface callback.
                                cardAdapter = new SubServiceAdapter(SubServiceActivity.this, res.getData(), SubServiceActivity.this);
                                recyclerView.setAdapter(cardAdapter);

                            }
                        }
                    }else {
                        // A successful HTTP reply with no body shows the generic error toast; a
                        // non-2xx reply shows nothing.
                        Log.i("onEmptyResponse", "Returned empty response");
                        Toast.makeText(SubServiceActivity.this,R.string.error,Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<SubServicesResponse> call, Throwable t) {
                Log.i("onFailure", String.valueOf(t.getMessage()));
                // The toast shows the exception's own message.
                Toast.makeText(SubServiceActivity.this,t.getMessage(),Toast.LENGTH_SHORT).show();
            }
        });
    }


    /**
     * Same tab handling as the other service screens: home always opens, profile opens only when
     * logged in and otherwise login opens, and "more" opens the drawer.
     */
    BottomNavigationView.OnNavigationItemSelectedListener navigationItemSelectedListener = new BottomNavigationView.OnNavigationItemSelectedListener() {

        @Override
        public boolean onNavigationItemSelected(@NonNull MenuItem item) {
            boolean switchToSelect = true;

            switch (item.getItemId()) {
                case R.id.navigation_home:
                    Intent home = new Intent(SubServiceActivity.this, HomeActivity.class);
                    startActivity(home);
                    break;
                case R.id.navigation_profile:
                    // isLoggedIn was read in onCreate, so a login finished elsewhere is not seen
                    // until the activity is created again.
                    if(isLoggedIn) {
                        Intent profile = new Intent(SubServiceActivity.this, ProfileActivity.class);
                        startActivity(profile);
                    }else {
                        Intent login = new Intent(SubServiceActivity.this, LoginActivity.class);
                        startActivity(login);
                        switchToSelect = false;
                    }

                    break;
                case R.id.navigation_more:
                    DrawerLayout drawer = findViewById(R.id.drawer_layout);
                    drawer.openDrawer(Gravity.START);
                    switchToSelect = false;
                    break;
            }

            // Checks only the menu item whose id matches the tapped one and unchecks the rest.
            if (switchToSelect){ // mark the selected tab as checked
                for (int i = 0; i< navView.getMenu().size(); i++) {
                    navView.getMenu().getItem(i).setChecked(navView.getMenu().getItem(i).getItemId() == item.getItemId());

                }
            }
            // Returning false keeps BottomNavigationView from selecting the item itself, leaving
            // the checked state to the loop above.
            return false;
        }

    };

    /**
     * Only stores the id; the sub-services request from onCreate has already been sent, so nothing
     * is fetched again here.
     */
    @Override
    public void onSetSubServiceIdValue(int service_id) {
        this.service_id = service_id;
    }
}
