/*
 * Builds the Home tab on the shared drawer frame and fills it with services fetched from the
 * server. onCreate applies the stored language, lets MoreActivity set the frame, puts
 * activity_home under the drawer, replaces the bottom bar listener and starts an asynchronous
 * fetch whose callback fills the RecyclerView. The isLoggedIn field is refreshed in onResume and
 * read by the bottom bar listener to choose between Profile and Login.
 */
package com.example.tadbeerapp.Activities.TabBar;

import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.Html;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.tadbeerapp.Activities.Login.LoginActivity;
import com.example.tadbeerapp.Models.Adapters.ServicesCardAdapter;
import com.example.tadbeerapp.Models.Classes.ServiceIDInterface;
import com.example.tadbeerapp.Models.Network.API;
import com.example.tadbeerapp.Models.Network.RetrofitClient;
import com.example.tadbeerapp.Models.Network.SharedPreferencesManager;
import com.example.tadbeerapp.Models.Objects.DataServices;
import com.example.tadbeerapp.Models.Responses.ServicesResponse;
import com.example.tadbeerapp.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.util.ArrayList;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The launcher and Home tab: lists the services from the server as cards.
 */
public class HomeActivity extends MoreActivity {

    BottomNavigationView navView;
    /**
     * Set in onResume, which runs before the bottom bar can be tapped, so the listener never sees
     * the default false by mistake.
     */
    boolean isLoggedIn;
    API api;
    RecyclerView recyclerView;
    /**
     * One list for the activity's life; each successful response clears and refills it, so cards
     * from an earlier load are not duplicated.
     */
    ArrayList<DataServices> services = new ArrayList<>();

    /**
     * Installed in onCreate in place of MoreActivity's listener, so on this screen a Home tap
     * starts nothing instead of opening a new HomeActivity.
     */
    BottomNavigationView.OnNavigationItemSelectedListener navigationItemSelectedListener
            = new BottomNavigationView.OnNavigationItemSelectedListener() {

        @Override
        public boolean onNavigationItemSelected(@NonNull MenuItem item) {
            Intent intent;
            switch (item.getItemId()) {
                case R.id.navigation_home:
                    // Already on Home: true lets the bar mark Home as selected and no activity is
                    // started.
                    return true;

                case R.id.navigation_more:
                    DrawerLayout drawer = findViewById(R.id.drawer_layout);
                    drawer.openDrawer(Gravity.START);
                    // False keeps the highlight on Home while the drawer is open.
                    return false;

                case R.id.navigation_profile:
                    // Uses the value cached in onResume, not a fresh read of the preferences as
                    // MoreActivity does.
                    if (isLoggedIn) {
                        intent = new Intent(HomeActivity.this, ProfileActivity.class);
                    } else {
                        intent = new Intent(HomeActivity.this, LoginActivity.class);
                    }
                    startActivity(intent);
                    return false;
            }
            return false;
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The stored language ("en" when nothing is stored) is applied before the frame is inflated.
        Locale locale = new Locale(SharedPreferencesManager.getInstance(this).getLang().equals("ar") ? "ar" : "en");
        Resources resources = getResources();
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        Configuration configuration = resources.getConfiguration();
        // updateConfiguration pushes the chosen locale into this activity's resources, so later
        // getString calls and the layouts inflated below use that language.
        configuration.locale = locale;
        resources.updateConfiguration(configuration, displayMetrics);
        configuration.setLayoutDirection(locale);
        // The frame is inflated inside super.onCreate, so it must run after the locale change to
        // pick up the chosen language.
        super.onCreate(savedInstanceState);
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View contentView = inflater.inflate(R.layout.activity_home, null, false);
        // Index 0 makes the content the drawer's first child, the main content, kept underneath
        // the side panel that MoreActivity's layout supplies.
        drawer.addView(contentView, 0);

        navView = findViewById(R.id.bottom_nav_view);
        // Must come after super.onCreate, which set its own listener on the same bar; setting it
        // earlier would be overwritten.
        navView.setOnNavigationItemSelectedListener(navigationItemSelectedListener);
        navView.getMenu().findItem(R.id.navigation_home).setChecked(true);

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(Html.fromHtml("<font color=\"#B1D74F\">" + getString(R.string.title_home) + "</font>"));

        recyclerView = findViewById(R.id.services_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        api = RetrofitClient.getClient(this).create(API.class);
        // The raw stored language is sent, so the server names the services in it; a stored value
        // other than "ar" shows the interface in English but is still sent unchanged.
        api.getServices(SharedPreferencesManager.getInstance(this).getLang()).enqueue(new Callback<ServicesResponse>() {
            @Override
            public void onResponse(Call<ServicesResponse> call, Response<ServicesResponse> response) {
                // A null body (for example an error status) or any status but "success" shows a
                // toast and leaves the current list and adapter as they are.
                if (response.body() == null || !response.body().getStatus().equals("success")) {
                    Toast.makeText(HomeActivity.this, getString(R.string.error), Toast.LENGTH_SHORT).show();
                    return;
                }
                services.clear();
                services.addAll(response.body().getData());
                // A new adapter is set on each success; the card tap callback only logs the chosen
                // id.
                recyclerView.setAdapter(new ServicesCardAdapter(HomeActivity.this, services, new ServiceIDInterface() {
                    @Override
                    public void onSetServiceIdValue(int id) {
                        Log.d("HomeActivity", "service " + id);
                    }
                }));
            }

            @Override
            public void onFailure(Call<ServicesResponse> call, Throwable t) {
                // String.valueOf turns a null message into the text "null" for the log.
                Log.i("onFailure", String.valueOf(t.getMessage()));
                Toast.makeText(HomeActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Read on every return, so logging in or out elsewhere changes where Profile leads.
        isLoggedIn = SharedPreferencesManager.getInstance(this).getIsLoggedIn();
    }
}
